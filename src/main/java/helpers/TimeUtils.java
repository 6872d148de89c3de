/*
 * Turns the system's network-time clock into a Date and hands it to the listener synchronously, on
 * the calling thread.
 */
package helpers;

import android.os.Build;
import android.os.SystemClock;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/** Reads the date from the network time the system keeps, for the check before a bico capture. */
public class TimeUtils {

    public interface TimeResultListener {
        void onDateResult(String ip, Date date, Exception e);
    }

    /** Throws while the system has no network time (java.time.DateTimeException) or keeps none (before Android 13). */
    public static void requestNetworkTime(TimeZone zone, TimeResultListener listener) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            throw new IllegalStateException("no network time before Android 13");
        }
        Calendar calendar = Calendar.getInstance(zone);
        calendar.setTimeInMillis(SystemClock.currentNetworkTimeClock().millis());
        // On success, ip and e are always null; every failure comes out as a thrown exception,
        // never through the listener.
        listener.onDateResult(null, calendar.getTime(), null);
    }
}
