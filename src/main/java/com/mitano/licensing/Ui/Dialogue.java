package com.mitano.licensing.Ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.mitano.licensing.License;
import com.mitano.licensing.R;

/**
 * The licence dialogs: the trial-expired prompt, which offers the purchase, and plain messages.
 */
public class Dialogue {

    /**
     * Says that the trial is over. Purchase starts License.PurchaseLicense for the licence uri;
     * Close closes the activity.
     */
    public static void trialExpiredDialogue(final Context context, final Activity activity, final String uri,
                                            final License license) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setMessage(R.string.Trial_expired)
                .setCancelable(false)
                .setPositiveButton(R.string.purchase, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        license.PurchaseLicense(context, uri, activity, null, true);
                    }
                })
                .setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                })
                .show();
    }

    /** Shows a title and a message; with finishActivity set, OK also closes the activity. */
    public static void showDialogue(final Activity activity, String title, String message, final boolean finishActivity) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(!finishActivity)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (finishActivity) {
                            activity.finish();
                        }
                    }
                })
                .show();
    }
}
