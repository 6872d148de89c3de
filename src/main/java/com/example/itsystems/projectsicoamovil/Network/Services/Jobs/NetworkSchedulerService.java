/*
 * Keeps a connectivity receiver registered while a scheduled job runs, and on each connectivity
 * change decides whether to queue a sync. schedule submits the job. The system then creates the
 * service: onCreate builds the receiver, and onStartJob registers it and sets up the ApiClient.
 * Each connectivity result shows a short toast and reads the stored Parametros. If the only-WiFi
 * setting and the current link allow it, the result hands an intent to SyncService. onStopJob
 * unregisters the same receiver, so the receiver field is the state that ties the lifecycle
 * callbacks together.
 */
package com.example.itsystems.projectsicoamovil.Network.Services.Jobs;

import app.location.api.StringDecryptor;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.widget.Toast;

import com.example.itsystems.projectsicoamovil.DatabaseHelper;
import com.example.itsystems.projectsicoamovil.Models.Parametros;
import com.example.itsystems.projectsicoamovil.Network.Broadcasts.ConnectivityReceiver;

import errors.ServiceException;

import app.net.NetworkConnectivityChecker;

import app.service.ApiClient;

import strings.StringTable;

public class NetworkSchedulerService extends JobService implements
        ConnectivityReceiver.ConnectivityListener {

    /**
     * Log tag for the lifecycle methods below, set to the class's simple name; onCreate passes it
     * through onStartLog.
     */
    private static final String TAG = NetworkSchedulerService.class.getSimpleName();

    /**
     * Created in onCreate with this service as its listener, registered in onStartJob and
     * unregistered in onStopJob, so onStopJob relies on onStartJob having run.
     */
    private ConnectivityReceiver receiver;

    /** Schedules this job once the sign-in has kept the credentials its onStartJob signs in with. */
    public static void schedule(Context context) {
        // Job id 0 is fixed, so scheduling again replaces a pending job with that id instead of
        // adding a second one. NETWORK_TYPE_ANY holds the job back until some network is
        // available.
        JobInfo job = new JobInfo.Builder(0, new ComponentName(context, NetworkSchedulerService.class))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .build();
        ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).schedule(job);
    }

    @Override
    public void onConnectivityChanged(NetworkConnectivityChecker checker) {
        // The decision happens in the callback, not during this call. A ServiceException thrown
        // while starting the check is dropped, and then no toast is shown and no sync is queued.
        try {
            checker.checkAsync(new NetworkConnectivityChecker.ConnectivityCallback() {
                @Override
                public void onResult(boolean isConnected, boolean isWifiEnabled) {
                    // Each guard in this callback parses the literal "0" and so compares as zero,
                    // which means the else branches always run. A connected result picks message
                    // key 3, and a disconnected one picks 561.
                    String dbGuard = "0";
                    int factor = 1;
                    int guard = Integer.parseInt("0");
                    int messageKey;
                    String conexi;
                    if (isConnected) {
                        int divisor;
                        if (guard != 0) {
                            divisor = 1;
                            messageKey = 1;
                        } else {
                            factor = StringTable.seed();
                            messageKey = 3;
                            divisor = factor;
                        }
                        conexi = factor * 2 % divisor != 0 ? StringDecryptor.decode("", 91) : "";
                    } else {
                        int divisor;
                        if (guard != 0) {
                            divisor = 1;
                            messageKey = 1;
                        } else {
                            divisor = StringTable.seed();
                            messageKey = 561;
                            factor = divisor;
                        }
                        conexi = factor * 2 % divisor == 0 ? "" : StringTable.decode(61, "");
                    }
                    // The toast text comes from the key picked above, so it follows isConnected.
                    String llamada = StringTable.decode(messageKey, conexi);
                    int toastGuard = Integer.parseInt("0");
                    Parametros param = null;
                    String pendingGuard;
                    int step;
                    Toast toast;
                    if (toastGuard != 0) {
                        pendingGuard = "0";
                        step = 6;
                        toast = null;
                    } else {
                        toast = Toast.makeText(NetworkSchedulerService.this.getApplicationContext(), llamada, Toast.LENGTH_SHORT);
                        step = 15;
                        pendingGuard = "0";
                    }
                    DatabaseHelper db;
                    // step was set to 15, so this branch runs: the toast is shown and the database
                    // helper is opened.
                    if (step != 0) {
                        toast.show();
                        db = new DatabaseHelper(NetworkSchedulerService.this);
                    } else {
                        db = null;
                        dbGuard = pendingGuard;
                    }
                    // dbGuard stays "0", so getParametros runs. The helper is closed right after
                    // this single read, before any sync is queued.
                    if (Integer.parseInt(dbGuard) != 0) {
                        db = null;
                    } else {
                        param = db.getParametros();
                    }
                    db.close();
                    // If no Parametros is read, no sync is queued, whatever the connection state.
                    if (param != null) {
                        // Only-WiFi mode needs both WiFi and a connection. For example, mobile
                        // data with WiFi off gives isWifiEnabled false, and nothing is queued.
                        if (param.isOnlyWIFI()) {
                            if (isWifiEnabled && isConnected) {
                                // se actualiza
                                Intent intent = new Intent(NetworkSchedulerService.this, SyncService.class);
                                // In this branch the extra's name and value are looked up with
                                // StringTable keys 153 and 17. The other branch uses keys 5 and 6.
                                int nameSeed = StringTable.seed();
                                String tipoLlamada = StringTable.decode(153,
                                        nameSeed * 5 % nameSeed == 0 ? "" : StringDecryptor.decode("", 37));
                                int valueSeed = StringTable.seed();
                                String tipoLlamadaAction = StringTable.decode(17,
                                        valueSeed * 3 % valueSeed != 0 ? StringDecryptor.decode("", 35) : "");
                                intent.putExtra(tipoLlamada, tipoLlamadaAction);
                                // SyncService.onHandleWork checks for a string extra to decide
                                // between starting a sync at once and checking connectivity again
                                // itself.
                                SyncService.enqueueWork(NetworkSchedulerService.this, intent);
                            }
                        } else {
                            // se actualiza
                            if (isConnected) {
                                Intent intent = new Intent(NetworkSchedulerService.this, SyncService.class);
                                int nameSeed = StringTable.seed();
                                String tipoLlamada = StringTable.decode(5,
                                        nameSeed * 2 % nameSeed == 0 ? "" : StringDecryptor.decode("", 70));
                                int valueSeed = StringTable.seed();
                                String tipoLlamadaAction = StringTable.decode(6,
                                        valueSeed * 4 % valueSeed == 0 ? "" : StringDecryptor.decode("", 4));
                                intent.putExtra(tipoLlamada, tipoLlamadaAction);
                                SyncService.enqueueWork(NetworkSchedulerService.this, intent);
                            }
                        }
                    }
                }
            });
        } catch (ServiceException e) {
        }
    }

    @Override
    public void onCreate() {
        // The system calls onCreate before onStartJob, so the receiver field is set before
        // onStartJob registers it.
        super.onCreate();

        int guard = Integer.parseInt("0");
        NetworkSchedulerService service = null;
        int step;
        int base;
        int offset;
        String onStartLog;
        if (guard != 0) {
            step = 12;
            base = 0;
            offset = 0;
            onStartLog = null;
        } else {
            onStartLog = TAG;
            step = 6;
            offset = 27;
            base = 9;
        }
        int factor = 1;
        int seed;
        int messageKey;
        if (step != 0) {
            seed = StringTable.seed();
            messageKey = base - offset;
            factor = seed;
        } else {
            seed = 1;
            messageKey = 1;
        }
        // The parse guard is zero, so step is 6 and the message key is base minus offset: 9 - 27 =
        // -18. The line is then logged under TAG.
        String tipoLlamada = StringTable.decode(messageKey,
                factor * 2 % seed != 0 ? StringDecryptor.decode("", 18) : "");

        if (Integer.parseInt("0") == 0) {
            Log.i(onStartLog, tipoLlamada);
            service = this;
        }
        // service is this here because the guard above always takes its logging branch.
        service.receiver = new ConnectivityReceiver(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // This method only logs and returns START_NOT_STICKY, so a plain start that is killed is
        // not recreated. Job runs arrive through onStartJob instead.
        int seed = StringDecryptor.seed();
        String tipoLlamada;
        if (seed * 3 % seed != 0) {
            tipoLlamada = StringDecryptor.decode("", 94);
        } else {
            tipoLlamada = "";
        }

        Log.i(TAG, Integer.parseInt("0") == 0 ? StringDecryptor.decode(tipoLlamada, 239) : tipoLlamada);
        return START_NOT_STICKY;
    }

    @Override
    public boolean onStartJob(JobParameters jobParametersInputs) {

        // The log line is the text for key 493 followed by the receiver's string form. This shows
        // whether onCreate left a receiver in place; a null receiver would print "null".
        StringBuilder jobParameters = new StringBuilder();
        int guard = Integer.parseInt("0");
        int logStep = 10;
        int step;
        int messageKey;
        if (guard != 0) {
            step = 10;
            messageKey = 1;
        } else {
            messageKey = 493;
            step = 3;
        }
        int seed;
        int multiplier;
        int divisor;
        if (step != 0) {
            seed = StringTable.seed();
            multiplier = 2;
            divisor = seed;
        } else {
            seed = 1;
            divisor = 1;
            multiplier = 1;
        }
        String tipoLlamada = StringTable.decode(messageKey,
                seed * multiplier % divisor == 0 ? "" : StringTable.decode(25, ""));

        int appendGuard = Integer.parseInt("0");
        NetworkSchedulerService service = null;
        ConnectivityReceiver currentReceiver;
        if (appendGuard != 0) {
            logStep = 6;
            currentReceiver = null;
        } else {
            jobParameters.append(tipoLlamada);
            currentReceiver = this.receiver;
        }

        if (logStep != 0) {
            Log.i(TAG, jobParameters.append(currentReceiver).toString());
        }
        ConnectivityReceiver registeredReceiver = this.receiver;
        int actionSeed = StringTable.seed();
        // The action is looked up with key 142, so the receiver only hears broadcasts with that
        // action. It listens only between this registration and onStopJob.
        IntentFilter filter = new IntentFilter(StringTable.decode(142,
                actionSeed * 3 % actionSeed == 0 ? "" : StringTable.decode(15, "")));
        int initStep;
        ApiClient apiClient;
        if (Integer.parseInt("0") != 0) {
            initStep = 14;
            apiClient = null;
        } else {
            registerReceiver(registeredReceiver, filter);
            apiClient = ApiClient.getInstance();
            initStep = 9;
        }
        String serviceName;
        if (initStep != 0) {
            service = this;
            serviceName = "";
        } else {
            serviceName = null;
        }
        // With every guard at zero, apiClient is non-null and service is this by the time
        // initService runs with two empty strings.
        apiClient.initService(service, serviceName, "");
        // Returning true tells the scheduler the job is still running after this method returns,
        // so the receiver stays registered until onStopJob.
        return true;
    }


    @Override
    public boolean onStopJob(JobParameters params) {
        int messageKey;
        int seed;
        // The guard is zero, so the message uses key 1755 and is logged under TAG before
        // unregistering.
        if (Integer.parseInt("0") != 0) {
            messageKey = 1;
            seed = 1;
        } else {
            messageKey = 1755;
            seed = StringTable.seed();
        }
        String message = StringTable.decode(messageKey,
                seed * 2 % seed == 0 ? "" : StringTable.decode(5, ""));
        JobService service;
        if (Integer.parseInt("0") != 0) {
            service = null;
        } else {
            Log.i(TAG, message);
            service = this;
        }
        // The receiver must have been registered by onStartJob first, because unregisterReceiver
        // throws IllegalArgumentException for a receiver that is not registered.
        service.unregisterReceiver(receiver);
        // Returning true asks the scheduler to reschedule the job, so listening resumes the next
        // time the network requirement is met.
        return true;
    }
}
