/*
 * Starts the shared WifiServer and advertises its port through WifiNsdHelper service registration,
 * and tearDown undoes both. The constructor blocks until the server reports a port above 0, then
 * registers once. tearDown stops advertising before closing the server. setStatus forwards to the
 * server's static status setter.
 */
package com.mm.network;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

public class WifiAdvertiseHelper {
	
	private WifiNsdHelper mNsdHelper = null;
	private WifiServer mServer = null;
	private Context mContext = null;
	private Handler mUpdateHandler = null;

	private static final String TAG = "SERVER_HELPER";

	public WifiAdvertiseHelper(Context mContext, Handler mUpdateHandler, Constants.ServerStateEnum serverStateEnum) {
		this.mContext = mContext;
		this.mUpdateHandler = mUpdateHandler;
		//get the instance of wifiServer
		this.mServer = WifiServer.getInstance(this.mUpdateHandler, serverStateEnum);
		this.mNsdHelper = WifiNsdHelper.getInstance(mContext);
		
		//wait until the server socket is bound, then advertise
		Boolean status = false;
		// The loop polls getLocalPort with no pause, so the constructor returns only after the
		// server socket is bound.
		while (status == false){
			
			if (mServer.getLocalPort() > 0){
				startAdvertise();
				status = true;
			}
		}
	}
	
	
	public void startAdvertise() {
		if (mServer.getLocalPort() > -1) {
			mNsdHelper.registerService(mServer.getLocalPort());
		} else {
			Log.d(TAG, "ServerSocket isn't bound.");
		}
	}

	
	/**
	 * A failure to stop advertising is logged and does not prevent the server from closing.
	 */
	public void tearDown() {
		try{
		mNsdHelper.tearDown();
		}
		catch (Exception e){
			Log.e(TAG, "Error when stopping the advertising", e);
		}
		// The server closes even when the advertising could not be stopped.
		mServer.tearDown();
	}
	
	public void setStatus(Constants.ServerStateEnum serverStateEnum) {
		WifiServer.setServerStatus(serverStateEnum);
	}

}
