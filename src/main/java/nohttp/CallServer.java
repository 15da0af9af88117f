package nohttp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.ixreren.contractor.view.CustomProgress;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The one request queue of the app: sends each request off the main thread and hands the reply to its listener on the
 * main thread, with a loading dialog while it runs when asked for.
 */
public class CallServer {
    private static CallServer callServer;

    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<Request<String>> running = ConcurrentHashMap.newKeySet();

    public static synchronized CallServer getRequestInstance() {
        if (callServer == null) {
            callServer = new CallServer();
        }
        return callServer;
    }

    /**
     * @param canCancel the loading dialog can be cancelled, which cancels the request
     * @param isLoading show a loading dialog while the request runs
     */
    public void add(Context context, final int what, final Request<String> request, final HttpListener<String> callback,
                    boolean canCancel, boolean isLoading) {
        final Dialog dialog = isLoading && context instanceof Activity && !((Activity) context).isFinishing()
                ? CustomProgress.setDialog(context, "请稍候...", canCancel ? new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        request.cancel();
                    }
                } : null)
                : null;
        running.add(request);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final long start = System.currentTimeMillis();
                Response<String> response = null;
                Exception error = null;
                try {
                    response = NoHttp.startRequestSync(request);
                } catch (Exception e) {
                    error = e;
                }
                final Response<String> result = response;
                final Exception failure = error;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        running.remove(request);
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        if (request.isCanceled()) {
                            return;
                        }
                        if (failure == null) {
                            callback.onSucceed(what, result);
                        } else {
                            callback.onFailed(what, request.url(), null, failure, 0, System.currentTimeMillis() - start);
                        }
                    }
                });
            }
        });
    }

    /** Cancels every request still waiting for its reply. */
    public void cancelAll() {
        for (Request<String> request : running) {
            request.cancel();
        }
    }
}
