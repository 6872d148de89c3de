/*
 * Mutable holder whose single public field carries a pending task call.
 */
package app.signin2;

import api.client.Api;

public final class OperationHolder {
    public com.google.android.gms.common.api.internal.TaskCall<Api.ClientBase, ?> operation;
}
