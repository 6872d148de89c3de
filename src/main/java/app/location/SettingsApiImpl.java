/*
 * An empty final implementation of SettingsApi that declares no members.
 */
package app.location;

import app.location.api.SettingsApi;

public final class SettingsApiImpl implements SettingsApi {}
