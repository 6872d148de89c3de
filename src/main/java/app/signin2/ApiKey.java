/*
 * Keys an API client by the Api object itself. equals holds only for the very same instance, and
 * hashCode uses that instance's identity hash to match. Two distinct Api objects with the same
 * name therefore give different keys, and the name is used only by getApiName.
 */
package app.signin2;

import api.client.Api;

/** The key of an API among the app's API clients: the API itself, named by its name. */
public final class ApiKey<O extends Api.ApiOptions> {
    private final Api<O> api;

    private ApiKey(Api<O> api) {
        this.api = api;
    }

    public static <O extends Api.ApiOptions> ApiKey<O> forApi(Api<O> api) {
        return new ApiKey<>(api);
    }

    public String getApiName() {
        return api.getName();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ApiKey && ((ApiKey<?>) other).api == api;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(api);
    }
}
