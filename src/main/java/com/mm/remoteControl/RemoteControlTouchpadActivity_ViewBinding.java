/*
 * Binds the touchpad screen's buttons, keys and layout panes to fields on
 * RemoteControlTouchpadActivity using Butter Knife, and routes their input events to the
 * activity's handler methods. The constructor looks up each view by resource id, casts it to the
 * declared widget type, stores it on the activity, keeps its own reference, and attaches a
 * listener that calls the matching handler. Eighteen views get debounced click listeners, six key
 * views get raw touch listeners, and the four modifier keys also get long-click listeners. unbind
 * reverses all of this once, clearing the activity's fields and detaching every listener it
 * attached.
 */
package com.mm.remoteControl;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mm.truDesktop.R;

/**
 * Implements Butter Knife's Unbinder, so the activity can hold this object and call unbind when
 * its views are being torn down.
 */
public class RemoteControlTouchpadActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind, and it doubles as the already-unbound flag:
     * unbind throws when it is null.
     */
    private RemoteControlTouchpadActivity target;

    /**
     * Private copies of the views that received listeners, held so unbind can still reach them
     * after the activity's fields are nulled. mousepad and dpadHolder get no entry here because no
     * listener is attached to them.
     */
    private View itemExtraKeysView;
    private View itemSpecialKeysView;
    private View itemSendKeyAgainView;
    private View itemCtrlAltDelView;
    private View itemKeyBoardView;
    private View itemCenterMouseView;
    private View itemDisconnectView;
    private View itemEnterTextView;
    private View itemColorModeView;
    private View itemInfoView;
    private View itemHelpInputModeView;
    private View button_mouse_leftView;
    private View button_mouse_middleView;
    private View button_mouse_rightView;
    private View keyUpView;
    private View keyDownView;
    private View keyRightView;
    private View keyLeftView;
    private View keyTabView;
    private View keyEscView;
    private View keyCtrlView;
    private View keySuperView;
    private View keyAltView;
    private View keyShiftView;

    /**
     * Uses the window's decor view as the search root, so every id is looked up across the whole
     * window. The activity's content view must already be set, or the first required lookup fails.
     */
    @UiThread
    public RemoteControlTouchpadActivity_ViewBinding(RemoteControlTouchpadActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lint's ClickableViewAccessibility check flags setOnTouchListener on views whose touch
     * handling may not call performClick; this suppression covers the six key views bound below.
     */
    @SuppressLint("ClickableViewAccessibility")
    @UiThread
    public RemoteControlTouchpadActivity_ViewBinding(final RemoteControlTouchpadActivity target, View source) {
        this.target = target;

        // One local is reused for each lookup in turn; each binding stores the looked-up view, and
        // attaches any listener, before the next lookup reassigns it.
        View view;
        // findRequiredView throws an IllegalStateException naming this description if the id is
        // absent from the layout. Binding stops at the first missing view, so views later in this
        // constructor stay unset.
        view = Utils.findRequiredView(source, R.id.itemExtraKeys, "field 'itemExtraKeys' and method 'submitButtonitemExtraKeys'");
        // castView throws if the found view is not an ImageButton, and the error names the field
        // rather than the id.
        target.itemExtraKeys = Utils.castView(view, R.id.itemExtraKeys, "field 'itemExtraKeys'", ImageButton.class);
        itemExtraKeysView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself on
        // the main thread. A fast double tap on this button therefore reaches
        // submitButtonitemExtraKeys only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submitButtonitemExtraKeys(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.itemSpecialKeys, "field 'itemSpecialKeys' and method 'submitButtonitemSpecialKeys'");
        target.itemSpecialKeys = Utils.castView(view, R.id.itemSpecialKeys, "field 'itemSpecialKeys'", ImageButton.class);
        itemSpecialKeysView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submitButtonitemSpecialKeys(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.itemSendKeyAgain, "field 'itemSendKeyAgain' and method 'submitButtonitemSendKeyAgain'");
        target.itemSendKeyAgain = Utils.castView(view, R.id.itemSendKeyAgain, "field 'itemSendKeyAgain'", ImageButton.class);
        itemSendKeyAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submitButtonitemSendKeyAgain(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.itemCtrlAltDel, "field 'itemCtrlAltDel' and method 'submitButtonitemCtrlAltDel'");
        target.itemCtrlAltDel = Utils.castView(view, R.id.itemCtrlAltDel, "field 'itemCtrlAltDel'", ImageButton.class);
        itemCtrlAltDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submitButtonitemCtrlAltDel(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.itemKeyBoard, "field 'itemKeyBoard' and method 'submitButtonitemKeyBoard'");
        target.itemKeyBoard = Utils.castView(view, R.id.itemKeyBoard, "field 'itemKeyBoard'", ImageButton.class);
        itemKeyBoardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submitButtonitemKeyBoard(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.itemCenterMouse, "field 'itemCenterMouse' and method 'submitButtonitemCenterMouse'");
        target.itemCenterMouse = Utils.castView(view, R.id.itemCenterMouse, "field 'itemCenterMouse'", ImageButton.class);
        itemCenterMouseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submitButtonitemCenterMouse(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.itemDisconnect, "field 'itemDisconnect' and method 'submitButtonitemDisconnect'");
        target.itemDisconnect = Utils.castView(view, R.id.itemDisconnect, "field 'itemDisconnect'", ImageButton.class);
        itemDisconnectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submitButtonitemDisconnect(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.itemEnterText, "field 'itemEnterText' and method 'submitButtonitemEnterText'");
        target.itemEnterText = Utils.castView(view, R.id.itemEnterText, "field 'itemEnterText'", ImageButton.class);
        itemEnterTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submitButtonitemEnterText(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.itemColorMode, "field 'itemColorMode' and method 'submitButtonitemColorMode'");
        target.itemColorMode = Utils.castView(view, R.id.itemColorMode, "field 'itemColorMode'", ImageButton.class);
        itemColorModeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submitButtonitemColorMode(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.itemInfo, "field 'itemInfo' and method 'submitButtonitemInfo'");
        target.itemInfo = Utils.castView(view, R.id.itemInfo, "field 'itemInfo'", ImageButton.class);
        itemInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submitButtonitemInfo(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.itemHelpInputMode, "field 'itemHelpInputMode' and method 'submitButtonitemHelpInputMode'");
        target.itemHelpInputMode = Utils.castView(view, R.id.itemHelpInputMode, "field 'itemHelpInputMode'", ImageButton.class);
        itemHelpInputModeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submitButtonitemHelpInputMode(v);
            }
        });
        // The three mouse buttons are cast to Button, not ImageButton. The layout must declare
        // them as Button or a subclass, or castView throws.
        view = Utils.findRequiredView(source, R.id.button_mouse_left, "field 'button_mouse_left' and method 'submitButtonbutton_mouse_left'");
        target.button_mouse_left = Utils.castView(view, R.id.button_mouse_left, "field 'button_mouse_left'", Button.class);
        button_mouse_leftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submitButtonbutton_mouse_left(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_mouse_middle, "field 'button_mouse_middle' and method 'submitButtonbutton_mouse_middle'");
        target.button_mouse_middle = Utils.castView(view, R.id.button_mouse_middle, "field 'button_mouse_middle'", Button.class);
        button_mouse_middleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submitButtonbutton_mouse_middle(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_mouse_right, "field 'button_mouse_right' and method 'submitButtonbutton_mouse_right'");
        target.button_mouse_right = Utils.castView(view, R.id.button_mouse_right, "field 'button_mouse_right'", Button.class);
        button_mouse_rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submitButtonbutton_mouse_right(v);
            }
        });
        // The resource id (keyUpArrow) differs from the field name (keyUp). Error messages from
        // these lookups name the field, so search the layout for the id, not the message text.
        view = Utils.findRequiredView(source, R.id.keyUpArrow, "field 'keyUp' and method 'OnTouchListener_keyUp'");
        target.keyUp = Utils.castView(view, R.id.keyUpArrow, "field 'keyUp'", ImageButton.class);
        keyUpView = view;
        // Touch listeners are not debounced and receive every MotionEvent of a gesture. The
        // handler's return value decides whether Android keeps delivering that gesture to this
        // view: for example, returning false on ACTION_DOWN means the matching MOVE and UP events
        // never arrive.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.OnTouchListener_keyUp(v, event);
            }
        });
        view = Utils.findRequiredView(source, R.id.keyDownArrow, "field 'keyDown' and method 'OnTouchListener_keyDown'");
        target.keyDown = Utils.castView(view, R.id.keyDownArrow, "field 'keyDown'", ImageButton.class);
        keyDownView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.OnTouchListener_keyDown(v, event);
            }
        });
        view = Utils.findRequiredView(source, R.id.keyRightArrow, "field 'keyRight' and method 'OnTouchListener_keyRight'");
        target.keyRight = Utils.castView(view, R.id.keyRightArrow, "field 'keyRight'", ImageButton.class);
        keyRightView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.OnTouchListener_keyRight(v, event);
            }
        });
        view = Utils.findRequiredView(source, R.id.keyLeftArrow, "field 'keyLeft' and method 'OnTouchListener_keyLeft'");
        target.keyLeft = Utils.castView(view, R.id.keyLeftArrow, "field 'keyLeft'", ImageButton.class);
        keyLeftView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.OnTouchListener_keyLeft(v, event);
            }
        });
        view = Utils.findRequiredView(source, R.id.keyTab, "field 'keyTab' and method 'OnTouchListener_keyTab'");
        target.keyTab = Utils.castView(view, R.id.keyTab, "field 'keyTab'", ImageButton.class);
        keyTabView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.OnTouchListener_keyTab(v, event);
            }
        });
        view = Utils.findRequiredView(source, R.id.keyEsc, "field 'keyEsc' and method 'OnTouchListener_keyEsc'");
        target.keyEsc = Utils.castView(view, R.id.keyEsc, "field 'keyEsc'", ImageButton.class);
        keyEscView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.OnTouchListener_keyEsc(v, event);
            }
        });
        // Ctrl, Super, Alt and Shift each get two listeners on the same view, a debounced click
        // and a long click. Both must be removed in unbind.
        view = Utils.findRequiredView(source, R.id.keyCtrl, "field 'keyCtrl', method 'OnClick_keyCtrl', and method 'OnLongClick_keyCtrl'");
        target.keyCtrl = Utils.castView(view, R.id.keyCtrl, "field 'keyCtrl'", ImageButton.class);
        keyCtrlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick_keyCtrl(v);
            }
        });
        // Per Android's View contract, if OnLongClick_keyCtrl returns true the long press is
        // consumed and no click follows on release. If it returns false, OnClick_keyCtrl also runs
        // when the finger lifts.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return target.OnLongClick_keyCtrl(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.keySuper, "field 'keySuper', method 'OnClick_keySuper', and method 'OnLongClick_keySuper'");
        target.keySuper = Utils.castView(view, R.id.keySuper, "field 'keySuper'", ImageButton.class);
        keySuperView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick_keySuper(v);
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return target.OnLongClick_keySuper(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.keyAlt, "field 'keyAlt', method 'OnClick_keyAlt', and method 'OnLongClick_keyAlt'");
        target.keyAlt = Utils.castView(view, R.id.keyAlt, "field 'keyAlt'", ImageButton.class);
        keyAltView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick_keyAlt(v);
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return target.OnLongClick_keyAlt(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.keyShift, "field 'keyShift', method 'OnClick_keyShift', and method 'OnLongClick_keyShift'");
        target.keyShift = Utils.castView(view, R.id.keyShift, "field 'keyShift'", ImageButton.class);
        keyShiftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick_keyShift(v);
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return target.OnLongClick_keyShift(v);
            }
        });
        // These two panes only get their fields set. No listener and no private reference are
        // kept, so unbind just nulls the activity's fields.
        target.mousepad = Utils.findRequiredViewAsType(source, R.id.mousepad, "field 'mousepad'", LinearLayout.class);
        target.dpadHolder = Utils.findRequiredViewAsType(source, R.id.dpadHolder, "field 'dpadHolder'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RemoteControlTouchpadActivity target = this.target;
        // A second call fails fast instead of running the cleanup below against views that were
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other cleanup so the guard above holds even if a later step throws.
        this.target = null;

        // Nulls every view field set on the activity, including mousepad and dpadHolder, so stale
        // view references do not outlive this binding.
        target.itemExtraKeys = null;
        target.itemSpecialKeys = null;
        target.itemSendKeyAgain = null;
        target.itemCtrlAltDel = null;
        target.itemKeyBoard = null;
        target.itemCenterMouse = null;
        target.itemDisconnect = null;
        target.itemEnterText = null;
        target.itemColorMode = null;
        target.itemInfo = null;
        target.itemHelpInputMode = null;
        target.button_mouse_left = null;
        target.button_mouse_middle = null;
        target.button_mouse_right = null;
        target.keyUp = null;
        target.keyDown = null;
        target.keyRight = null;
        target.keyLeft = null;
        target.keyTab = null;
        target.keyEsc = null;
        target.keyCtrl = null;
        target.keySuper = null;
        target.keyAlt = null;
        target.keyShift = null;
        target.mousepad = null;
        target.dpadHolder = null;

        // Each listener is an anonymous inner class holding the activity. Detaching them stops a
        // view that outlives the activity from keeping it reachable or calling its handlers.
        itemExtraKeysView.setOnClickListener(null);
        itemExtraKeysView = null;
        itemSpecialKeysView.setOnClickListener(null);
        itemSpecialKeysView = null;
        itemSendKeyAgainView.setOnClickListener(null);
        itemSendKeyAgainView = null;
        itemCtrlAltDelView.setOnClickListener(null);
        itemCtrlAltDelView = null;
        itemKeyBoardView.setOnClickListener(null);
        itemKeyBoardView = null;
        itemCenterMouseView.setOnClickListener(null);
        itemCenterMouseView = null;
        itemDisconnectView.setOnClickListener(null);
        itemDisconnectView = null;
        itemEnterTextView.setOnClickListener(null);
        itemEnterTextView = null;
        itemColorModeView.setOnClickListener(null);
        itemColorModeView = null;
        itemInfoView.setOnClickListener(null);
        itemInfoView = null;
        itemHelpInputModeView.setOnClickListener(null);
        itemHelpInputModeView = null;
        button_mouse_leftView.setOnClickListener(null);
        button_mouse_leftView = null;
        button_mouse_middleView.setOnClickListener(null);
        button_mouse_middleView = null;
        button_mouse_rightView.setOnClickListener(null);
        button_mouse_rightView = null;
        // The six key views were given touch listeners, not click listeners, so they are cleared
        // with setOnTouchListener.
        keyUpView.setOnTouchListener(null);
        keyUpView = null;
        keyDownView.setOnTouchListener(null);
        keyDownView = null;
        keyRightView.setOnTouchListener(null);
        keyRightView = null;
        keyLeftView.setOnTouchListener(null);
        keyLeftView = null;
        keyTabView.setOnTouchListener(null);
        keyTabView = null;
        keyEscView.setOnTouchListener(null);
        keyEscView = null;
        // Both the click and the long-click listener are removed, matching the two attached in the
        // constructor. Leaving either one set would keep a reference to the activity.
        keyCtrlView.setOnClickListener(null);
        keyCtrlView.setOnLongClickListener(null);
        keyCtrlView = null;
        keySuperView.setOnClickListener(null);
        keySuperView.setOnLongClickListener(null);
        keySuperView = null;
        keyAltView.setOnClickListener(null);
        keyAltView.setOnLongClickListener(null);
        keyAltView = null;
        keyShiftView.setOnClickListener(null);
        keyShiftView.setOnLongClickListener(null);
        keyShiftView = null;
    }
}
