/*
 * Provides Play services availability checks without UI: it maps error codes to resolution intents
 * and pending intents and delegates status and recoverability questions to
 * GoogleApiAvailabilityUtil. getResolutionIntent picks the intent for a code,
 * getResolutionPendingIntent wraps it for launching, and isGooglePlayServicesAvailable runs
 * getErrorCode against the built-in version code. The single instance is created in the static
 * initializer.
 */
package apiavailability;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import app.location.api.StringDecryptor;
import app.errors.UriIntents;
import com.google.android.gms.common.util.DeviceProperties;
import strings.StringTable;
import com.google.android.gms.common.wrappers.Wrappers;

public class GoogleApiAvailabilityLight {
 public static int GOOGLE_PLAY_SERVICES_VERSION_CODE;
 private static GoogleApiAvailabilityLight INSTANCE;
 static {
  try {
   GOOGLE_PLAY_SERVICES_VERSION_CODE = GoogleApiAvailabilityUtil.GOOGLE_PLAY_SERVICES_VERSION_CODE;
   INSTANCE = new GoogleApiAvailabilityLight();
  } catch (LightGuardException exception) {}
 }
 GoogleApiAvailabilityLight() {}
 public static GoogleApiAvailabilityLight getInstance() {
  return INSTANCE;
 }
 /**
  * Concatenates a table prefix, the built-in version code, s when non-empty, the package name and
  * the app's versionCode into one string, which getResolutionIntent passes to
  * UriIntents.buildIntent. A null context drops both package parts. An unknown package drops only
  * the versionCode.
  */
 private static String buildSignature(Context context, String s) {
  StringBuilder builder = new StringBuilder();
  int check = Integer.parseInt("0");
  String missingName = null;
  int key;
  StringBuilder target;
  if (check != 0) {
   key = 1;
   target = null;
  } else {
   key = StringDecryptor.randomKey();
   target = builder;
  }
  String prefix;
  if (key * 4 % key == 0) {
   prefix = "";
  } else {
   prefix = StringTable.lookup(49, "");
  }
  int stage;
  String stageText;
  if (Integer.parseInt("0") != 0) {
   stage = 12;
   stageText = "0";
  } else {
   prefix = StringDecryptor.decrypt(prefix, 265);
   stage = 2;
   stageText = "0";
  }
  if (stage != 0) {
   builder.append(prefix);
   target.append(GOOGLE_PLAY_SERVICES_VERSION_CODE);
   stageText = "0";
  }
  if (Integer.parseInt(stageText) == 0) {
   target.append("");
  }
  if (!TextUtils.isEmpty(s)) {
   target.append(s);
  }
  target.append("");
  if (context != null) {
   target.append(context.getPackageName());
  }
  target.append("");
  if (context != null) {
   try {
    target.append(Wrappers.packageManager(context).getPackageInfo(Integer.parseInt("0") == 0 ? context.getPackageName() : missingName, 0).versionCode);
   } catch (PackageManager.NameNotFoundException exception) {}
  }
  return target.toString();
 }

 public void initialize(Context context) {
  GoogleApiAvailabilityUtil.initialize(context);
 }
 @Deprecated
 public Intent getErrorIntent(int errorCode) {
  try {
   return getResolutionIntent(null, errorCode, null);
  } catch (LightGuardException exception) {
   return null;
  }
 }
 /**
  * Codes 1 and 2 get an intent built from a table string plus buildSignature, or the settings
  * intent on wearables without Play Store. Code 3 gets a package intent. Every other code returns
  * null, so no dialog button or notification action exists for it.
  */
 public Intent getResolutionIntent(Context context, int errorCode, String s) {
  String text = "";
  if (errorCode != 1 && errorCode != 2) {
   if (errorCode != 3) {
    return null;
   }
   int key = StringDecryptor.randomKey();
   return UriIntents.packageIntent(StringDecryptor.decrypt(key * 4 % key != 0 ? StringTable.lookup(51, "") : text, 6));
  }
  if (context != null && DeviceProperties.isWearableWithoutPlayStore(context)) {
   return UriIntents.settingsIntent();
  }
  int key = StringDecryptor.randomKey();
  if (key * 5 % key != 0) {
   text = StringDecryptor.decrypt("", 69);
  }
  return UriIntents.buildIntent(Integer.parseInt("0") == 0 ? StringDecryptor.decrypt(text, 6) : text, buildSignature(context, s));
 }
 public PendingIntent getErrorPendingIntent(Context context, int errorCode, int requestCode) {
  try {
   return getResolutionPendingIntent(context, errorCode, requestCode, null);
  } catch (LightGuardException exception) {
   return null;
  }
 }
 public PendingIntent getResolutionPendingIntent(Context context, int errorCode, int requestCode, String s) {
  try {
   Intent intent = getResolutionIntent(context, errorCode, s);
   if (intent == null) {
    return null;
   }
   // 134217728 is PendingIntent.FLAG_UPDATE_CURRENT, which refreshes the extras of an existing
   // matching pending intent.
   return PendingIntent.getActivity(context, requestCode, intent, 134217728);
  } catch (LightGuardException exception) {
   return null;
  }
 }

 public String getErrorString(int errorCode) {
  return GoogleApiAvailabilityUtil.getErrorString(errorCode);
 }
 public int isGooglePlayServicesAvailable(Context context) {
  try {
   return getErrorCode(context, GOOGLE_PLAY_SERVICES_VERSION_CODE);
  } catch (LightGuardException exception) {
   return 0;
  }
 }
 /**
  * A code that GoogleApiAvailabilityUtil deems user recoverable is reported as 18 rather than as
  * itself. Any other code passes through unchanged.
  */
 public int getErrorCode(Context context, int versionCode) {
  int errorCode = GoogleApiAvailabilityUtil.resolveErrorCode(context, versionCode);
  return GoogleApiAvailabilityUtil.isUserRecoverable(context, errorCode) ? 18 : errorCode;
 }
 public boolean isUserRecoverableError(Context context, int errorCode) {
  try {
   return GoogleApiAvailabilityUtil.isUserRecoverable(context, errorCode);
  } catch (LightGuardException exception) {
   return false;
  }
 }

 public boolean isPackageSupported(Context context, String packageName) {
  try {
   return GoogleApiAvailabilityUtil.isPackageSupported(context, packageName);
  } catch (LightGuardException exception) {
   return false;
  }
 }
 public boolean isUserResolvableError(int errorCode) {
  return GoogleApiAvailabilityUtil.isUserResolvableError(errorCode);
 }
}
