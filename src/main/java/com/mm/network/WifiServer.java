package com.mm.network;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * The screen's end of the remote control: listens on a free port, takes one phone at a time and
 * hands each line it sends to the handler as a Message whose data holds it under "msg".
 */
public class WifiServer {
	
	private static final String TAG = "WIFI_SERVER";
	private static Constants.ServerStateEnum serverStatus = Constants.ServerStateEnum.NONE;
	
	private final Handler mHandler;
	private volatile ServerSocket mServerSocket = null;
	private volatile Socket mSocket = null;
	private volatile int mLocalPort = -1;

	private WifiServer(Handler handler) {
		mHandler = handler;
		new Thread(new Runnable() {
			@Override
			public void run() {
				serve();
			}
		}).start();
	}

	/** A new server, binding in the background; getLocalPort() is above 0 once it is bound. */
	public static WifiServer getInstance(Handler handler, Constants.ServerStateEnum serverStateEnum) {
		setServerStatus(serverStateEnum);
		return new WifiServer(handler);
	}
	
	public static void setServerStatus(Constants.ServerStateEnum serverStateEnum) {
		serverStatus = serverStateEnum;
	}

	/** The bound port, or -1 while not bound. */
	public int getLocalPort() {
		return mLocalPort;
	}
	
	private void serve() {
		try {
			mServerSocket = new ServerSocket(0);
			mLocalPort = mServerSocket.getLocalPort();
			while (true) {
				mSocket = mServerSocket.accept();
				BufferedReader in = new BufferedReader(new InputStreamReader(mSocket.getInputStream(), StandardCharsets.UTF_8));
				String line;
				while ((line = in.readLine()) != null) {
					Message msg = mHandler.obtainMessage();
					Bundle bundle = new Bundle();
					bundle.putString("msg", line);
					msg.setData(bundle);
					mHandler.sendMessage(msg);
				}
				mSocket.close();
			}
		} catch (IOException e) {
			// tearDown closing the sockets ends up here too.
			Log.d(TAG, "Server stopped: " + e.getMessage());
		}
	}

	public void tearDown() {
		try {
			if (mSocket != null) mSocket.close();
			if (mServerSocket != null) mServerSocket.close();
		} catch (IOException e) {
			Log.e(TAG, "Error when closing the server", e);
		}
	}
}
