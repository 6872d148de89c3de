package app.location;

import app.location.api.LocationCallbackMarker;

public final class NullLocationCallback implements LocationCallbackMarker {}
