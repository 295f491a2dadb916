/*
 * This activity turns phone input into remote-control commands sent through a WifiClient: touchpad
 * gestures, D-pad keys, the three mouse buttons, on-screen arrow, Tab, Esc and modifier keys,
 * hardware keys, and, in "accel" mode, orientation-sensor movement. onCreate takes the discovered
 * service from SharedStaticClass and opens the client, and setupView wires the views once a layout
 * is inflated. onStop tears the client down and onRestart builds a new one. A global-layout
 * listener swaps the mouse pad and D-pad for the key rows while the soft keyboard is up, saving
 * their visibility in static fields that outlive re-inflation. A modifier turned on by a click is
 * one-shot and is cleared after the next key, while one turned on by a long click stays latched.
 */
package com.mm.remoteControl;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;
import butterknife.OnTouch;

import com.iiordanov.android.bc.BCFactory;
import com.mm.network.Constants;
import com.mm.network.SharedStaticClass;
import com.mm.network.WifiClient;
import com.mm.truDesktop.R;
import com.mm.truDesktop.dialogs.EnterTextDialogRemote;
import com.mm.truDesktop.dialogs.MetaKeyDialogRemote;

public class RemoteControlTouchpadActivity extends Activity implements SensorEventListener, DpadView.Listener, TouchpadEventView.Listener {
    /**
     * These are static, so the chosen panel survives both the re-inflation in
     * onConfigurationChanged and a new instance of the activity; setupView applies them, and
     * buttonClicked and hideInputLayouts update them.
     */
    private static int mousePadVisibilityStore = View.VISIBLE;
    private static int dpadHolderVisibilityStore = View.GONE;
    /**
     * This is static so that getmClient can hand it to other classes; it is replaced in onCreate
     * and onRestart, and it is null when onCreate found no service info.
     */
    private static WifiClient mClient;
    private  Handler handler;
    /**
     * Only the value "accel" is tested here: it turns on sensor-driven mouse movement in
     * onSensorChanged and gives the touch surface a purple background in onResume.
     */
    public static String curMode = "touchpad";
    private SensorManager mSensorManager;
    /**
     * This holds the orientation sensor fetched in setupView, despite its name.
     */
    private Sensor mAccel;
    /**
     * These are the last orientation angles sent. They change only while in accel mode, so the
     * first delta in that mode is measured against the last stored reading, or 0 at start.
     */
    private float prevAccelY = (float) 0.0;
    private float prevAccelX = (float) 0.0;
    /**
     * This is kept after onCreate so that onRestart can connect again to the same host and port.
     */
    private NsdServiceInfo mServiceInfo = null;
    private DpadView dpadView = null;
    private TouchpadEventView touchPadView = null;
    /**
     * This row and modifierKeys are looked up by id in setupView rather than bound, and
     * hideInputLayouts shows them only while the soft keyboard is up.
     */
    RelativeLayout layoutKeys;
    RelativeLayout modifierKeys;

    /**
     * These fields are filled by ButterKnife.bind, which must run again after every
     * setContentView, or they would point at views of the old layout.
     */
    @BindView(R.id.button_mouse_left)
    Button button_mouse_left;
    @BindView(R.id.button_mouse_middle)
    Button button_mouse_middle;
    @BindView(R.id.button_mouse_right)
    Button button_mouse_right;
    @BindView(R.id.dpadHolder)
    LinearLayout dpadHolder;
    @BindView(R.id.itemCenterMouse)
    ImageButton itemCenterMouse;
    @BindView(R.id.itemColorMode)
    ImageButton itemColorMode;
    @BindView(R.id.itemCtrlAltDel)
    ImageButton itemCtrlAltDel;
    @BindView(R.id.itemDisconnect)
    ImageButton itemDisconnect;
    @BindView(R.id.itemEnterText)
    ImageButton itemEnterText;
    @BindView(R.id.itemExtraKeys)
    ImageButton itemExtraKeys;
    @BindView(R.id.itemHelpInputMode)
    ImageButton itemHelpInputMode;
    @BindView(R.id.itemInfo)
    ImageButton itemInfo;
    @BindView(R.id.itemKeyBoard)
    ImageButton itemKeyBoard;
    @BindView(R.id.itemSendKeyAgain)
    ImageButton itemSendKeyAgain;
    @BindView(R.id.itemSpecialKeys)
    ImageButton itemSpecialKeys;
    @BindView(R.id.keyAlt)
    ImageButton keyAlt;
    @BindView(R.id.keyCtrl)
    ImageButton keyCtrl;
    @BindView(R.id.keyDownArrow)
    ImageButton keyDown;
    @BindView(R.id.keyEsc)
    ImageButton keyEsc;
    @BindView(R.id.keyLeftArrow)
    ImageButton keyLeft;
    @BindView(R.id.keyRightArrow)
    ImageButton keyRight;
    @BindView(R.id.keyShift)
    ImageButton keyShift;
    @BindView(R.id.keySuper)
    ImageButton keySuper;
    @BindView(R.id.keyTab)
    ImageButton keyTab;
    @BindView(R.id.keyUpArrow)
    ImageButton keyUp;
    @BindView(R.id.mousepad)
    LinearLayout mousepad;

    /**
     * Each click handler only forwards the view id to buttonClicked, which holds all the per-item
     * behaviour.
     */
    @OnClick(R.id.itemExtraKeys)
    void submitButtonitemExtraKeys(View view) {
        buttonClicked(view.getId());
    }

    @OnClick(R.id.itemSpecialKeys)
    void submitButtonitemSpecialKeys(View view) {
        buttonClicked(view.getId());
    }

    @OnClick(R.id.itemSendKeyAgain)
    void submitButtonitemSendKeyAgain(View view) {
        buttonClicked(view.getId());
    }

    @OnClick(R.id.itemCtrlAltDel)
    void submitButtonitemCtrlAltDel(View view) {
        buttonClicked(view.getId());
    }

    @OnClick(R.id.itemKeyBoard)
    void submitButtonitemKeyBoard(View view) {
        buttonClicked(view.getId());
    }

    @OnClick(R.id.itemCenterMouse)
    void submitButtonitemCenterMouse(View view) {
        buttonClicked(view.getId());
    }

    @OnClick(R.id.itemDisconnect)
    void submitButtonitemDisconnect(View view) {
        buttonClicked(view.getId());
    }

    @OnClick(R.id.itemEnterText)
    void submitButtonitemEnterText(View view) {
        buttonClicked(view.getId());
    }

    @OnClick(R.id.itemColorMode)
    void submitButtonitemColorMode(View view) {
        buttonClicked(view.getId());
    }

    @OnClick(R.id.itemInfo)
    void submitButtonitemInfo(View view) {
        buttonClicked(view.getId());
    }

    @OnClick(R.id.itemHelpInputMode)
    void submitButtonitemHelpInputMode(View view) {
        buttonClicked(view.getId());
    }

    /**
     * buttonClicked takes no action for the three mouse buttons. Their press and release go out
     * through the touch listeners set in setupView.
     */
    @OnClick(R.id.button_mouse_left)
    void submitButtonbutton_mouse_left(View view) {
        buttonClicked(view.getId());
    }

    @OnClick(R.id.button_mouse_middle)
    void submitButtonbutton_mouse_middle(View view) {
        buttonClicked(view.getId());
    }

    @OnClick(R.id.button_mouse_right)
    void submitButtonbutton_mouse_right(View view) {
        buttonClicked(view.getId());
    }

    @OnTouch(R.id.keyUpArrow)
    boolean OnTouchListener_keyUp(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            keyUp.setImageResource(R.mipmap.upon);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            keyUp.setImageResource(R.mipmap.upoff);
            resetOnScreenKeys(0);
        }
        keyClicked(KeyEvent.KEYCODE_DPAD_UP, event);
        return true;
    }

    @OnTouch(R.id.keyDownArrow)
    boolean OnTouchListener_keyDown(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            keyDown.setImageResource(R.mipmap.downon);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            keyDown.setImageResource(R.mipmap.downoff);
            resetOnScreenKeys(0);
        }
        keyClicked(KeyEvent.KEYCODE_DPAD_DOWN, event);
        return true;
    }

    @OnTouch(R.id.keyRightArrow)
    boolean OnTouchListener_keyRight(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            keyRight.setImageResource(R.mipmap.righton);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            keyRight.setImageResource(R.mipmap.rightoff);
            resetOnScreenKeys(0);
        }
        keyClicked(KeyEvent.KEYCODE_DPAD_RIGHT, event);
        return true;
    }

    @OnTouch(R.id.keyLeftArrow)
    boolean OnTouchListener_keyLeft(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            keyLeft.setImageResource(R.mipmap.lefton);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            keyLeft.setImageResource(R.mipmap.leftoff);
            resetOnScreenKeys(0);
        }
        keyClicked(KeyEvent.KEYCODE_DPAD_LEFT, event);
        return true;
    }

    @OnTouch(R.id.keyTab)
    boolean OnTouchListener_keyTab(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            keyTab.setImageResource(R.mipmap.tabon);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            keyTab.setImageResource(R.mipmap.taboff);
            resetOnScreenKeys(0);
        }
        keyClicked(KeyEvent.KEYCODE_TAB, event);
        return true;
    }

    @OnTouch(R.id.keyEsc)
    boolean OnTouchListener_keyEsc(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            keyEsc.setImageResource(R.mipmap.escon);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            keyEsc.setImageResource(R.mipmap.escoff);
            resetOnScreenKeys(0);
        }
        keyClicked(KeyEvent.KEYCODE_ESCAPE, event);
        return true;
    }
    /**
     * This is true when Ctrl was turned on by a long click, meaning latched. resetOnScreenKeys
     * then leaves it on after other keys.
     */
    private boolean keyCtrlToggled = false;
    @OnClick(R.id.keyCtrl)
    void OnClick_keyCtrl(View view) {
        onScreenCtrlToggle = !onScreenCtrlToggle;
        keyCtrlToggled = false;
        if(onScreenCtrlToggle){
            keyCtrl.setImageResource(R.mipmap.ctrlon);
            specialKeyToggle("keyCtrl", keyCtrlToggled);
        }else{
            keyCtrl.setImageResource(R.mipmap.ctrloff);
            mClient.specialKeyOff("ctrloff");
        }
    }
    @OnLongClick(R.id.keyCtrl)
    boolean OnLongClick_keyCtrl(View view) {
        BCFactory.getInstance().getBCHaptic().performLongPressHaptic(view);
        onScreenCtrlToggle = !onScreenCtrlToggle;
        keyCtrlToggled = true;
        if(onScreenCtrlToggle){
            keyCtrl.setImageResource(R.mipmap.ctrlon);
            specialKeyToggle("keyCtrl", keyCtrlToggled);
        }else{
            keyCtrl.setImageResource(R.mipmap.ctrloff);
            mClient.specialKeyOff("ctrloff");
        }
        return true;
    }

    /**
     * This is the latch flag for Super, with the same rules as keyCtrlToggled.
     */
    private boolean keySuperToggled = false;
    @OnClick(R.id.keySuper)
    void OnClick_keySuper(View view) {
        onScreenSuperToggle = !onScreenSuperToggle;
        keySuperToggled = false;
        if(onScreenSuperToggle){
            keySuper.setImageResource(R.mipmap.superon);
            specialKeyToggle("keySuper", keySuperToggled);
        }else{
            keySuper.setImageResource(R.mipmap.superoff);
            mClient.specialKeyOff("superoff");
        }
    }
    @OnLongClick(R.id.keySuper)
    boolean OnLongClick_keySuper(View view) {
        BCFactory.getInstance().getBCHaptic().performLongPressHaptic(view);
        onScreenSuperToggle = !onScreenSuperToggle;
        keySuperToggled = true;
        if(onScreenSuperToggle){
            keySuper.setImageResource(R.mipmap.superon);
            specialKeyToggle("keySuper", keySuperToggled);
        }else{
            keySuper.setImageResource(R.mipmap.superoff);
            mClient.specialKeyOff("superoff");
        }
        return true;
    }

    /**
     * This is the latch flag for Alt, with the same rules as keyCtrlToggled.
     */
    private boolean keyAltToggled = false;
    @OnClick(R.id.keyAlt)
    void OnClick_keyAlt(View view) {
        onScreenAltToggle = !onScreenAltToggle;
        keyAltToggled = false;
        if(onScreenAltToggle){
            keyAlt.setImageResource(R.mipmap.alton);
            specialKeyToggle("keyAlt", keyAltToggled);
        }else{
            keyAlt.setImageResource(R.mipmap.altoff);
            mClient.specialKeyOff("altoff");
        }
    }
    @OnLongClick(R.id.keyAlt)
    boolean OnLongClick_keyAlt(View view) {
        BCFactory.getInstance().getBCHaptic().performLongPressHaptic(view);
        onScreenAltToggle = !onScreenAltToggle;
        keyAltToggled = true;
        if(onScreenAltToggle){
            keyAlt.setImageResource(R.mipmap.alton);
            specialKeyToggle("keyAlt", keyAltToggled);
        }else{
            keyAlt.setImageResource(R.mipmap.altoff);
            mClient.specialKeyOff("altoff");
        }
        return true;
    }

    /**
     * This is the latch flag for Shift. Hardware Shift key codes never clear the one-shot
     * modifiers, as resetOnScreenKeys shows.
     */
    private boolean keyShiftToggled = false;
    @OnClick(R.id.keyShift)
    void OnClick_keyShift(View view) {
        onScreenShiftToggle = !onScreenShiftToggle;
        keyShiftToggled = false;
        if(onScreenShiftToggle){
            keyShift.setImageResource(R.mipmap.shifton);
            specialKeyToggle("keyShift", keyShiftToggled);
        }else{
            keyShift.setImageResource(R.mipmap.shiftoff);
            mClient.specialKeyOff("shiftoff");
        }
    }
    @OnLongClick(R.id.keyShift)
    boolean OnLongClick_keyShift(View view) {
        BCFactory.getInstance().getBCHaptic().performLongPressHaptic(view);
        onScreenShiftToggle = !onScreenShiftToggle;
        keyShiftToggled = true;
        if(onScreenShiftToggle){
            keyShift.setImageResource(R.mipmap.shifton);
            specialKeyToggle("keyShift", keyShiftToggled);
        }else{
            keyShift.setImageResource(R.mipmap.shiftoff);
            mClient.specialKeyOff("shiftoff");
        }
        return true;
    }

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Gets the NSDServiceInfo from shared static class
        mServiceInfo = SharedStaticClass.mNsdServiceInfo;
        // The shared field is cleared once read, so a later launch does not reuse this service.
        SharedStaticClass.mNsdServiceInfo = null;
        // Without service info, no layout is set and no sensor is registered. mSensorManager stays
        // null, which onResume and onPause check.
        if (mServiceInfo != null) {
            mClient = new WifiClient(mServiceInfo.getHost(), mServiceInfo.getPort(),this);
            handler = new Handler();
            setContentView(R.layout.activity_touchpad);
            ButterKnife.bind(this);
            setupView();
        } else {
            mClient = null;
        }
    }
    /**
     * setupView needs setContentView and ButterKnife.bind to have run first. It is called from
     * onCreate and again after every configuration change.
     */
    private void setupView(){

        layoutKeys = (RelativeLayout) findViewById(R.id.layoutKeys);
        modifierKeys = (RelativeLayout) findViewById(R.id.modifierKeys);

        // The stored visibilities are applied here, so a fresh layout shows whichever panel was
        // last chosen.
        mousepad.setVisibility(mousePadVisibilityStore);
        dpadHolder.setVisibility(dpadHolderVisibilityStore);


        dpadView = (DpadView) findViewById(R.id.dpad);
        dpadView.setListener(this);
        touchPadView =  (TouchpadEventView)findViewById(R.id.activeSurface);
        touchPadView.setListener(this);

        // Each mouse button sends state 0 on press and 1 on release. Other actions return false so
        // the view handles them normally.
        button_mouse_left.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mClient.sendTouchPadButtonTouched(Constants.TouchPadEventEnum.MouseClickLeft, 0);
                        return true;
                    case MotionEvent.ACTION_UP:
                        mClient.sendTouchPadButtonTouched(Constants.TouchPadEventEnum.MouseClickLeft, 1);
                        return true;
                }
                return false;
            }
        });
        button_mouse_middle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mClient.sendTouchPadButtonTouched(Constants.TouchPadEventEnum.MouseClickMiddle, 0);
                        return true;
                    case MotionEvent.ACTION_UP:
                        mClient.sendTouchPadButtonTouched(Constants.TouchPadEventEnum.MouseClickMiddle, 1);
                        return true;
                }
                return false;
            }
        });
        button_mouse_right.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mClient.sendTouchPadButtonTouched(Constants.TouchPadEventEnum.MouseClickRight, 0);
                        return true;
                    case MotionEvent.ACTION_UP:
                        mClient.sendTouchPadButtonTouched(Constants.TouchPadEventEnum.MouseClickRight, 1);
                        return true;
                }
                return false;
            }
        });

        // The listener is registered here at game rate, and again in onResume.
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        //noinspection ConstantConditions
        mAccel = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        mSensorManager.registerListener(this, mAccel, SensorManager.SENSOR_DELAY_GAME);
        // This attaches the keyboard detector to the root view of the layout just inflated.
        DetectKeyboardUp();
    }
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /* Connection failed: show an error and close */
    public void connectionFailed(){
        // The toast is posted to the main looper, so this method can be called from a thread other
        // than the UI thread. finish() runs on the caller's thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(RemoteControlTouchpadActivity.this, "Connection Error", Toast.LENGTH_LONG).show();
            }
        });
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The listener is detached from the old root before the layout is replaced, because
        // DetectKeyboardUp will attach a new one to the new root.
        if (rootView != null && globalLayoutListener != null)
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        super.onConfigurationChanged(newConfig);
        setContentView(R.layout.activity_touchpad);
        ButterKnife.bind(this);
        setupView();
        // This makes the new listener skip its first layout pass after rotation. The new listener
        // also starts with KeyboardIsUp set to false.
        ScreenRotated=true;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        Sensor mySensor = event.sensor;

        // values[0] gives the horizontal movement and values[1] gives the vertical. For example,
        // values[1] going from 5.0 to 4.5 sends y = round(-0.5 * 28) = -14, with the button
        // reported as not pressed.
        if (mySensor.getType() == Sensor.TYPE_ORIENTATION) {
            if(curMode.equals("accel")){
                float x = event.values[0];
                float y = event.values[1];
                TouchPadParameters param = new TouchPadParameters();
                param.touchPadEvent = Constants.TouchPadEventEnum.MouseMove;
                param.mouseIsDown = false;
                // Orientation values are angles in degrees. Only the change since the last reading
                // is sent, scaled by 28 and rounded. Example: values[0] moving from 10.0 to 10.5
                // sends x = 14. The heading wraps at 360, so its change is taken the short way
                // round: 359.5 to 0.0 sends x = 14 too.
                param.x = Math.round(((x-prevAccelX+540)%360-180) * 28);
                param.y = Math.round((y-prevAccelY) * 28);
                mClient.sendTouchPadCommand(param);
                Log.i("Accelereometer Command", param.toString());
                // The raw angles are stored, not the rounded ones, so rounding errors do not build
                // up between readings.
                prevAccelX = event.values[0];
                prevAccelY = event.values[1];
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mSensorManager is null when onCreate had no service info.
        if (mSensorManager != null) {
            mSensorManager.registerListener(this, mAccel, SensorManager.SENSOR_DELAY_GAME);
        }
        // The accel-mode background is set again on each resume, because the layout's own colour
        // applies after any re-inflation.
        if(curMode.equals("accel")){
            findViewById(R.id.activeSurface).setBackgroundColor(Color.parseColor("#AA66CC"));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mSensorManager != null) {
            // This removes this listener from every sensor it was registered for, so no readings
            // arrive while paused.
            mSensorManager.unregisterListener(this);
        }
    }
    /**
     * This returns the current static client. It is null when onCreate had no service info, and
     * after onRestart it is a new object.
     */
    public static WifiClient getmClient() {
        return mClient;
    }

    //Help, text entry and special keys dialogs
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case R.id.itemHelpInputMode:
                return createHelpDialog();
            case R.layout.entertext:
                return new EnterTextDialogRemote(this);
            default:
                return new MetaKeyDialogRemote(this);
        }
    }

    //help dialog
    private Dialog createHelpDialog() {
        // This loads the bundled help page into a WebView with JavaScript on. The dialog is shown
        // here, and then its window is made full width and wrap height, using a copy of its
        // attributes taken before show().
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        WebView wv = new WebView(this);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.loadUrl("file:///android_asset/remote_control_help_page/help.html");

        AlertDialog dialog = builder.setView(wv).create();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.show();
        dialog.getWindow().setAttributes(lp);

        return dialog;
    }

    private void toggleKeyboard(){
        // toggleSoftInput with both flags 0 shows the keyboard if it is hidden and hides it if it
        // is shown. It serves the keyboard button and the three-finger press.
        InputMethodManager inputMgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMgr.toggleSoftInput(0, 0);
    }

    /**
     * This is a one-shot flag. onConfigurationChanged sets it, and the layout listener clears it
     * on the next pass without measuring.
     */
    private boolean ScreenRotated=false;
    /**
     * These are kept so onConfigurationChanged can detach the current listener from its root.
     */
    private ViewGroup rootView = null;
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = null;

    private void DetectKeyboardUp (){
        // The keyboard height is the root view's height minus the visible frame height, with a
        // threshold of 100dp. For example, at density 2 the threshold is 200 px, and a 1920 px
        // root with a visible frame from 0 to 1100 gives 820, so the keyboard counts as up.
        // KeyboardIsUp makes each change of state call hideInputLayouts only once.
        globalLayoutListener =new ViewTreeObserver.OnGlobalLayoutListener() {

            Boolean KeyboardIsUp=false;

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();

                rootView.getWindowVisibleDisplayFrame(r);
                if(!ScreenRotated) {
                    int screenHeight = rootView.getRootView().getHeight();
                    // r.bottom is the position above soft keypad or device button.
                    // if keypad is shown, the r.bottom is smaller than that before.
                    int keypadHeight = screenHeight - (r.bottom - r.top);
                    if (keypadHeight >= RemoteControlTouchpadActivity.dpToPx(RemoteControlTouchpadActivity.this, 100) && !KeyboardIsUp) {
                        hideInputLayouts(true);
                        KeyboardIsUp = true;
                    } else if (keypadHeight < RemoteControlTouchpadActivity.dpToPx(RemoteControlTouchpadActivity.this, 100) && KeyboardIsUp) {
                        hideInputLayouts(false);
                        KeyboardIsUp = false;
                    }
                }else{
                    ScreenRotated=false;
                }
            }
        };
        rootView = (ViewGroup) findViewById(R.id.rootRelativeLayout);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    /**
     * This scales dp by the display density. For example, 100dp at density 3.0 gives 300 px.
     */
    public static float dpToPx(Context context, float valueInDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics);
    }
    /**
     * On hide, the current visibilities must be saved before the panels go GONE, or the stored
     * values would be GONE and restore nothing. On show, the key rows are hidden and the saved
     * visibilities are applied again.
     */
    private void hideInputLayouts(boolean hide){
        if(hide){
            mousePadVisibilityStore = mousepad.getVisibility();
            dpadHolderVisibilityStore = dpadHolder.getVisibility();
            mousepad.setVisibility(View.GONE);
            dpadHolder.setVisibility(View.GONE);
            layoutKeys.setVisibility(View.VISIBLE);
            modifierKeys.setVisibility(View.VISIBLE);
        } else{
            layoutKeys.setVisibility(View.GONE);
            modifierKeys.setVisibility(View.GONE);
            mousepad.setVisibility(mousePadVisibilityStore);
            dpadHolder.setVisibility(dpadHolderVisibilityStore);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // This logs every key code before normal dispatch, which then reaches onKeyDown and
        // onKeyUp.
        Log.i("key pressed", String.valueOf(event.getKeyCode()));
        return super.dispatchKeyEvent(event);
    }

    /**
     * The latch flag is passed through as the client's noSend argument.
     */
    private void specialKeyToggle(String keyName, boolean noSend){
        mClient.sendSpecialKeyToggle(keyName, noSend);
    }
    
    /**
     * MotionEvent.ACTION_DOWN and KeyEvent.ACTION_DOWN are both 0, so the action can be reused to
     * build the KeyEvent. A press starts repeating the key, and a release clears one-shot
     * modifiers and stops the repeat. Other actions, such as ACTION_MOVE, do nothing.
     */
    private void keyClicked(int keyCode, MotionEvent event){
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            KeyEvent keyEvent = new KeyEvent(event.getAction(), keyCode);
            mClient.repeatKeyEvent(keyCode, keyEvent);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            resetOnScreenKeys(0);
            mClient.stopRepeatingKeyEvent();
        }
    }
    
    /**
     * This returns true for every id it knows. Unknown ids send "default" to the client and return
     * false.
     */
    private boolean buttonClicked(int itemId){
        switch (itemId) {
            // This shows the mouse pad, hides the D-pad and saves both states, so rotation and the
            // keyboard detector restore this choice.
            case R.id.itemCenterMouse:
                mClient.onOptionsItemSelected("itemCenterMouse");
                dpadHolder.setVisibility(View.GONE);
                mousepad.setVisibility(View.VISIBLE);
                mousePadVisibilityStore = mousepad.getVisibility();
                dpadHolderVisibilityStore = dpadHolder.getVisibility();
                return true;
            case R.id.itemKeyBoard:
                toggleKeyboard();
                return true;
            case R.id.itemSpecialKeys:
                showDialog(R.layout.metakey_remote);
                return true;
            case R.id.itemCtrlAltDel:
                mClient.onOptionsItemSelected("itemCtrlAltDel");
                return true;
            case R.id.itemInfo:
                mClient.onOptionsItemSelected("itemInfo");
                return true;
            case R.id.itemDisconnect:
                mClient.onOptionsItemSelected("itemDisconnect");
                // The client is told about the disconnect before the activity finishes. onStop
                // then tears the client down.
                finish();
                return true;
            // These three ids all send the same "itemFitToScreen" command.
            case R.id.itemFitToScreen:
            case R.id.itemZoomable:
            case R.id.itemOneToOne:
                mClient.onOptionsItemSelected("itemFitToScreen");
                return true;
            case R.id.itemSendKeyAgain:
                mClient.sendKeyAgain();
                return true;
            // Colour mode is accepted but has no effect here.
            case R.id.itemColorMode:{
                return true;
            }
            // This does the reverse of itemCenterMouse: it shows the D-pad, hides the mouse pad
            // and saves both states.
            case R.id.itemExtraKeys:{
                mousepad.setVisibility(View.GONE);
                dpadHolder.setVisibility(View.VISIBLE);
                mousePadVisibilityStore = mousepad.getVisibility();
                dpadHolderVisibilityStore = dpadHolder.getVisibility();
                return true;
            }
            case R.id.itemEnterText:
                showDialog(R.layout.entertext);
                return true;
            case R.id.itemHelpInputMode:
                showDialog(R.id.itemHelpInputMode);
                return true;
            case R.id.button_mouse_left:
            case R.id.button_mouse_middle:
            case R.id.button_mouse_right:
                return true;
            default:
                mClient.onOptionsItemSelected("default");
                return false;
        }
    }

    /**
     * Hardware Shift key codes leave the modifiers untouched. The on-screen keys pass 0, so they
     * always clear. Each modifier that is not latched is shown off and sent its off message, even
     * if it was already off.
     */
    private void resetOnScreenKeys(int keyCode){
        if(keyCode!=KeyEvent.KEYCODE_SHIFT_LEFT && keyCode!=KeyEvent.KEYCODE_SHIFT_RIGHT){
            if(keyCtrlToggled==false){
                onScreenCtrlToggle = false;
                keyCtrl.setImageResource(R.mipmap.ctrloff);
                mClient.specialKeyOff("ctrloff");
            }
            if(keyAltToggled==false){
                onScreenAltToggle = false;
                keyAlt.setImageResource(R.mipmap.altoff);
                mClient.specialKeyOff("altoff");
            }
            if(keySuperToggled==false){
                onScreenSuperToggle = false;
                keySuper.setImageResource(R.mipmap.superoff);
                mClient.specialKeyOff("superoff");
            }
            if(keyShiftToggled==false){
                onScreenShiftToggle = false;
                keyShift.setImageResource(R.mipmap.shiftoff);
                mClient.specialKeyOff("shiftoff");
            }
        }
    }

    /**
     * These hold whether each on-screen modifier is currently shown as on. Clicks and long clicks
     * flip them, and resetOnScreenKeys clears them.
     */
    private boolean onScreenCtrlToggle = false;
    private boolean onScreenSuperToggle = false;
    private boolean onScreenAltToggle = false;
    private boolean onScreenShiftToggle = false;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        mClient.onKey(keyCode, event);
        resetOnScreenKeys(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        mClient.onKey(keyCode, event);
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onStop() {
        // The client is null only when onCreate had no service info.
        if (mClient != null) {
            mClient.tearDown();
        }
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onStop closed the connection, so a return to the touchpad connects again.
        if (mServiceInfo != null) {
            mClient = new WifiClient(mServiceInfo.getHost(), mServiceInfo.getPort(), this);
        }
    }

    //DpadView ButtonListener
    @Override
    public void onDepadKeyDown(int keyCode) {
        KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
        mClient.onKey(keyCode,keyEvent);
    }

    @Override
    public void onDepadKeyUp(int keyCode) {
        KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_UP, keyCode);
        mClient.onKey(keyCode,keyEvent);
    }

    @Override
    public void onThreeFingerPress() {
        toggleKeyboard();
    }

}
