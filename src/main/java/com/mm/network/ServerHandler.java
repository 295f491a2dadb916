/*
 * Activity base that receives Client messages and applies them to a RemoteCanvas. The handler
 * built in the constructor reads the "msg" string from each Message bundle. It derives the
 * NetworkEnum from the first "::" field and passes both to the subclass's ParseEnum, which calls
 * the parse and Process helpers. Button messages set mouse-button flags that later MouseMove
 * commands reuse, so a held button drags. The last meta key is kept so SendKeyAgain can repeat it.
 * Helpers read fixed split positions, so a message lacking a field throws
 * ArrayIndexOutOfBoundsException.
 */
package com.mm.network;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mm.remoteControl.TouchPadParameters;
import com.mm.truDesktop.activity.RemoteCanvasActivity;
import com.mm.truDesktop.meta.MetaKeyBean;
import com.mm.truDesktop.viewer.RemoteCanvas;

public abstract class ServerHandler extends FragmentActivity {
	
	protected ServerHandler() {
		// The no-argument Handler binds to the looper of the thread constructing the activity.
		// Every canvas call made from dispatched messages runs on that thread.
		wifiHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// get the bundle with the data in it
				Bundle bundle = msg.getData();
				// get the received command string and dispatch it
				String sCMDinitial = bundle.getString("msg");
				// For example, "OnKey::66::{...}" yields OnKey, and the whole string still goes to
				// ParseEnum for field parsing.
				Constants.NetworkEnum action = getActionEnum(sCMDinitial);
				ParseEnum(action, sCMDinitial);
			}
		};
	}
	
	/**
	 * valueOf needs an exact, case-sensitive name. An unknown or empty first field throws inside
	 * the try and becomes NONE. A null message throws at split, before the try.
	 */
	private static Constants.NetworkEnum getActionEnum(String sCMDinitial) {
		String[] parts = sCMDinitial.split("::");
		try {
			return Constants.NetworkEnum.valueOf(parts[0]);
		} catch (Exception e) {
			return Constants.NetworkEnum.NONE;
		}
	}
	
	protected abstract void ParseEnum(Constants.NetworkEnum action, String sCMDinitial);
	
	/**
	 * With "OnKey::66::{...}" this returns 66. A non-numeric field throws NumberFormatException.
	 */
	protected int parseMessageOnKeyGetKeycode(String sCMDinitial) {
		String[] parts = sCMDinitial.split("::");
		return Integer.parseInt(parts[1]);
	}
		
	protected KeyEvent parseMessageOnKeyGetKeyEvent(String sCMDinitial) {	
		String[] parts = sCMDinitial.split("::");
		return ConvertToJavaKeyEvent(parts[2]);
	}
		
	/**
	 * Boolean.valueOf gives true only for "true" in any letter case, and false otherwise. A
	 * missing field lands in the catch, so "ShowZoomer" alone also gives false.
	 */
	protected Boolean parseMessageShowZoomer(String sCMDinitial) {
		String[] parts = sCMDinitial.split("::");
		Boolean returnVal;
		try {
			returnVal = Boolean.valueOf(parts[1]);

		} catch (Exception e) {
			returnVal = false;
		}
		return returnVal;
	}
		
	/**
	 * Returns only the text between the first and second separators.
	 */
	protected String parseMessageOptionItemSelected(String sCMDinitial) {

		String[] parts = sCMDinitial.split("::");
		return parts[1];
	}
	
	/**
	 * Both motion parsers return null when the JSON is malformed.
	 */
	protected NetworkMotionEvent parseMessageOnGenericMotionEvent(String sCMDinitial) {
		String[] parts = sCMDinitial.split("::");
		return ConvertToJavaNetworkMotionEvent(parts[1]);
	}

	protected NetworkMotionEvent parseMessageOnTouchEvent(String sCMDinitial) {
		String[] parts = sCMDinitial.split("::");
		return ConvertToJavaNetworkMotionEvent(parts[1]);
	}
		
		
	protected Handler wifiHandler = null;
	/**
	 * Set and cleared by ProcessTouchPadButtonPressed and read by MouseMove. This is what lets a
	 * press, several moves and a release act as a drag.
	 */
	private boolean MouseLeftKeyDown = false;
	private boolean MouseMiddleKeyDown = false;
	private boolean MouseRightKeyDown = false;
	/**
	 * Null until the first meta key is processed. Only ProcessMetaKey and a decodable SendText
	 * replace it.
	 */
	private MetaKeyBean lastMetaKeyBean = null;
	
	/**
	 * MouseMove is relative: with the pointer at (100,200) and x=5, y=-3 it goes to (105,197). The
	 * button-down argument is true if any tracked button is held. Click and wheel cases send a
	 * pair of events with mouseIsDown inverted in the second, so one message yields a press and a
	 * release.
	 */
	protected void ProcessTouchpadCommand(String sCMDinitial, RemoteCanvas canvas) {
		String[] parts = sCMDinitial.split("::");
		TouchPadParameters touchPadParameters = ConvertToJavaTouchPadParameters(parts[1]);

		switch (touchPadParameters.touchPadEvent) {
		case MouseMove:
			canvas.getPointer().processPointerEvent(
					canvas.getPointer().getX()
							+ touchPadParameters.x, canvas
							.getPointer().getY()
							+ touchPadParameters.y,
					0, 0,
					MouseLeftKeyDown | MouseRightKeyDown
							| MouseMiddleKeyDown,
					MouseRightKeyDown,
					MouseMiddleKeyDown,
					touchPadParameters.useScrollButton,
					0);
			break;
		case MouseClickLeft:
			canvas.getPointer().processPointerEvent(
					canvas.getPointer().getX(),
					canvas.getPointer().getY(),
					touchPadParameters.action,
					touchPadParameters.modifier,
					touchPadParameters.mouseIsDown,
					touchPadParameters.useRightButton,
					touchPadParameters.useMiddleButton,
					touchPadParameters.useScrollButton,
					touchPadParameters.direction);
			// This pause blocks the handler's thread for 50 ms between press and release.
			SystemClock.sleep(50);

			canvas.getPointer().processPointerEvent(
					canvas.getPointer().getX(),
					canvas.getPointer().getY(),
					touchPadParameters.action,
					touchPadParameters.modifier,
					!touchPadParameters.mouseIsDown,
					touchPadParameters.useRightButton,
					touchPadParameters.useMiddleButton,
					touchPadParameters.useScrollButton,
					touchPadParameters.direction);
			break;
		case MouseClickRight:
			canvas.getPointer().processPointerEvent(
					canvas.getPointer().getX(),
					canvas.getPointer().getY(),
					touchPadParameters.action,
					touchPadParameters.modifier,
					touchPadParameters.mouseIsDown,
					touchPadParameters.useRightButton,
					touchPadParameters.useMiddleButton,
					touchPadParameters.useScrollButton,
					touchPadParameters.direction);
			SystemClock.sleep(50);

			// The release also inverts useRightButton, so it differs from the press in two flags.
			canvas.getPointer().processPointerEvent(
					canvas.getPointer().getX(),
					canvas.getPointer().getY(),
					touchPadParameters.action,
					touchPadParameters.modifier,
					!touchPadParameters.mouseIsDown,
					!touchPadParameters.useRightButton,
					touchPadParameters.useMiddleButton,
					touchPadParameters.useScrollButton,
					touchPadParameters.direction);
			break;
		// Both wheel values share one path. Only the fields carried in the message distinguish
		// them, and the release inverts the scroll flag after a 20 ms pause.
		case MouseWheelDown:
		case MouseWheelUp:
			canvas.getPointer().processPointerEvent(
					canvas.getPointer().getX(),
					canvas.getPointer().getY(),
					touchPadParameters.action,
					touchPadParameters.modifier,
					touchPadParameters.mouseIsDown,
					touchPadParameters.useRightButton,
					touchPadParameters.useMiddleButton,
					touchPadParameters.useScrollButton,
					touchPadParameters.direction);
			SystemClock.sleep(20);

			canvas.getPointer().processPointerEvent(
					canvas.getPointer().getX(),
					canvas.getPointer().getY(),
					touchPadParameters.action,
					touchPadParameters.modifier,
					!touchPadParameters.mouseIsDown,
					touchPadParameters.useRightButton,
					touchPadParameters.useMiddleButton,
					!touchPadParameters.useScrollButton,
					touchPadParameters.direction);
			break;
		}
	}
	
	/**
	 * Layout is TouchPadButtonPressed::name::direction. An unknown name makes valueOf throw
	 * IllegalArgumentException. Each release event passes every button flag false, whichever
	 * button is being released.
	 */
	protected void ProcessTouchPadButtonPressed(String sCMDinitial, RemoteCanvas canvas) {
		String[] parts = sCMDinitial.split("::");
		int direction = Integer.parseInt(parts[2]);
		Constants.TouchPadEventEnum touchPadEventEnum = Constants.TouchPadEventEnum.valueOf(parts[1]);

		switch (touchPadEventEnum) {
		case MouseClickLeft:
			if (direction == 0) {
				canvas.getPointer().processPointerEvent(
						canvas.getPointer().getX(),
						canvas.getPointer().getY(), 0, 0, true, false,
						false, false, 0);
				MouseLeftKeyDown = true;
			} else if (direction == 1) {
				MouseLeftKeyDown = false;
				canvas.getPointer().processPointerEvent(
						canvas.getPointer().getX(),
						canvas.getPointer().getY(), 0, 0, false,
						false, false, false, 0);
			}
			break;
		case MouseClickRight:
			if (direction == 0) {
				MouseRightKeyDown = true;
				canvas.getPointer().processPointerEvent(
						canvas.getPointer().getX(),
						canvas.getPointer().getY(), 0, 0, true, true,
						false, false, 0);
			} else if (direction == 1) {
				MouseRightKeyDown = false;
				canvas.getPointer().processPointerEvent(
						canvas.getPointer().getX(),
						canvas.getPointer().getY(), 0, 0, false,
						false, false, false, 0);
			}
			break;
		case MouseClickMiddle:
			if (direction == 0) {
				MouseMiddleKeyDown = true;
				canvas.getPointer().processPointerEvent(
						canvas.getPointer().getX(),
						canvas.getPointer().getY(), 0, 0, true,
						false, true, false, 0);
			} else if (direction == 1) {
				MouseMiddleKeyDown = false;
				canvas.getPointer().processPointerEvent(
						canvas.getPointer().getX(),
						canvas.getPointer().getY(), 0, 0, false,
						false, false, false, 0);
			}
			break;
		}
	}
	
	
	/**
	 * The key is stored before it is sent, so a following SendKeyAgain repeats exactly this one.
	 */
	protected void ProcessMetaKey(String sCMDinitial, RemoteCanvas canvas) {
		String[] parts = sCMDinitial.split("::");
		MetaKeyBean metaKeyBean = ConvertToJavaMetaKey(parts[1]);
		lastMetaKeyBean = metaKeyBean;
		canvas.getKeyboard().sendMetaKey(metaKeyBean);
	}
	
	protected void SendKeyAgain(RemoteCanvas canvas) {
		 if (lastMetaKeyBean != null) {
			 canvas.getKeyboard().sendMetaKey(lastMetaKeyBean);
		 }		 
	}
	
	protected void SendText(String sCMDinitial, RemoteCanvas canvas) {
		// The text is all that follows the first separator: it may be empty or hold "::".
		String[] parts = sCMDinitial.split("::", 2);
		MetaKeyBean metaKeyBean = ConvertToJavaMetaKey(parts[1]);
		// Plain text is no meta key, so the last meta key stays the one sent again.
		if (metaKeyBean != null) lastMetaKeyBean = metaKeyBean;
		canvas.getKeyboard().sendText(parts[1]);
	}
	
	/**
	 * Maps the four "...off" names to an index, then calls the matching keyboard method. Any other
	 * name leaves -1 and nothing is called.
	 */
	protected void ProcessSpecialKeyOff(String sCMDinitial, RemoteCanvas canvas) {
		String[] parts = sCMDinitial.split("::");
		String specialKey = parts[1];
		int keyModifierFlags = -1;
		
		switch (specialKey) {
		case "ctrloff":
			keyModifierFlags = 0;
			break;
		case "superoff":
			keyModifierFlags = 1;
			break;
		case "altoff":
			keyModifierFlags = 2;
			break;
		case "shiftoff":
			keyModifierFlags = 3;
			break;
		}
		
		switch (keyModifierFlags) {
		case 0:
			canvas.getKeyboard().onScreenCtrlOff();
			break;
		case 1:
			canvas.getKeyboard().onScreenSuperOff();
			break;
		case 2:
			canvas.getKeyboard().onScreenAltOff();
			break;
		case 3:
			canvas.getKeyboard().onScreenShiftOff();
			break;
		}	
	}
	
	/**
	 * For example, "sendSpecialKeyToggle::keyAlt::true" sets keyAltToggled to true on the
	 * activity, then calls onScreenAltToggle. A state other than "true" stores false. Unknown key
	 * names change nothing.
	 */
	protected void ProcessSpecialKeyToggle(String sCMDinitial, RemoteCanvas canvas, RemoteCanvasActivity canvasActivity) {
		String[] parts = sCMDinitial.split("::");
		String specialKey = parts[1];
		Boolean state = Boolean.valueOf(parts[2]);
		
		int keyModifierFlags = -1;
		
		switch (specialKey) {
		case "keyCtrl":
			keyModifierFlags = 0;
			break;
		case "keySuper":
			keyModifierFlags = 1;
			break;
		case "keyAlt":
			keyModifierFlags = 2;
			break;
		case "keyShift":
			keyModifierFlags = 3;
			break;
		}
		
		switch (keyModifierFlags) {
		case 0:
			canvasActivity.keyCtrlToggled = state;
			canvas.getKeyboard().onScreenCtrlToggle();
			break;
		case 1:
			canvasActivity.keySuperToggled = state;
			canvas.getKeyboard().onScreenSuperToggle();
			break;
		case 2:
			canvasActivity.keyAltToggled = state;
			canvas.getKeyboard().onScreenAltToggle();
			break;
		case 3:
			canvasActivity.keyShiftToggled = state;
			canvas.getKeyboard().onScreenShiftToggle();
			break;
		}
	}

	/**
	 * The converters return null only on JsonSyntaxException, and other exceptions propagate to
	 * the caller.
	 */
	private MetaKeyBean ConvertToJavaMetaKey(String json) {
		Gson gson = new Gson();
		try {
			return gson.fromJson(json, MetaKeyBean.class);
		} catch (JsonSyntaxException e) {
			return null;
		}
		
	}

	private KeyEvent ConvertToJavaKeyEvent(String json) {
		Gson gson = new Gson();
		try {
			return gson.fromJson(json, KeyEvent.class);
		} catch (JsonSyntaxException e) {
			return null;
		}
	}
	
	private NetworkMotionEvent ConvertToJavaNetworkMotionEvent(String json) {
		Gson gson = new Gson();
		
		try {
			return gson.fromJson(json, NetworkMotionEvent.class);
		} catch (JsonSyntaxException e) {
			return null;
		}
	}

	private int ConvertToJavaMenuItem(String json) {
		return Integer.parseInt(json);
	}

	private TouchPadParameters ConvertToJavaTouchPadParameters(String json) {
		Gson gson = new Gson();
		try {
			return gson.fromJson(json, TouchPadParameters.class);
		} catch (JsonSyntaxException e) {
			return null;
		}
	}
}
