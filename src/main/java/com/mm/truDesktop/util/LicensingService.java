/*
 * Gives the License base class this build's values: each getter returns a BuildConfig constant.
 * The premium and ultimate URIs are the full licence URI plus a suffix. getInstance builds the one
 * instance on its first call and returns that same object afterwards.
 */
package com.mm.truDesktop.util;

import com.mitano.licensing.License;
import com.mm.truDesktop.BuildConfig;
import com.mm.truDesktop.activityTv.TvHomeActivity;

/**
 * The app's licence, one instance for all screens. Its settings come from BuildConfig; the trial
 * notification opens the TV home.
 */
public class LicensingService extends License {

    private static LicensingService instance;

    public static LicensingService getInstance() {
        if (instance == null) {
            instance = new LicensingService();
        }
        return instance;
    }

    @Override
    public boolean get_isFull() {
        return BuildConfig.IS_FULL;
    }

    @Override
    public boolean get_isAmazon() {
        return BuildConfig.IS_AMAZON;
    }

    @Override
    public int get_ID() {
        return BuildConfig.ID_NO;
    }

    @Override
    public String get_PREMIUM_LICENSE_URI() {
        // With LICENSE_URI "x", the three URIs are "x", "x.premium" and "x.ultimate".
        return BuildConfig.LICENSE_URI + ".premium";
    }

    @Override
    public String get_ULTIMATE_LICENSE_URI() {
        return BuildConfig.LICENSE_URI + ".ultimate";
    }

    @Override
    public String get_FULL_LICENSE_URI() {
        return BuildConfig.LICENSE_URI;
    }

    @Override
    public int get_TRIAL_EXP_DAYS() {
        return BuildConfig.TRIAL_EXP_DAYS;
    }

    @Override
    public String get_base64EncodedPublicKey() {
        return BuildConfig.IN_APP_PUB_KEY;
    }

    @Override
    public Class get_NOTIFICATION_CLASS() {
        return TvHomeActivity.class;
    }

    @Override
    public String getLicensingType() {
        return BuildConfig.LICENSETYPE;
    }
}
