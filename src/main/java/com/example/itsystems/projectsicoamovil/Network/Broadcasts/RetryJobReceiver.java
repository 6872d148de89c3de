/*
 * Handles action taps on sync notifications. onReceive reads a notification id from an intent
 * extra, default 0, and compares the intent action with two strings produced by StringDecryptor.
 * One action cancels that notification and queues SyncService through enqueueWork to retry the
 * sync; the other only cancels it, and any other action does nothing.
 */
package com.example.itsystems.projectsicoamovil.Network.Broadcasts;

import app.location.api.StringDecryptor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.itsystems.projectsicoamovil.Network.Services.Jobs.SyncService;

import java.util.Objects;

import tables.StringTable;

import app.util.NotificationHelper;

public class RetryJobReceiver extends BroadcastReceiver {
    /**
     * Replaced on every onReceive call, so nothing carries over between broadcasts.
     */
    NotificationHelper notifier;

    @Override
    public void onReceive(Context context, Intent intent) {

        this.notifier = new NotificationHelper(context);
        int key = StringDecryptor.randomKey();
        int keyCheck = key * 5 % key;
        int step = 11;
        String extraName = StringDecryptor.decrypt(keyCheck != 0 ? StringTable.decrypt(11, "") : "", -98);
        int actionIndex = 0;
        // When the extra is missing, notification 0 is the one cancelled.
        int notifKey = intent.getIntExtra(extraName, 0);
        int guard = Integer.parseInt("0");
        Intent serviceIntent = null;
        String action;
        if (guard != 0) {
            step = 7;
            notifKey = 1;
            action = null;
        } else {
            action = intent.getAction();
        }
        if (step != 0) {
            // A broadcast with no action throws NullPointerException here, before any notification
            // is touched.
            Objects.requireNonNull(action);
        } else {
            action = null;
        }
        // Map the action to a branch: 0 retries the sync, 1 only dismisses the notification
        int hashCode = action.hashCode();
        // The hash code only preselects a candidate; equals must also match, otherwise actionIndex
        // becomes -1 and nothing happens.
        if (hashCode != 774214372) {
            if (hashCode == 787873599) {
                int actionKey = StringDecryptor.randomKey();
                if (!action.equals(StringDecryptor.decrypt(actionKey * 5 % actionKey == 0 ? ""
                        : StringDecryptor.decrypt("", 8), -8))) {
                    actionIndex = -1;
                }
            } else {
                actionIndex = -1;
            }
        } else {
            int actionKey = StringDecryptor.randomKey();
            if (action.equals(StringDecryptor.decrypt(actionKey * 2 % actionKey != 0 ? StringTable.decrypt(107, "") : "",
                    6))) {
                actionIndex = 1;
            } else {
                actionIndex = -1;
            }
        }
        // actionIndex starts at 0, so only the confirmed retry action reaches the else branch.
        if (actionIndex != 0) {
            if (actionIndex == 1) {
                this.notifier.cancelNotification(notifKey);
            }
        } else {
            NotificationHelper helper = this.notifier;
            if (Integer.parseInt("0") == 0) {
                // The notification is cancelled before the work is queued, and the intent names
                // SyncService explicitly.
                helper.cancelNotification(notifKey);
                serviceIntent = new Intent(context, SyncService.class);
            }
            SyncService.enqueueWork(context, serviceIntent);
        }
    }
}
