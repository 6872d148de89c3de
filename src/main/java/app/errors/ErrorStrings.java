/*
 * Maps Google Play services error codes to user-facing button labels, message bodies and titles.
 * Codes with a bundled string read it from the app's own resources. Other codes pass a generated
 * name to lookupStringResource, which searches the Resources from
 * GooglePlayServicesUtilLight.getRemoteResource and caches non-empty hits in a static map under
 * that map's lock. formatString inserts the app name from getAppName into the found pattern, or
 * into the bundled unknown-issue text when the lookup fails. getErrorText and getErrorTitle handle
 * code 6 themselves and pass other codes to getErrorMessage and logAndGetErrorString, which also
 * writes Log.e entries.
 */
package app.errors;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;

import app.location.api.StringDecryptor;
import javax.annotation.concurrent.GuardedBy;
import androidx.collection.SimpleArrayMap;
import com.google.android.gms.base.R;
import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.android.gms.common.util.DeviceProperties;
import text.StringTable;
import com.google.android.gms.common.wrappers.Wrappers;

/**
 * Utilities for retrieving error strings from client side resources. Resource names and log text
 * are stored encoded and decoded at runtime.
 */
public final class ErrorStrings {
  /* Cache of resolved string resources. */
  @GuardedBy("cache")
  private static SimpleArrayMap<String, String> cache;

  static {
    try {
      // Created once when the class loads; lookupStringResource synchronizes on this instance, so
      // replacing it later would split callers across different locks.
      cache = new SimpleArrayMap<String, String>();
    } catch (ResourceNotFoundException exc) {

    }

  }

  /**
   * Retrieves the application name for the caller package name.
   */
  public static String getAppName(Context context) {
    // The package manager label is tried first; a missing package or a NullPointerException on the
    // way falls through to ApplicationInfo.name, and an empty or null name falls back to the
    // package name itself.
    String packageName = context.getPackageName();
    try {
      String label =
          Wrappers.packageManager(context).getApplicationLabel(packageName).toString();
      return label;
    } catch (NullPointerException exc) {
      // fallthrough
    } catch (PackageManager.NameNotFoundException e) {
      // fallthrough
    }

    // Use ApplicationInfo.name when the label can't be looked up
    String appName = context.getApplicationInfo().name;
    if (TextUtils.isEmpty(appName)) {
      return packageName;
    }
    return appName;
  }

  /**
   * Returns the bundled notification channel name, or null when the resource lookup throws
   * ResourceNotFoundException.
   */
  public static String getGenericTitle(Context context) {
    try {
      return context.getResources().getString(R.string.common_google_play_services_notification_channel_name);
    } catch (ResourceNotFoundException exc) {
      return null;
    }
  }

  public static String getButtonLabel(Context context, int errorCode) {
    try {
      Resources res = context.getResources();
      // Codes 1, 2 and 3 get the install, update and enable labels; every other code, including 0
      // and negatives, gets the platform OK label.
      switch (errorCode) {
        case 1:
          return res.getString(R.string.common_google_play_services_install_button);
        case 2:
          return res.getString(R.string.common_google_play_services_update_button);
        case 3:
          return res.getString(R.string.common_google_play_services_enable_button);
        default:
          return res.getString(android.R.string.ok);
      }
    } catch (ResourceNotFoundException exc) {
      return null;
    }
  }

  public static String getErrorMessage(Context context, int errorCode) {
    Resources res = context.getResources();
    String appName = getAppName(context);

    // Codes 1, 2, 3, 9 and 18 use bundled strings filled with the app name. Codes 5, 7, 16, 17 and
    // 20 go through formatString, so their text comes from remote resources. Any other code, such
    // as 4, 6 or 8, falls through to the unknown-issue text.
    switch (errorCode) {
      case 1:
        return res.getString(R.string.common_google_play_services_install_text, appName);
      case 2:
        // On a wearable without Play Store the wear-specific update text is returned, and the app
        // name is not inserted.
        if (DeviceProperties.isWearableWithoutPlayStore(context)) {
          return res.getString(R.string.common_google_play_services_wear_update_text);
        }
        return res.getString(R.string.common_google_play_services_update_text, appName);
      case 3:
        return res.getString(R.string.common_google_play_services_enable_text, appName);
      case 5: {
        // A seed from StringTable chooses the operand handed to StringTable.decode, whose result
        // is the resource name given to formatString; the later remote-text cases follow the same
        // pattern with their own constants.
        int key = StringTable.seed();
        return formatString(context,
            StringTable.decode(-2, key * 3 % key != 0 ? StringTable.decode(123, "") : ""),
            appName);
      }
      case 7: {
        int key = StringTable.seed();
        return formatString(context,
            StringTable.decode(165, key * 4 % key != 0 ? StringDecryptor.decrypt("", 101) : ""),
            appName);
      }
      case 9:
        return res.getString(R.string.common_google_play_services_unsupported_text, appName);
      case 16: {
        int key = StringTable.seed();
        return formatString(context,
            StringTable.decode(-68, key * 4 % key == 0 ? "" : StringTable.decode(92, "")),
            appName);
      }
      case 17: {
        int key = StringTable.seed();
        return formatString(context,
            StringTable.decode(110, key * 2 % key != 0 ? StringDecryptor.decrypt("", 57) : ""),
            appName);
      }
      case 18:
        return res.getString(R.string.common_google_play_services_updating_text, appName);
      case 20: {
        int key = StringTable.seed();
        return formatString(context,
            StringTable.decode(3, key * 2 % key != 0 ? StringTable.decode(105, "") : ""),
            appName);
      }
      default:
        break;
    }

    // Reached only through the default branch, so the unknown-issue text here always has the app
    // name as its argument.
    return context.getResources().getString(R.string.common_google_play_services_unknown_issue, appName);
  }

  public static String getErrorText(Context context, int errorCode) {
    // getErrorMessage has no case for 6 and would return the unknown-issue text, so code 6 gets
    // its own remotely looked-up text, formatted with the app name.
    if (errorCode == 6) {
      int key = StringTable.seed();
      return formatString(context,
          StringTable.decode(163, key * 3 % key != 0 ? StringDecryptor.decrypt("", 18) : ""),
          getAppName(context));
    }

    return getErrorMessage(context, errorCode);
  }

  public static String getErrorTitle(Context context, int errorCode) {
    String title;
    // Code 6 looks up its title directly, because logAndGetErrorString returns null for 6 without
    // a lookup.
    if (errorCode == 6) {
      int key = StringTable.seed();
      title = lookupStringResource(context,
          StringTable.decode(-47, key * 3 % key != 0 ? StringDecryptor.decrypt("", 69) : ""));
    } else {
      title = logAndGetErrorString(context, errorCode);
    }

    // A null title comes from codes 4, 8 to 11, 16, 18 and unlisted codes, and from failed remote
    // lookups for 5, 6, 7, 17 and 20; all of these get the bundled notification ticker.
    if (title == null) {
      title = context.getResources().getString(R.string.common_google_play_services_notification_ticker);
    }

    return title;
  }

  /**
   * Codes 1 to 3 return bundled titles, and 4, 6 and 18 return null without logging. Codes 5, 7,
   * 17 and 20 log an error and then return a remote string, which may be null. Codes 8 to 11 and
   * 16 only log and return null. Any other code logs a message that ends with the code.
   */
  public static String logAndGetErrorString(Context context, int errorCode) {
    Resources res = context.getResources();
    // These locals serve only as branch tests and operands for choosing the log tag and text; each
    // case overwrites some of them, and none of them outlives the call.
    int guard = 7;
    int marker = 8;
    String tag = "";
    int level = 12;
    int limit = 11;
    int factor = 5;
    int scale = 3;
    int weight = 2;
    int base = 1;
    switch (errorCode) {
      case 1:
        return res.getString(R.string.common_google_play_services_install_title);
      case 2:
        return res.getString(R.string.common_google_play_services_update_title);
      case 3:
        return res.getString(R.string.common_google_play_services_enable_title);
      case 4:
      case 6:
      case 18:
        return null;
      case 5: {
        int key = StringDecryptor.seed();
        String logTag = key * 2 % key != 0 ? StringDecryptor.decrypt("", 94) : "";
        // Integer.parseInt("0") is 0, so this branch always runs: the tag passes through
        // StringDecryptor.decrypt, and limit becomes 5, which is non-zero, so the next test picks
        // a freshly seeded divisor.
        if (Integer.parseInt("0") == 0) {
          logTag = StringDecryptor.decrypt(logTag, 5);
          limit = 5;
        }
        int multiplier;
        int divisor;
        if (limit != 0) {
          base = StringDecryptor.seed();
          multiplier = 3;
          divisor = base;
        } else {
          multiplier = 1;
          divisor = 1;
        }
        Log.e(logTag, StringDecryptor.decrypt(
            base * multiplier % divisor == 0 ? "" : StringDecryptor.decrypt("", 34), 3));
        // A separate seed chooses the resource name for lookupStringResource; its result,
        // including null on a miss, becomes the title.
        int otherKey = StringDecryptor.seed();
        return lookupStringResource(context, StringDecryptor.decrypt(
            otherKey * 2 % otherKey == 0 ? "" : StringTable.decode(19, ""), 1891));
      }
      case 7: {
        int key = StringDecryptor.seed();
        if (key * 3 % key != 0) {
          tag = StringDecryptor.decrypt("", 23);
        }
        int step;
        // Trace: parseInt gives 0, so the else branch transforms the tag and sets step to 3; step
        // is non-zero, so base and divisor both come from a new seed and multiplier is 3.
        if (Integer.parseInt("0") != 0) {
          step = 4;
        } else {
          tag = StringDecryptor.decrypt(tag, 4);
          step = 3;
        }
        int multiplier;
        int divisor;
        if (step != 0) {
          base = StringDecryptor.seed();
          multiplier = 3;
          divisor = base;
        } else {
          multiplier = 1;
          divisor = 1;
        }
        Log.e(tag, StringDecryptor.decrypt(
            base * multiplier % divisor != 0 ? StringTable.decode(68, "") : "", 3));
        int otherKey = StringDecryptor.seed();
        return lookupStringResource(context, StringDecryptor.decrypt(
            otherKey * 4 % otherKey == 0 ? "" : StringTable.decode(67, ""), 4));
      }
      // Logs only; the null return makes getErrorTitle fall back to the ticker text.
      case 8: {
        int key = StringDecryptor.seed();
        String logTag = key * 5 % key != 0 ? StringTable.decode(42, "") : "";
        if (Integer.parseInt("0") == 0) {
          logTag = StringDecryptor.decrypt(logTag, 11);
          guard = 8;
        }
        int divisor;
        if (guard != 0) {
          base = StringDecryptor.seed();
          divisor = base;
        } else {
          divisor = 1;
          factor = 1;
        }
        String message = base * factor % divisor == 0 ? "" : StringTable.decode(38, "");
        Log.e(logTag,
            Integer.parseInt("0") == 0 ? StringDecryptor.decrypt(message, 935) : message);
        return null;
      }
      case 9: {
        int key = StringDecryptor.seed();
        if (key * 4 % key != 0) {
          tag = StringDecryptor.decrypt("", 88);
        }
        // Trace for code 9: the else branch runs, marker keeps its value of 8, so the seeded
        // divisor is chosen and weight stays 2 when the message is picked.
        if (Integer.parseInt("0") != 0) {
          marker = 4;
        } else {
          tag = StringDecryptor.decrypt(tag, 4);
        }
        int divisor;
        if (marker != 0) {
          base = StringDecryptor.seed();
          divisor = base;
        } else {
          divisor = 1;
          weight = 1;
        }
        String message = base * weight % divisor != 0 ? StringDecryptor.decrypt("", 42) : "";
        Log.e(tag, Integer.parseInt("0") == 0 ? StringDecryptor.decrypt(message, 4) : message);
        return null;
      }
      // Codes 10, 11 and 16 repeat the same steps with different constants: build a tag, take the
      // else branch, pick a seeded divisor, log, return null.
      case 10: {
        int key = StringDecryptor.seed();
        String logTag = key * 2 % key != 0 ? StringTable.decode(126, "") : "";
        if (Integer.parseInt("0") != 0) {
          scale = 10;
        } else {
          logTag = StringDecryptor.decrypt(logTag, 225);
        }
        int divisor;
        if (scale != 0) {
          base = StringDecryptor.seed();
          divisor = base;
        } else {
          divisor = 1;
          weight = 1;
        }
        String message = base * weight % divisor != 0 ? StringDecryptor.decrypt("", 59) : "";
        Log.e(logTag, Integer.parseInt("0") == 0 ? StringDecryptor.decrypt(message, 6) : message);
        return null;
      }
      case 11: {
        int key = StringDecryptor.seed();
        String logTag = key * 4 % key != 0 ? StringDecryptor.decrypt("", 74) : "";
        if (Integer.parseInt("0") != 0) {
          level = 15;
        } else {
          logTag = StringDecryptor.decrypt(logTag, -7);
        }
        int divisor;
        if (level != 0) {
          base = StringDecryptor.seed();
          divisor = base;
        } else {
          divisor = 1;
          weight = 1;
        }
        String message = base * weight % divisor != 0 ? StringTable.decode(43, "") : "";
        Log.e(logTag,
            Integer.parseInt("0") == 0 ? StringDecryptor.decrypt(message, 188) : message);
        return null;
      }
      case 16: {
        int key = StringDecryptor.seed();
        String logTag = key * 2 % key != 0 ? StringTable.decode(27, "") : "";
        if (Integer.parseInt("0") != 0) {
          level = 5;
        } else {
          logTag = StringDecryptor.decrypt(logTag, 6);
        }
        int divisor;
        if (level != 0) {
          base = StringDecryptor.seed();
          divisor = base;
        } else {
          divisor = 1;
          weight = 1;
        }
        String message = base * weight % divisor != 0 ? StringDecryptor.decrypt("", 103) : "";
        Log.e(logTag,
            Integer.parseInt("0") == 0 ? StringDecryptor.decrypt(message, -26) : message);
        return null;
      }
      // The ternary is written in reverse order to the neighbouring cases, but the selection works
      // the same way; after logging, the remote lookup supplies the title.
      case 17: {
        int key = StringDecryptor.seed();
        String logTag = key * 2 % key == 0 ? "" : StringTable.decode(92, "");
        int step;
        if (Integer.parseInt("0") != 0) {
          step = 5;
        } else {
          logTag = StringDecryptor.decrypt(logTag, 1045);
          step = 3;
        }
        int divisor;
        if (step != 0) {
          base = StringDecryptor.seed();
          divisor = base;
        } else {
          divisor = 1;
          scale = 1;
        }
        Log.e(logTag, StringDecryptor.decrypt(
            base * scale % divisor == 0 ? "" : StringTable.decode(73, ""), 5));
        int otherKey = StringDecryptor.seed();
        return lookupStringResource(context, StringDecryptor.decrypt(
            otherKey * 2 % otherKey != 0 ? StringTable.decode(32, "") : "", 33));
      }
      // limit keeps its starting value of 11 here because the else branch runs, so the seeded
      // divisor is used; a remote lookup then supplies the title.
      case 20: {
        int key = StringDecryptor.seed();
        String logTag = key * 5 % key != 0 ? StringDecryptor.decrypt("", 35) : "";
        if (Integer.parseInt("0") != 0) {
          limit = 14;
        } else {
          logTag = StringDecryptor.decrypt(logTag, 119);
        }
        int divisor;
        if (limit != 0) {
          base = StringDecryptor.seed();
          divisor = base;
        } else {
          divisor = 1;
          factor = 1;
        }
        String message = base * factor % divisor != 0 ? StringDecryptor.decrypt("", 84) : "";
        Log.e(logTag,
            Integer.parseInt("0") == 0 ? StringDecryptor.decrypt(message, 77) : message);
        int otherKey = StringDecryptor.seed();
        return lookupStringResource(context, StringDecryptor.decrypt(
            otherKey * 3 % otherKey != 0 ? StringTable.decode(2, "") : "", 275));
      }
      // guard is still 7, so the builder is created, and level is set to 4 before the append, so
      // the log line is the transformed message followed by the code; for errorCode 42 it ends
      // with the digits 42.
      default: {
        int key = StringDecryptor.seed();
        String logTag = key * 4 % key != 0 ? StringDecryptor.decrypt("", 108) : "";
        String text;
        if (Integer.parseInt("0") != 0) {
          guard = 6;
          text = "0";
        } else {
          logTag = StringDecryptor.decrypt(logTag, 29);
          text = "0";
        }
        StringBuilder builder;
        if (guard != 0) {
          builder = new StringBuilder(33);
          text = "0";
        } else {
          builder = null;
        }
        int divisor;
        // text is "0" on every path, so this test is false and base and divisor come from a new
        // seed.
        if (Integer.parseInt(text) != 0) {
          divisor = 1;
          scale = 1;
        } else {
          base = StringDecryptor.seed();
          divisor = base;
        }
        String message = base * scale % divisor == 0 ? "" : StringTable.decode(108, "");
        if (Integer.parseInt("0") == 0) {
          message = StringDecryptor.decrypt(message, 63);
          level = 4;
        }
        if (level != 0) {
          builder.append(message);
          builder.append(errorCode);
        }
        Log.e(logTag, builder.toString());
        return null;
      }
    }
  }

  /**
   * The cache lock is held for the whole lookup, so concurrent callers queue even on a miss. Only
   * non-empty values are stored, so missing or empty names are looked up and logged again on every
   * call.
   */
  private static String lookupStringResource(Context context, String resName) {
    synchronized (cache) {
      String cachedStr = cache.get(resName);
      if (cachedStr != null) {
        return cachedStr;
      }

      // Without remote resources the method returns null with no logging and no caching.
      Resources res = GooglePlayServicesUtilLight.getRemoteResource(context);
      if (res == null) {
        return null;
      }
      // The resource type and package passed to getIdentifier are both produced by StringDecryptor
      // from fresh seeds.
      int typeKey = StringDecryptor.seed();
      String defType = StringDecryptor.decrypt(
          typeKey * 2 % typeKey != 0 ? StringDecryptor.decrypt("", 38) : "", 125);
      int packageKey = StringDecryptor.seed();
      int resId =
          res.getIdentifier(resName, defType, StringDecryptor.decrypt(
              packageKey * 2 % packageKey != 0 ? StringDecryptor.decrypt("", 96) : "", 32));
      // getIdentifier returns 0 when no resource matches; a warning that ends with the requested
      // name is then logged.
      if (resId == 0) {
        int tagKey = StringDecryptor.seed();
        String tag = tagKey * 4 % tagKey == 0 ? "" : StringTable.decode(110, "");
        if (Integer.parseInt("0") == 0) {
          tag = StringDecryptor.decrypt(tag, -24);
        }
        int messageKey = StringDecryptor.seed();
        String message = messageKey * 4 % messageKey == 0 ? "" : StringTable.decode(99, "");
        if (Integer.parseInt("0") == 0) {
          message = StringDecryptor.decrypt(message, 4);
        }
        // String.valueOf turns a null name into the text "null". For a non-empty name the message
        // and name are joined; otherwise the message alone is logged.
        String name = String.valueOf(resName);
        Log.w(tag, name.length() != 0 ? message.concat(name) : new String(message));
        return null;
      }

      String value = res.getString(resId);
      // An empty value is handled like a missing one: a warning with the name is logged, and
      // nothing is cached.
      if (TextUtils.isEmpty(value)) {
        int tagKey = StringDecryptor.seed();
        String tag = tagKey * 5 % tagKey != 0 ? StringDecryptor.decrypt("", 69) : "";
        int parsed = Integer.parseInt("0");
        int weight = 2;
        int step;
        if (parsed != 0) {
          step = 12;
        } else {
          tag = StringDecryptor.decrypt(tag, 1029);
          step = 2;
        }
        int base = 1;
        int divisor;
        if (step != 0) {
          base = StringDecryptor.seed();
          divisor = base;
        } else {
          divisor = 1;
          weight = 1;
        }
        String message = base * weight % divisor == 0 ? "" : StringDecryptor.decrypt("", 92);
        if (Integer.parseInt("0") == 0) {
          message = StringDecryptor.decrypt(message, 58);
        }
        String name = String.valueOf(resName);
        Log.w(tag, name.length() != 0 ? message.concat(name) : new String(message));
        return null;
      }

      // Store the value while still holding the lock, so the next call with this name returns it
      // without touching remote resources.
      cache.put(resName, value);
      return value;
    }
  }

  /**
   * Fills the looked-up pattern with one value using the configuration locale. When the lookup
   * fails, the bundled unknown-issue text is the pattern instead, and String.format ignores the
   * argument if that text has no placeholder.
   */
  private static String formatString(Context context, String resKey, String value) {
    Resources res = context.getResources();
    String resValue = lookupStringResource(context, resKey);
    if (resValue == null) {
      // Fall back to the default string when the lookup fails.
      resValue = res.getString(R.string.common_google_play_services_unknown_issue);
    }
    // Exactly one argument is supplied, so a pattern with a single %s gets the value, and a
    // pattern that needs more arguments makes String.format throw MissingFormatArgumentException.
    return String.format(res.getConfiguration().locale, resValue, value);
  }
}
