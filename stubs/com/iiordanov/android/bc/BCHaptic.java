package com.iiordanov.android.bc;

import android.view.HapticFeedbackConstants;
import android.view.View;

/**
 * Replacement for the bc library's haptic helper (the library is not served): the long-press
 * feedback on a view.
 */
public class BCHaptic {
    public void performLongPressHaptic(View view) {
        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
    }
}
