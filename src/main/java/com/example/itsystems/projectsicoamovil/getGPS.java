/*
 * Shows a Google map whose behaviour depends on an integer mode read from the launching intent,
 * and turns device location fixes into coordinates for the caller or for other classes. In the
 * route modes, onCreate reads route details, an optional date range and two strings for
 * FileSearchTask. The task's results pass through buildRouteModels into drawRoute, which draws a
 * polygon and fills routePoints. onMapReady stores the map and, when the runtime permission is
 * granted, builds the API client and enables the my-location layer. onMyLocationChange then
 * screens each fix, acts on it by mode and stops the fused updates started in onConnected.
 */
package com.example.itsystems.projectsicoamovil;

import app.map.HueInfoWindowAdapter;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import api.client.GoogleApiClient;

import com.example.itsystems.projectsicoamovil.Models.RoutePoint;
import com.google.android.gms.location.LocationRequest;
import maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;

import apiavailability.ConnectionResult;
import androidx.core.app.ActivityCompat;
import constants.MapMode;
import androidx.core.content.ContextCompat;
import errors.SilentException;
import com.google.maps.android.PolyUtil;
import com.google.android.gms.location.LocationListener;
import app.location.api.LocationServices;
import app.location.api.StringDecryptor;
import maps.CameraUpdate;
import maps.CameraUpdateFactory;
import maps.GoogleMap;
import maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import app.maps.Marker;
import app.maps.MarkerOptions;
import app.maps.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import task.FileSearchTask;
import text.StringTable;
import app.util.AppScanner;
import app.util.ImageFileHelper;
import app.util.MarkerStyles;
import util.RouteParser;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class getGPS extends FragmentActivity
        implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener, GoogleMap.OnMyLocationButtonClickListener, GoogleMap.OnMyLocationChangeListener {

    /**
     * Coordinates of the last accepted fix, written by onMyLocationChange only after the
     * flagged-app and mock-provider checks pass; both start at 0.
     */
    double latitude = 0, longitude = 0;
    /**
     * Created and connected by buildApiClient; it stays null until the permission is granted and
     * either onMapReady or onRequestPermissionsResult builds it. onDestroy and onMyLocationChange
     * check it for null before use.
     */
    private GoogleApiClient apiClient;
    /**
     * Filled in onConnected with the interval, fastest interval and priority, then passed to
     * requestLocationUpdates.
     */
    private LocationRequest locationRequest;
    /**
     * Last fix that passed the checks in onMyLocationChange; a rejected fix leaves the previous
     * value in place.
     */
    private Location lastLocation;
    /**
     * Marker at the route centroid, created by drawRoute only in ROUTE_VIEW mode. Location changes
     * and map taps re-show its info window so the route details stay visible.
     */
    Marker routeMarker;
    /**
     * Marker for the most recent map tap in ROUTE_VIEW mode; the click listener removes the old
     * one before adding a new one, so at most one tap marker is on the map.
     */
    Marker tapMarker;
    /**
     * Null until onMapReady runs. drawRoute, onRequestPermissionsResult and onMyLocationChange
     * dereference it without a check, so each of them relies on the map callback having run first.
     */
    GoogleMap map;

    /**
     * Read from the intent extras in onCreate and compared against MapMode values to pick the
     * branch in onMyLocationChange, onMapReady and onMyLocationButtonClick.
     */
    int mode;
    /**
     * The next four strings are read from the extras only in the ROUTE_VIEW and ROUTE_CHECK modes.
     * They are concatenated into the route marker's snippet, and locationDate is also compared in
     * the route check.
     */
    String locationTitle;
    String locationDetail;
    String locationCity;
    String locationDate;
    /**
     * Compared with 1 in onMapReady; together with the mode it decides whether the top-of-screen
     * hint toast appears.
     */
    int sessionState = 1;
    /**
     * Camera target for onMapReady. It is used only when both values are nonzero, so a fix on the
     * equator or the prime meridian would fall back to the default position.
     */
    double savedLatitude = 0;
    double savedLongitude = 0;
    /**
     * Set together in onCreate, and only when both the start and end extras are present, meaning
     * neither came back as the -1 default. In ROUTE_CHECK a null value in either field makes an
     * outside-route fix fail the date test.
     */
    Date startDate;
    Date endDate;
    /**
     * Polygon vertices in the same order as drawn, used by PolyUtil.containsLocation. The list is
     * empty until the background task returns, and containment on an empty list is false.
     */
    List<LatLng> routePoints = new ArrayList<>();
    /**
     * A single toast created in onCreate with empty text; the map click listener changes its text
     * and shows it again, so fast taps replace the message instead of stacking toasts.
     */
    Toast toast;
    /**
     * Marker of the previous accepted fix; onMyLocationChange removes it before adding the new one
     * so only the latest position is marked.
     */
    private Marker lastMarker;

    /**
     * Adds each route point as a polygon vertex, draws the polygon, tags and styles it, and moves
     * the camera to the centroid at zoom 17. In ROUTE_VIEW mode it also places the detail marker
     * there. It returns the vertices as LatLng values, and a null or empty input returns an empty
     * list without touching the map.
     */
    final List<LatLng> drawRoute(GoogleMap map, List<RoutePoint> points) {
        List<LatLng> result = new ArrayList<>();
        // The map is only touched when there are points, so callers can pass the null that
        // buildRouteModels returns on a parse error.
        if (points != null && points.size() > 0) {
            int r = Integer.parseInt("0");
            LatLng center = null;
            PolygonOptions options;
            if (r != 0) {
                options = null;
            } else {
                options = new PolygonOptions();
            }
            for (RoutePoint rp : points) {
                RoutePoint point;
                if (Integer.parseInt("0") != 0) {
                    point = null;
                } else {
                    point = rp;
                    // Each point goes into both the polygon options and the result list in the
                    // same order. Containment checks on routePoints therefore test the same shape
                    // the user sees.
                    options.add(new LatLng(point.getLatitude(), point.getLongitude()));
                }
                // The latitude and longitude are unboxed with doubleValue, so a point with a null
                // coordinate throws a NullPointerException here.
                result.add(new LatLng(point.getLatitude().doubleValue(), point.getLongitude().doubleValue()));
            }

            // The polygon is added only after every vertex has been collected; options added
            // afterwards would not change the drawn shape.
            Polygon shape = map.addPolygon(options);
            int seed = StringTable.randomKey();
            // The tag value comes from StringTable.decrypt, keyed by 6 and by a string chosen from
            // the product of a random seed and 2 modulo the seed.
            shape.setTag(StringTable.decrypt(6, seed * 2 % seed == 0 ? "" : StringDecryptor.decrypt("", 91)));
            int step;
            LatLng routeCenter;
            if (Integer.parseInt("0") != 0) {
                step = 15;
                routeCenter = null;
            } else {
                // Styling and the centroid are both computed by MarkerStyles; the centroid is
                // worked out from the LatLng list, not from the polygon.
                MarkerStyles.applyPattern(shape);
                routeCenter = MarkerStyles.centroid(result);
                step = 3;
            }
            if (step != 0) {
                // A zoom of 17 frames the route closely. This replaces the zoom-8 position that
                // onMapReady set when the map first appeared.
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(routeCenter, 17.0F));
                center = routeCenter;
            }
            // marker at the route's center carrying the route details
            if (mode == MapMode.ROUTE_VIEW.getValue()) {
                // The four detail strings are joined with empty separators. Java string
                // concatenation turns any missing extra into the text "null" inside the snippet,
                // for example "Titlenull" when the detail is absent.
                MarkerOptions markerOptions = new MarkerOptions().position(center)
                        .snippet(locationTitle + "" + locationDetail + "" + locationCity + "" + locationDate);
                routeMarker = map.addMarker(markerOptions);
                // The info window is opened straight away so the details show without a tap;
                // HueInfoWindowAdapter, set in onMapReady, renders it.
                routeMarker.showInfoWindow();
            }
        }

        return result;
    }

    /**
     * Delegates the raw rows from FileSearchTask to RouteParser.parse with this activity as
     * context. On an IOException or GeneralSecurityException it prints the stack trace and returns
     * null, which drawRoute treats as an empty route.
     */
    final List<RoutePoint> buildRouteModels(List<String[]> paths) {
        try {
            return RouteParser.parse(this, paths);
        } catch (IOException | GeneralSecurityException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds the client with this activity as connection and failure listener plus the
     * LocationServices API, then connects. Success arrives in onConnected, which starts the
     * location updates. The method is synchronized on the activity, and a SilentException is
     * caught and dropped, so apiClient may stay null afterwards.
     */
    protected synchronized void buildApiClient() {
        try {
            GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
            int step;
            getGPS self;
            if (Integer.parseInt("0") != 0) {
                step = 5;
                self = null;
            } else {
                builder = builder.addConnectionCallbacks(this);
                step = 14;
                self = this;
            }
            (apiClient = (step != 0 ? builder.addOnConnectionFailedListener(self).addApi(LocationServices.API) : builder).build()).connect();
        } catch (SilentException e) {
        }
    }

    /**
     * Returns true if the permission named by the decrypted string is already granted. Otherwise
     * it asks for a single permission with request code 99 and returns false, and the answer
     * arrives later in onRequestPermissionsResult. The rationale flag only changes which decrypted
     * name is placed in the request array.
     */
    public boolean checkLocationPermission() {
        int seed = StringDecryptor.randomKey();
        String permission = seed * 3 % seed != 0 ? StringDecryptor.decrypt("", 27) : "";
        int factor = 3;
        // The permission name is built by decrypting a seed-dependent string with key 3; both it
        // and the names requested below come from StringDecryptor or StringTable.
        int permissionState = ContextCompat.checkSelfPermission(this, StringDecryptor.decrypt(permission, 3));
        int keySeed = 1;
        if (permissionState != PackageManager.PERMISSION_GRANTED) {
            int rationaleSeed = StringDecryptor.randomKey();
            // shouldShowRequestPermissionRationale is true after an earlier denial, and that
            // chooses the first of the two request paths.
            boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this,
                    StringDecryptor.decrypt(rationaleSeed * 5 % rationaleSeed != 0 ? StringTable.decrypt(72, "")
                            : "",
                            -34));
            int step = 12;
            String[] permissions = null;
            if (showRationale) {
                if (Integer.parseInt("0") == 0) {
                    permissions = new String[1];
                    step = 10;
                }
                int divisor;
                int index;
                if (step != 0) {
                    keySeed = StringDecryptor.randomKey();
                    divisor = keySeed;
                    index = 0;
                } else {
                    factor = 1;
                    divisor = 1;
                    index = 1;
                }
                String requested;
                // The product of a seed and a factor modulo the same seed is zero for any nonzero
                // seed, so the empty string is the one that gets decrypted, with key -20.
                if (keySeed * factor % divisor == 0) {
                    requested = "";
                } else {
                    requested = StringTable.decrypt(126, "");
                }
                permissions[index] = Integer.parseInt("0") == 0 ? StringDecryptor.decrypt(requested, -20) : requested;
                // Request code 99 must match the check at the top of onRequestPermissionsResult,
                // or the answer would be ignored.
                ActivityCompat.requestPermissions(this, permissions, 99);
            } else {
                if (Integer.parseInt("0") != 0) {
                    step = 7;
                } else {
                    permissions = new String[1];
                }
                int requestFactor;
                int divisor;
                int index;
                if (step != 0) {
                    keySeed = StringDecryptor.randomKey();
                    requestFactor = 4;
                    divisor = keySeed;
                    index = 0;
                } else {
                    requestFactor = 1;
                    divisor = 1;
                    index = 1;
                }
                // This path decrypts with key 24, while the rationale path uses -20, so the two
                // requests can name different permissions.
                permissions[index] = StringDecryptor.decrypt(keySeed * requestFactor % divisor == 0 ? "" : StringDecryptor.decrypt("", 3),
                        24);
                ActivityCompat.requestPermissions(this, permissions, 99);
            }
            // A false return only means a request was started; onCreate ignores the value and the
            // map setup continues.
            return false;
        }
        return true;
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        LocationRequest request = new LocationRequest();
        String keyFlag = "0";
        int parsed = Integer.parseInt("0");
        String skippedFlag = "0";
        getGPS self = null;
        int step;
        String flag;
        if (parsed != 0) {
            step = 13;
            flag = "0";
            request = null;
        } else {
            // The request is stored in the field before its setters run, and the later steps
            // configure it through that field.
            locationRequest = request;
            flag = "0";
            step = 12;
        }
        long interval = 1000L;
        int keyBase = 0;
        if (step != 0) {
            request.setInterval(1000L);
            flag = "0";
            step = 0;
        } else {
            step += 8;
        }
        LocationRequest current;
        if (Integer.parseInt(flag) != 0) {
            step += 7;
            interval = 0L;
            current = null;
        } else {
            current = locationRequest;
            step += 11;
            flag = "0";
        }
        getGPS owner;
        if (step != 0) {
            // The interval variable still holds 1000L here, so the fastest interval equals the
            // normal interval.
            current.setFastestInterval(interval);
            owner = this;
            flag = "0";
            step = 0;
        } else {
            step += 8;
            owner = null;
        }
        if (Integer.parseInt(flag) != 0) {
            step += 8;
            skippedFlag = flag;
        } else {
            // Balanced-power priority trades accuracy for battery, which affects how precise the
            // fixes tested against the route polygon are.
            owner.locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
            step += 14;
        }
        if (step != 0) {
            keyBase = 73;
            self = this;
        } else {
            keyFlag = skippedFlag;
        }
        int parsedKey = Integer.parseInt(keyFlag);
        int seed = 1;
        int key;
        if (parsedKey != 0) {
            key = 1;
        } else {
            seed = StringTable.randomKey();
            // keyBase was set to 73 just above, so the StringTable key for the permission name is
            // 73 - 38 = 35.
            key = keyBase - 38;
        }
        if (ContextCompat.checkSelfPermission(self,
                StringTable.decrypt(key,
                        seed * 4 % seed == 0
                                ? ""
                                : StringTable.decrypt(59, ""))) == PackageManager.PERMISSION_GRANTED) {
            // Registers this activity as LocationListener. onDestroy and onMyLocationChange later
            // remove it through the same client.
            LocationServices.fusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
    }

    @Override
    protected void onDestroy() {
        if (apiClient != null) {
            if (apiClient.isConnected()) {
                LocationServices.fusedLocationApi.removeLocationUpdates(apiClient, this);
            }
            apiClient.disconnect();
        }
        super.onDestroy();
    }

    @Override
    public boolean onMyLocationButtonClick() {
        if (mode != MapMode.ROUTE_VIEW.getValue()) {
            int seed = StringDecryptor.randomKey();
            Toast.makeText(this,
                    StringDecryptor.decrypt(seed * 2 % seed == 0
                            ? ""
                            : StringTable.decrypt(123, ""), 101), Toast.LENGTH_LONG).show();
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String mapFlag = "0";
        int parsed = Integer.parseInt("0");
        int mapStep = 5;
        String emptyFlag = "0";
        String layoutFlag;
        int layoutStep;
        int layoutId;
        getGPS self;
        if (parsed != 0) {
            layoutFlag = "0";
            layoutStep = 13;
            layoutId = 1;
            self = null;
        } else {
            layoutId = R.layout.activity_get_gps;
            self = this;
            layoutStep = 5;
            layoutFlag = "0";
        }
        getGPS activity;
        if (layoutStep != 0) {
            // The layout must be set before the map fragment is looked up by R.id.map further
            // down.
            self.setContentView(layoutId);
            activity = this;
            self = activity;
            layoutFlag = "0";
        } else {
            activity = null;
        }
        Bundle extras;
        int modeSeed;
        if (Integer.parseInt(layoutFlag) != 0) {
            extras = null;
            modeSeed = 1;
        } else {
            // getExtras() is dereferenced with getInt without a null check, so the launching
            // intent has to carry extras in every mode.
            extras = activity.getIntent().getExtras();
            modeSeed = StringDecryptor.randomKey();
        }
        String modeKey;
        if (modeSeed * 3 % modeSeed != 0) {
            modeKey = StringDecryptor.decrypt("", 105);
        } else {
            modeKey = "";
        }
        int parsedMode = Integer.parseInt("0");
        int dateTextStep = 7;
        int modeStep;
        if (parsedMode != 0) {
            modeStep = 7;
        } else {
            modeKey = StringDecryptor.decrypt(modeKey, 83);
            modeStep = 3;
        }
        if (modeStep != 0) {
            // getInt returns 0 for a missing key, so an intent without the mode extra runs as
            // whichever MapMode has value 0, if any.
            self.mode = extras.getInt(modeKey);
            self = this;
        }
        // Only the two route modes read the extra route data; the other modes skip straight to the
        // permission and map setup.
        if ((self.mode == MapMode.ROUTE_VIEW.getValue() || mode == MapMode.ROUTE_CHECK.getValue()) && getIntent().getExtras() != null) {
            Bundle titleExtras;
            int titleSeed;
            if (Integer.parseInt("0") != 0) {
                titleExtras = null;
                titleSeed = 1;
            } else {
                titleExtras = getIntent().getExtras();
                titleSeed = StringDecryptor.randomKey();
            }
            String titleKey;
            if (titleSeed * 2 % titleSeed != 0) {
                titleKey = StringDecryptor.decrypt("", 106);
            } else {
                titleKey = "";
            }
            String titleFlag;
            int titleStep;
            if (Integer.parseInt("0") != 0) {
                titleFlag = "0";
                titleStep = 9;
            } else {
                titleKey = StringDecryptor.decrypt(titleKey, 4);
                titleFlag = "0";
                titleStep = 11;
            }
            if (titleStep != 0) {
                // Title, detail, city and date are read the same way: a seed-dependent string is
                // decrypted to form the key, and getString returns null for a missing key.
                locationTitle = titleExtras.getString(titleKey);
                titleFlag = "0";
                titleStep = 0;
            } else {
                titleStep += 11;
            }
            Bundle detailExtras;
            if (Integer.parseInt(titleFlag) != 0) {
                titleStep += 13;
                detailExtras = null;
            } else {
                detailExtras = getIntent().getExtras();
                titleStep += 11;
            }
            int detailSeed;
            int detailDivisor;
            int detailFactor;
            if (titleStep != 0) {
                detailSeed = StringDecryptor.randomKey();
                detailDivisor = detailSeed;
                detailFactor = 3;
            } else {
                detailSeed = 1;
                detailDivisor = 1;
                detailFactor = 1;
            }
            String detailKey;
            if (detailSeed * detailFactor % detailDivisor == 0) {
                detailKey = "";
            } else {
                detailKey = StringTable.decrypt(53, "");
            }
            int parsedDetail = Integer.parseInt("0");
            int dateStep = 15;
            int fileStep = 10;
            String detailFlag;
            int detailStep;
            if (parsedDetail != 0) {
                detailFlag = "0";
                detailStep = 15;
            } else {
                detailKey = StringDecryptor.decrypt(detailKey, -42);
                detailFlag = "0";
                detailStep = 10;
            }
            int cityOffset;
            if (detailStep != 0) {
                locationDetail = detailExtras.getString(detailKey);
                detailFlag = "0";
                cityOffset = 0;
            } else {
                cityOffset = detailStep + 7;
            }
            int cityStep;
            Bundle cityExtras;
            if (Integer.parseInt(detailFlag) != 0) {
                cityStep = cityOffset + 5;
                cityExtras = null;
            } else {
                cityExtras = getIntent().getExtras();
                cityStep = cityOffset + 4;
            }
            int citySeed;
            int cityDivisor;
            int cityFactor;
            if (cityStep != 0) {
                citySeed = StringDecryptor.randomKey();
                cityDivisor = citySeed;
                cityFactor = 3;
            } else {
                citySeed = 1;
                cityDivisor = 1;
                cityFactor = 1;
            }
            String cityKey;
            if (citySeed * cityFactor % cityDivisor == 0) {
                cityKey = "";
            } else {
                cityKey = StringDecryptor.decrypt("", 23);
            }
            String cityFlag;
            int cityKeyStep;
            if (Integer.parseInt("0") != 0) {
                cityFlag = "0";
                cityKeyStep = 10;
            } else {
                cityKey = StringDecryptor.decrypt(cityKey, 5);
                cityKeyStep = 5;
                cityFlag = "0";
            }
            int dateKeyStep;
            if (cityKeyStep != 0) {
                locationCity = cityExtras.getString(cityKey);
                cityFlag = "0";
                dateKeyStep = 0;
            } else {
                dateKeyStep = cityKeyStep + 4;
            }
            Bundle dateExtras;
            if (Integer.parseInt(cityFlag) != 0) {
                dateKeyStep += 13;
                dateExtras = null;
            } else {
                dateExtras = getIntent().getExtras();
                dateKeyStep += 10;
            }
            int dateSeed;
            int dateDivisor;
            int dateFactor;
            if (dateKeyStep != 0) {
                dateSeed = StringDecryptor.randomKey();
                dateDivisor = dateSeed;
                dateFactor = 5;
            } else {
                dateSeed = 1;
                dateDivisor = 1;
                dateFactor = 1;
            }
            String dateKey;
            if (dateSeed * dateFactor % dateDivisor == 0) {
                dateKey = "";
            } else {
                dateKey = StringDecryptor.decrypt("", 63);
            }
            String dateFlag;
            if (Integer.parseInt("0") != 0) {
                dateFlag = "0";
            } else {
                dateKey = StringDecryptor.decrypt(dateKey, -2);
                dateFlag = "0";
                dateTextStep = 8;
            }
            if (dateTextStep != 0) {
                // locationDate is later compared with equals in ROUTE_CHECK, so in that mode the
                // date extra has to be present or an outside-route fix throws.
                locationDate = dateExtras.getString(dateKey);
                dateFlag = "0";
            }
            Intent startIntent;
            int startSeed;
            int startDivisor;
            if (Integer.parseInt(dateFlag) != 0) {
                startIntent = null;
                startSeed = 1;
                startDivisor = 1;
            } else {
                startIntent = getIntent();
                startSeed = StringDecryptor.randomKey();
                startDivisor = startSeed;
            }
            String startKey;
            if (startSeed * 2 % startDivisor == 0) {
                startKey = "";
            } else {
                startKey = StringTable.decrypt(41,
                        "");
            }
            int parsedStart = Integer.parseInt("0");
            int pathStep = 14;
            String startFlag;
            int startStep;
            if (parsedStart != 0) {
                startFlag = "0";
                startStep = 11;
            } else {
                startKey = StringDecryptor.decrypt(startKey, 14);
                startFlag = "0";
                startStep = 9;
            }
            long noTime = 0L;
            long startTime;
            if (startStep != 0) {
                // getLongExtra returns -1 when the extra is absent; -1 is the marker for "no date"
                // tested below.
                startTime = startIntent.getLongExtra(startKey, -1L);
                startFlag = "0";
            } else {
                startTime = 0L;
            }
            Intent endIntent;
            int endSeed;
            if (Integer.parseInt(startFlag) != 0) {
                endIntent = null;
                endSeed = 1;
            } else {
                endIntent = getIntent();
                endSeed = StringDecryptor.randomKey();
            }
            String endKey;
            if (endSeed * 3 % endSeed == 0) {
                endKey = "";
            } else {
                endKey = StringTable.decrypt(100, "");
            }
            int endStep;
            if (Integer.parseInt("0") != 0) {
                endStep = 10;
            } else {
                endKey = StringDecryptor.decrypt(endKey, -46);
                endStep = 12;
            }
            long endTime = endStep != 0 ? endIntent.getLongExtra(endKey, -1L) : noTime;
            // Dates are set only when both bounds are present. If one is missing both fields stay
            // null, and the ROUTE_CHECK date test then rejects any outside-route fix.
            if (startTime != -1L && endTime != -1L) {
                Date start = new Date();
                String rangeFlag;
                if (Integer.parseInt("0") != 0) {
                    rangeFlag = "0";
                    start = null;
                } else {
                    // The raw long values are used as epoch milliseconds, keeping whatever time of
                    // day they carry; this matters for the midnight comparison in
                    // onMyLocationChange.
                    start.setTime(startTime);
                    rangeFlag = "0";
                    dateStep = 11;
                }
                if (dateStep != 0) {
                    startDate = start;
                    rangeFlag = "0";
                }
                Date end;
                if (Integer.parseInt(rangeFlag) != 0) {
                    end = null;
                } else {
                    end = new Date();
                }
                end.setTime(endTime);
                endDate = end;
            }
            Intent filesIntent = getIntent();
            Bundle fileExtras;
            int fileSeed;
            int fileDivisor;
            if (Integer.parseInt("0") != 0) {
                fileExtras = null;
                fileSeed = 1;
                fileDivisor = 1;
            } else {
                fileExtras = filesIntent.getExtras();
                fileSeed = StringDecryptor.randomKey();
                fileDivisor = fileSeed;
            }
            String fileKey;
            if (fileSeed * 3 % fileDivisor != 0) {
                fileKey = StringDecryptor.decrypt("", 121);
            } else {
                fileKey = "";
            }
            String fileFlag;
            if (Integer.parseInt("0") != 0) {
                fileFlag = "0";
            } else {
                fileKey = StringDecryptor.decrypt(fileKey, 22);
                fileFlag = "0";
                fileStep = 8;
            }
            String secondArgument;
            Activity owner;
            if (fileStep != 0) {
                // This string becomes the second task argument; the one read next under the path
                // key becomes the first.
                secondArgument = fileExtras.getString(fileKey);
                owner = this;
                fileFlag = "0";
            } else {
                secondArgument = null;
                owner = null;
            }
            Bundle pathExtras;
            int pathSeed;
            if (Integer.parseInt(fileFlag) != 0) {
                pathExtras = null;
                pathSeed = 1;
            } else {
                pathExtras = owner.getIntent().getExtras();
                pathSeed = StringDecryptor.randomKey();
            }
            String pathKey;
            if (pathSeed * 3 % pathSeed != 0) {
                pathKey = StringDecryptor.decrypt("", 23);
            } else {
                pathKey = "";
            }
            String pathFlag;
            if (Integer.parseInt("0") != 0) {
                pathFlag = "0";
                pathStep = 8;
            } else {
                pathKey = StringDecryptor.decrypt(pathKey, 14);
                pathFlag = "0";
            }
            String firstArgument;
            AsyncTask task;
            int taskStep;
            if (pathStep != 0) {
                firstArgument = pathExtras.getString(pathKey);
                // loads the route in the background and draws it on the map
                task = new FileSearchTask(this, new FileSearchTask.SearchCallback() {
                    @Override
                    public void onResults(List<String[]> result) {
                        // An empty result leaves routePoints and the map unchanged, so containment
                        // checks keep testing the empty list.
                        if (result.size() > 0) {
                            getGPS outer = getGPS.this;
                            String flag = "0";
                            int parsedResult = Integer.parseInt("0");
                            getGPS mapOwner = null;
                            int step;
                            String nextFlag;
                            List<RoutePoint> models;
                            if (parsedResult != 0) {
                                step = 9;
                                nextFlag = "0";
                                models = null;
                            } else {
                                models = outer.buildRouteModels(result);
                                nextFlag = "16";
                                step = 13;
                            }
                            getGPS target;
                            getGPS routeOwner;
                            if (step != 0) {
                                target = getGPS.this;
                                routeOwner = getGPS.this;
                            } else {
                                flag = nextFlag;
                                target = null;
                                routeOwner = null;
                            }
                            getGPS drawer;
                            if (Integer.parseInt(flag) != 0) {
                                drawer = null;
                            } else {
                                drawer = routeOwner;
                                mapOwner = getGPS.this;
                            }
                            // drawRoute uses the map field, so this line needs onMapReady to have
                            // run before the task delivers its results.
                            target.routePoints = drawer.drawRoute(mapOwner.map, models);
                        }
                    }
                });
                pathFlag = "0";
                taskStep = 0;
            } else {
                taskStep = pathStep + 11;
                firstArgument = null;
                task = null;
            }
            int argsStep;
            String[] args;
            String[] taskArgs;
            if (Integer.parseInt(pathFlag) != 0) {
                argsStep = taskStep + 8;
                args = null;
                taskArgs = null;
            } else {
                // The argument order is fixed: index 0 holds the string read under the path key
                // and index 1 the one read under the file key.
                args = new String[2];
                argsStep = taskStep + 5;
                taskArgs = args;
            }
            if (argsStep != 0) {
                args[0] = firstArgument;
            }
            taskArgs[1] = secondArgument;
            // execute starts the background task; its results come back through the callback while
            // this method continues setting up the map.
            task.execute(taskArgs);
        }

        // Runtime permissions exist only from Android 6.0. On older versions the permission is
        // granted at install time and no request is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkLocationPermission();
        }

        FragmentManager fragmentManager = getFragmentManager();
        Fragment fragment;
        if (Integer.parseInt("0") != 0) {
            emptyFlag = "0";
            fragment = null;
            mapStep = 9;
        } else {
            // The fragment is looked up with the platform FragmentManager and cast to MapFragment,
            // so the layout has to declare a fragment of that type with id map.
            fragment = fragmentManager.findFragmentById(R.id.map);
        }
        if (mapStep != 0) {
            ((MapFragment) fragment).getMapAsync(this);
        } else {
            mapFlag = emptyFlag;
        }
        String toastText;
        getGPS target;
        getGPS context;
        if (Integer.parseInt(mapFlag) != 0) {
            toastText = null;
            target = null;
            context = null;
        } else {
            target = this;
            toastText = "";
            context = target;
        }
        // The toast starts empty; the tap listener sets its text before each show.
        target.toast = Toast.makeText(context, toastText, Toast.LENGTH_SHORT);
    }

    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != 99) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            int seed;
            int key;
            if (Integer.parseInt("0") != 0) {
                seed = 1;
                key = 1;
            } else {
                seed = StringTable.randomKey();
                key = 5;
            }
            if (ContextCompat.checkSelfPermission(this,
                    StringTable.decrypt(key,
                            seed * 3 % seed != 0 ? StringDecryptor.decrypt("", 114)
                                    : "")) == PackageManager.PERMISSION_GRANTED) {
                // The null check stops a second client from being built when onMapReady has
                // already created one.
                if (apiClient == null) {
                    buildApiClient();
                }
                // map is dereferenced directly, so this path relies on onMapReady having stored
                // the map before the permission answer arrives.
                map.setMyLocationEnabled(true);
                map.setOnMyLocationButtonClickListener(this);
                map.setOnMyLocationChangeListener(this);
            }
        } else {
            int key;
            int seed;
            if (Integer.parseInt("0") != 0) {
                key = 1;
                seed = 1;
            } else {
                key = 4;
                seed = StringTable.randomKey();
            }
            Toast.makeText(this,
                    StringTable.decrypt(key,
                            seed * 5 % seed != 0 ? StringDecryptor.decrypt("", 94) : ""),
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onMyLocationChange(Location location) {
        if (mode == MapMode.ROUTE_VIEW.getValue()) {
            Marker marker = routeMarker;
            if (marker != null) {
                marker.showInfoWindow();
            }
            return;
        }
        // A true result from AppScanner blocks the fix entirely: nothing is stored and only a
        // warning toast is shown.
        boolean flaggedApps = AppScanner.hasPermittedApps(this);
        int mockFactor = 3;
        int factor = 4;
        int resultCode = 1;
        String flag = "0";
        Toast warning;
        if (flaggedApps) {
            Context applicationContext = getApplicationContext();
            int seed;
            if (Integer.parseInt("0") != 0) {
                factor = 1;
                seed = 1;
            } else {
                seed = StringDecryptor.randomKey();
            }
            String text;
            if (seed * factor % seed != 0) {
                text = StringTable.decrypt(40, "");
            } else {
                text = "";
            }
            warning = Toast.makeText(applicationContext, Integer.parseInt("0") == 0 ? StringDecryptor.decrypt(text, 3) : text, Toast.LENGTH_LONG);
        } else {
            // positions coming from a mock provider are rejected
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2 || !location.isFromMockProvider()) {
                this.lastLocation = location;
                Marker previous = this.lastMarker;
                if (previous != null) {
                    // The previous marker is removed before the new one is created, keeping one
                    // position marker on the map.
                    previous.remove();
                }
                LatLng position = new LatLng(location.getLatitude(), location.getLongitude());
                double currentLatitude;
                getGPS self;
                if (Integer.parseInt("0") != 0) {
                    currentLatitude = 1.0;
                    position = null;
                    self = null;
                } else {
                    currentLatitude = location.getLatitude();
                    self = this;
                }
                self.latitude = currentLatitude;
                double currentLongitude = location.getLongitude();
                MarkerOptions options;
                if (Integer.parseInt("0") != 0) {
                    options = null;
                } else {
                    longitude = currentLongitude;
                    options = new MarkerOptions();
                }
                options.position(position);
                int seed = StringDecryptor.randomKey();
                // The marker title is a decrypted string; the icon is the default marker in red
                // hue.
                options.title(StringDecryptor.decrypt(seed * 4 % seed == 0 ? ""
                        : StringDecryptor.decrypt("", 3), 315));
                if (Integer.parseInt("0") == 0) {
                    options.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED));
                }
                int currentMode = mode;
                String skippedFlag = "0";
                int cameraStep = 0;
                // The labelled block lets the rejected-route path jump past the clas_imprimir
                // updates while still reaching the removal of updates after the block.
                handled: {
                    getGPS owner;
                    String text;
                    int key;
                    // ROUTE_CHECK tests the fix against the route. DEFAULT returns the fix to the
                    // caller. Any other mode writes it to clas_actualizar.
                    if (currentMode != MapMode.ROUTE_CHECK.getValue()) {
                        if (currentMode == MapMode.DEFAULT.getValue()) {
                            // hand the coordinates back to the caller
                            Intent intent = new Intent();
                            int longitudeSeed = StringDecryptor.randomKey();
                            // Longitude and latitude are put under two different decrypted keys as
                            // doubles; the caller reads them from the result intent.
                            intent.putExtra(StringDecryptor.decrypt(longitudeSeed * 3 % longitudeSeed == 0 ? "" : StringDecryptor.decrypt("", 27), 893),
                                    location.getLongitude());
                            int latitudeSeed = StringDecryptor.randomKey();
                            intent.putExtra(StringDecryptor.decrypt(latitudeSeed * 4 % latitudeSeed != 0
                                    ? StringTable.decrypt(81,
                                    "")
                                    : "", 42), location.getLatitude());
                            Activity activity;
                            if (Integer.parseInt("0") != 0) {
                                activity = null;
                            } else {
                                resultCode = RESULT_OK;
                                activity = this;
                            }
                            activity.setResult(resultCode, intent);
                            // finish() ends the activity after setting RESULT_OK, yet this call
                            // still returns normally, so the update removal after the block runs
                            // too.
                            finish();
                        } else {
                            double coordinate = location.getLongitude();
                            String updateFlag;
                            if (Integer.parseInt("0") != 0) {
                                updateFlag = "0";
                            } else {
                                // The coordinates are stored as decimal strings in static fields
                                // of clas_actualizar, longitude first and then latitude, for
                                // example "-102.05" and "19.40".
                                clas_actualizar.gpsLongitude = String.valueOf(coordinate);
                                coordinate = location.getLatitude();
                                factor = 2;
                                updateFlag = "0";
                            }
                            getGPS target;
                            if (factor != 0) {
                                clas_actualizar.gpsLatitude = String.valueOf(coordinate);
                                target = this;
                                updateFlag = "0";
                                factor = 0;
                            } else {
                                factor += 10;
                                target = null;
                            }
                            Marker added;
                            if (Integer.parseInt(updateFlag) != 0) {
                                factor += 10;
                                skippedFlag = updateFlag;
                                added = null;
                            } else {
                                // The new marker is kept in lastMarker so the next fix can remove
                                // it.
                                added = this.map.addMarker(options);
                                factor += 13;
                            }
                            GoogleMap googleMap;
                            if (factor != 0) {
                                target.lastMarker = added;
                                googleMap = this.map;
                            } else {
                                cameraStep = factor + 7;
                                flag = skippedFlag;
                                googleMap = null;
                            }
                            if (Integer.parseInt(flag) != 0) {
                                cameraStep += 5;
                            } else {
                                googleMap.animateCamera(CameraUpdateFactory.newLatLng(position));
                                cameraStep += 10;
                            }
                            int toastSeed;
                            int divisor;
                            if (cameraStep != 0) {
                                toastSeed = StringDecryptor.randomKey();
                                owner = this;
                                divisor = toastSeed;
                            } else {
                                toastSeed = 1;
                                divisor = 1;
                                owner = null;
                            }
                            if (toastSeed * 2 % divisor != 0) {
                                text = StringDecryptor.decrypt("", 126);
                            } else {
                                text = "";
                            }
                            key = -14;
                            text = StringDecryptor.decrypt(text, key);
                            Toast.makeText(owner, text, Toast.LENGTH_LONG).show();
                        }
                    } else {
                        // The third argument requests geodesic edges between the route vertices.
                        // With an empty routePoints, because the task has not returned yet, the
                        // result is false.
                        boolean contains = PolyUtil.containsLocation(position, routePoints, true);
                        String dayFlag;
                        Boolean isInside;
                        Calendar calendar;
                        int dayStep;
                        if (Integer.parseInt("0") != 0) {
                            dayFlag = "0";
                            isInside = null;
                            calendar = null;
                            dayStep = 15;
                        } else {
                            isInside = contains;
                            // Today's date is truncated to 00:00:00.000 so it can be compared with
                            // the start and end dates as a day.
                            calendar = Calendar.getInstance();
                            dayStep = 12;
                            dayFlag = "0";
                        }
                        if (dayStep != 0) {
                            calendar.set(Calendar.HOUR_OF_DAY, 0);
                            dayFlag = "0";
                            dayStep = 0;
                        } else {
                            dayStep += 7;
                            calendar = null;
                        }
                        if (Integer.parseInt(dayFlag) != 0) {
                            dayStep += 7;
                        } else {
                            calendar.set(Calendar.MINUTE, 0);
                            dayStep += 5;
                            dayFlag = "0";
                        }
                        if (dayStep != 0) {
                            calendar.set(Calendar.SECOND, 0);
                            dayFlag = "0";
                        }
                        if (Integer.parseInt(dayFlag) == 0) {
                            calendar.set(Calendar.MILLISECOND, 0);
                        }
                        Date today = calendar.getTime();
                        // outside the route only counts when the date text matches and today lies within the range
                        if (!isInside) {
                            String dateText = locationDate;
                            int dateSeed;
                            int dateDivisor;
                            int dateFactor;
                            if (Integer.parseInt("0") != 0) {
                                dateSeed = 1;
                                dateDivisor = 1;
                                dateFactor = 1;
                            } else {
                                dateSeed = StringDecryptor.randomKey();
                                dateFactor = 5;
                                dateDivisor = dateSeed;
                            }
                            Date start;
                            // An outside fix is rejected unless locationDate equals a decrypted
                            // text, both dates are set, and midnight today falls within start and
                            // end inclusive. Because today is midnight, a start of today at 08:00
                            // compares greater and rejects the fix, while an end of today at any
                            // time still accepts it.
                            if (!dateText.equals(StringDecryptor.decrypt(dateSeed * dateFactor % dateDivisor == 0 ? "" : StringTable.decrypt(29, ""),
                                    1855)) || (start = startDate) == null || endDate == null || today.compareTo(start) < 0
                                    || today.compareTo(endDate) > 0) {
                                int outsideSeed = StringDecryptor.randomKey();
                                String outsideText;
                                if (outsideSeed * 4 % outsideSeed == 0) {
                                    outsideText = "";
                                } else {
                                    outsideText = StringTable.decrypt(26, "");
                                }
                                String outsideFlag;
                                int outsideStep;
                                if (Integer.parseInt("0") != 0) {
                                    outsideFlag = "0";
                                    outsideStep = 12;
                                } else {
                                    outsideText = StringDecryptor.decrypt(outsideText, 39);
                                    outsideFlag = "0";
                                    outsideStep = 15;
                                }
                                if (outsideStep != 0) {
                                    // On rejection the user first sees a toast, then the marker
                                    // and camera move to the fix, and a second toast follows.
                                    Toast.makeText(this, outsideText, Toast.LENGTH_LONG).show();
                                    outsideFlag = "0";
                                    outsideStep = 0;
                                } else {
                                    outsideStep += 11;
                                }
                                GoogleMap googleMap;
                                getGPS target;
                                if (Integer.parseInt(outsideFlag) != 0) {
                                    outsideStep += 11;
                                    skippedFlag = outsideFlag;
                                    googleMap = null;
                                    target = null;
                                } else {
                                    googleMap = this.map;
                                    outsideStep += 5;
                                    target = this;
                                }
                                int markerStep;
                                if (outsideStep != 0) {
                                    target.lastMarker = googleMap.addMarker(options);
                                    skippedFlag = "0";
                                    markerStep = 0;
                                } else {
                                    markerStep = outsideStep + 4;
                                }
                                int moveStep;
                                GoogleMap cameraMap;
                                CameraUpdate update;
                                if (Integer.parseInt(skippedFlag) != 0) {
                                    moveStep = markerStep + 5;
                                    cameraMap = null;
                                    update = null;
                                } else {
                                    cameraMap = this.map;
                                    update = CameraUpdateFactory.newLatLng(position);
                                    moveStep = markerStep + 12;
                                }
                                int toastSeed;
                                if (moveStep != 0) {
                                    cameraMap.animateCamera(update);
                                    toastSeed = StringDecryptor.randomKey();
                                    owner = this;
                                } else {
                                    toastSeed = 1;
                                    owner = null;
                                }
                                if (toastSeed * 4 % toastSeed == 0) {
                                    text = "";
                                } else {
                                    text = StringDecryptor.decrypt("", 93);
                                }
                                if (Integer.parseInt("0") != 0) {
                                    Toast.makeText(owner, text, Toast.LENGTH_LONG).show();
                                    break handled;
                                }
                                key = 86;
                                text = StringDecryptor.decrypt(text, key);
                                Toast.makeText(owner, text, Toast.LENGTH_LONG).show();
                                // Leaves the labelled block so the coordinates are not written to
                                // clas_imprimir; only the removal of updates below still runs.
                                break handled;
                            }
                        }
                        double coordinate = location.getLongitude();
                        int printStep;
                        String printFlag;
                        if (Integer.parseInt("0") != 0) {
                            printStep = 9;
                            printFlag = "0";
                        } else {
                            // Inside the route, or outside but within the allowed date range, the
                            // fix is written as strings to the static clas_imprimir fields,
                            // longitude first.
                            clas_imprimir.gpsLongitude = String.valueOf(coordinate);
                            coordinate = location.getLatitude();
                            printStep = 6;
                            printFlag = "0";
                        }
                        getGPS target;
                        int markerStep;
                        if (printStep != 0) {
                            clas_imprimir.gpsLatitude = String.valueOf(coordinate);
                            target = this;
                            printFlag = "0";
                            markerStep = 0;
                        } else {
                            markerStep = printStep + 13;
                            target = null;
                        }
                        int addStep;
                        Marker added;
                        if (Integer.parseInt(printFlag) != 0) {
                            addStep = markerStep + 13;
                            skippedFlag = printFlag;
                            added = null;
                        } else {
                            added = this.map.addMarker(options);
                            addStep = markerStep + 13;
                        }
                        GoogleMap googleMap;
                        int cameraOffset;
                        if (addStep != 0) {
                            target.lastMarker = added;
                            googleMap = this.map;
                            skippedFlag = "0";
                            cameraOffset = 0;
                        } else {
                            cameraOffset = addStep + 5;
                            googleMap = null;
                        }
                        int moveStep;
                        if (Integer.parseInt(skippedFlag) != 0) {
                            moveStep = cameraOffset + 14;
                        } else {
                            // The camera moves without changing the zoom so the current route
                            // framing is kept.
                            googleMap.animateCamera(CameraUpdateFactory.newLatLng(position));
                            moveStep = cameraOffset + 5;
                        }
                        int toastSeed;
                        int divisor;
                        if (moveStep != 0) {
                            toastSeed = StringDecryptor.randomKey();
                            owner = this;
                            divisor = toastSeed;
                        } else {
                            toastSeed = 1;
                            divisor = 1;
                            owner = null;
                        }
                        if (toastSeed * 5 % divisor != 0) {
                            text = StringDecryptor.decrypt("", 36);
                        } else {
                            text = "";
                        }
                        if (Integer.parseInt("0") == 0) {
                            key = 144;
                            text = StringDecryptor.decrypt(text, key);
                        }
                        Toast.makeText(owner, text, Toast.LENGTH_LONG).show();
                    }
                }
                GoogleApiClient client = this.apiClient;
                if (client != null) {
                    // Only the fused updates from onConnected are removed here; the map's
                    // my-location listener set in onMapReady stays registered and can call this
                    // method again.
                    LocationServices.fusedLocationApi.removeLocationUpdates(client, this);
                }
                return;
            }
            // Reached only for a fix from a mock provider; the fix is discarded and a warning
            // toast is built.
            Context applicationContext = getApplicationContext();
            int seed;
            if (Integer.parseInt("0") != 0) {
                mockFactor = 1;
                seed = 1;
            } else {
                seed = StringDecryptor.randomKey();
            }
            String text;
            if (seed * mockFactor % seed == 0) {
                text = "";
            } else {
                text = StringDecryptor.decrypt("", 58);
            }
            warning = Toast.makeText(applicationContext, Integer.parseInt("0") == 0 ? StringDecryptor.decrypt(text, 36) : text, Toast.LENGTH_LONG);
        }
        // Shows whichever warning was built, for flagged apps or for a mock location.
        warning.show();
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        this.map = googleMap;
        int parsed = Integer.parseInt("0");
        HueInfoWindowAdapter adapter = null;
        int seed;
        int divisor;
        getGPS self;
        if (parsed != 0) {
            seed = 1;
            divisor = 1;
            self = null;
        } else {
            seed = StringDecryptor.randomKey();
            self = this;
            divisor = seed;
        }
        if (ContextCompat.checkSelfPermission(self,
                StringDecryptor.decrypt(seed * 4 % divisor == 0 ? "" : StringTable.decrypt(10, ""), 4))
                == PackageManager.PERMISSION_GRANTED) {
            // Building the client here starts the chain that ends in onConnected requesting
            // updates.
            buildApiClient();
            int step;
            GoogleMap current;
            boolean enabled;
            if (Integer.parseInt("0") != 0) {
                step = 12;
                current = null;
                enabled = false;
            } else {
                current = this.map;
                enabled = true;
                step = 3;
            }
            if (step != 0) {
                current.setMyLocationEnabled(enabled);
                current = this.map;
            }
            current.setOnMyLocationButtonClickListener(this);
            this.map.setOnMyLocationChangeListener(this);
        }

        LatLng target;
        CameraUpdate cameraUpdate;
        // Both saved coordinates have to be nonzero; otherwise the fixed default target below is
        // used, at the same zoom of 8.
        if (savedLatitude != 0.0 && savedLongitude != 0.0) {
            target = new LatLng(savedLatitude, savedLongitude);
            if (Integer.parseInt("0") == 0) {
                cameraUpdate = CameraUpdateFactory.newLatLngZoom(target, 8.0F);
            } else {
                cameraUpdate = null;
            }
        } else {
            // default camera position
            target = new LatLng(19.401104, -102.053837);
            if (Integer.parseInt("0") == 0) {
                cameraUpdate = CameraUpdateFactory.newLatLngZoom(target, 8.0F);
            } else {
                cameraUpdate = null;
            }
        }
        // moveCamera jumps without animation; drawRoute may later replace this view with the route
        // at zoom 17.
        this.map.moveCamera(cameraUpdate);

        if (sessionState == 1 && mode != MapMode.ROUTE_VIEW.getValue()) {
            int hintSeed = StringDecryptor.randomKey();
            String hint;
            if (hintSeed * 5 % hintSeed == 0) {
                hint = "";
            } else {
                hint = StringDecryptor.decrypt("", 65);
            }
            int hintStep;
            if (Integer.parseInt("0") != 0) {
                hintStep = 13;
            } else {
                hint = StringDecryptor.decrypt(hint, 2021);
                hintStep = 6;
            }
            Toast hintToast;
            if (hintStep != 0) {
                hintToast = Toast.makeText(this, hint, Toast.LENGTH_LONG);
            } else {
                hintToast = null;
            }
            // The hint is shown at the top of the screen, clear of the map controls at the bottom.
            hintToast.setGravity(Gravity.TOP, 0, 0);
            hintToast.show();
        }

        if (mode == MapMode.ROUTE_VIEW.getValue()) {
            GoogleMap current = this.map;
            int step;
            if (Integer.parseInt("0") != 0) {
                step = 8;
            } else {
                // The adapter renders the info window of the route marker that drawRoute creates
                // in this mode.
                adapter = new HueInfoWindowAdapter(this);
                step = 9;
            }
            if (step != 0) {
                current.setInfoWindowAdapter(adapter);
                current = this.map;
            }
            // Each tap re-opens the route details, tests the tapped point against routePoints, and
            // shows an inside or outside message in the shared toast. It then replaces the
            // previous tap marker with a new one at the tapped point.
            current.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng point) {
                    Marker marker = routeMarker;
                    if (marker != null) {
                        marker.showInfoWindow();
                    }
                    LatLng position = new LatLng(point.latitude, point.longitude);
                    String flag = "0";
                    int parsedPoint = Integer.parseInt("0");
                    int offset = 0;
                    BitmapDescriptor fallbackIcon = null;
                    int color = 1;
                    boolean contains;
                    if (parsedPoint != 0) {
                        contains = false;
                        position = null;
                    } else {
                        // The tapped point is tested with geodesic edges, the same way the
                        // ROUTE_CHECK fixes are.
                        contains = PolyUtil.containsLocation(point, routePoints, true);
                    }
                    Boolean isInside = contains;
                    Marker previous = tapMarker;
                    if (previous != null) {
                        previous.remove();
                    }
                    Toast message;
                    String text;
                    if (isInside) {
                        getGPS outer = getGPS.this;
                        int step;
                        int base;
                        int delta;
                        if (Integer.parseInt("0") != 0) {
                            step = 11;
                            base = 0;
                            delta = 0;
                            message = null;
                        } else {
                            message = outer.toast;
                            delta = -21;
                            base = 39;
                            step = 3;
                        }
                        int textSeed;
                        int key;
                        int textDivisor;
                        if (step != 0) {
                            textSeed = StringTable.randomKey();
                            // base is 39 and delta is -21, so the StringTable key for the inside
                            // message is 39 - (-21) = 60.
                            key = base - delta;
                            textDivisor = textSeed;
                        } else {
                            textSeed = 1;
                            textDivisor = 1;
                            key = 1;
                        }
                        text = StringTable.decrypt(key,
                                textSeed * 5 % textDivisor != 0 ? StringDecryptor.decrypt("", 3)
                                        : "");
                    } else {
                        getGPS outer = getGPS.this;
                        int parsedText = Integer.parseInt("0");
                        int dividend = 256;
                        int step;
                        int divisorBase;
                        if (parsedText != 0) {
                            step = 15;
                            message = null;
                            divisorBase = 256;
                        } else {
                            message = outer.toast;
                            dividend = 823;
                            divisorBase = 217;
                            step = 8;
                        }
                        int textSeed;
                        int key;
                        int textDivisor;
                        if (step != 0) {
                            // Integer division truncates 823 / 217, about 3.79, to 3, which is the
                            // StringTable key for the outside message.
                            key = dividend / divisorBase;
                            textSeed = StringTable.randomKey();
                            textDivisor = textSeed;
                        } else {
                            textSeed = 1;
                            textDivisor = 1;
                            key = 1;
                        }
                        text = StringTable.decrypt(key, textSeed * 4 % textDivisor == 0 ? "" : StringDecryptor.decrypt("", 4));
                    }
                    // message and toast refer to the same shared toast, so the text is set on the
                    // object that is then shown.
                    message.setText(text);
                    toast.show();
                    getGPS outer = getGPS.this;
                    int parsedMarker = Integer.parseInt("0");
                    String iconFlag = "0";
                    String markerFlag;
                    GoogleMap targetMap;
                    MarkerOptions options;
                    int step;
                    if (parsedMarker != 0) {
                        markerFlag = "0";
                        targetMap = null;
                        options = null;
                        step = 7;
                    } else {
                        targetMap = googleMap;
                        options = new MarkerOptions();
                        step = 6;
                        markerFlag = "0";
                    }
                    getGPS listenerOwner;
                    if (step != 0) {
                        options = options.position(position);
                        listenerOwner = getGPS.this;
                        markerFlag = "0";
                    } else {
                        offset = step + 4;
                        listenerOwner = null;
                    }
                    int iconStep;
                    getGPS iconContext;
                    int iconId;
                    if (Integer.parseInt(markerFlag) != 0) {
                        iconStep = offset + 7;
                        iconContext = null;
                        iconId = 1;
                        iconFlag = markerFlag;
                    } else {
                        iconContext = listenerOwner;
                        iconId = R.drawable.ic_location;
                        iconStep = offset + 8;
                    }
                    getGPS colorContext;
                    if (iconStep != 0) {
                        colorContext = getGPS.this;
                        color = android.R.color.holo_red_light;
                    } else {
                        colorContext = null;
                        flag = iconFlag;
                    }
                    // The icon is the ic_location drawable made into a bitmap and tinted
                    // holo_red_light by ImageFileHelper; the marker is added through the map
                    // passed to onMapReady.
                    outer.tapMarker = targetMap.addMarker(options.icon(Integer.parseInt(flag) == 0 ? ImageFileHelper.drawableToBitmap(iconContext, iconId, ContextCompat.getColor(colorContext, color)) : fallbackIcon));
                }
            });
        }

        // The map type is set last, after the camera and listeners have been configured.
        this.map.setMapType(2);
    }

}
