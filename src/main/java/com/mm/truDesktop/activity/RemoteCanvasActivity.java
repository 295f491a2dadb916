package com.mm.truDesktop.activity;

import android.content.ContentValues;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.Toast;

import com.mm.network.Constants;
import com.mm.network.ServerHandler;
import com.mm.network.WifiAdvertiseHelper;
import com.mm.truDesktop.db.ConnectionBean;
import com.mm.truDesktop.meta.MetaKeyBean;
import com.mm.truDesktop.viewer.RemoteCanvas;

/**
 * The remote desktop screen. Started with the extra "com.iiordanov.VNC.CONNECTION" (the values of
 * a ConnectionBean), it shows a RemoteCanvas for that connection and advertises itself on the
 * local network, so a phone's touchpad can drive the canvas's pointer and keyboard.
 */
public class RemoteCanvasActivity extends ServerHandler {
    // Set by ServerHandler from the phone: true when that modifier was latched by a long press.
    public boolean keyCtrlToggled = false;
    public boolean keySuperToggled = false;
    public boolean keyAltToggled = false;
    public boolean keyShiftToggled = false;

    private ConnectionBean connection;
    RemoteCanvas canvas;
    private WifiAdvertiseHelper wifiAdvertiseHelper;
    private KeyRepeater keyRepeater = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connection = new ConnectionBean();
        connection.Gen_populate((ContentValues) getIntent().getParcelableExtra("com.iiordanov.VNC.CONNECTION"));
        setTitle(connection.getNickname());
        canvas = new RemoteCanvas(this);
        setContentView(canvas);
        wifiAdvertiseHelper = new WifiAdvertiseHelper(this, wifiHandler, connectedState(connection.get_remoteType()));
    }

    @Override
    protected void onDestroy() {
        wifiAdvertiseHelper.tearDown();
        // Drops the commands still queued and a key still repeating.
        wifiHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private static Constants.ServerStateEnum connectedState(int remoteType) {
        switch (remoteType) {
            case 1:
                return Constants.ServerStateEnum.RCA_Connected_RDP;
            case 2:
                return Constants.ServerStateEnum.RCA_Connected_VNC;
            case 3:
                return Constants.ServerStateEnum.RCA_Connected_SPICE;
            case 5:
                return Constants.ServerStateEnum.RCA_Connected_MAC;
            default:
                return Constants.ServerStateEnum.RCA_Canvas;
        }
    }

    @Override
    protected void ParseEnum(Constants.NetworkEnum action, String sCMDinitial) {
        switch (action) {
            case OnKey:
                canvas.getKeyboard().sendKey(parseMessageOnKeyGetKeycode(sCMDinitial), parseMessageOnKeyGetKeyEvent(sCMDinitial));
                break;
            case repeatKeyEvent:
                stopRepeatingKey();
                keyRepeater = new KeyRepeater(parseMessageOnKeyGetKeycode(sCMDinitial), parseMessageOnKeyGetKeyEvent(sCMDinitial));
                break;
            case stopRepeatingKeyEvent:
                stopRepeatingKey();
                break;
            case OptionItemSelected:
                optionItemSelected(parseMessageOptionItemSelected(sCMDinitial));
                break;
            case TouchPadCommand:
                ProcessTouchpadCommand(sCMDinitial, canvas);
                break;
            case TouchPadButtonPressed:
                ProcessTouchPadButtonPressed(sCMDinitial, canvas);
                break;
            case MetaKey:
                ProcessMetaKey(sCMDinitial, canvas);
                break;
            case SendKeyAgain:
                SendKeyAgain(canvas);
                break;
            case SendText:
                SendText(sCMDinitial, canvas);
                break;
            case specialKeyOff:
                ProcessSpecialKeyOff(sCMDinitial, canvas);
                break;
            case sendSpecialKeyToggle:
                ProcessSpecialKeyToggle(sCMDinitial, canvas, this);
                break;
            default:
                // OnDestroy (the phone closed its control), OnCreateDialog and ShowZoomer: this
                // screen has no dialogs or zoom controls to mirror, so nothing changes.
                break;
        }
    }

    /** The touchpad's toolbar items, done as this screen's own menu would. */
    private void optionItemSelected(String item) {
        switch (item) {
            case "itemCenterMouse":
                canvas.getPointer().processPointerEvent(canvas.getWidth() / 2, canvas.getHeight() / 2,
                        0, 0, false, false, false, false, 0);
                break;
            case "itemCtrlAltDel":
                canvas.getKeyboard().sendMetaKey(new MetaKeyBean(KeyEvent.KEYCODE_FORWARD_DEL,
                        KeyEvent.META_CTRL_ON | KeyEvent.META_ALT_ON));
                break;
            case "itemInfo":
                Toast.makeText(this, connection.getNickname() + "\n" + connection.getAddress() + ":"
                        + connection.getPort(), Toast.LENGTH_LONG).show();
                break;
            case "itemDisconnect":
                finish();
                break;
            default:
                // itemFitToScreen: the stand-in canvas has no remote picture to scale.
                break;
        }
    }

    private void stopRepeatingKey() {
        if (keyRepeater != null) {
            keyRepeater.release();
            keyRepeater = null;
        }
    }

    /**
     * A key held on the phone: pressed at once, repeated while held, released when the phone lets
     * go (stopRepeatingKeyEvent).
     */
    private class KeyRepeater implements Runnable {
        private final int keyCode;
        private final KeyEvent down;
        private int repeat = 0;

        KeyRepeater(int keyCode, KeyEvent down) {
            this.keyCode = keyCode;
            this.down = down;
            canvas.getKeyboard().sendKey(keyCode, down);
            wifiHandler.postDelayed(this, ViewConfiguration.getKeyRepeatTimeout());
        }

        @Override
        public void run() {
            canvas.getKeyboard().sendKey(keyCode, KeyEvent.changeTimeRepeat(down, SystemClock.uptimeMillis(), ++repeat));
            wifiHandler.postDelayed(this, ViewConfiguration.getKeyRepeatDelay());
        }

        void release() {
            wifiHandler.removeCallbacks(this);
            canvas.getKeyboard().sendKey(keyCode, KeyEvent.changeAction(down, KeyEvent.ACTION_UP));
        }
    }
}
