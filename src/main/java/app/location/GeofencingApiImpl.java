package app.location;

import app.location.api.GeofencingApi;

/** The geofencing API of the app's location client copy; the app calls none of it. */
public final class GeofencingApiImpl implements GeofencingApi {
}
