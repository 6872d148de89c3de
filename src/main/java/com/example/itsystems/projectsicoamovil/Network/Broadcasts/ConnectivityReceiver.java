/*
 * Turns each broadcast it receives into a call to its listener, handing over a new
 * NetworkConnectivityChecker built from the shared executor and the receiving context. The
 * intent's contents are never read, so any broadcast this receiver gets counts as a change.
 */
package com.example.itsystems.projectsicoamovil.Network.Broadcasts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.gesture.ExecutorProvider;
import app.net.NetworkConnectivityChecker;

public class ConnectivityReceiver extends BroadcastReceiver {

    private final ConnectivityListener listener;

    public interface ConnectivityListener {
        void onConnectivityChanged(NetworkConnectivityChecker checker);
    }

    public ConnectivityReceiver(ConnectivityListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null listener throws NullPointerException here on the first broadcast.
        listener.onConnectivityChanged(new NetworkConnectivityChecker(ExecutorProvider.get(), context));
    }
}
