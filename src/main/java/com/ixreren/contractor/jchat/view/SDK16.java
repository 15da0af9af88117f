/*
 * Static helper that queues a Runnable for the view's next animation frame through
 * postOnAnimation, an API 16 call.
 */
package com.ixreren.contractor.jchat.view;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class SDK16 {

    public static void postOnAnimation(View view, Runnable runnable) {
        view.postOnAnimation(runnable);
    }
}
