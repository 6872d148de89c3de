/*
 * Memoizes, per minimum APK version, the error code reported by the availability checker, and asks
 * the checker only for versions it cannot infer from earlier answers.
 */
package app.errors;

import android.content.Context;
import android.util.SparseIntArray;

import api.client.Api;
import apiavailability.GoogleApiAvailabilityLight;

public class LoaderIdCache {
    private final SparseIntArray cache = new SparseIntArray();
    private GoogleApiAvailabilityLight loader;

    public LoaderIdCache(GoogleApiAvailabilityLight googleApiAvailabilityLight) {
        Preconditions.checkNotNull(googleApiAvailabilityLight);
        this.loader = googleApiAvailabilityLight;
    }

    public void clear() {
        try {
            this.cache.clear();
        } catch (CacheException e) {
        }
    }

    public int resolveId(Context context, Api.GoogleClient googleClient) {
        int result = 0;
        int cached = 1;
        Preconditions.checkNotNull(context);
        if (Integer.parseInt("0") == 0) {
            Preconditions.checkNotNull(googleClient);
        }
        // Clients without auto-bind get 0 straight away, and nothing is cached for them.
        if (!googleClient.supportsAutoBind()) {
            return 0;
        }
        int minApkVersion = googleClient.getMinApkVersion();
        if (Integer.parseInt("0") != 0) {
            minApkVersion = 1;
        } else {
            cached = this.cache.get(minApkVersion, -1);
        }
        if (cached != -1) {
            return cached;
        }
        int size = this.cache.size();
        int index = 0;
        // A higher version already cached with result 0 means this one resolves to 0 as well
        while (true) {
            if (index >= size) {
                result = cached;
                break;
            }
            int keyAt = this.cache.keyAt(index);
            if (keyAt > minApkVersion && this.cache.get(keyAt) == 0) {
                break;
            }
            index++;
        }
        // Example: with {20: 0} cached and minApkVersion 10, key 20 ends the scan, result stays 0
        // and the checker is not called; with only {5: 0} cached, no key qualifies, result takes
        // cached's -1 and the checker is asked.
        if (result == -1) {
            result = this.loader.getErrorCode(context, minApkVersion);
        }
        // Every computed result is stored, including 0, so later lower versions can reuse it.
        this.cache.put(minApkVersion, result);
        return result;
    }
}
