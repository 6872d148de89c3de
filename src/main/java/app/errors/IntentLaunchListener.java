package app.errors;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import app.location.api.StringDecryptor;
import com.google.android.gms.common.api.internal.LifecycleFragment;
import strings.StringTable;

public abstract class IntentLaunchListener implements DialogInterface.OnClickListener {

  //--- Static methods ---

  /**
   * Create a {@link app.errors.IntentLaunchListener} for launching an intent using the specified activity
   * with the specified requestCode. Returns <code>null</code> if the listener cannot be created.
   */
  public static IntentLaunchListener createForActivity(Activity activity, Intent intent,
      int requestCode) {
    try {
      return new ActivityIntentLaunchListener(intent, activity, requestCode);
    } catch (LaunchException e) {
      return null;
    }
  }

  /**
   * Create a {@link app.errors.IntentLaunchListener} for launching an intent using the specified fragment host
   * with the specified requestCode. Returns <code>null</code> if the listener cannot be created.
   */
  public static IntentLaunchListener createForFragment(LifecycleFragment fragment, Intent intent,
      int requestCode) {
    try {
      return new FragmentIntentLaunchListener(intent, fragment, requestCode);
    } catch (LaunchException e) {
      return null;
    }
  }

  //--- OnClickListener implementation ---

  @Override
  public void onClick(DialogInterface dialog, int which) {
    try {
      startIntent();
    } catch (ActivityNotFoundException e) {
      // Log the failure to start the intent
      int parsed = Integer.parseInt("0");
      int seed = 1;
      int tagKey;
      int tagSeed;
      if (parsed != 0) {
        tagKey = 1;
        tagSeed = 1;
      } else {
        tagKey = 13;
        tagSeed = StringTable.seed();
      }
      int check = tagSeed * 4 % tagSeed;
      int factor = 5;
      String tag = StringTable.decode(tagKey, check != 0 ? StringTable.decode(5, "") : "");
      int step;
      int msgKey;
      if (Integer.parseInt("0") != 0) {
        step = 6;
        msgKey = 1;
      } else {
        msgKey = -68;
        step = 9;
      }
      int divisor;
      if (step != 0) {
        seed = StringTable.seed();
        divisor = seed;
      } else {
        divisor = 1;
        factor = 1;
      }
      Log.e(tag, StringTable.decode(msgKey,
          seed * factor % divisor != 0 ? StringDecryptor.decrypt("", 117)
          : ""), e);
      return;
    } finally {
      dialog.dismiss();
    }
  }

  //--- Abstract methods ---

  /**
   * Fire off the intent.
   */
  protected abstract void startIntent();
}
