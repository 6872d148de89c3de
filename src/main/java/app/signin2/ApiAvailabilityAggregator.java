/*
 * Collects one connection result per API client and completes a single task once every client has
 * reported. The constructor maps each client's key to null and sets the pending count to the
 * number of distinct keys. Each onResultReceived call fills one entry and decrements the count.
 * When the count reaches zero, the task fails with an AvailabilityException if any result was
 * unsuccessful, or otherwise completes with the error-message map.
 */
package app.signin2;

import java.util.Map;
import java.util.Set;

import api.client.ApiClient;
import api.client.AvailabilityException;
import apiavailability.ConnectionResult;
import androidx.collection.ArrayMap;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ApiAvailabilityAggregator {
    private final ArrayMap<ApiKey<?>, String> errorMessages = new ArrayMap<>();
    private final TaskCompletionSource<Map<ApiKey<?>, String>> resultTaskSource = new TaskCompletionSource<>();
    private boolean hasError = false;
    private final ArrayMap<ApiKey<?>, ConnectionResult> results = new ArrayMap<>();
    private int pendingCount;

    public ApiAvailabilityAggregator(Iterable<? extends ApiClient<?>> iterable) {
        for (ApiClient<?> next : iterable) {
            this.results.put(next.getApiKey(), null);
        }
        // Counting map keys rather than clients means clients that share a key count once; for
        // example, three clients with two distinct keys give a count of 2.
        this.pendingCount = this.results.keySet().size();
    }

    public final Task<Map<ApiKey<?>, String>> getTask() {
        try {
            return this.resultTaskSource.getTask();
        } catch (AggregationException e) {
            return null;
        }
    }

    public final void onResultReceived(ApiKey<?> api, ConnectionResult result, String errorMessage) {
        this.results.put(api, result);
        this.errorMessages.put(api, errorMessage);
        this.pendingCount--;
        // A single unsuccessful result is enough, and hasError stays true for the rest of the
        // round.
        if (!result.isSuccess()) {
            this.hasError = true;
        }
        if (this.pendingCount != 0) {
            return;
        }
        AvailabilityException availabilityException;
        if (this.hasError) {
            availabilityException = new AvailabilityException(this.results);
            this.resultTaskSource.setException(availabilityException);
            return;
        }
        this.resultTaskSource.setResult(this.errorMessages);
    }

    public final Set<ApiKey<?>> getKeys() {
        try {
            return this.results.keySet();
        } catch (AggregationException e) {
            return null;
        }
    }
}
