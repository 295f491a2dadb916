package com.mm.truDesktop.dialogs;

import android.support.v4.app.DialogFragment;

/**
 * A dialog fragment that hands back text through OnFragmentDismissedListener, which the TV
 * connection editors implement.
 */
public class GetTextFragment extends DialogFragment {

    public interface OnFragmentDismissedListener {
        void onTextObtained(String obtainedString, boolean dismissed);
    }
}
