package app.signin2;

import java.util.Map;
import java.util.Set;

import api.client.ApiClient;
import api.client.AvailabilityException;
import apiavailability.ConnectionResult;
import app.collection.CompactMap;
import app.tasks.Task;
import app.tasks.TaskSource;

public final class ApiAvailabilityAggregator {
    private final CompactMap<ApiKey<?>, String> errorMessages = new CompactMap<>();
    private final TaskSource<Map<ApiKey<?>, String>> resultTaskSource = new TaskSource<>();
    private boolean hasError = false;
    private final CompactMap<ApiKey<?>, ConnectionResult> results = new CompactMap<>();
    private int pendingCount;

    public ApiAvailabilityAggregator(Iterable<? extends ApiClient<?>> iterable) {
        for (ApiClient<?> next : iterable) {
            this.results.put(next.getApiKey(), null);
        }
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
