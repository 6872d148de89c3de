/*
 * Static helpers that query the package manager to grade the Play services install and classify
 * the resulting error number. resolveErrorCode produces the number. isUserRecoverable and
 * isUserResolvableError sort it, and getErrorString turns it into text through ConnectionResult.
 * The only shared state is the notificationCanceled flag, which lets initialize cancel one
 * notification at most once while the flag stays set.
 */
package apiavailability;

import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;

import com.google.android.gms.common.GooglePlayServicesUtilLight;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The app's copy of the library's Play services check: is the Play services app installed, enabled
 * and recent enough, and what a user can do about it when it is not.
 */
final class GoogleApiAvailabilityUtil {
    static final int GOOGLE_PLAY_SERVICES_VERSION_CODE = GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
    /**
     * Shared by every caller; once initialize has set it, later calls skip the cancel for as long
     * as it stays true.
     */
    static final AtomicBoolean notificationCanceled = new AtomicBoolean();
    private static final String PLAY_SERVICES = GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_PACKAGE;

    private GoogleApiAvailabilityUtil() {
    }

    /** 0 when Play services is usable, else the error a connection reports (1 missing, 2 too old, 3 disabled). */
    static int resolveErrorCode(Context context, int minVersion) {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(PLAY_SERVICES, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
        // Only the thousands are compared after integer division. For example, versionCode
        // 12451037 and minVersion 12451999 both give 12451, so the install counts as recent enough
        // and the check moves on.
        if (info.versionCode / 1000 < minVersion / 1000) {
            return 2;
        }
        ApplicationInfo app = info.applicationInfo;
        // A null applicationInfo is treated as enabled and gives 0.
        if (app != null && !app.enabled) {
            return 3;
        }
        return 0;
    }

    /** Whether Play services may only be in the middle of an update. */
    static boolean isUserRecoverable(Context context, int errorCode) {
        if (errorCode == 18) {
            return true;
        }
        return errorCode == 1 && isPackageSupported(context, PLAY_SERVICES);
    }

    /** Whether the package is being installed, or is installed and enabled. */
    static boolean isPackageSupported(Context context, String packageName) {
        PackageManager manager = context.getPackageManager();
        // A matching install session returns true before the installed state is looked at, so a
        // package that is only mid-install still counts.
        for (PackageInstaller.SessionInfo session : manager.getPackageInstaller().getAllSessions()) {
            if (packageName.equals(session.getAppPackageName())) {
                return true;
            }
        }
        try {
            return manager.getApplicationInfo(packageName, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    static boolean isUserResolvableError(int errorCode) {
        // Exactly 1, 2, 3 and 9 count here; 18, which isUserRecoverable accepts, does not.
        return errorCode == 1 || errorCode == 2 || errorCode == 3 || errorCode == 9;
    }

    static String getErrorString(int errorCode) {
        return ConnectionResult.codeToString(errorCode);
    }

    /** Takes back the notification that Play services needs the user, once. */
    static void initialize(Context context) {
        // getAndSet lets only the first call reach the cancel, even across threads; later calls
        // return at once, even if that first call found no NotificationManager.
        if (notificationCanceled.getAndSet(true)) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(10436);
        }
    }
}
