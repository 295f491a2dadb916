package com.mm.truDesktop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;

import com.mm.network.SharedStaticClass;
import com.mm.network.WifiNsdHelper;
import com.mm.remoteControl.RemoteControlTouchpadActivity;
import com.mm.truDesktop.R;
import com.mm.truDesktop.db.ConnectionBean;
import com.mm.truDesktop.viewer.RemoteCanvas;

import java.net.InetAddress;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNsdManager;
import org.robolectric.shadows.ShadowToast;

/**
 * The remote desktop screen opened from a saved connection, and the touchpad driving it through
 * the real sockets on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteCanvasActivityTest {
    private ActivityController<RemoteCanvasActivity> screenController;
    private ActivityController<RemoteControlTouchpadActivity> touchpadController;
    private RemoteCanvasActivity screen;
    private RemoteControlTouchpadActivity touchpad;
    /**
     * Kept after setup so the no-server test can point a fresh touchpad at the same port once the
     * screen is gone.
     */
    private NsdServiceInfo resolved;
    /**
     * The canvas's recorders: pointer.events holds button strings such as "left down 30,40", and
     * keyboard.keys holds every KeyEvent that arrived.
     */
    private RemoteCanvas.Pointer pointer;
    private RemoteCanvas.Keyboard keyboard;

    @Before
    public void openScreenAndTouchpad() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectionBean connection = new ConnectionBean();
        connection.setNickname("Office");
        connection.setAddress("127.0.0.1");
        connection.set_remoteType(2);
        connection.setContext(app);
        // Saving first gives the bean the _id that Gen_getValues puts into the intent, the same
        // extra the home list sends on a row tap.
        connection.saveAndWriteRecent(false);
        Intent intent = new Intent(app, RemoteCanvasActivity.class)
                .putExtra("com.iiordanov.VNC.CONNECTION", connection.Gen_getValues());
        screenController = Robolectric.buildActivity(RemoteCanvasActivity.class, intent).setup();
        screen = screenController.get();
        pointer = screen.canvas.getPointer();
        keyboard = screen.canvas.getKeyboard();

        // What the phone's discovery resolves: the port the screen advertised, here on loopback.
        ShadowNsdManager nsd = shadowOf((NsdManager) app.getSystemService(Context.NSD_SERVICE));
        NsdServiceInfo advertised = new NsdServiceInfo();
        advertised.setServiceName(WifiNsdHelper.SERVICE_NAME);
        advertised.setServiceType(WifiNsdHelper.SERVICE_TYPE);
        resolved = new NsdServiceInfo();
        resolved.setHost(InetAddress.getByName("127.0.0.1"));
        // Looks up the registration listener held for the advertised name and type, then the
        // service info registered through it, so the touchpad connects to whatever port the screen
        // is actually listening on.
        resolved.setPort(nsd.getRegisteredServiceInfo(nsd.getRegistrationListener(advertised)).getPort());
        SharedStaticClass.mNsdServiceInfo = resolved;
        touchpadController = Robolectric.buildActivity(RemoteControlTouchpadActivity.class).setup();
        touchpad = touchpadController.get();
    }

    @After
    public void close() {
        // The touchpad is always destroyed before the screen. The screen is skipped when a test
        // has already destroyed it, so its controller is not taken through the lifecycle a second
        // time.
        touchpadController.pause().stop().destroy();
        if (!screen.isDestroyed()) {
            screenController.pause().stop().destroy();
        }
    }

    /**
     * The pointer starts at 0,0, so dragging from 100,100 to 130,140 moves it to 30,40. The later
     * tap at 50,50 has no move, so it clicks where the pointer already is rather than where the
     * finger landed.
     */
    @Test
    public void aDragMovesThePointerByTheDragAndATapClicks() {
        View surface = touchpad.findViewById(R.id.activeSurface);
        touch(surface, MotionEvent.ACTION_DOWN, 100, 100);
        touch(surface, MotionEvent.ACTION_MOVE, 130, 140);
        touch(surface, MotionEvent.ACTION_UP, 130, 140);
        touch(surface, MotionEvent.ACTION_DOWN, 50, 50);
        touch(surface, MotionEvent.ACTION_UP, 50, 50);

        // The drag records no button event, so two entries means the tap's down and up have both
        // arrived.
        settle(() -> pointer.events.size() == 2);
        assertEquals(30, pointer.getX());
        assertEquals(40, pointer.getY());
        assertEquals(Arrays.asList("left down 30,40", "left up 30,40"), pointer.events);
    }

    /**
     * With left held, the press is recorded at the start position 0,0. The 20,10 drag then moves
     * the pointer, so the release and both later clicks happen at 20,10, six events in all.
     */
    @Test
    public void mouseButtonsPressAndReleaseAndLeftHeldDrags() {
        View surface = touchpad.findViewById(R.id.activeSurface);
        touch(touchpad.findViewById(R.id.button_mouse_left), MotionEvent.ACTION_DOWN, 5, 5);
        touch(surface, MotionEvent.ACTION_DOWN, 100, 100);
        touch(surface, MotionEvent.ACTION_MOVE, 120, 110);
        touch(surface, MotionEvent.ACTION_UP, 120, 110);
        touch(touchpad.findViewById(R.id.button_mouse_left), MotionEvent.ACTION_UP, 5, 5);
        for (int button : new int[] {R.id.button_mouse_middle, R.id.button_mouse_right}) {
            touch(touchpad.findViewById(button), MotionEvent.ACTION_DOWN, 5, 5);
            touch(touchpad.findViewById(button), MotionEvent.ACTION_UP, 5, 5);
        }

        settle(() -> pointer.events.size() == 6);
        assertEquals(Arrays.asList("left down 0,0", "left up 20,10", "middle down 20,10", "middle up 20,10",
                "right down 20,10", "right up 20,10"), pointer.events);
    }

    @Test
    public void aTappedModifierHoldsForOneKeyAndALongPressedOneStays() {
        View ctrl = touchpad.findViewById(R.id.keyCtrl);
        View tab = touchpad.findViewById(R.id.keyTab);
        // A plain tap makes Ctrl apply to one key only, while the long press on Alt keeps Alt on
        // until it is released.
        click(ctrl);
        touchpad.findViewById(R.id.keyAlt).performLongClick();
        touch(tab, MotionEvent.ACTION_DOWN, 5, 5);
        // Only the pressed key lights up.
        assertEquals(R.mipmap.tabon, imageOf(R.id.keyTab));
        assertEquals(R.mipmap.upoff, imageOf(R.id.keyUpArrow));
        touch(tab, MotionEvent.ACTION_UP, 5, 5);

        // The Tab down carries both modifiers. Afterwards only Alt is left in the meta state, and
        // the Ctrl flag and its image are cleared.
        settle(() -> keyboard.keys.size() == 2);
        KeyEvent pressed = keyboard.keys.get(0);
        assertEquals(KeyEvent.KEYCODE_TAB, pressed.getKeyCode());
        assertEquals(KeyEvent.ACTION_DOWN, pressed.getAction());
        assertEquals(KeyEvent.META_CTRL_ON | KeyEvent.META_ALT_ON, pressed.getMetaState());
        assertEquals(KeyEvent.ACTION_UP, keyboard.keys.get(1).getAction());
        assertEquals(KeyEvent.META_ALT_ON, keyboard.getMetaState());
        assertTrue(screen.keyAltToggled);
        assertFalse(screen.keyCtrlToggled);
        assertEquals(R.mipmap.ctrloff, imageOf(R.id.keyCtrl));

        // After its one key, a tap holds Ctrl again.
        click(ctrl);
        // Waits until the meta state changes from Alt alone, then checks that Ctrl has been added
        // back on top of Alt.
        settle(() -> keyboard.getMetaState() != KeyEvent.META_ALT_ON);
        assertEquals(KeyEvent.META_CTRL_ON | KeyEvent.META_ALT_ON, keyboard.getMetaState());
    }

    @Test
    public void aSpecialKeyItsRepeatAndTypedTextArrive() {
        click(touchpad.findViewById(R.id.itemSpecialKeys));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.spinnerMetaKey)).setSelection(15);
        ((CheckBox) dialog.findViewById(R.id.checkboxMetaAlt)).setChecked(true);
        click(dialog.findViewById(R.id.buttonSendMetaKey));
        // Text, whole with its separator, leaves the special key to send again.
        click(touchpad.findViewById(R.id.itemEnterText));
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.textEnterText)).setText("hello::world");
        click(dialog.findViewById(R.id.buttonSendText));
        click(touchpad.findViewById(R.id.itemSendKeyAgain));

        // Four keys come from the dialog send and the send-again, a down and an up each, all F5
        // with Alt. The text is recorded separately, in keyboard.text.
        settle(() -> keyboard.keys.size() == 4);
        assertEquals("hello::world", keyboard.text.toString());
        assertEquals(4, keyboard.keys.size());
        for (KeyEvent key : keyboard.keys) {
            assertEquals(KeyEvent.KEYCODE_F5, key.getKeyCode());
            assertEquals(KeyEvent.META_ALT_ON, key.getMetaState());
        }
    }

    @Test
    public void theDpadThePhoneKeysAndTheToolbarItemsReachTheScreen() {
        // Left and returned to, the touchpad connects again.
        touchpadController.pause().stop().restart().resume();
        click(touchpad.findViewById(R.id.itemExtraKeys));
        assertEquals(View.VISIBLE, touchpad.findViewById(R.id.dpadHolder).getVisibility());
        View dpad = touchpad.findViewById(R.id.dpad);
        // A touch at the exact centre of the dpad is what yields DPAD_CENTER.
        touch(dpad, MotionEvent.ACTION_DOWN, dpad.getWidth() / 2f, dpad.getHeight() / 2f);
        touch(dpad, MotionEvent.ACTION_UP, dpad.getWidth() / 2f, dpad.getHeight() / 2f);
        touchpad.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        click(touchpad.findViewById(R.id.itemCtrlAltDel));
        click(touchpad.findViewById(R.id.itemCenterMouse));
        assertEquals(View.VISIBLE, touchpad.findViewById(R.id.mousepad).getVisibility());
        // A tap on the surface goes through the new connection too.
        View surface = touchpad.findViewById(R.id.activeSurface);
        touch(surface, MotionEvent.ACTION_DOWN, 50, 50);
        touch(surface, MotionEvent.ACTION_UP, 50, 50);

        settle(() -> pointer.events.size() == 2);
        // Centre Mouse moves the pointer to half the canvas size, using integer division, so the
        // tap clicks there.
        assertEquals(screen.canvas.getWidth() / 2, pointer.getX());
        assertEquals(screen.canvas.getHeight() / 2, pointer.getY());
        assertEquals(Arrays.asList("left down " + pointer.getX() + "," + pointer.getY(),
                "left up " + pointer.getX() + "," + pointer.getY()), pointer.events);
        // Key order: centre down, centre up, the A down from the phone's own key event, then
        // Ctrl-Alt-Del as FORWARD_DEL carrying Ctrl and Alt, and a fifth key after it.
        assertEquals(5, keyboard.keys.size());
        assertEquals(KeyEvent.KEYCODE_DPAD_CENTER, keyboard.keys.get(0).getKeyCode());
        assertEquals(KeyEvent.ACTION_UP, keyboard.keys.get(1).getAction());
        assertEquals(KeyEvent.KEYCODE_A, keyboard.keys.get(2).getKeyCode());
        assertEquals(KeyEvent.KEYCODE_FORWARD_DEL, keyboard.keys.get(3).getKeyCode());
        assertEquals(KeyEvent.META_CTRL_ON | KeyEvent.META_ALT_ON, keyboard.keys.get(3).getMetaState());
    }

    @Test
    public void disconnectClosesBothScreens() {
        click(touchpad.findViewById(R.id.itemDisconnect));
        // The touchpad is finishing as soon as the click returns, but the screen only finishes
        // after the message has crossed the socket, so that check waits in settle.
        assertTrue(touchpad.isFinishing());
        settle(screen::isFinishing);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withNoServerTheTouchpadShowsAnErrorAndCloses() {
        // Destroying both leaves nothing listening on the resolved port, so the new touchpad's
        // connection attempt fails.
        touchpadController.pause().stop().destroy();
        screenController.pause().stop().destroy();
        SharedStaticClass.mNsdServiceInfo = resolved;
        touchpadController = Robolectric.buildActivity(RemoteControlTouchpadActivity.class).setup();
        RemoteControlTouchpadActivity lost = touchpadController.get();

        // Both the finish and the toast have to appear before the error path counts as done.
        settle(() -> lost.isFinishing() && ShadowToast.getTextOfLatestToast() != null);
        assertTrue(lost.isFinishing());
        assertEquals("Connection Error", ShadowToast.getTextOfLatestToast());
        // Started again with no service info, it opens empty instead of failing. Each touchpad is
        // closed before the next, since the client is kept in one static field.
        touchpadController.pause().stop().destroy();
        // This last touchpad is the one the After method closes. The screen is skipped there
        // because it is already destroyed.
        touchpadController = Robolectric.buildActivity(RemoteControlTouchpadActivity.class).setup();
    }

    /**
     * Reads from Robolectric's drawable shadow the resource id the button's image was created
     * from, so tests can compare it with mipmap ids.
     */
    private int imageOf(int id) {
        return shadowOf(((ImageButton) touchpad.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Builds a single-pointer event with the same down time and event time and no meta state,
     * dispatches it straight to the view, then returns it to the pool.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void click(View view) {
        view.performClick();
        // Idling runs whatever the click handler posted to the main thread, such as showing a
        // dialog, before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the socket round trip has brought about the condition (at most 5 s). */
    private static void settle(BooleanSupplier condition) {
        // 500 rounds of a 10 ms sleep is about 5 s. Each round idles first, so callbacks that
        // socket threads posted to the main looper run before the condition is checked. On a
        // timeout or an interrupt it returns without failing, and the assertion that follows
        // reports the problem.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
