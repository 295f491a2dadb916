/*
 * Implements trial and license checks on top of per-app values that subclasses supply through the
 * abstract getters: ID, trial days, product URIs, key, notification class and licensing type. A
 * trial start time is saved to a storage file named from the ID, and isTrialExpired, timeRemaining
 * and shouldLaunch compare that time with the clock. The purchased level lives in shared
 * preferences under the LicenseLevel key. PurchaseLicense hands off to GoogleInAppLicense, which
 * calls back into purchaseSucessfull, licenseRetrived or the failure handlers. Those callbacks
 * read the static appContext, SharedPreference.sharedPreferences and activityContext, so
 * PurchaseLicense or isLicensePurchased, and trialExpired, must run first to set them.
 */
package com.mitano.licensing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.mitano.licensing.Google.GoogleInAppLicense;
import com.mitano.licensing.Local.TimeStamp;
import com.mitano.licensing.Ui.Dialogue;
import com.mitano.licensing.Ui.Notification;
import com.mitano.licensing.Utility.SharedPreference;

import java.io.IOException;

public abstract class License {

    public abstract boolean get_isFull();
    public abstract boolean get_isAmazon();
    public abstract int get_ID();
    public abstract String get_PREMIUM_LICENSE_URI();
    public abstract String get_ULTIMATE_LICENSE_URI();
    public abstract String get_FULL_LICENSE_URI();
    public abstract int get_TRIAL_EXP_DAYS();
    public abstract String get_base64EncodedPublicKey();
    public abstract Class get_NOTIFICATION_CLASS();
    public abstract String getLicensingType();

    public static final String LicenseLevel = "LicenseLevel";
    public static final String PURCHASE_LICENSE = "purchase_license";
    /**
     * Static and overwritten by most public methods that take a Context; the callbacks and
     * complain use whichever Context was passed last.
     */
    public static Context appContext;
    /**
     * Set only by trialExpired; the dialogs shown by the purchase and inventory callbacks use it,
     * so it stays null if trialExpired was never called.
     */
    private Activity activityContext = null;
    /**
     * Remembers the flag given to PurchaseLicense, which also passes it straight to
     * GoogleInAppLicense.
     */
    private boolean willFinish = false;


    /**
     * Records the trial start in the per-ID storage file unless getLicensingType returns the same
     * "NO" literal; it also sets appContext for later callbacks.
     */
    public void saveStartTimeStamp(Context context) throws IOException{
        appContext = context;
        if("NO" != getLicensingType()) {
            TimeStamp.saveStartTimeStamp(context, getStorageFileName());
        }

    }
    public String timeRemaining(Context ctx)
    {
        String message = ctx.getString(R.string.Trial_expired);
        appContext = ctx;

        final long trialStartTimeStamp = TimeStamp.getStartTimeStamp(getStorageFileName());
        final long     currentTimeStamp = System.currentTimeMillis();
        // Elapsed whole seconds since the saved start; integer division drops the millisecond
        // remainder.
        final long        eclipsedTime  = (currentTimeStamp - trialStartTimeStamp)/1000;//Converting from mS to S
        if (eclipsedTime < getTrialSec()){
            String formattedTime;
            long   remainingSec      = getTrialSec()-eclipsedTime;
            // Splits the remaining seconds into days, hours, minutes and seconds; for example
            // 90061 s gives 1 day, 1 hour, 1 minute and 1 second.
            int    remainingInDays    = (int)(remainingSec/(3600*24));
            int	   remainingInHours   = (int)((remainingSec-remainingInDays*(3600*24))/3600);
            int    remainingInMinutes = (int)((remainingSec-remainingInDays*(3600*24)-remainingInHours*3600)/60);
            int    remainingInSeconds = (int)(remainingSec%60);
            // Only the largest non-zero unit is shown, so the 90061 s example reads as the
            // expires-in text followed by 1 and the days string.
            if (remainingInDays > 0)
                formattedTime = ctx.getString(R.string.Trial_expires_in) + " " + remainingInDays + " " + ctx.getString(R.string.days);
            else if (remainingInHours > 0)
                formattedTime = ctx.getString(R.string.Trial_expires_in) + " " + remainingInHours + " " + ctx.getString(R.string.hours);
            else if (remainingInMinutes > 0)
                formattedTime = ctx.getString(R.string.Trial_expires_in) + " " + remainingInMinutes + " " + ctx.getString(R.string.minutes);
            else if (remainingInSeconds > 0)
                formattedTime = ctx.getString(R.string.Trial_expires_in) + " " + remainingInSeconds + " " + ctx.getString(R.string.seconds);
            else
                formattedTime = ctx.getString(R.string.Trial_expired);
            message = formattedTime;
        }
        else
            message = ctx.getString(R.string.Trial_expired);

        return message;
    }

    /**
     * Returns true once elapsed seconds reach the trial length; for a 14-day trial that is 1209600
     * s, and exactly 1209600 already counts as expired.
     */
    public Boolean isTrialExpired(Context context){

        appContext = context;
        final long trialStartTimeStamp = TimeStamp.getStartTimeStamp(getStorageFileName());
        final long     currentTimeStamp = System.currentTimeMillis();
        final long        eclipsedTime  = (currentTimeStamp - trialStartTimeStamp)/1000;//Converting from mS to S

        if (eclipsedTime < getTrialSec())
        {
            //still in trial period
            return false;
        }
        else
        {
            return true;
        }
    }

    /**
     * Points the shared preferences at the LicenseLevel file before delegating, because the
     * success and failure callbacks write through SharedPreference.sharedPreferences. Only the
     * "GIN" branch does anything: it calls GoogleInAppLicense and passes this object as the
     * callback target.
     */
    public void PurchaseLicense(Context context, String license, Activity activity, String money, boolean willFinish){
        appContext = context;
        SharedPreference.sharedPreferences = context.getSharedPreferences(LicenseLevel, Context.MODE_PRIVATE);
        this.willFinish = willFinish;
        if("GIN" == getLicensingType()){
            GoogleInAppLicense.getInstance().PurchaseLicense(license, activity, money, willFinish, get_base64EncodedPublicKey(), this);
        }else if("GAP" == getLicensingType()){

        }
        else if("AIN" == getLicensingType()){

        }

    }

    /**
     * Stores the activity so that later callback dialogs have a window, then shows the expiry
     * dialog linked to the full-license URI.
     */
    public void trialExpired(Context context,Activity activity){
        activityContext = activity;
        Dialogue.trialExpiredDialogue(context, activity, get_FULL_LICENSE_URI(), this);
    }

    /**
     * Acts only when the trial has run out: it replaces any existing notification with the expired
     * one, stores 0 under the given licenseFlag key and shows the error. During the trial the
     * failure is ignored.
     */
    public void inventoryQueryFailedTakeAction(String error, String licenseFlag){
        if(isTrialExpired(appContext)){
            Notification notify = new Notification();
            notify.cancelNotification(appContext, get_ID());
            notify.notifyTrialExpired(appContext, get_NOTIFICATION_CLASS(), get_ID());
            SharedPreference.StoreToSharedPreference(0, SharedPreference.sharedPreferences, licenseFlag);
            Dialogue.showDialogue(activityContext, "Failed to query inventory!!!", error, true);
        }

    }

    /**
     * Unlike the inventory handler, this runs whatever the trial state and resets the level stored
     * under the LicenseLevel key to 0.
     */
    public void purchaseFailedTakeAction(String error, String licenseFlag){
        //Storing values to shared preference
        SharedPreference.StoreToSharedPreference(0, SharedPreference.sharedPreferences, LicenseLevel);
        //Create notification for trial expired.
        Notification notify = new Notification();
        notify.notifyTrialExpired(appContext, get_NOTIFICATION_CLASS(), get_ID());
        Dialogue.showDialogue(activityContext, "Error purchasing license", error, true);
    }

    /**
     * Maps the purchased product string to a level from 1 to 3, or 0 if it matches no URI. It
     * stores that level so inAppPurchased turns true on the next check, then clears the expiry
     * notification.
     */
    public void purchaseSucessfull(String licenseType){

        SharedPreference.StoreToSharedPreference(getLicenseLevel(licenseType), SharedPreference.sharedPreferences, LicenseLevel);
        Notification notification = new Notification();
        notification.cancelNotification(appContext, get_ID());
        Dialogue.showDialogue(activityContext, "Congratulations!!!", "License purchased successfully. Press ok to restart.", true);
    }

    /**
     * Same storage and notification steps as a fresh purchase, shown with the already-purchased
     * texts for a license restored from the store.
     */
    public void licenseRetrived(String licenseType){
        SharedPreference.StoreToSharedPreference(getLicenseLevel(licenseType), SharedPreference.sharedPreferences, LicenseLevel);
        String text= appContext.getString(R.string.licanse_already_purchased);
        Notification notification = new Notification();
        notification.cancelNotification(appContext, get_ID());
        Dialogue.showDialogue(activityContext, text, appContext.getString(R.string.license_retrived), true);
    }

    public void setWaitScreen(boolean flag){

    }

    /**
     * Forwards an activity result to the Google in-app helper and returns its answer on whether
     * the result was consumed.
     */
    public boolean receivedActivityResult(int requestCode, int resultCode, Intent data){
        return GoogleInAppLicense.getInstance()
                .handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * A stored purchase wins over the trial clock; otherwise launch is allowed only while the
     * trial is still running.
     */
    public Boolean shouldLaunch(Context context, String appPackage) {
        if(isLicensePurchased(appPackage, context)){
            return true;
        }else if(isTrialExpired(context)){
            return false;
        }
        return true;
    }

    /**
     * Reloads the shared preferences and counts as purchased when the subclass reports a full
     * build or a level above 0 is stored. Otherwise it looks for the given package: if it is
     * installed, getWhomLicenseTo's result decides, with null or "all" meaning purchased.
     */
    public boolean isLicensePurchased(String packageName, Context context){

        appContext = context;
        SharedPreference.sharedPreferences = context.getSharedPreferences(LicenseLevel, Context.MODE_PRIVATE);
        boolean isPurchased = false;

        if(get_isFull() || inAppPurchased()){
            isPurchased = true;
        } else {
            PackageManager manager = context.getPackageManager();
            try{
                PackageInfo info = manager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                if(info != null){//the full version is installed
                    String liscencedTo = getWhomLicenseTo();
                    if((liscencedTo != null) && !liscencedTo.equalsIgnoreCase("all")){
                        isPurchased = checkGmailIdForLicense(liscencedTo);
                    }else{
                        isPurchased = true;
                    }
                }
            }
            catch(PackageManager.NameNotFoundException ex){
                //donothing we are just checking here
            }
        }
        //Checking if purchased, then clearing notification.
        if (isPurchased){
            // A positive result also clears any trial notification as a side effect.
            cancelNotification(appContext);
        }
        return isPurchased;
    }


    /**
     * Uses the static appContext, so a Context must have been passed to one of the other methods
     * first.
     */
    public void complain(String message) {
        Toast.makeText(appContext, message, Toast.LENGTH_LONG).show();
    }

    private boolean checkGmailIdForLicense(String googleId){

        return false;
    }

    private String getWhomLicenseTo(){

        return null;
    }

    /**
     * Reads the stored level (0 none, 1 full, 2 premium, 3 ultimate); sharedPreferences must
     * already have been assigned by PurchaseLicense or isLicensePurchased.
     */
    public int getLicenselevel(){
        return  SharedPreference.sharedPreferences.getInt(LicenseLevel, 0);
    }

    public void notifyTrialExpired(Context context){
        Notification notification = new Notification();
        notification.notifyTrialExpired(context, get_NOTIFICATION_CLASS(), get_ID());
    }

    public void cancelNotification(Context context){
        Notification notification = new Notification();
        notification.cancelNotification(context, get_ID());
    }

    private long getTrialSec(){
        // The product is computed in int before widening to long, so the result is correct only
        // for up to 24855 days.
        return (get_TRIAL_EXP_DAYS()*24*3600);
    }

    /**
     * Builds the name from the ID, so ID 7 gives ".7Droid" and each subclass ID keeps its own
     * start time.
     */
    private String getStorageFileName(){
        String fileName= "." + String.valueOf(get_ID());
        fileName += "Droid";
        return fileName;
    }

    /**
     * Static, and reads the shared static preferences, so it sees whichever file was assigned
     * last.
     */
    private static boolean inAppPurchased(){
        return  (SharedPreference.sharedPreferences.getInt(LicenseLevel, 0) > 0);
    }

    private int getLicenseLevel(String licenseType){
        // Product strings are matched case-insensitively in full, premium, ultimate order, and the
        // first match sets the level.
        if(get_FULL_LICENSE_URI().equalsIgnoreCase(licenseType)){
            return 1;
        }else if(get_PREMIUM_LICENSE_URI().equalsIgnoreCase(licenseType)){
            return 2;
        }else if(get_ULTIMATE_LICENSE_URI().equalsIgnoreCase(licenseType)){
            return 3;
        }
        return 0;
    }

}
