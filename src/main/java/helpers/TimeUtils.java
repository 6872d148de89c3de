package helpers;

import android.os.SystemClock;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/** Reads the date from the network time the system keeps, for the check before a bico capture. */
public class TimeUtils {

    public interface TimeResultListener {
        void onDateResult(String ip, Date date, Exception e);
    }

    /** Throws java.time.DateTimeException while the system has no network time. */
    public static void requestNetworkTime(TimeZone zone, TimeResultListener listener) {
        Calendar calendar = Calendar.getInstance(zone);
        calendar.setTimeInMillis(SystemClock.currentNetworkTimeClock().millis());
        listener.onDateResult(null, calendar.getTime(), null);
    }
}
