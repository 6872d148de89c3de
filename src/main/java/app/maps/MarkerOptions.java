package app.maps;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import app.handle.RemoteLifecycle;
import app.location.api.StringDecryptor;
import app.parcel.ParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.maps.model.BitmapDescriptor;

public final class MarkerOptions extends AbstractSafeParcelable {

    public static final Parcelable.Creator<MarkerOptions> CREATOR = new MarkerCreator();

    /**
     * The marker lat lng coordinates
     */
    private LatLng position;

    /**
     * The marker snippet value
     */
    private String snippet;

    /**
     * The marker title text
     */
    private String title;

    /**
     * The marker icon
     */
    private BitmapDescriptor icon;

    /**
     * The anchor point U coordinate of the marker
     */
    private float anchorU = 0.5f;

    /**
     * The anchor point V coordinate of the marker
     */
    private float anchorV = 1.0f;

    /**
     * The marker drag state
     */
    private boolean draggable;
    /**
     * The marker visibility state
     */
    private boolean visible = true;

    /**
     * The marker flat state
     */
    private boolean flat = false;

    /**
     * The marker rotation amount
     */
    private float rotation = 0;

    /**
     * The info window anchor U coordinate of the marker
     */
    private float infoWindowAnchorU = 0.5f;

    /**
     * The info window anchor V coordinate of the marker
     */
    private float infoWindowAnchorV = 0;

    /**
     * The marker alpha value
     */
    private float alpha = 1.0f;

    /**
     * The z index of this object
     */
    private float zIndex;

    /**
     * Default constructor
     */
    public MarkerOptions() {
    }

    MarkerOptions(LatLng latLng, String snippet, String title, IBinder icon,
                  float anchorU, float anchorV, boolean draggable, boolean visible, boolean flat,
                  float rotation, float infoWindowAnchorU, float infoWindowAnchorV, float alpha,
                  float zIndex) {
        this.position = latLng;
        this.snippet = snippet;
        this.title = title;
        this.icon = icon == null ? null : new BitmapDescriptor(RemoteLifecycle.Stub.asInterface(icon));
        this.anchorU = anchorU;
        this.anchorV = anchorV;
        this.draggable = draggable;
        this.visible = visible;
        this.flat = flat;
        this.rotation = rotation;
        this.infoWindowAnchorU = infoWindowAnchorU;
        this.infoWindowAnchorV = infoWindowAnchorV;
        this.alpha = alpha;
        this.zIndex = zIndex;
    }

    public final float getAlpha() {
        return alpha;
    }

    public final float getAnchorU() {
        return anchorU;
    }

    public final float getAnchorV() {
        return anchorV;
    }

    public final float getInfoWindowAnchorU() {
        return infoWindowAnchorU;
    }

    public final float getInfoWindowAnchorV() {
        return infoWindowAnchorV;
    }

    public final LatLng getPosition() {
        return position;
    }

    public final float getRotation() {
        return rotation;
    }

    public final String getTitle() {
        return title;
    }

    public final String getSnippet() {
        return snippet;
    }

    public final float getZIndex() {
        return zIndex;
    }

    /**
     * Specifies the icon.
     *
     * @param icon the icon
     */
    public final MarkerOptions icon(BitmapDescriptor icon) {
        try {
            this.icon = icon;
            return this;
        } catch (MarkerException e) {
            return null;
        }
    }

    /**
     * Returns true if the marker is draggable.
     */
    public final boolean isDraggable() {
        return draggable;
    }

    /**
     * Returns true if the marker is flat.
     */
    public final boolean isFlat() {
        return flat;
    }

    /**
     * Returns true if the marker is visible and false otherwise.
     */
    public final boolean isVisible() {
        return visible;
    }

    /**
     * Location to place marker.
     */
    public final MarkerOptions position(LatLng latLng) {
        if (latLng == null) {
            throw new IllegalArgumentException(StringDecryptor.decrypt("", 4));
        }
        this.position = latLng;
        return this;
    }

    /**
     * Sets the title.
     */
    public final MarkerOptions title(String title) {
        try {
            this.title = title;
            return this;
        } catch (MarkerException e) {
            return null;
        }
    }

    /**
     * Sets the marker text snippet.
     */
    public final MarkerOptions snippet(String snippet) {
        try {
            this.snippet = snippet;
            return this;
        } catch (MarkerException e) {
            return null;
        }
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        try {

            // write header
            int start = ParcelWriter.writeObjectHeader(out);

            // write data
            ParcelWriter.writeParcelable(out, 2, getPosition(), flags, false);
            ParcelWriter.writeString(out, 3, getSnippet(), false);
            ParcelWriter.writeString(out, 4, getTitle(), false);
            ParcelWriter.writeIBinder(out, 5, icon != null ? icon.zza().asBinder() : null, false);
            ParcelWriter.writeFloat(out, 6, getAnchorU());
            ParcelWriter.writeFloat(out, 7, getAnchorV());
            ParcelWriter.writeBoolean(out, 8, isDraggable());
            ParcelWriter.writeBoolean(out, 9, isVisible());
            ParcelWriter.writeBoolean(out, 10, isFlat());
            ParcelWriter.writeFloat(out, 11, getRotation());
            ParcelWriter.writeFloat(out, 12, getInfoWindowAnchorU());
            ParcelWriter.writeFloat(out, 13, getInfoWindowAnchorV());
            ParcelWriter.writeFloat(out, 14, getAlpha());
            ParcelWriter.writeFloat(out, 15, getZIndex());

            // finish
            ParcelWriter.finishObject(out, start);
        } catch (MarkerException ignored) {
        }
    }
}
