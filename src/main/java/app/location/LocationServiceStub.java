/*
 * Declares no members; all behavior comes from LocationCallbackStubBase.
 */
package app.location;

import app.location.api.LocationCallbackStubBase;

final class LocationServiceStub extends LocationCallbackStubBase {
}
