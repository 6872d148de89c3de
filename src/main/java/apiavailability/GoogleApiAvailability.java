/*
 * Checks whether Google Play services is usable and shows resolvable errors to the user, either as
 * a dialog or as a system notification, adding these UI paths on top of the base class. Dialogs
 * are built by createErrorDialog and hosted in a fragment by showDialog, which picks the support
 * or platform fragment manager from the activity's type. Notifications go through
 * postErrorNotification. For error 18 it does not post; it schedules a ResolutionHandler message
 * that later re-queries availability and calls showErrorNotification again. The shared instance is
 * created in the static initializer, and the overridden queries delegate to the base class,
 * mapping a GuardException to null, 0 or false.
 */
package apiavailability;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.FragmentManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.widget.ProgressBar;

import androidx.core.app.NotificationCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.api.GoogleApiActivity;

import app.location.api.StringDecryptor;
import app.errors.ErrorStrings;
import app.errors.IntentLaunchListener;
import app.errors.Preconditions;
import handlers.CallbackHandler;
import app.signin2.PackageChangeListener;
import app.signin2.PackageChangeReceiver;
import com.google.android.gms.common.api.internal.LifecycleFragment;
import com.google.android.gms.common.util.DeviceProperties;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.base.R;
import strings.StringTable;
import com.google.android.gms.common.SupportErrorDialogFragment;

public class GoogleApiAvailability extends GoogleApiAvailabilityLight {
 /**
  * Monitor for reads of channelId in getChannelId.
  */
 private static Object LOCK;
 private static GoogleApiAvailability INSTANCE;
 public static int GOOGLE_PLAY_SERVICES_VERSION_CODE;
 /**
  * Read only through getChannelId. While it is null, postErrorNotification derives a channel id
  * from the string table and creates or updates that channel for each notification it posts.
  */
 private String channelId;
 static {
  try {
   LOCK = new Object();
   INSTANCE = new GoogleApiAvailability();
   // Copies the base class's version code so callers can read it from this subclass as well.
   GOOGLE_PLAY_SERVICES_VERSION_CODE = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
  } catch (GuardException exception) {}
 }
 /**
  * Synchronizes on LOCK so the read is ordered with any other code that takes the same lock.
  */
 private final String getChannelId() {
  synchronized (LOCK) {
   return channelId;
  }
 }
 public static GoogleApiAvailability getInstance() {
  return INSTANCE;
 }
 /**
  * Builds an alert dialog whose view is a large indeterminate ProgressBar and whose message is the
  * text for error code 18, shows it through showDialog and returns it so the caller can dismiss it
  * later. Trace: check is 0, so shownBar is bar and stage 8; stage is nonzero, so the bar is made
  * indeterminate and visible and stage resets to 0; stageText "0" creates the builder (stage 3),
  * which takes the bar as its view; messageText "0" sets the message (step 4), and step 4 adds the
  * button.
  */
 public static Dialog createProgressDialog(Activity activity, DialogInterface.OnCancelListener listener) {
  ProgressBar bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleLarge);
  String messageText = "0";
  int check = Integer.parseInt("0");
  String viewText = "0";
  int step = 0;
  int stage;
  String stageText;
  ProgressBar shownBar;
  boolean indeterminate;
  if (check != 0) {
   stage = 15;
   stageText = "0";
   shownBar = null;
   indeterminate = false;
  } else {
   shownBar = bar;
   stageText = "0";
   indeterminate = true;
   stage = 8;
  }
  if (stage != 0) {
   bar.setIndeterminate(indeterminate);
   // 0 is View.VISIBLE.
   shownBar.setVisibility(0);
   stageText = "0";
   stage = 0;
  } else {
   stage += 7;
  }
  AlertDialog.Builder builder;
  if (Integer.parseInt(stageText) != 0) {
   stage += 4;
   builder = null;
   viewText = stageText;
  } else {
   builder = new AlertDialog.Builder(activity);
   stage += 3;
  }
  if (stage != 0) {
   builder.setView(shownBar);
  } else {
   step = stage + 9;
   builder = null;
   messageText = viewText;
  }
  if (Integer.parseInt(messageText) != 0) {
   step += 12;
  } else {
   builder.setMessage(ErrorStrings.getErrorMessage(activity, 18));
   step += 4;
  }
  if (step != 0) {
   // A positive button with an empty label and no listener only dismisses the dialog when tapped.
   builder.setPositiveButton("", null);
  }
  AlertDialog dialog = builder.create();
  int key = StringDecryptor.randomKey();
  showDialog(activity, dialog,
    StringDecryptor.decrypt(key * 3 % key == 0 ? ""
    : StringDecryptor.decrypt("", 39), 140), listener);
  return dialog;
 }
 /**
  * Builds the error dialog for an error code: message, optional title, and a positive button that
  * runs launchListener. It resolves the context theme's alertDialogTheme to pick which
  * AlertDialog.Builder constructor to use.
  */
 static Dialog createErrorDialog(Context context, int errorCode, IntentLaunchListener launchListener, DialogInterface.OnCancelListener listener) {
  AlertDialog.Builder builder = null;
  // Code 0 means no error, so there is no dialog, and callers such as showErrorDialog report
  // false.
  if (errorCode == 0) {
   return null;
  }
  String entryText = "0";
  int check = Integer.parseInt("0");
  String resourcesText = "0";
  String stageText;
  TypedValue value;
  int stage;
  if (check != 0) {
   stage = 13;
   value = null;
   stageText = "0";
  } else {
   value = new TypedValue();
   stageText = "0";
   stage = 15;
  }
  int entryStage = 0;
  Resources.Theme theme;
  if (stage != 0) {
   theme = context.getTheme();
   stageText = "0";
   stage = 0;
  } else {
   stage += 10;
   theme = null;
   value = null;
  }
  int themeCheck = Integer.parseInt(stageText);
  int key = 1;
  if (themeCheck != 0) {
   stage += 9;
   resourcesText = stageText;
  } else {
   theme.resolveAttribute(android.R.attr.alertDialogTheme, value, true);
   stage += 7;
  }
  Resources resources;
  if (stage != 0) {
   resources = context.getResources();
  } else {
   entryStage = stage + 8;
   resources = null;
   entryText = resourcesText;
  }
  String entryName;
  if (Integer.parseInt(entryText) != 0) {
   entryStage += 9;
   entryName = null;
  } else {
   entryName = resources.getResourceEntryName(value.resourceId);
   entryStage += 3;
  }
  if (entryStage != 0) {
   key = StringDecryptor.randomKey();
  } else {
   entryName = null;
  }
  if (StringDecryptor.decrypt(key * 2 % key != 0 ? StringTable.lookup(58, "") : "", 5).equals(entryName)) {
   builder = new AlertDialog.Builder(context, 5);
  }
  if (builder == null) {
   builder = new AlertDialog.Builder(context);
  }
  builder.setMessage(ErrorStrings.getErrorMessage(context, errorCode));
  if (listener != null) {
   builder.setOnCancelListener(listener);
  }
  String buttonText = ErrorStrings.getButtonLabel(context, errorCode);
  if (buttonText != null) {
   // Without a label for this code, the dialog has no action button and can only be cancelled.
   builder.setPositiveButton(buttonText, launchListener);
  }
  String title = ErrorStrings.logAndGetErrorString(context, errorCode);
  if (title != null) {
   builder.setTitle(title);
  }
  return builder.create();
 }
 /**
  * Hosts the dialog in a fragment so it outlives configuration changes. A FragmentActivity gets a
  * SupportErrorDialogFragment on its support manager and returns at once. Any other activity gets
  * a DialogHostFragment on the platform manager. The tag names the fragment in its manager.
  */
 static void showDialog(Activity activity, Dialog dialog, String tag, DialogInterface.OnCancelListener listener) {
  boolean isFragmentActivity = activity instanceof FragmentActivity;
  androidx.fragment.app.FragmentManager supportManager = null;
  FragmentManager manager = null;
  if (isFragmentActivity) {
   FragmentActivity fragmentActivity = (FragmentActivity) activity;
   SupportErrorDialogFragment supportFragment;
   if (Integer.parseInt("0") != 0) {
    supportFragment = null;
   } else {
    supportManager = fragmentActivity.getSupportFragmentManager();
    supportFragment = SupportErrorDialogFragment.newInstance(dialog, listener);
   }
   supportFragment.show(supportManager, tag);
   return;
  }
  FragmentManager fragmentManager = activity.getFragmentManager();
  DialogHostFragment fragment;
  if (Integer.parseInt("0") != 0) {
   fragment = null;
  } else {
   fragment = DialogHostFragment.newInstance(dialog, listener);
   manager = fragmentManager;
  }
  fragment.show(manager, tag);
 }
 /**
  * Posts a notification for an error code with intent as its tap action.
  */
 @TargetApi(20)
 private final void postErrorNotification(Context context, int errorCode, String tag, PendingIntent intent) {
  // Error code 18 is checked again after a delay instead of being shown now
  if (errorCode == 18) {
   startUpdateCheck(context);
   return;
  }
  int stage = 12;
  int logStage = 4;
  int logKey = 1;
  // With no intent, nothing is posted. Only error 6 leaves a trace, as a warning in the log.
  if (intent == null) {
   if (errorCode == 6) {
    int tagKey;
    int tagSeed;
    if (Integer.parseInt("0") != 0) {
     tagKey = 1;
     tagSeed = 1;
    } else {
     tagKey = 155;
     tagSeed = StringTable.getKey();
    }
    int factor = 5;
    String logTag = StringTable.lookup(tagKey, tagSeed * 5 % tagSeed != 0 ? StringTable.lookup(6, "") : "");
    int messageKey;
    if (Integer.parseInt("0") != 0) {
     messageKey = 1;
    } else {
     messageKey = 25;
     logStage = 14;
    }
    int divisor;
    if (logStage != 0) {
     logKey = StringTable.getKey();
     divisor = logKey;
    } else {
     divisor = 1;
     factor = 1;
    }
    Log.w(logTag,
      StringTable.lookup(messageKey,
      logKey * factor % divisor == 0
      ? ""
      : StringTable.lookup(12, "")));
   }
   return;
  }
  // After this step, title holds the error title and text holds the body text used for the content
  // and big-text style.
  String text = ErrorStrings.getErrorTitle(context, errorCode);
  String title;
  if (Integer.parseInt("0") != 0) {
   title = null;
  } else {
   String errorText = ErrorStrings.getErrorText(context, errorCode);
   title = text;
   text = errorText;
  }
  Resources resources = context.getResources();
  int key = StringTable.getKey();
  // The service name comes from the string table, and the result is cast to NotificationManager
  // below.
  Object systemService = context.getSystemService(StringTable.lookup(195,
    key * 2 % key != 0 ? StringDecryptor.decrypt("", 72) : ""));
  int check = Integer.parseInt("0");
  String styleText = "0";
  String builderText;
  NotificationCompat.Builder builder;
  NotificationManager manager;
  if (check != 0) {
   builderText = "0";
   builder = null;
   manager = null;
  } else {
   manager = (NotificationManager) systemService;
   builder = new NotificationCompat.Builder(context);
   builderText = "0";
   stage = 6;
  }
  int tickerStage = 11;
  boolean autoCancel;
  if (stage != 0) {
   // Local-only keeps the notification from being bridged to other devices.
   builder = builder.setLocalOnly(true);
   stage = 0;
   builderText = "0";
   autoCancel = true;
  } else {
   stage += 11;
   autoCancel = false;
  }
  if (Integer.parseInt(builderText) != 0) {
   stage += 10;
   styleText = builderText;
  } else {
   // autoCancel is true here, so tapping the notification removes it.
   builder = builder.setAutoCancel(autoCancel).setContentTitle(title);
   stage += 9;
  }
  NotificationCompat.BigTextStyle style;
  if (stage != 0) {
   style = new NotificationCompat.BigTextStyle();
   styleText = "0";
  } else {
   style = null;
  }
  if (Integer.parseInt(styleText) == 0) {
   // Big-text style shows the full error text when the notification is expanded.
   builder = builder.setStyle(style.bigText(text));
  }
  // Wearables use the app's own icon at priority 2 (PRIORITY_MAX). Other devices use the system
  // warning icon, a ticker, the current time and the body text.
  if (DeviceProperties.isWearable(context)) {
   Preconditions.checkState(PlatformVersion.isAtLeastKitKatWatch());
   (Integer.parseInt("0") != 0 ? null : builder.setSmallIcon(context.getApplicationInfo().icon)).setPriority(2);
   // Wearables get an action button instead of a content intent
   if (DeviceProperties.isWearableWithoutPlayStore(context)) {
    builder.addAction(R.drawable.common_full_open_on_phone, resources.getString(R.string.common_open_on_phone), intent);
   } else {
    builder.setContentIntent(intent);
   }
  } else {
   NotificationCompat.Builder iconBuilder = builder.setSmallIcon(android.R.drawable.stat_sys_warning);
   String ticker;
   if (Integer.parseInt("0") != 0) {
    tickerStage = 10;
    ticker = null;
   } else {
    ticker = resources.getString(R.string.common_google_play_services_notification_ticker);
   }
   (tickerStage != 0 ? iconBuilder.setTicker(ticker).setWhen(System.currentTimeMillis()) : iconBuilder).setContentIntent(intent).setContentText(text);
  }
  // From Android O on, a notification needs a channel. If none is cached, the id comes from the
  // string table. The channel is created with importance 4 (IMPORTANCE_HIGH) when absent, or
  // re-registered under the current localized title when its name differs, because
  // createNotificationChannel on an existing id updates its name.
  if (PlatformVersion.isAtLeastO()) {
   Preconditions.checkState(PlatformVersion.isAtLeastO());
   String notificationChannelId = getChannelId();
   if (notificationChannelId == null) {
    int channelKey;
    int seed;
    int divisor;
    if (Integer.parseInt("0") != 0) {
     channelKey = 4;
     seed = 1;
     divisor = 2;
    } else {
     seed = StringTable.getKey();
     divisor = seed;
     channelKey = 6;
    }
    notificationChannelId = StringTable.lookup(channelKey,
      seed * 4 % divisor != 0 ? StringTable.lookup(81, "") : "");
    NotificationChannel channel;
    if (Integer.parseInt("0") != 0) {
     notificationChannelId = null;
     channel = null;
    } else {
     channel = manager.getNotificationChannel(notificationChannelId);
    }
    String channelName = ErrorStrings.getGenericTitle(context);
    if (channel == null) {
     manager.createNotificationChannel(new NotificationChannel(notificationChannelId, channelName, 4));
    } else if (!channelName.contentEquals(channel.getName())) {
     channel.setName(channelName);
     manager.createNotificationChannel(channel);
    }
   }
   builder.setChannelId(notificationChannelId);
  }
  Notification notification = builder.build();
  int notificationId;
  // Codes 1, 2 and 3 share id 10436, so a new notice for any of them replaces the previous one,
  // and the notificationCanceled flag is cleared. Every other code shares id 39789.
  if (errorCode != 1 && errorCode != 2 && errorCode != 3) {
   notificationId = 39789;
  } else {
   notificationId = 10436;
   GoogleApiAvailabilityUtil.notificationCanceled.set(false);
  }
  manager.notify(notificationId, notification);
 }
 /**
  * Returns null instead of propagating a GuardException from the base lookup.
  */
 @Override
 public Intent getResolutionIntent(Context context, int errorCode, String s) {
  try {
   return super.getResolutionIntent(context, errorCode, s);
  } catch (GuardException exception) {
   return null;
  }
 }
 @Override
 public PendingIntent getErrorPendingIntent(Context context, int errorCode, int requestCode) {
  try {
   return super.getErrorPendingIntent(context, errorCode, requestCode);
  } catch (GuardException exception) {
   return null;
  }
 }
 @Override
 public final String getErrorString(int errorCode) {
  try {
   return super.getErrorString(errorCode);
  } catch (GuardException exception) {
   return null;
  }
 }
 @Override
 public int isGooglePlayServicesAvailable(Context context) {
  try {
   return super.isGooglePlayServicesAvailable(context);
  } catch (GuardException exception) {
   return 0;
  }
 }
 @Override
 public int getErrorCode(Context context, int versionCode) {
  try {
   return super.getErrorCode(context, versionCode);
  } catch (GuardException exception) {
   return 0;
  }
 }
 @Override
 public final boolean isUserResolvableError(int errorCode) {
  try {
   return super.isUserResolvableError(errorCode);
  } catch (GuardException exception) {
   return false;
  }
 }
 /**
  * The resolution intent is wrapped in a listener that starts it with requestCode when the
  * positive button is tapped. Error code 0 yields null through createErrorDialog.
  */
 public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode, DialogInterface.OnCancelListener listener) {
  try {
   return createErrorDialog(activity, errorCode, IntentLaunchListener.createForActivity(activity, getResolutionIntent(activity, errorCode, ""), requestCode), listener);
  } catch (GuardException exception) {
   return null;
  }
 }
 /**
  * A ConnectionResult that carries its own resolution wins. Otherwise a generic pending intent for
  * its error code is built with request code 0.
  */
 public PendingIntent getErrorPendingIntentFor(Context context, ConnectionResult result) {
  try {
   if (result.hasResolution()) {
    return result.getResolution();
   }
   return getErrorPendingIntent(context, result.getErrorCode(), 0);
  } catch (GuardException exception) {
   return null;
  }
 }
 /**
  * Returns false when there is nothing to show (code 0), so the caller can go on without waiting
  * for a result.
  */
 public boolean showErrorDialog(Activity activity, int errorCode, int requestCode, DialogInterface.OnCancelListener listener) {
  Dialog dialog = getErrorDialog(activity, errorCode, requestCode, listener);
  if (dialog == null) {
   return false;
  }
  int key = StringTable.getKey();
  showDialog(activity, dialog,
    StringTable.lookup(-6,
    key * 4 % key == 0 ? ""
    : StringTable.lookup(45, "")), listener);
  return true;
 }
 /**
  * The pending intent uses request code 0. If no resolution intent exists for the code,
  * pendingIntent is null and postErrorNotification posts nothing.
  */
 public void showErrorNotification(Context context, int errorCode) {
  PendingIntent pendingIntent;
  GoogleApiAvailability googleApiAvailability;
  if (Integer.parseInt("0") != 0) {
   pendingIntent = null;
   googleApiAvailability = null;
  } else {
   pendingIntent = getResolutionPendingIntent(context, errorCode, 0, "");
   googleApiAvailability = this;
  }
  googleApiAvailability.postErrorNotification(context, errorCode, null, pendingIntent);
 }
 /**
  * Registers a PackageChangeReceiver for an action and data scheme taken from the string table,
  * then checks a table-named package. If that package is not supported, the listener fires at
  * once, the receiver is unregistered and null is returned. Otherwise the caller owns the returned
  * receiver.
  */
 public final PackageChangeReceiver registerNetworkReceiver(Context context, PackageChangeListener listener) {
  int key;
  IntentFilter intentFilter = new IntentFilter(StringTable.lookup(4,
    (key = StringTable.getKey()) * 2 % key == 0 ? ""
    : StringTable.lookup(8, "")));
  int schemeSeed;
  IntentFilter registeredFilter;
  if (Integer.parseInt("0") != 0) {
   schemeSeed = 256;
   registeredFilter = null;
  } else {
   schemeSeed = 792;
   registeredFilter = intentFilter;
  }
  // 792 / 176 is 4 in integer division, so the scheme comes from table entry 4.
  int schemeKey = schemeSeed / 176;
  int schemeCheck = StringTable.getKey();
  String scheme = StringTable.lookup(schemeKey, schemeCheck * 4 % schemeCheck != 0 ? StringDecryptor.decrypt("", 125) : "");
  int stage;
  PackageChangeReceiver receiver;
  if (Integer.parseInt("0") != 0) {
   stage = 9;
   receiver = null;
  } else {
   intentFilter.addDataScheme(scheme);
   receiver = new PackageChangeReceiver(listener);
   stage = 10;
  }
  if (stage != 0) {
   context.registerReceiver(receiver, registeredFilter);
  } else {
   receiver = null;
  }
  receiver.register(context);
  int packageKey = StringTable.getKey();
  if (!isPackageSupported(context,
    StringTable.lookup(51, packageKey * 2 % packageKey != 0 ? StringDecryptor.decrypt("", 15) : ""))) {
   // The listener is told immediately because no later change will come for an unsupported
   // package.
   listener.onPackageChanged();
   receiver.unregister();
   return null;
  }
  return receiver;
 }
 /**
  * Sends message what=1 after 120000 ms (two minutes). ResolutionHandler then re-checks
  * availability and notifies only if the error is still user-resolvable.
  */
 final void startUpdateCheck(Context context) {
  try {
   new ResolutionHandler(context).sendEmptyMessageDelayed(1, 120000L);
  } catch (GuardException exception) {}
 }
 /**
  * Like showErrorDialog, but the positive button starts the resolution through the lifecycle
  * fragment with request code 2. Returns false for code 0.
  */
 public final boolean showDialogForFragment(Activity activity, LifecycleFragment fragment, int errorCode, int requestCode, DialogInterface.OnCancelListener listener) {
  Dialog dialog = createErrorDialog(activity, errorCode, IntentLaunchListener.createForFragment(fragment, getResolutionIntent(activity, errorCode, ""), 2), listener);
  if (dialog == null) {
   return false;
  }
  int key = StringTable.getKey();
  showDialog(activity, dialog,
    StringTable.lookup(715,
    key * 4 % key != 0 ? StringTable.lookup(60, "") : ""),
    listener);
  return true;
 }
 /**
  * Wraps the result's pending intent in a GoogleApiActivity launch intent carrying requestCode.
  * FLAG_UPDATE_CURRENT replaces the extras of a matching pending intent. Returns false when no
  * pending intent can be made.
  */
 public final boolean showResolutionNotification(Context context, ConnectionResult result, int requestCode) {
  try {
   PendingIntent pendingIntent = getErrorPendingIntentFor(context, result);
   if (pendingIntent != null) {
    postErrorNotification(context, result.getErrorCode(), null, PendingIntent.getActivity(context, 0, GoogleApiActivity.zaa(context, pendingIntent, requestCode, true), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
    return true;
   }
  } catch (GuardException exception) {}
  return false;
 }

 /**
  * Runs on the calling thread's looper, or on the main looper when that thread has none, so
  * startUpdateCheck works from background threads. It keeps only the application context, so a
  * delayed message does not hold an activity.
  */
 @SuppressLint("HandlerLeak")
 private final class ResolutionHandler extends CallbackHandler {
  private final Context applicationContext;
  public ResolutionHandler(Context context) {
   super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
   applicationContext = context.getApplicationContext();
  }
  @Override
  public final void handleMessage(Message message) {
   int what = message.what;
   int code = 1;
   if (what != 1) {
    int key = StringDecryptor.randomKey();
    String logTag;
    if (key * 5 % key == 0) {
     logTag = "";
    } else {
     logTag = StringTable.lookup(27, "");
    }
    int stage;
    String stageText;
    if (Integer.parseInt("0") != 0) {
     stage = 7;
     stageText = "0";
    } else {
     logTag = StringDecryptor.decrypt(logTag, -48);
     stage = 10;
     stageText = "0";
    }
    int messageWhat;
    if (stage != 0) {
     messageWhat = message.what;
     stage = 0;
     stageText = "0";
    } else {
     stage += 6;
     messageWhat = 1;
    }
    StringBuilder builder;
    if (Integer.parseInt(stageText) != 0) {
     stage += 12;
     builder = null;
    } else {
     builder = new StringBuilder(50);
     stage += 14;
    }
    int factor;
    int divisor;
    if (stage != 0) {
     code = StringDecryptor.randomKey();
     factor = 5;
     divisor = code;
    } else {
     factor = 1;
     divisor = 1;
    }
    String messageText;
    if (code * factor % divisor == 0) {
     messageText = "";
    } else {
     messageText = StringTable.lookup(42, "");
    }
    Log.w(logTag, builder.append(Integer.parseInt("0") == 0 ? StringDecryptor.decrypt(messageText, 4) : messageText).append(messageWhat).toString());
   } else {
    GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.this;
    if (Integer.parseInt("0") == 0) {
     code = googleApiAvailability.isGooglePlayServicesAvailable(this.applicationContext);
    }
    if (GoogleApiAvailability.this.isUserResolvableError(code)) {
     GoogleApiAvailability.this.showErrorNotification(this.applicationContext, code);
    }
   }
  }
 }
}
