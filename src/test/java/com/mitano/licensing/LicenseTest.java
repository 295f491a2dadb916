/*
 * Drives the License base class through its trial path with TrialLicense: a build that is not
 * full, with a 15-day trial, id 7, and a notification that opens a plain Activity. startedAgo sets
 * the trial start by writing a past time into a file in the app's files directory. The tests then
 * check the remaining-time text, expiry, the expiry notification, and a purchase that fails. The
 * assertions after each startedAgo call only hold because the licence reads its start time from
 * that file.
 */
package com.mitano.licensing;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The trial branch, through a licence for a build that is not full. */
@RunWith(RobolectricTestRunner.class)
public class LicenseTest {
    private static final long HOUR = 3600 * 1000L;
    private static final long DAY = 24 * HOUR;
    private final Context context = RuntimeEnvironment.getApplication();
    private final License licence = new TrialLicense();

    @Test
    public void trialStartIsKeptAndTimeRemainingCountsDown() throws Exception {
        // Before any start time has been saved, the trial counts as expired.
        assertTrue("no start time, no trial", licence.isTrialExpired(context));
        licence.saveStartTimeStamp(context);
        // A stamp saved just now leaves all 15 days.
        assertEquals("Trial expires in 15 days", licence.timeRemaining(context));

        startedAgo(DAY + HOUR);
        // Saving again keeps the earlier start time. 15 days minus (1 day 1 hour) leaves 13 days
        // 23 hours, shown as "13 days", so the count is rounded down to whole days.
        licence.saveStartTimeStamp(context);
        assertEquals("Trial expires in 13 days", licence.timeRemaining(context));
        assertFalse(licence.isTrialExpired(context));
        assertTrue(licence.shouldLaunch(context, "com.example.licence"));

        // 15 days minus (14 days 12 hours 30 minutes) leaves 11 hours 30 minutes. Under a day the
        // text switches to hours, again rounded down.
        startedAgo(14 * DAY + 12 * HOUR + HOUR / 2);
        assertEquals("Trial expires in 11 hours", licence.timeRemaining(context));

        // One second past the 15 days, the trial is expired and shouldLaunch refuses the licence
        // URI.
        startedAgo(15 * DAY + 1000);
        assertTrue(licence.isTrialExpired(context));
        assertFalse(licence.shouldLaunch(context, "com.example.licence"));
        assertEquals("Your trial has expired.", licence.timeRemaining(context));
    }

    @Test
    public void expiredTrialNotifiesAndPurchaseEndsUnpaid() throws Exception {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        licence.notifyTrialExpired(context);
        // The notification is looked up under 7, the value TrialLicense.get_ID returns, and its
        // content intent opens the class get_NOTIFICATION_CLASS returns.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        assertEquals(Activity.class.getName(), shadowOf(shadowOf(manager).getNotification(7).contentIntent)
                .getSavedIntent().getComponent().getClassName());
        licence.cancelNotification(context);
        assertEquals(0, shadowOf(manager).getAllNotifications().size());

        // A start 16 days back makes trialExpired show its expiry dialog on the given activity.
        startedAgo(16 * DAY);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        licence.trialExpired(context, activity);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Your trial has expired.", shadowOf(dialog).getMessage().toString());

        // The positive button starts a purchase. Idling the main looper runs the posted outcome,
        // which here is an error dialog, no purchase, and the expiry notification posted again.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog failed = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Error purchasing license", shadowOf(failed).getTitle().toString());
        assertFalse(licence.isLicensePurchased("com.example.licence", context));
        assertEquals(1, shadowOf(manager).getAllNotifications().size());

        // Closing the error dialog finishes the activity that trialExpired was given.
        failed.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    private void startedAgo(long millis) throws Exception {
        // The start time is written as decimal milliseconds of text, under the same file name the
        // licence reads.
        FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), ".7Droid"));
        out.write(String.valueOf(System.currentTimeMillis() - millis).getBytes("UTF-8"));
        out.close();
    }

    static class TrialLicense extends License {
        public boolean get_isFull() { return false; }
        public boolean get_isAmazon() { return false; }
        public int get_ID() { return 7; }
        public String get_PREMIUM_LICENSE_URI() { return "com.example.licence.premium"; }
        public String get_ULTIMATE_LICENSE_URI() { return "com.example.licence.ultimate"; }
        public String get_FULL_LICENSE_URI() { return "com.example.licence"; }
        public int get_TRIAL_EXP_DAYS() { return 15; }
        public String get_base64EncodedPublicKey() { return ""; }
        public Class get_NOTIFICATION_CLASS() { return Activity.class; }
        public String getLicensingType() { return "GIN"; }
    }
}
