/*
 * Tests the map screen getGPS with MapsRenderer installed, feeding locations through Robolectric's
 * LocationManager shadow. getGPS writes its result into static fields of clas_actualizar and
 * clas_imprimir, and those fields keep their values between tests. The tests cover capture in
 * MapMode.instance, a route check that accepts only a point inside the huerta's polygon, the route
 * file search task, and a stopped capture when an installed app requests the permission that the
 * screen scans for.
 */
package com.example.itsystems.projectsicoamovil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import constants.MapMode;
import mapsrenderer.MapsRenderer;
import task.FileSearchTask;

@RunWith(RobolectricTestRunner.class)
public class getGPSTest {

    private Application application;

    @Before
    public void setUp() {
        application = RuntimeEnvironment.getApplication();
        MapsRenderer.install();
        // the screen asks for its location permission under a hidden name, which is blank here
        shadowOf(application).grantPermissions("");
        // Static fields keep their values between tests in one JVM, so each one is reset here to
        // the value the assertions below compare against.
        clas_actualizar.gpsLatitude = null;
        clas_actualizar.gpsLongitude = null;
        clas_imprimir.gpsLatitude = "";
        clas_imprimir.gpsLongitude = "";
    }

    // callers put every extra under the blank hidden key, so the screen reads its mode there
    private getGPS open(Intent extras) {
        // setClass keeps the caller's extras and only sets the target, so each test builds its
        // intent from extras alone.
        getGPS activity = Robolectric.buildActivity(getGPS.class, extras.setClass(application, getGPS.class)).setup().get();
        // Idling runs whatever onCreate posted to the main thread before any location arrives.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private void moveTo(double latitude, double longitude) {
        // past the map's one-second interval between location updates
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Both timestamps are read after the idle has advanced the clock, so each fix is dated
        // after any earlier one.
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // simulateLocation delivers the fix to listeners registered with the LocationManager, and
        // the idle that follows runs the callbacks queued on the main looper.
        shadowOf((LocationManager) application.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void capturedLocationReachesTheUpdateScreen() {
        open(new Intent().putExtra("", MapMode.instance.getValue()));

        // the screen then removes its updates from the app's Play services client, which never
        // connected here (README): that stops with IllegalStateException
        assertThrows(IllegalStateException.class, () -> moveTo(19.401, -102.053));

        // The assertThrows above still leaves the coordinates written, so they are stored before
        // the step that throws. They are stored as text, exactly as the doubles print.
        assertEquals("19.401", clas_actualizar.gpsLatitude);
        assertEquals("-102.053", clas_actualizar.gpsLongitude);
    }

    @Test
    public void routeFromARouteFileTellsAPointInsideFromOneOutside() {
        // as from clas_imprimir: the last extra on the blank key is a text, so the mode reads as ROUTE_CHECK
        getGPS activity = open(new Intent().putExtra("", "H1"));
        // These four corners form a rectangle from latitude 19.40 to 19.41 and longitude -102.06
        // to -102.05, all tagged H1.
        List<String[]> rows = Arrays.asList(
                new String[]{"H1", "19.40", "-102.06"},
                new String[]{"H1", "19.40", "-102.05"},
                new String[]{"H1", "19.41", "-102.05"},
                new String[]{"H1", "19.41", "-102.06"});
        // what the route search hands back when it finds the huerto's rows
        activity.routePoints = activity.drawRoute(activity.map, activity.buildRouteModels(rows));
        // The route search is skipped here: drawRoute adds one four-point polygon to the map and
        // returns the points that later fixes are tested against.
        assertEquals(4, MapsRenderer.map().getPolygons().get(0).getPoints().size());

        // The point 19.45, -102.00 lies outside both ranges, so clas_imprimir keeps its reset
        // value.
        assertThrows(IllegalStateException.class, () -> moveTo(19.45, -102.00));
        assertEquals("", clas_imprimir.gpsLatitude);

        // The point 19.405, -102.055 is the centre of the rectangle, so it is accepted and
        // written.
        assertThrows(IllegalStateException.class, () -> moveTo(19.405, -102.055));
        assertEquals("19.405", clas_imprimir.gpsLatitude);
        assertEquals("-102.055", clas_imprimir.gpsLongitude);
    }

    @Test
    public void routeSearchRunWithTheHuertoAndTheFileNameAnswers() throws Exception {
        getGPS activity = open(new Intent().putExtra("", "H1"));
        List<List<String[]>> answers = new ArrayList<>();
        // the raw task takes its two arguments as they come
        new FileSearchTask(activity, answers::add).execute("H1", "H1.csv").get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, answers.size());
    }

    @Test
    public void appThatMayMockLocationsStopsTheCapture() {
        PackageInfo mocker = new PackageInfo();
        mocker.packageName = "example.mocker";
        mocker.applicationInfo = new ApplicationInfo();
        mocker.applicationInfo.packageName = mocker.packageName;
        // the scanner looks for a permission whose hidden name is blank here
        mocker.requestedPermissions = new String[]{""};
        // installPackage registers the package, so the screen's scan of installed packages finds
        // it.
        shadowOf(application.getPackageManager()).installPackage(mocker);
        open(new Intent().putExtra("", MapMode.instance.getValue()));

        // Unlike the other tests, moveTo finishes without an exception here.
        moveTo(19.401, -102.053);

        assertNull(clas_actualizar.gpsLatitude);
        // Neither a position nor a marker is recorded once the scan has stopped the capture.
        assertEquals(0, MapsRenderer.map().getMarkers().size());
    }
}
