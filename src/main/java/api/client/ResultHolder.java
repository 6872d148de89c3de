/*
 * Receives a finished result of type R through setResult.
 */
package api.client;

import com.google.android.gms.common.api.Result;

public interface ResultHolder<R extends Result> {
    void setResult(R result);
}
