package com.mm.network;

import android.net.nsd.NsdServiceInfo;

//Share nsdInfo between Activitys
public final class SharedStaticClass {
	public static NsdServiceInfo mNsdServiceInfo;
}
