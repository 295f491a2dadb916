/*
 * Turns touches on this view into mouse commands that go to the remote computer through a shared
 * WifiClient. Each touch goes to onTouchEvent, which first fetches the current client from the
 * activity. A third finger goes to the listener, and every other touch goes to the
 * GestureDetector, which calls back onDown, onScroll, onSingleTapUp, onLongPress and onFling. The
 * callbacks share previousX/previousY as the last point sent and moveable as a lock set by
 * two-finger scrolling. setListener must be called before a three-finger touch can arrive.
 */
package com.mm.remoteControl;

import android.content.Context;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.iiordanov.android.bc.IBCScaleGestureDetector;
import com.iiordanov.android.bc.OnScaleGestureListener;
import com.mm.network.Constants;
import com.mm.network.WifiClient;

public class TouchpadEventView extends View implements GestureDetector.OnGestureListener, OnScaleGestureListener {
	  private RemoteControlTouchpadActivity listener;
	  /**
	   * These three thresholds are read only by onFling, which logs and sends nothing; vertical
	   * flings need more than 250 pixels of travel and horizontal ones more than 120.
	   */
	  private static final int SWIPE_MIN_DISTANCE = 120;
	  private static final int SWIPE_MAX_OFF_PATH = 250;
	  private static final int SWIPE_THRESHOLD_VELOCITY = 200;
	  private GestureDetector gestureScanner;
		
	  public static final String TAG = TouchpadEventView.class.toString();
	  /**
	   * Last position sent, so each move carries only the offset since the previous event.
	   */
	  private float previousX = 0;
	  private float previousY = 0;
	  /**
	   * Multiplies each move offset, so the value 1 sends the raw pixel offsets.
	   */
	  private int sensitivity = 1;
	  /**
	   * Cleared by any two-finger scroll and restored only on ACTION_UP, so a finger left on the
	   * pad after scrolling does not move the pointer.
	   */
	  private boolean moveable = true;
	  
	  private static WifiClient mClient = null;
	  
	  private TouchPadParameters tpp;
	  
	  interface Listener {
		    void onThreeFingerPress();
		  }
	  
	  public TouchpadEventView(Context context, AttributeSet attrs) {
		super(context, attrs);
		 
        if (isInEditMode() == false) {
            gestureScanner = new GestureDetector(this);
            PreferenceManager.getDefaultSharedPreferences(context);
        }          
        
        // The field is static, so every instance shares the client set by the most recent
        // constructor or touch.
        mClient = RemoteControlTouchpadActivity.getmClient();
		}
	
	@Override
	public boolean onDown(MotionEvent e) {
		// Starts the offset base at the touch-down point; returning true makes the detector report
		// ACTION_DOWN as handled, so the view keeps getting the rest of the gesture.
		previousX = e.getX();
		previousY = e.getY();
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		try{
			// The first matching branch wins, and the vertical checks come first: a start at y=100
			// and an end at y=400 at over 200 px/s is logged as downward even if it also moved
			// sideways.
			if (e2.getY() - e1.getY() > SWIPE_MAX_OFF_PATH && Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY ) {
	            Log.d(TAG,"Downward Swipe");
	        }else if (e1.getY() - e2.getY() > SWIPE_MAX_OFF_PATH && Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY ) {
	        	Log.d(TAG,"Upward Swipe");
	        }else if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY ) {
	        	Log.d(TAG,"Left Swipe");
	        }else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY ) {
	        	Log.d(TAG,"Right Swipe");
	        }
		}catch (Exception e) {
	        // ignored
	    }
		
		return true;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		tpp = new TouchPadParameters();
		tpp.touchPadEvent = Constants.TouchPadEventEnum.MouseClickRight;
        tpp.action   = e.getAction();
        tpp.modifier = e.getMetaState();
        // A long press sends a right-button click instead of a left one.
        tpp.mouseIsDown = true;
        tpp.useRightButton = true;
		mClient.sendTouchPadCommand(tpp);
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		if(e2.getPointerCount() == 1 && moveable) {
			tpp = new TouchPadParameters();
			tpp.touchPadEvent = Constants.TouchPadEventEnum.MouseMove;
	        tpp.action   = e2.getAction();
	        tpp.modifier = e2.getMetaState();
	        tpp.mouseIsDown = false;
	        // Math.round works before the sensitivity multiply: previousX 100 and a new x of 112.6
	        // give round(12.6) = 13, times 1, so x = 13.
	        tpp.x = Math.round(e2.getX() - previousX) * sensitivity;
			tpp.y = Math.round(e2.getY() - previousY) * sensitivity;
			mClient.sendTouchPadCommand(tpp);
		}
        // distanceX/distanceY cover only the step since the last onScroll, so the larger one picks
        // the wheel axis for this step alone.
        if ((Math.abs(distanceX) > Math.abs(distanceY))) {
    		if(e2.getPointerCount() ==2)
    		{
    			moveable = false;
    			// Moving left sends wheel down with direction 3 and moving right sends wheel up
    			// with direction 2; with no horizontal change nothing is sent.
    			if (e2.getX(0) - previousX < 0)
    			{
    				 tpp = new TouchPadParameters();
    		    	 tpp.touchPadEvent = Constants.TouchPadEventEnum.MouseWheelDown;
    		         tpp.action   = e2.getAction();
    		         tpp.modifier = e2.getMetaState();
    		         tpp.mouseIsDown = true;
    		         tpp.useScrollButton = true;
    		         tpp.direction = 3;
    		         mClient.sendTouchPadCommand(tpp);
    			}
    			else if (e2.getX(0) - previousX > 0)
    			{
    				tpp = new TouchPadParameters();
    		    	 tpp.touchPadEvent = Constants.TouchPadEventEnum.MouseWheelUp;
    		    	 tpp.action   = e2.getAction();
   		             tpp.modifier = e2.getMetaState();
    		    	 tpp.mouseIsDown = true;
    		    	 tpp.useScrollButton = true;
    		    	 tpp.direction = 2;
    		    	 mClient.sendTouchPadCommand(tpp);
    			}	
    		}
        }
        else {
        	 if(e2.getPointerCount() ==2)
     		{
     			moveable = false;
     			// Moving up (smaller y) sends wheel down with direction 1 and moving down sends
     			// wheel up with direction 0.
     			if (e2.getY(0) - previousY < 0)
     			{
     				 tpp = new TouchPadParameters();
     		    	 tpp.touchPadEvent = Constants.TouchPadEventEnum.MouseWheelDown;
     		         tpp.action   = e2.getAction();
     		         tpp.modifier = e2.getMetaState();
     		         tpp.mouseIsDown = true;
     		         tpp.useScrollButton = true;
     		         tpp.direction = 1;
     		         mClient.sendTouchPadCommand(tpp);
     			}
     			else if (e2.getY(0) - previousY > 0)
     			{
     				tpp = new TouchPadParameters();
     		    	 tpp.touchPadEvent = Constants.TouchPadEventEnum.MouseWheelUp;
     		    	 tpp.action   = e2.getAction();
    		         tpp.modifier = e2.getMetaState();
     		    	 tpp.mouseIsDown = true;
     		    	 tpp.useScrollButton = true;
     		    	 tpp.direction = 0;
     		    	 mClient.sendTouchPadCommand(tpp);
     			}	
     		}
        }
        // Moving the base forward each step keeps the offsets small; without it every step would
        // repeat the whole distance since onDown.
        previousX = e2.getX();
		previousY = e2.getY();
        return true;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		// Only the event type and mouseIsDown are set here, so action and modifier keep whatever
		// TouchPadParameters starts with.
		tpp = new TouchPadParameters();
		tpp.touchPadEvent = Constants.TouchPadEventEnum.MouseClickLeft;
        tpp.mouseIsDown = true;
        mClient.sendTouchPadCommand(tpp);

		return true;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The activity connects anew when it is returned to, so each touch takes its current client.
		mClient = RemoteControlTouchpadActivity.getmClient();
		// Masking removes the pointer-index bits, so ACTION_POINTER_DOWN matches whichever finger
		// lands.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_UP:
			moveable = true;
			// fall through
		  case MotionEvent.ACTION_POINTER_DOWN:
			  // With a third finger the listener is told and the event stops here, so the detector
			  // never sees it.
			  if (event.getPointerCount() == 3) {
				  listener.onThreeFingerPress();
				  return true;
		  }
			  break;
		}

		// Every other event goes on to the detector, and its result becomes this view's result.
		return gestureScanner.onTouchEvent(event);
	}

	public void setListener(RemoteControlTouchpadActivity activity) {
	    listener = activity;
	}
	

	@Override
	public boolean onScale(IBCScaleGestureDetector scaleGestureDetector) {
		// Pinch scaling is ignored, and returning false marks it as not handled.
		return false;
	}

	@Override
	public boolean onScaleBegin(IBCScaleGestureDetector scaleGestureDetector) {
		return false;
	}

	@Override
	public void onScaleEnd(IBCScaleGestureDetector scaleGestureDetector) {
		
	}
}
