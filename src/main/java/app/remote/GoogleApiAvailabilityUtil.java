package app.remote;

public class GoogleApiAvailabilityUtil extends RuntimeException {
}
