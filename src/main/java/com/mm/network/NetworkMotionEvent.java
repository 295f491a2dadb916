/*
 * Holds one pointer sample that Gson decodes from motion messages.
 */
package com.mm.network;

public class NetworkMotionEvent {
	 float x;
	 float y;
	 float pressure;
	 int meta;
	 int action;
	 int index;
	 int pointerID;
	 
}
