/*
 * Stand-in for the map renderer of the Google Play services app, which is not here. The app's
 * maps client (maps.MapFragment, app.remote.ModuleLoader) loads that renderer as a module from the
 * Play services app; install() puts this module in its place (as if already loaded), and gives the
 * served BitmapDescriptorFactory a descriptor factory. The module hands out a plain map: it keeps
 * the markers, polygons, camera moves and listeners that it is given, reports map clicks through
 * click(), shows a marker's info window from the app's adapter, and reports "my location" from
 * the platform's LocationManager while my-location is enabled. It draws no map.
 */
package mapsrenderer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PinConfig;
import com.google.android.gms.maps.model.PolygonOptions;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.handle.RemoteLifecycle;
import app.ipc.ImageService;
import app.ipc.ItemService;
import app.ipc.PolygonDelegate;
import app.maps.MarkerOptions;
import app.maps.PatternItem;
import app.remote.CallbackInterface;
import app.remote.IBooleanQuery;
import app.remote.ICameraFactory;
import app.remote.IGoogleMapDelegate;
import app.remote.ILocationListener;
import app.remote.IMapClickListener;
import app.remote.IMapFragmentDelegate;
import app.remote.IMapReadyCallback;
import app.remote.ModuleInterface;
import app.remote.ModuleLoader;

public final class MapsRenderer {

    private static Map lastMap;

    private MapsRenderer() {
    }

    /** Puts the renderer in place of the module that ModuleLoader would load from the Play services app. */
    public static void install() {
        try {
            Field module = ModuleLoader.class.getDeclaredField("moduleInstance");
            module.setAccessible(true);
            module.set(null, new Module());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        BitmapDescriptorFactory.zza(new Descriptors());
        lastMap = null;
    }

    /** The map that the renderer handed out last. */
    public static Map map() {
        return lastMap;
    }

    /** A camera move: where the camera looks, and at which zoom (null keeps the zoom). */
    static final class Camera {
        final LatLng target;
        final Float zoom;

        Camera(LatLng target, Float zoom) {
            this.target = target;
            this.zoom = zoom;
        }
    }

    static final class Module implements ModuleInterface {
        @Override
        public ICameraFactory newCameraUpdateFactoryDelegate() {
            return new ICameraFactory() {
                @Override
                public IObjectWrapper newLatLngZoom(LatLng latLng, float zoom) {
                    return ObjectWrapper.wrap(new Camera(latLng, zoom));
                }

                @Override
                public IObjectWrapper newLatLng(LatLng latLng) {
                    return ObjectWrapper.wrap(new Camera(latLng, null));
                }

                @Override
                public IBinder asBinder() {
                    return null;
                }
            };
        }

        @Override
        public ImageService newBitmapDescriptorFactoryDelegate() {
            return new ImageService() {
                @Override
                public RemoteLifecycle defaultMarker() {
                    return app.handle.ObjectWrapper.wrap(0f);
                }

                @Override
                public RemoteLifecycle fromBitmap(Bitmap bitmap) {
                    return app.handle.ObjectWrapper.wrap(bitmap);
                }

                @Override
                public RemoteLifecycle defaultMarkerWithHue(float hue) {
                    return app.handle.ObjectWrapper.wrap(hue);
                }

                @Override
                public IBinder asBinder() {
                    return null;
                }
            };
        }

        @Override
        public void initialize(RemoteLifecycle wrappedResources, int minModuleVersion) {
        }

        @Override
        public IMapFragmentDelegate newMapFragmentDelegate(RemoteLifecycle view) {
            return new Fragment((Activity) app.handle.ObjectWrapper.unwrap(view));
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    /** The served BitmapDescriptorFactory's delegate: a descriptor holds what it was made from. */
    static final class Descriptors implements com.google.android.gms.internal.maps.zzk {
        @Override
        public IObjectWrapper zzd() {
            return ObjectWrapper.wrap(0f);
        }

        @Override
        public IObjectWrapper zze(float hue) {
            return ObjectWrapper.wrap(hue);
        }

        @Override
        public IObjectWrapper zzf(String asset) {
            return ObjectWrapper.wrap(asset);
        }

        @Override
        public IObjectWrapper zzg(Bitmap bitmap) {
            return ObjectWrapper.wrap(bitmap);
        }

        @Override
        public IObjectWrapper zzh(String file) {
            return ObjectWrapper.wrap(file);
        }

        @Override
        public IObjectWrapper zzi(String path) {
            return ObjectWrapper.wrap(path);
        }

        @Override
        public IObjectWrapper zzj(PinConfig pin) {
            return ObjectWrapper.wrap(pin);
        }

        @Override
        public IObjectWrapper zzk(int resource) {
            return ObjectWrapper.wrap(resource);
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    static final class Fragment implements IMapFragmentDelegate {
        private final Map map;

        Fragment(Activity activity) {
            map = new Map(activity);
            lastMap = map;
        }

        @Override
        public IObjectWrapper getMapViewWithOptions(IObjectWrapper inflater, IObjectWrapper container, Bundle bundle) {
            return ObjectWrapper.wrap(map.view);
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onResume() {
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onDestroy() {
            map.setMyLocationEnabled(false);
        }

        @Override
        public void onStop() {
        }

        @Override
        public void onDestroyView() {
        }

        @Override
        public void onInflate(IObjectWrapper activity, GoogleMapOptions options, Bundle bundle) {
        }

        @Override
        public void onCreate(Bundle bundle) {
        }

        @Override
        public void onLowMemory() {
        }

        @Override
        public void onSaveInstanceState(Bundle bundle) {
        }

        @Override
        public void getMapAsync(final IMapReadyCallback callback) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    public static final class Map implements IGoogleMapDelegate, LocationListener {
        final FrameLayout view;
        private final LocationManager locationManager;
        private final List<MarkerOptions> markers = new ArrayList<>();
        private final List<Shape> polygons = new ArrayList<>();
        private CallbackInterface infoWindowAdapter;
        private IMapClickListener clickListener;
        private IBooleanQuery buttonListener;
        private ILocationListener locationListener;
        private boolean myLocation;
        private LatLng cameraTarget;
        private float zoom;
        private int mapType;
        private View infoWindow;

        Map(Context context) {
            view = new FrameLayout(context);
            // Only a flat coloured frame is shown. No tiles, markers or polygons are ever drawn on
            // it, and the stored map type changes nothing.
            view.setBackgroundColor(Color.rgb(200, 220, 190));
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        }

        public List<MarkerOptions> getMarkers() {
            return markers;
        }

        public List<Shape> getPolygons() {
            return polygons;
        }

        public LatLng getCameraTarget() {
            return cameraTarget;
        }

        public View getInfoWindow() {
            return infoWindow;
        }

        /** A tap on the map at the given point. */
        public void click(LatLng point) {
            if (clickListener != null) {
                clickListener.onMapClick(point);
            }
        }

        /** A tap on the my-location button. */
        public boolean clickMyLocationButton() {
            // Only the listener's answer is returned. When that answer is false, the real map
            // moves the camera to the user's location; here the camera does not move.
            return buttonListener != null && buttonListener.isEnabled();
        }

        private void move(IObjectWrapper update) {
            Camera camera = (Camera) ObjectWrapper.unwrap(update);
            cameraTarget = camera.target;
            if (camera.zoom != null) {
                zoom = camera.zoom;
            }
        }

        @Override
        public void animateCamera(IObjectWrapper update) {
            move(update);
        }

        @Override
        public void moveCamera(IObjectWrapper update) {
            move(update);
        }

        @Override
        public void setInfoWindowAdapter(CallbackInterface delegate) {
            infoWindowAdapter = delegate;
        }

        @Override
        public void setOnMapClickListener(IMapClickListener overlay) {
            clickListener = overlay;
        }

        @Override
        public void setMyLocationEnabled(boolean enabled) {
            if (enabled && !myLocation) {
                // Fixes come from the GPS provider every second with no minimum distance and are
                // only passed on to the listener. The real map also draws a my-location dot and
                // button, and throws without a location permission; no such check is made here.
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0f, this, Looper.getMainLooper());
            } else if (!enabled && myLocation) {
                locationManager.removeUpdates(this);
            }
            myLocation = enabled;
        }

        @Override
        public ItemService addMarker(MarkerOptions options) {
            markers.add(options);
            return new MarkerItem(options);
        }

        @Override
        public void setMapType(int mode) {
            mapType = mode;
        }

        @Override
        public void setOnMyLocationButtonClickListener(IBooleanQuery handler) {
            buttonListener = handler;
        }

        @Override
        public void setOnMyLocationChangeListener(ILocationListener host) {
            locationListener = host;
        }

        @Override
        public PolygonDelegate addPolygon(PolygonOptions options) {
            // Only the points are taken from the options. Fill, stroke, holes and the other
            // settings are dropped, so they count only once they are set again on the returned
            // Shape.
            Shape shape = new Shape(options.getPoints());
            polygons.add(shape);
            return shape;
        }

        @Override
        public void onLocationChanged(Location location) {
            if (locationListener != null) {
                locationListener.onLocationChanged(location);
            }
        }

        @Override
        public IBinder asBinder() {
            return null;
        }

        /** A marker on this map: removing it takes it off, showing its info window asks the app's adapter for the view. */
        final class MarkerItem implements ItemService {
            private final MarkerOptions options;

            MarkerItem(MarkerOptions options) {
                this.options = options;
            }

            @Override
            public boolean equalsRemote(ItemService other) {
                return other instanceof MarkerItem && ((MarkerItem) other).options == options;
            }

            @Override
            public int hashCodeRemote() {
                return System.identityHashCode(options);
            }

            @Override
            public String getSnippet() {
                return options.getSnippet();
            }

            @Override
            public void remove() {
                markers.remove(options);
            }

            @Override
            public void showInfoWindow() {
                if (infoWindowAdapter == null) {
                    return;
                }
                // The real map renders the adapter's view into a still image. Here the live view
                // itself is added to the frame so it can be inspected. Only one window is kept at
                // a time, as on the real map.
                View window = (View) app.handle.ObjectWrapper.unwrap(infoWindowAdapter.getFirstResult(this));
                if (window == null) {
                    window = (View) app.handle.ObjectWrapper.unwrap(infoWindowAdapter.getSecondResult(this));
                }
                if (infoWindow != null) {
                    view.removeView(infoWindow);
                }
                infoWindow = window;
                if (window != null && window.getParent() == null) {
                    view.addView(window);
                }
            }

            @Override
            public IBinder asBinder() {
                return null;
            }
        }
    }

    /** A polygon on the map: its points, stroke, fill and tag. */
    public static final class Shape implements PolygonDelegate {
        private final List<LatLng> points;
        private List<PatternItem> pattern;
        private int fillColor;
        private int strokeColor;
        private float strokeWidth;
        private RemoteLifecycle tag;

        Shape(List<LatLng> points) {
            this.points = new ArrayList<>(points);
        }

        public List<LatLng> getPoints() {
            return points;
        }

        @Override
        public void setStrokePattern(List<PatternItem> items) {
            pattern = items;
        }

        @Override
        public int hashCodeRemote() {
            return System.identityHashCode(this);
        }

        @Override
        public void setFillColor(int color) {
            fillColor = color;
        }

        @Override
        public void setStrokeWidth(float width) {
            strokeWidth = width;
        }

        @Override
        public void setStrokeColor(int color) {
            strokeColor = color;
        }

        @Override
        public void setTag(RemoteLifecycle tag) {
            this.tag = tag;
        }

        @Override
        public boolean equalsRemote(PolygonDelegate other) {
            return other == this;
        }

        @Override
        public RemoteLifecycle getTag() {
            return tag;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
