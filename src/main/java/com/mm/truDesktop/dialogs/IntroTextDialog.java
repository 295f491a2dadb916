package com.mm.truDesktop.dialogs;

import android.app.Activity;
import android.app.AlertDialog;

import com.mm.truDesktop.R;
import com.mm.truDesktop.db.Database;

/**
 * The notice a free build gives when a feature of the full one is asked for.
 */
public class IntroTextDialog {

    /**
     * Shows the notice when show is true; the callers ask for it only when Utils.isFree holds.
     */
    public static void showIntroTextIfNecessary(Activity context, Database database, boolean show) {
        if (show) {
            new AlertDialog.Builder(context)
                    .setMessage(R.string.recording_not_in_free)
                    .setPositiveButton(R.string.close, null)
                    .show();
        }
    }
}
