/*
 * Advertises and finds the remote-control server over DNS-SD on the local network. The screen
 * calls registerService with its server port, and the phone calls discoverServices. Each keeps its
 * listener in a field, so tearDown stops exactly what that helper started. On the phone, a
 * resolved service stops discovery, is stored in SharedStaticClass.mNsdServiceInfo, and then the
 * touchpad activity is started, which reads it from there.
 */
package com.mm.network;

import android.content.Context;
import android.content.Intent;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.util.Log;

import com.mm.remoteControl.RemoteControlTouchpadActivity;

/**
 * Network service discovery for the remote control. The screen advertises its server with
 * registerService; the phone finds it with discoverServices, which hands the resolved service to
 * RemoteControlTouchpadActivity through SharedStaticClass and starts it.
 */
public class WifiNsdHelper {
	
	/**
	 * Screen and phone must agree on this type, because discovery filters by it. The name is only
	 * what the screen asks to register under, and nothing in discovery checks it.
	 */
	public static final String SERVICE_TYPE = "_remotedesktop._tcp.";
	public static final String SERVICE_NAME = "RemoteDesktopScreen";
	private static final String TAG = "NSD_HELPER";
	
	private final Context mContext;
	private final NsdManager mNsdManager;
	private NsdManager.RegistrationListener mRegistrationListener = null;
	private NsdManager.DiscoveryListener mDiscoveryListener = null;

	private WifiNsdHelper(Context context) {
		// The application context outlives any activity, so the listeners and the later
		// startActivity hold no activity.
		mContext = context.getApplicationContext();
		mNsdManager = (NsdManager) mContext.getSystemService(Context.NSD_SERVICE);
	}
	
	public static WifiNsdHelper getInstance(Context context) {
		// Each call makes a new helper, and tearDown only stops the listeners of the helper it is
		// called on.
		return new WifiNsdHelper(context);
	}

	public void registerService(int port) {
		NsdServiceInfo serviceInfo = new NsdServiceInfo();
		serviceInfo.setServiceName(SERVICE_NAME);
		serviceInfo.setServiceType(SERVICE_TYPE);
		serviceInfo.setPort(port);
		mRegistrationListener = new NsdManager.RegistrationListener() {
			@Override
			public void onServiceRegistered(NsdServiceInfo info) {
				Log.d(TAG, "Service registered: " + info.getServiceName());
			}

			@Override
			public void onRegistrationFailed(NsdServiceInfo info, int errorCode) {
				Log.e(TAG, "Registration failed: " + errorCode);
			}

			@Override
			public void onServiceUnregistered(NsdServiceInfo info) {
				Log.d(TAG, "Service unregistered: " + info.getServiceName());
			}

			@Override
			public void onUnregistrationFailed(NsdServiceInfo info, int errorCode) {
				Log.e(TAG, "Unregistration failed: " + errorCode);
			}
		};
		mNsdManager.registerService(serviceInfo, NsdManager.PROTOCOL_DNS_SD, mRegistrationListener);
	}
	
	/** Looks for a screen; the first one resolved opens the touchpad on it. */
	public void discoverServices() {
		mDiscoveryListener = new NsdManager.DiscoveryListener() {
			@Override
			public void onDiscoveryStarted(String serviceType) {
				Log.d(TAG, "Discovery started");
			}

			@Override
			public void onServiceFound(NsdServiceInfo service) {
				// A found service carries no host or port yet, and resolving fills them in.
				mNsdManager.resolveService(service, new NsdManager.ResolveListener() {
					@Override
					public void onResolveFailed(NsdServiceInfo info, int errorCode) {
						Log.e(TAG, "Resolve failed: " + errorCode);
					}

					@Override
					public void onServiceResolved(NsdServiceInfo info) {
						// Discovery is stopped before the activity starts. tearDown also clears
						// mDiscoveryListener, so a later tearDown will not stop it twice.
						tearDown();
						// Must be set before startActivity so the touchpad finds the resolved
						// service when it starts.
						SharedStaticClass.mNsdServiceInfo = info;
						Intent intent = new Intent(mContext, RemoteControlTouchpadActivity.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						mContext.startActivity(intent);
					}
				});
			}

			@Override
			public void onServiceLost(NsdServiceInfo service) {
				Log.d(TAG, "Service lost: " + service.getServiceName());
			}

			@Override
			public void onDiscoveryStopped(String serviceType) {
				Log.d(TAG, "Discovery stopped");
			}

			@Override
			public void onStartDiscoveryFailed(String serviceType, int errorCode) {
				Log.e(TAG, "Discovery failed: " + errorCode);
			}

			@Override
			public void onStopDiscoveryFailed(String serviceType, int errorCode) {
				Log.e(TAG, "Stopping discovery failed: " + errorCode);
			}
		};
		mNsdManager.discoverServices(SERVICE_TYPE, NsdManager.PROTOCOL_DNS_SD, mDiscoveryListener);
	}

	/** Stops advertising and discovering. */
	public void tearDown() {
		// Nulling each listener after use makes a second tearDown a no-op, since NsdManager
		// rejects a listener that is not registered.
		if (mRegistrationListener != null) {
			mNsdManager.unregisterService(mRegistrationListener);
			mRegistrationListener = null;
		}
		if (mDiscoveryListener != null) {
			mNsdManager.stopServiceDiscovery(mDiscoveryListener);
			mDiscoveryListener = null;
		}
	}
}
