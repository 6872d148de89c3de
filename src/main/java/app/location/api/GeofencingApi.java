package app.location.api;

/** The geofencing API of the app's location client copy; the app calls none of it. */
public interface GeofencingApi {
}
