package com.google.android.gms.common.api.internal;

/** The app's copy of the library's listener registration held by a client registration. */
public abstract class ListenerRegistration {
}
