/*
 * Checks that on this build the trial counts as expired right after its start time is saved.
 * Launching must therefore succeed on the full-license URI alone, and that URI must also count as
 * purchased.
 */
package com.mm.truDesktop.util;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LicensingServiceTest {

    @Test
    public void fullBuildLaunchesAndCountsAsPurchased() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        LicensingService licence = LicensingService.getInstance();
        licence.saveStartTimeStamp(context);
        // This build keeps no trial start, so only its being full lets it launch.
        assertTrue(licence.isTrialExpired(context));
        assertTrue(licence.shouldLaunch(context, licence.get_FULL_LICENSE_URI()));
        assertTrue(licence.isLicensePurchased(licence.get_FULL_LICENSE_URI(), context));
    }
}
