/*
 * Handles queued sync work on a background worker and blocks until the sync it relies on has
 * ended. onCreate prepares a notifier, an unstarted SyncTask and a connectivity checker.
 * onHandleWork either starts a sync at once when the intent carries a certain string extra, or
 * first checks connectivity and the stored only-WiFi setting. The syncTask field is shared by both
 * paths and the callback: a task that is RUNNING is kept rather than restarted, and the final wait
 * covers whichever task ends up in the field.
 */
package com.example.itsystems.projectsicoamovil.Network.Services.Jobs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

import app.location.api.StringDecryptor;

import app.gesture.ExecutorProvider;
import app.gesture.SyncNotifier;
import app.net.NetworkConnectivityChecker;

import com.example.itsystems.projectsicoamovil.DatabaseHelper;
import com.example.itsystems.projectsicoamovil.Models.Parametros;

import errors.StorageException;

import task.SyncTask;

import strings.StringTable;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

public class SyncService extends JobIntentService {

    /**
     * Replaced by a new instance for every sync, because an AsyncTask can execute only once. The
     * task from onCreate stays PENDING until it is replaced.
     */
    private SyncTask syncTask;
    private SyncNotifier notifier;
    /**
     * Its answer comes through a callback, which is why onHandleWork waits on a latch for it.
     */
    private NetworkConnectivityChecker connectivityChecker;
    public static void enqueueWork(Context context, Intent work) {
        try {
            // Every SyncService enqueue uses job id 111, as JobIntentService expects for one
            // service class. A StorageException is dropped, so the caller is not told that the
            // enqueue failed.
            JobIntentService.enqueueWork(context,
                    SyncService.class,
                    111, work);
        } catch (StorageException e) {
        }
    }

    @Override
    @SuppressLint("StaticFieldLeak")
    protected void onHandleWork(@NonNull Intent intent) {
        int tagSeed = StringDecryptor.seed();
        String tag;
        if (tagSeed * 5 % tagSeed != 0) {
            tag = StringTable.decode(72, "");
        } else {
            tag = "";
        }
        int tagStep;
        // The parse guards are zero, so the decoding branches run and a debug line is logged
        // before any decision is made.
        if (Integer.parseInt("0") != 0) {
            tagStep = 7;
        } else {
            tag = StringDecryptor.decode(tag, 135);
            tagStep = 4;
        }
        int factor = 1;
        int messageSeed;
        int divisor;
        int multiplier;
        if (tagStep != 0) {
            messageSeed = StringDecryptor.seed();
            divisor = messageSeed;
            multiplier = 3;
        } else {
            messageSeed = 1;
            divisor = 1;
            multiplier = 1;
        }
        int remainder = messageSeed * multiplier % divisor;
        int logStep = 11;
        String message = StringDecryptor.decode(remainder == 0 ? "" : StringTable.decode(11, ""), 6);

        Log.d(tag, message);

        int extraSeed = StringDecryptor.seed();
        // An intent with this string extra skips the connectivity check. A sync starts at once
        // unless the current task is RUNNING, in which case the final wait covers that task
        // instead.
        if (intent.getStringExtra(StringDecryptor.decode(extraSeed * 5 % extraSeed == 0 ? ""
                : StringTable.decode(33, ""), -19)) != null) {
            int tag2Seed = StringDecryptor.seed();
            String tag2;
            if (tag2Seed * 5 % tag2Seed == 0) {
                tag2 = "";
            } else {
                tag2 = StringDecryptor.decode("", 82);
            }
            int tag2Step;
            if (Integer.parseInt("0") != 0) {
                tag2Step = 8;
            } else {
                tag2 = StringDecryptor.decode(tag2, 3);
                tag2Step = 13;
            }
            int multiplier2;
            int divisor2;
            if (tag2Step != 0) {
                factor = StringDecryptor.seed();
                multiplier2 = 2;
                divisor2 = factor;
            } else {
                multiplier2 = 1;
                divisor2 = 1;
            }
            String message2;
            if (factor * multiplier2 % divisor2 == 0) {
                message2 = "";
            } else {
                message2 = StringTable.decode(86, "");
            }
            if (Integer.parseInt("0") != 0) {
                logStep = 6;
            } else {
                message2 = StringDecryptor.decode(message2, -112);
            }

            SyncService service;
            if (logStep != 0) {
                Log.d(tag2, message2);
                service = this;
            } else {
                service = null;
            }
            if (service.syncTask.getStatus() != AsyncTask.Status.RUNNING)
                (syncTask = new SyncTask(this, notifier)).execute();
        }else{
            // The latch keeps this worker from going on before the connectivity decision is made.
            // countDown sits in finally, so a StorageException thrown in the callback still
            // releases the wait.
            final CountDownLatch checked = new CountDownLatch(1);
            connectivityChecker.checkAsync(new NetworkConnectivityChecker.ConnectivityCallback() {
                @Override
                public void onResult(boolean isConnected, boolean isWifiEnabled) {
                    try {
                        DatabaseHelper db = new DatabaseHelper(SyncService.this);
                        Parametros param = null;
                        if (Integer.parseInt("0") != 0) {
                            db = null;
                        } else {
                            param = db.getParametros();
                        }
                        db.close();
                        // Same rule as the scheduler service: only-WiFi needs WiFi and a
                        // connection, and otherwise any connection will do. If no Parametros is
                        // read, nothing starts.
                        if (param != null) {
                            if (param.isOnlyWIFI()) {
                                if (isWifiEnabled && isConnected && syncTask.getStatus() != AsyncTask.Status.RUNNING)
                                    (syncTask = new SyncTask(SyncService.this, notifier)).execute();
                            } else {
                                if (isConnected && syncTask.getStatus() != AsyncTask.Status.RUNNING)
                                    (syncTask = new SyncTask(SyncService.this, notifier)).execute();
                            }
                        }
                    } catch (StorageException e) {
                    } finally {
                        checked.countDown();
                    }
                }
            });
            try {
                // An interrupt ends the wait early and is dropped, and the method goes on to the
                // final status check.
                checked.await();
            } catch (InterruptedException e) {
            }
        }
        // the work counts as done once the sync it started has ended
        try {
            // PENDING means only the unstarted task from onCreate is present, so there is nothing
            // to wait for. A RUNNING or FINISHED task is joined with get, which returns at once
            // when the task has finished.
            if (syncTask.getStatus() != AsyncTask.Status.PENDING)
                syncTask.get();
        } catch (InterruptedException | ExecutionException e) {
        }
    }

    @Override
    public void onCreate() {
        // Sets up what onHandleWork reads: an unstarted SyncTask, so the first getStatus call has
        // a task to check; the notifier that every later SyncTask is built with; and the
        // connectivity checker.
        super.onCreate();
        int guard = Integer.parseInt("0");
        SyncService service = null;
        int step;
        SyncNotifier notifier;
        if (guard != 0) {
            step = 9;
            notifier = null;
        } else {
            notifier = new SyncNotifier(this);
            step = 8;
        }
        SyncTask task;
        if (step != 0) {
            task = new SyncTask(this, notifier);
            service = this;
        } else {
            task = null;
        }
        service.syncTask = task;
        service.notifier = notifier;
        connectivityChecker = new NetworkConnectivityChecker(ExecutorProvider.get(), this);
    }
}
