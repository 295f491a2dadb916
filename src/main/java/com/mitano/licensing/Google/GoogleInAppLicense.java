package com.mitano.licensing.Google;

import android.app.Activity;
import android.content.Intent;

import com.mitano.licensing.License;

/**
 * Plain stand-in for Google Play in-app billing, which this build does not include. It takes no
 * payment: every purchase ends unpaid through License's failure callback, and no activity result
 * is its own.
 */
public class GoogleInAppLicense {

    private static GoogleInAppLicense instance;

    public static GoogleInAppLicense getInstance() {
        if (instance == null) {
            instance = new GoogleInAppLicense();
        }
        return instance;
    }

    public void PurchaseLicense(String license, Activity activity, String money, boolean willFinish,
                                String base64EncodedPublicKey, License callback) {
        callback.purchaseFailedTakeAction("In-app billing is not available in this build.", license);
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
