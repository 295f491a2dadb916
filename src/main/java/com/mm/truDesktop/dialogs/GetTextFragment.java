package com.mm.truDesktop.dialogs;

import android.support.v4.app.DialogFragment;

/**
 * A text-entry dialog fragment. Only its result interface is used so far: the TV connection editors
 * implement OnFragmentDismissedListener.
 */
public class GetTextFragment extends DialogFragment {

    public interface OnFragmentDismissedListener {
        void onTextObtained(String obtainedString, boolean dismissed);
    }
}
