package app.location.api;

/** The location settings API of the app's location client copy; the app calls none of it. */
public interface SettingsApi {
}
