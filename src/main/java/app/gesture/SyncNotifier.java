/*
 * Reports sync state to the rest of the app. Four of the five methods send an explicit broadcast
 * to SyncProgressReceiver carrying an action and integer extras. showUploadFailure instead
 * broadcasts an implicit error intent and posts a notification with retry and cancel actions,
 * built and shown through NotificationHelper. The failure notification always uses id 2, so a
 * repeated failure replaces the earlier notification rather than adding another.
 */
package app.gesture;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.example.itsystems.projectsicoamovil.MainActivity;
import com.example.itsystems.projectsicoamovil.Network.Broadcasts.RetryJobReceiver;
import com.example.itsystems.projectsicoamovil.Network.Broadcasts.SyncProgressReceiver;
import com.example.itsystems.projectsicoamovil.R;

import androidx.core.app.NotificationCompat;

import app.util.NotificationHelper;

import app.location.api.StringDecryptor;

public class SyncNotifier
{
    private final Context context;
    NotificationHelper notifier;

    public SyncNotifier(Context context)
    {
        this.context = context;
        this.notifier = new NotificationHelper(context);
    }

    /**
     * The pending item count travels as a single integer extra.
     */
    public void broadcastPendingCount(int count)
    {
        Intent progressIntent = new Intent(context, SyncProgressReceiver.class);
        progressIntent.setAction(StringDecryptor.decrypt("", 177));
        progressIntent.putExtra(StringDecryptor.decrypt("", 1645), count);
        context.sendBroadcast(progressIntent);
    }

    public void showUploadFailure(Throwable e)
    {
        Intent errorIntent = new Intent(StringDecryptor.decrypt("", 3717));
        errorIntent.putExtra(StringDecryptor.decrypt("", 126), 1);
        context.sendBroadcast(errorIntent);

        // Tapping the notification body opens MainActivity. FLAG_UPDATE_CURRENT refreshes the
        // extras of a matching PendingIntent that already exists.
        PendingIntent launchIntent = PendingIntent.getActivity(context, 0,
                new Intent(context, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);

        // Retry and cancel both target RetryJobReceiver. They have different actions, and
        // PendingIntent matching compares actions but not extras, which keeps the two
        // PendingIntents distinct despite the shared request code 0.
        Intent retrySyncIntent = new Intent(context, RetryJobReceiver.class);
        retrySyncIntent.putExtra(StringDecryptor.decrypt("", 1219), 2);
        retrySyncIntent.setAction(StringDecryptor.decrypt("", 961));
        Intent cancelSyncIntent = new Intent(context, RetryJobReceiver.class);
        cancelSyncIntent.putExtra(StringDecryptor.decrypt("", 5), 2);
        cancelSyncIntent.setAction(StringDecryptor.decrypt("", 35));

        PendingIntent retryIntent = PendingIntent.getBroadcast(context, 0, retrySyncIntent, 0);
        PendingIntent cancelIntent = PendingIntent.getBroadcast(context, 0, cancelSyncIntent, 0);


        NotificationCompat.Builder builder = notifier.buildNotificationWithIntent((context.getString(R.string.error_upload_failed)),
                context.getString(R.string.message_upload_failed), launchIntent);
        builder.addAction(android.R.drawable.ic_menu_revert, context.getString(R.string.btn_retry_not), retryIntent);
        builder.addAction(android.R.drawable.ic_menu_revert, context.getString(R.string.btn_cancel_not), cancelIntent);
        notifier.showNotification(2, builder);
    }

    public void broadcastSyncStatus()
    {
        Intent progressIntent = new Intent(context, SyncProgressReceiver.class);
        progressIntent.setAction(StringDecryptor.decrypt("", 108));
        progressIntent.putExtra(StringDecryptor.decrypt("", 1551), 3);
        context.sendBroadcast(progressIntent);
    }

    /**
     * The percent extra is 100 * trackLogsPending * progress truncated to int, e.g. 3 pending at
     * progress 0.25 gives 75. progress is unboxed, so a null value throws NullPointerException.
     */
    public void broadcastProgress(Double progress, int trackLogsPending, int trackLogId)
    {
        Intent progressIntent = new Intent(context, SyncProgressReceiver.class);
        progressIntent.setAction(StringDecryptor.decrypt("", 1989));
        progressIntent.putExtra(StringDecryptor.decrypt("", 1421), 1);
        progressIntent.putExtra(StringDecryptor.decrypt("", 69), (int) (100 * trackLogsPending * progress.doubleValue()));
        progressIntent.putExtra(StringDecryptor.decrypt("", 5), trackLogId);
        progressIntent.putExtra(StringDecryptor.decrypt("", 6), trackLogsPending);
        context.sendBroadcast(progressIntent);
    }

    /**
     * Completion is reported as a flag extra of 1 and a fixed value of 100.
     */
    public void broadcastCompletion()
    {
        Intent progressIntent = new Intent(context, SyncProgressReceiver.class);
        progressIntent.setAction(StringDecryptor.decrypt("", 163));
        progressIntent.putExtra(StringDecryptor.decrypt("", 29), 1);
        progressIntent.putExtra(StringDecryptor.decrypt("", 5), 100);
        context.sendBroadcast(progressIntent);
    }
}
