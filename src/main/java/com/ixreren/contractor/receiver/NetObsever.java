/*
 * Reports network connectivity to one NetStateListener. requestNetStateUpdate stores the listener,
 * registers NetReceiver for CONNECTIVITY_ACTION and reports the current state at once. Later
 * broadcasts check the network again on a worker thread and post 0 (connected) or 1 to the
 * handler, which calls onConnect or netState. stopNetStateUpdate unregisters the receiver, drops
 * the listener and clears queued messages. It must follow a requestNetStateUpdate, because
 * unregistering a receiver that was never registered throws.
 */
package com.ixreren.contractor.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;

import com.ixreren.contractor.utils.NetUtils;

/*
	网络状态监听
	页面销毁时调用 stopNetStateUpdate() 取消监听，防止内存泄漏
 */
public class NetObsever {
	private NetReceiver receiver;
	private Context context;
	/**
	 * A Handler built without a Looper binds to the creating thread's looper, so listener
	 * callbacks posted here run on the thread that constructed this object.
	 */
	Handler handler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			// After stopNetStateUpdate the listener is null, so messages that arrive late are
			// dropped.
			if (netListener == null) {
				return;
			}
			switch (msg.what) {
			case 0:
				netListener.onConnect();
				break;
			case 1:
				netListener.netState();
				break;
			default:
				break;
			}
		}
	};

	private NetStateListener netListener;
	public NetObsever(Context context) {
		this.context = context;
		receiver = new NetReceiver();
	}
	public void requestNetStateUpdate(NetStateListener netStateListener){
		this.netListener = netStateListener;
		startNetBroadcastReceiver();
		firstGetNetState();
	}

	
	/**
	 * 主动获取当前网络状态
	 *
	 */
	private void firstGetNetState() {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (onConnect(connectivityManager)) {

			if (netListener!=null) {
				netListener.onConnect();
			}
		} else {

			if (netListener!=null) {
				netListener.netState();
			}
		}
	}
	public void stopNetStateUpdate(){
         context.unregisterReceiver(receiver);
         netListener = null;
         handler.removeCallbacksAndMessages(null);
	}
	/**
	 * 绑定监听 广播接收器
	 */
	private void startNetBroadcastReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		context.registerReceiver(receiver, filter);
	}
	/**
	 * 判断网络是否已连接
	 * 
	 * @param connectivityManager
	 * @return true：网络已连接 false：网络未连接
	 */
	private boolean onConnect(ConnectivityManager connectivityManager) {
		try {

			// Any exception from the check counts as not connected.
			if (NetUtils.isNetworkConnected(context)) {
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
			return false;
		}

	}
	
	public class NetReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(final Context context, Intent intent) {
			String action = intent.getAction();
			if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
				boolean isConnected = NetUtils.isNetworkAvailable(context);
				System.out.println("网络状态："+isConnected);
				if (isConnected) {

					// When the first check passes, a second check runs off the receiver's thread,
					// and its result comes back through the handler.
					new Thread(){
						public void run() {
							super.run();
							
							if (NetUtils.isNetWorkAvailable(context)) {
								handler.sendEmptyMessage(0);
							}else {
								handler.sendEmptyMessage(1);
							}
							
						};
					}.start();
				} else {

					// A lost connection is reported directly on the receiver's thread, not through
					// the handler.
					netListener.netState();
				}
			}
		}

	}
	// 声明 接口
	public interface NetStateListener {
		
		// 正常连网
		public void onConnect();

		// 网络异常
		public void netState();
	}
}
