/*
 * Installs Play services package records in Robolectric's package manager and checks the code that
 * isGooglePlayServicesAvailable returns for each case, working from no package through old and
 * disabled ones to a usable one.
 */
package apiavailability;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.google.android.gms.common.GooglePlayServicesUtilLight;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The availability check the location client makes before it connects. */
@RunWith(RobolectricTestRunner.class)
public class GoogleApiAvailabilityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a record for the Play services package with the given version code and enabled flag,
     * and registers it with the shadow package manager.
     */
    private void installPlayServices(int versionCode, boolean enabled) {
        PackageInfo info = new PackageInfo();
        info.packageName = GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_PACKAGE;
        info.versionCode = versionCode;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.enabled = enabled;
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    @Test
    public void missingOldDisabledAndUsablePlayServicesAreToldApart() {
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        int required = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
        // With nothing installed the check gives 1.
        assertEquals(1, availability.isGooglePlayServicesAvailable(context));

        // A version 1000 below the required code gives 2, even when the package is enabled.
        installPlayServices(required - 1000, true);
        assertEquals(2, availability.isGooglePlayServicesAvailable(context));

        // The required version installed but disabled gives 3.
        installPlayServices(required, false);
        assertEquals(3, availability.isGooglePlayServicesAvailable(context));

        // Only the required version installed and enabled gives 0.
        installPlayServices(required, true);
        assertEquals(0, availability.isGooglePlayServicesAvailable(context));
    }
}
