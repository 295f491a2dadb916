/*
 * Holds the enums shared by both ends of the remote-control link. NetworkEnum names travel as the
 * first field of every message and are parsed with valueOf, so renaming a constant changes the
 * wire text. NONE is what unknown names fall back to. TouchPadEventEnum names also travel as text,
 * in button messages and inside touchpad JSON.
 */
package com.mm.network;

public class Constants {
		
	
	/**
	 * Passed to WifiServer when the shared server is obtained and whenever its status changes.
	 */
	public enum ServerStateEnum {
		NONE, Bookmark, ConnectionEdit, RCA_Canvas,
		RCA_Connecting_RDP, RCA_Connected_RDP,RCA_DisConnected_RDP, RCA_ConnectionFailed_RDP,
		RCA_Connecting_VNC, RCA_Connected_VNC,RCA_DisConnected_VNC, RCA_ConnectionFailed_VNC,
		RCA_Connecting_MAC, RCA_Connected_MAC,RCA_DisConnected_MAC, RCA_ConnectionFailed_MAC,
		RCA_Connecting_SPICE, RCA_Connected_SPICE,RCA_DisConnected_SPICE, RCA_ConnectionFailed_SPICE,
		RCA_Connecting_OPAQUE, RCA_Connected_OPAQUE,RCA_DisConnected_OPAQUE, RCA_ConnectionFailed_OPAQUE
    }
	
	public enum CommandEnum {
		NONE, Bookmark, ConnectionEdit,
		RCA_Connecting_RDP, RCA_Connected_RDP,RCA_DisConnected_RDP, RCA_ConnectionFailed_RDP,
		RCA_Connecting_VNC, RCA_Connected_VNC,RCA_DisConnected_VNC, RCA_ConnectionFailed_VNC,
		RCA_Connecting_MAC, RCA_Connected_MAC,RCA_DisConnected_MAC, RCA_ConnectionFailed_MAC
    }
	
	public enum TouchPadStatusEventEnum {
		Normal, PINCH, PAN
    }
	
	/**
	 * ProcessTouchpadCommand acts on MouseMove, left and right clicks and the two wheel values.
	 * ProcessTouchPadButtonPressed acts on left, right and middle. Other values do nothing in
	 * those switches.
	 */
	public enum TouchPadEventEnum {
		MouseMove, MouseClickLeft, MouseClickLong, MouseClickLongRelease, MouseClickRight, MouseWheelDown, MouseWheelUp, AltTab, MouseClickMiddle
    }
	
	public enum NetworkEnum {
		NONE, OnTouchEvent, OnGenericMotionEvent, OnDestroy, OnCreateDialog, ShowZoomer,
		OnKey,
		OptionItemSelected, TouchPadCommand, TouchPadButtonPressed, InputOnKeyUp, InputOnKeyDown,
		MetaKey, SendKeyAgain, SendText, specialKeyOff, repeatKeyEvent, stopRepeatingKeyEvent,
		sendSpecialKeyToggle
    }
}
