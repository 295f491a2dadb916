package com.iiordanov.android.bc;

/**
 * Replacement for the bc library's factory (the library is not served): hands out the haptic
 * helper, the only one this project uses.
 */
public class BCFactory {
    private static final BCFactory instance = new BCFactory();
    private final BCHaptic haptic = new BCHaptic();

    public static BCFactory getInstance() {
        return instance;
    }

    public BCHaptic getBCHaptic() {
        return haptic;
    }
}
