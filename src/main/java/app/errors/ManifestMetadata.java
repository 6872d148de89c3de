/*
 * Reads the app's manifest meta-data once and caches one string and one int in static fields,
 * guarded by a shared lock. getMetaInt triggers the load on first use and then returns the cached
 * int. Meta-data keys and the log tag are decoded through StringCipher before use.
 */
package app.errors;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import cipher.StringCipher;
import encoding.FallbackCipher;
import com.google.android.gms.common.wrappers.PackageManagerWrapper;
import com.google.android.gms.common.wrappers.Wrappers;

import javax.annotation.concurrent.GuardedBy;

/**
 * Reads the app's meta-data from AndroidManifest.xml.
 */
public final class ManifestMetadata {

  /**
   * Serializes loadMetaData so only one thread performs the lookup.
   */
  private static Object lock;
  static {
    try {
      lock = new Object();
    } catch (ClientException ignored) {}
  }

  /**
   * Set before the lookup, so a missing bundle or failed lookup is never retried.
   */
  @GuardedBy("lock")
  private static boolean initialized;
  private static String metaString;
  private static int metaInt;

  /**
   * Returns 0 if a ClientException escapes the load.
   */
  public static int getMetaInt(Context context) {
    try {
      loadMetaData(context);
      return metaInt;
    } catch (ClientException e) {
      return 0;
    }
  }

  private static void loadMetaData(Context context) {
    synchronized (lock) {
      if (initialized) {
        return;
      }

      int seed = 1;
      // Marked before the lookup; every later call returns immediately, even after a failure.
      initialized = true;
      String packageName = context.getPackageName();
      final PackageManagerWrapper packageInfoLookup = Wrappers.packageManager(context);
      try {
        Bundle metaData =
            packageInfoLookup.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData;
        // A missing bundle leaves metaString null and metaInt 0.
        if (metaData == null) {
          return;
        }

        // The keys are stored encoded; the seed check picks which encoded form gets decoded.
        int stringSeed = StringCipher.seed();
        metaString =
            metaData.getString(StringCipher.decode(stringSeed * 2 % stringSeed != 0
                ? FallbackCipher.decode(74, ",/uxt*dfbi572nb<jleg:ouvxvtv~}}{y.vx-)6")
                : "p{x8pwv}wy3\u007fop/kg", 1683));

        int intSeed = StringCipher.seed();
        // The default expression evaluates to -8, so a bundle without the key yields -8, unlike
        // the 0 for a missing bundle.
        metaInt =
            metaData.getInt(StringCipher.decode(intSeed * 3 % intSeed == 0
                ? ";67u;218ld,bjatham$la~ yucaz{{"
                : FallbackCipher.decode(86, "bea8mn?ksi$$rnp pseq|}}`v*f3ekcm5gjn"), -8), -8 == -8 ? -8 : -8);
      } catch (PackageManager.NameNotFoundException e) {
        int tagSeed = StringCipher.seed();
        String tag;
        if (tagSeed * 5 % tagSeed == 0) {
          tag = "Naqgci}k]ma{jBtswqg";
        } else {
          tag = FallbackCipher.decode(52, "@BPn{+roEJfl\"r!~");
        }
        int tagStep;
        // parseInt("0") is 0, so the else branch runs: the tag is decoded with step 3 and tagStep
        // becomes 14.
        if (Integer.parseInt("0") != 0) {
          tagStep = 10;
        } else {
          tag = StringCipher.decode(tag, 3);
          tagStep = 14;
        }
        int multiplier;
        int divisor;
        // With tagStep 14, the seed is refreshed and the multiplier is 5.
        if (tagStep != 0) {
          seed = StringCipher.seed();
          multiplier = 5;
          divisor = seed;
        } else {
          multiplier = 1;
          divisor = 1;
        }
        // Logs with the exception attached, then returns with the cached fields unchanged.
        Log.wtf(tag,
            StringCipher.decode(seed * multiplier % divisor == 0 ? "\u0011..;i9##8\"+p?7%1'v?9)*>2s"
                : StringCipher.decode("i2mh89q(?$u$p:,.|x1\u007f',e,12<265?<ki5i", 10), 1989), e);
      }
    }
  }

}
