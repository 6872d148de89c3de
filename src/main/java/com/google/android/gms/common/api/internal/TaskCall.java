package com.google.android.gms.common.api.internal;

import api.client.Api;

/** The app's copy of the library's task call held by an operation holder. */
public abstract class TaskCall<A extends Api.ClientBase, T> {
}
