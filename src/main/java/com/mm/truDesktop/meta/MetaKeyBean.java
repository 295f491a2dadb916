package com.mm.truDesktop.meta;

/**
 * A special key that the touchpad's special-keys dialog sends: an Android key code and the
 * KeyEvent.META_* flags held with it. It travels between the phone and the screen as Gson JSON.
 */
public class MetaKeyBean {
    private int keyCode;
    private int metaFlags;

    public MetaKeyBean(int keyCode, int metaFlags) {
        this.keyCode = keyCode;
        this.metaFlags = metaFlags;
    }

    public int getKeyCode() {
        return keyCode;
    }

    public int getMetaFlags() {
        return metaFlags;
    }
}
