package com.mm.network;

import android.util.Log;

import com.mm.remoteControl.RemoteControlTouchpadActivity;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The phone's end of the remote control: connects to the screen in the background and sends each
 * message as one line, in order. When it cannot connect it tells the touchpad, which closes.
 */
public class WifiClient extends Client {
	
	private static final String TAG = "WIFI_CLIENT";
	// One thread: the connection is made first and the messages leave in the order sent.
	private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
	private Socket mSocket = null;
	private PrintWriter mOut = null;

	public WifiClient(final InetAddress address, final int port, final RemoteControlTouchpadActivity activity) {
		super(address, port);
		mExecutor.execute(new Runnable() {
			@Override
			public void run() {
				try {
					mSocket = new Socket(address, port);
					mOut = new PrintWriter(new OutputStreamWriter(mSocket.getOutputStream(), StandardCharsets.UTF_8), true);
				} catch (IOException e) {
					Log.e(TAG, "Cannot connect to " + address + ":" + port, e);
					activity.connectionFailed();
				}
			}
		});
	}

	@Override
	protected void sendMessage(final String string) {
		// After tearDown messages are dropped.
		if (mExecutor.isShutdown()) return;
		mExecutor.execute(new Runnable() {
			@Override
			public void run() {
				if (mOut != null) mOut.println(string);
			}
		});
	}

	public void tearDown() {
		if (mExecutor.isShutdown()) return;
		mExecutor.execute(new Runnable() {
			@Override
			public void run() {
				try {
					if (mSocket != null) mSocket.close();
				} catch (IOException e) {
					Log.e(TAG, "Error when closing the connection", e);
				}
			}
		});
		mExecutor.shutdown();
	}
}
