/*
 * Reports a processor count. From Android 4.2 (JELLY_BEAN_MR1) on it uses
 * Runtime.availableProcessors. On older releases it takes the larger of that and the number of
 * entries in a directory whose names match a pattern, both given by StringDecryptor.
 */
package app.util2;

import android.os.Build;
import android.os.StrictMode;
import android.util.Log;

import app.location.api.StringDecryptor;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

final class CpuCounter {
  static int getCpuCount() {
    final int fromRuntime = Runtime.getRuntime().availableProcessors();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      return fromRuntime;
    }
    // Example: the runtime reports 2 and 4 names match, so 4 is returned.
    return Math.max(countMatchingFiles(), fromRuntime);
  }

  /**
   * Counts the files in a fixed directory whose names match a pattern.
   * Failures are logged and count as no files; the result is at least 1.
   */
  private static int countMatchingFiles() {
    // The listing reads the disk, which StrictMode may flag on the calling thread; finally
    // restores the old policy however the block ends.
    final StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
    File[] results = null;
    try {
      File file = new File(StringDecryptor.decrypt("", -87));
      final Pattern namePattern = Pattern.compile(StringDecryptor.decrypt("", 4));
      results = file.listFiles(new FilenameFilter() {
        @Override
        public boolean accept(File dir, String name) {
          try {
            return namePattern.matcher(name).matches();
          } catch (WrapException e) {
            return false;
          }
        }
      });
    } catch (Throwable t) {
      if (Log.isLoggable(StringDecryptor.decrypt("", 1475), Log.ERROR)) {
        Log.e(StringDecryptor.decrypt("", -81), StringDecryptor.decrypt("", -12), t);
      }
    } finally {
      StrictMode.setThreadPolicy(oldPolicy);
    }
    // A missing or unreadable directory gives null from listFiles, so the floor of 1 applies.
    return Math.max(1, (results != null) ? results.length : 0);
  }
}
