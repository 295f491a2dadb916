package com.mm.truDesktop;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.mm.truDesktop.full";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "Full";
    public static final int VERSION_CODE = 2328;
    public static final String VERSION_NAME = "2.3.28";
  public static final boolean IS_FULL = true;
  public static final String GOOGLE_LICENSE_LINK = "market://details?id=com.mm.trudesktop.licence&c=apps";

  public static final String IN_APP_PUB_KEY = "YOUR_IN_APP_PUBLIC_KEY";
  public static final String LICENSETYPE = "NO";
  public static final boolean IS_AMAZON = false;
  public static final String LICENSE_URI = "com.mm.trudesktop.licence";
  public static final int TRIAL_EXP_DAYS = 15;
  public static final int ID_NO = 410;
}
