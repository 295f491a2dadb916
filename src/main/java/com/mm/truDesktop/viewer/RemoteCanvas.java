package com.mm.truDesktop.viewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.View;

import com.mm.truDesktop.meta.MetaKeyBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the RDP, VNC and SPICE engines, which this project does not hold: no protocol and
 * no remote picture. It keeps the pointer and keyboard state that the remote-control commands give
 * it, and shows the pointer.
 */
public class RemoteCanvas extends View {
    private final Pointer pointer = new Pointer();
    private final Keyboard keyboard = new Keyboard();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RemoteCanvas(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    public Pointer getPointer() {
        return pointer;
    }

    public Keyboard getKeyboard() {
        return keyboard;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // White pointer, red while a button is held.
        paint.setColor(pointer.button == null ? Color.WHITE : Color.RED);
        canvas.drawCircle(pointer.x, pointer.y, 8, paint);
    }

    /**
     * The remote pointer: a position kept inside the view and the button held.
     */
    public class Pointer {
        private int x;
        private int y;
        private String button;
        /** What the buttons and the wheel did, in order, e.g. "left down 30,40", "wheel 1 30,40". */
        public final List<String> events = new ArrayList<>();

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }

        /**
         * Moves the pointer to x, y and presses the button that mouseIsDown with the right or
         * middle flag names (left when neither), or releases the held one when mouseIsDown is
         * false. With useScrollButton a press is a wheel step in direction.
         */
        public void processPointerEvent(int x, int y, int action, int modifier, boolean mouseIsDown,
                                        boolean useRightButton, boolean useMiddleButton,
                                        boolean useScrollButton, int direction) {
            this.x = Math.max(0, Math.min(x, getWidth() - 1));
            this.y = Math.max(0, Math.min(y, getHeight() - 1));
            String at = this.x + "," + this.y;
            if (mouseIsDown && useScrollButton) {
                events.add("wheel " + direction + " " + at);
            } else {
                String pressed = !mouseIsDown ? null : useRightButton ? "right" : useMiddleButton ? "middle" : "left";
                if (button != null && !button.equals(pressed)) {
                    events.add(button + " up " + at);
                }
                if (pressed != null && !pressed.equals(button)) {
                    events.add(pressed + " down " + at);
                }
                button = pressed;
            }
            invalidate();
        }
    }

    /**
     * The remote keyboard: the on-screen modifiers held, and what it was asked to send.
     */
    public class Keyboard {
        private int metaState;
        /** The key events sent, each with the on-screen modifiers held at the time. */
        public final List<KeyEvent> keys = new ArrayList<>();
        /** The text sent. */
        public final StringBuilder text = new StringBuilder();

        /** The KeyEvent.META_* flags of the on-screen modifiers held. */
        public int getMetaState() {
            return metaState;
        }

        public void sendKey(int keyCode, KeyEvent event) {
            keys.add(new KeyEvent(event.getDownTime(), event.getEventTime(), event.getAction(), keyCode,
                    event.getRepeatCount(), event.getMetaState() | metaState));
        }

        /** Presses and releases the key with its flags and the modifiers held. */
        public void sendMetaKey(MetaKeyBean metaKey) {
            int meta = metaKey.getMetaFlags() | metaState;
            keys.add(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, metaKey.getKeyCode(), 0, meta));
            keys.add(new KeyEvent(0, 0, KeyEvent.ACTION_UP, metaKey.getKeyCode(), 0, meta));
        }

        public void sendText(String text) {
            this.text.append(text);
        }

        public void onScreenCtrlToggle() {
            metaState ^= KeyEvent.META_CTRL_ON;
        }

        public void onScreenSuperToggle() {
            metaState ^= KeyEvent.META_META_ON;
        }

        public void onScreenAltToggle() {
            metaState ^= KeyEvent.META_ALT_ON;
        }

        public void onScreenShiftToggle() {
            metaState ^= KeyEvent.META_SHIFT_ON;
        }

        public void onScreenCtrlOff() {
            metaState &= ~KeyEvent.META_CTRL_ON;
        }

        public void onScreenSuperOff() {
            metaState &= ~KeyEvent.META_META_ON;
        }

        public void onScreenAltOff() {
            metaState &= ~KeyEvent.META_ALT_ON;
        }

        public void onScreenShiftOff() {
            metaState &= ~KeyEvent.META_SHIFT_ON;
        }
    }
}
