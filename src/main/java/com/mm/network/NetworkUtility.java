/*
 * Serializes the three event types that Client sends into JSON, creating a new Gson for each call.
 * ServerHandler decodes them with matching fromJson calls on the receiving side.
 */
package com.mm.network;

import android.view.KeyEvent;

import com.google.gson.Gson;
import com.mm.remoteControl.TouchPadParameters;
import com.mm.truDesktop.meta.MetaKeyBean;

public class NetworkUtility {
	public NetworkUtility(){
		
	}
	
	public static String ConvertToJson(TouchPadParameters touchPadParameters) {
		Gson gson = new Gson();
		return gson.toJson(touchPadParameters);
	}
	
	public static String ConvertToJson(KeyEvent event) {
		Gson gson = new Gson();
		return gson.toJson(event);
	}
	
	public static String ConvertToJson(MetaKeyBean metaKeyBean) {
		Gson gson = new Gson();
		return gson.toJson(metaKeyBean);
	}
}
