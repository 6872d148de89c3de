/*
 * Checked exception holding a map from ApiKey to ConnectionResult. getConnectionResult looks up
 * one client's result and fails through Preconditions.checkArgument when the client's key has no
 * non-null entry. getMessage formats every entry as the API name, a separator and the result. It
 * joins these entries after a prefix chosen by whether any result succeeded.
 */
package api.client;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;

import app.signin2.ApiKey;

import app.errors.Preconditions;
import apiavailability.ConnectionResult;
import app.location.api.StringDecryptor;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import strings.StringTable;

public class AvailabilityException extends Exception {
    /**
     * The map is kept as given and returned as is by getResultMap, so changes made through either
     * reference show up in later calls.
     */
    private final ArrayMap<ApiKey<?>, ConnectionResult> results;

    public AvailabilityException(ArrayMap<ApiKey<?>, ConnectionResult> results) {
        this.results = results;
    }

    public ConnectionResult getConnectionResult(ApiClient<? extends Api.ApiOptions> client) {
        try {
            ApiKey<? extends Api.ApiOptions> apiKey = client.getApiKey();
            // z is true only when the key maps to a non-null result, and checkArgument throws when
            // it is false. parseInt("0") is 0, so the else branches always run: shift is 44, and
            // the check and lookup happen.
            boolean z = this.results.get(apiKey) != null;
            int a;
            int shift;
            if (Integer.parseInt("0") != 0) {
                a = 1;
                shift = 1;
            } else {
                a = StringTable.randomKey();
                shift = 44;
            }
            String str = StringTable.decrypt(shift, a * 4 % a == 0 ? "" : StringDecryptor.decrypt("", 54));
            SimpleArrayMap map;
            if (Integer.parseInt("0") != 0) {
                map = null;
            } else {
                Preconditions.checkArgument(z, str);
                map = this.results;
            }
            return (ConnectionResult) map.get(apiKey);
        } catch (IllegalClientException e) {
            return null;
        }
    }

    public final ArrayMap<ApiKey<?>, ConnectionResult> getResultMap() {
        return this.results;
    }

    @Override // java.lang.Throwable
    public String getMessage() {
        // parseInt("0") is 0, so a real list is always created.
        ArrayList<String> arrayList = Integer.parseInt("0") == 0 ? new ArrayList<>() : null;
        Iterator<ApiKey<?>> it = this.results.keySet().iterator();
        // z starts true and turns false once any entry's result isSuccess. That flag picks the
        // prefix.
        boolean z = true;
        while (it.hasNext()) {
            ApiKey<?> next = it.next();
            ApiKey<?> key;
            AvailabilityException self;
            if (Integer.parseInt("0") != 0) {
                key = null;
                self = null;
            } else {
                key = next;
                self = this;
            }
            ConnectionResult result = self.results.get(key);
            if (result.isSuccess()) {
                z = false;
            }
            String g = key.getApiName();
            String valueOf = String.valueOf(result);
            // The capacity is the name length plus 2 plus the result text length, which sizes the
            // buffer for the name, the separator and the result.
            StringBuilder sb = new StringBuilder(String.valueOf(g).length() + 2 + valueOf.length());
            sb.append(g);
            int a = StringTable.randomKey();
            sb.append(StringTable.decrypt(-37, a * 2 % a != 0 ? StringDecryptor.decrypt("", 39) : ""));
            sb.append(valueOf);
            arrayList.add(sb.toString());
        }
        StringBuilder sb2 = new StringBuilder();
        String str;
        // z true means no entry succeeded, and that includes an empty map. z false means at least
        // one entry succeeded.
        if (z) {
            int a2 = StringTable.randomKey();
            str = StringTable.decrypt(-41, a2 * 2 % a2 != 0 ? StringDecryptor.decrypt("", 53) : "");
        } else {
            int a3 = StringTable.randomKey();
            str = StringTable.decrypt(4, (a3 * 2) % a3 == 0 ? "" : StringTable.decrypt(35, ""));
        }
        sb2.append(str);
        int a4 = StringTable.randomKey();
        // Entries are joined by TextUtils.join in the map's key iteration order.
        sb2.append(TextUtils.join(StringTable.decrypt(1, a4 * 3 % a4 != 0 ? StringTable.decrypt(59, "") : ""), arrayList));
        return sb2.toString();
    }
}
