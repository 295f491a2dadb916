package com.mm.truDesktop.color;

/**
 * The colour depths a VNC connection can ask for. The spinners list values() in this order, and
 * nameString() is what a connection saves, read back with valueOf().
 */
public enum COLORMODEL {
    C24bit, C256, C64, C8, C4, C2;

    public String nameString() {
        return name();
    }
}
