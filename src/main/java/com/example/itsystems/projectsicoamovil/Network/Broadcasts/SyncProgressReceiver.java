/*
 * Turns sync broadcasts into notifications. onReceive reads a notification id (default 1) and
 * three counters (default 0) from intent extras, then matches the action against four strings from
 * StringTable. One action cancels the notification with the extra's id, one posts a generic
 * message under that same id, one posts an upload-success notice carrying a PendingIntent for
 * MainActivity, and one posts a progress notice. The last two go out under the fixed id 1, through
 * the notificationBuilder field and a single showNotification call at the end. Unrecognised
 * actions return without touching any notification.
 */
package com.example.itsystems.projectsicoamovil.Network.Broadcasts;

import app.location.api.StringDecryptor;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.itsystems.projectsicoamovil.MainActivity;
import com.example.itsystems.projectsicoamovil.R;

import java.util.Objects;

import tables.StringTable;

import androidx.core.app.NotificationCompat;

import app.util.NotificationHelper;

public class SyncProgressReceiver extends BroadcastReceiver {
    /**
     * Both fields are overwritten on each broadcast; notificationBuilder holds the last
     * notification built and is what gets shown.
     */
    NotificationHelper notifier;
    NotificationCompat.Builder notificationBuilder;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.notifier = new NotificationHelper(context);
        int key = StringTable.randomKey();
        String keyExtra = StringTable.decrypt(11,
                key * 5 % key != 0 ? StringTable.decrypt(113, "") : "");
        int notificationId = 1;
        // Defaults to 1, the same value as notificationId, so without this extra the cancel and
        // generic branches act on the id that progress and success notices use.
        int notifKey = intent.getIntExtra(keyExtra, 1);
        int progressKey = StringTable.randomKey();
        String progressSeed = progressKey * 4 % progressKey == 0 ? "" : StringDecryptor.decrypt("", 57);
        int multiplier = 3;
        // progress, status and max each default to 0 when their extra is absent; only the progress
        // branch reads them.
        int progress = intent.getIntExtra(StringTable.decrypt(3, progressSeed), 0);
        int statusKey = StringTable.randomKey();
        int status = intent.getIntExtra(StringTable.decrypt(3, statusKey * 2 % statusKey == 0 ? "" : StringDecryptor.decrypt("", 47)), 0);
        int maxKey = StringTable.randomKey();
        int max = intent.getIntExtra(StringTable.decrypt(3, maxKey * 2 % maxKey != 0 ? StringDecryptor.decrypt("", 51) : ""), 0);
        String zero = "0";
        int guard = Integer.parseInt("0");
        int step = 10;
        String body = null;
        String action;
        int actionStep;
        if (guard != 0) {
            max = 1;
            action = null;
            actionStep = 8;
        } else {
            action = intent.getAction();
            actionStep = 10;
        }
        if (actionStep != 0) {
            // A broadcast with no action throws NullPointerException here, before any notification
            // work.
            Objects.requireNonNull(action);
        } else {
            action = null;
        }
        int genericStep = 2;
        // Map the action to a branch: 0 progress, 1 cancel, 2 upload success, 3 generic message
        int actionIndex;
        // Each case confirms its hash match with equals and falls back to -1 on a collision, as
        // does the default, so only exact action strings select a branch.
        switch (action.hashCode()) {
            case -1934091674:
                {
                    int caseKey = StringTable.randomKey();
                    if (action.equals(StringTable.decrypt(51,
                            caseKey * 2 % caseKey == 0
                            ? ""
                            : StringTable.decrypt(56, "")))) {
                        actionIndex = 1;
                        break;
                    }
                    actionIndex = -1;
                    break;
                }
            case -977948351:
                {
                    int caseKey = StringTable.randomKey();
                    if (action.equals(StringTable.decrypt(35,
                            caseKey * 3 % caseKey == 0 ? ""
                            : StringTable.decrypt(47, "")))) {
                        actionIndex = 3;
                        break;
                    }
                    actionIndex = -1;
                    break;
                }
            case 188964980:
                {
                    int caseKey = StringTable.randomKey();
                    if (action.equals(StringTable.decrypt(98,
                            caseKey * 2 % caseKey == 0
                            ? ""
                            : StringDecryptor.decrypt("", 12)))) {
                        actionIndex = 0;
                        break;
                    }
                    actionIndex = -1;
                    break;
                }
            case 1419733577:
                {
                    int caseKey = StringTable.randomKey();
                    if (action.equals(StringTable.decrypt(4, caseKey * 5 % caseKey == 0 ? "" : StringDecryptor.decrypt("", 108)))) {
                        actionIndex = 2;
                        break;
                    }
                    actionIndex = -1;
                    break;
                }
            default:
                actionIndex = -1;
                break;
        }
        int progressStep = 5;
        String emptyText = "0";
        NotificationHelper target;
        if (actionIndex != 0) {
            if (actionIndex == 1) {
                // Cancels by the extra's id and returns before the final showNotification, so
                // nothing is posted.
                this.notifier.cancelNotification(notifKey);
                return;
            }
            if (actionIndex != 2) {
                if (actionIndex != 3) {
                    return;
                }
                NotificationHelper helper;
                String title;
                if (Integer.parseInt("0") != 0) {
                    genericStep = 7;
                    emptyText = "0";
                    helper = null;
                    title = null;
                } else {
                    helper = this.notifier;
                    title = context.getString(R.string.message_generic_title);
                }
                if (genericStep != 0) {
                    body = context.getString(R.string.message_generic_body);
                } else {
                    zero = emptyText;
                }
                // zero is still "0" and genericStep is 2 here, so the generic title and body are
                // always built into notificationBuilder before it is shown.
                if (Integer.parseInt(zero) == 0) {
                    notificationBuilder = helper.buildNotification(title, body);
                }
                // Unlike the progress and success branches, this posts under the id from the extra
                // and returns right away.
                this.notifier.showNotification(notifKey, notificationBuilder);
                return;
            }
            Intent activityIntent = new Intent(context, MainActivity.class);
            String text;
            PendingIntent pendingIntent;
            if (Integer.parseInt("0") != 0) {
                text = "0";
                pendingIntent = null;
            } else {
                // Request code 0 with FLAG_UPDATE_CURRENT makes repeated success notices share one
                // PendingIntent whose extras are updated each time.
                pendingIntent = PendingIntent.getActivity(context, 0, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                step = 7;
                text = "0";
            }
            SyncProgressReceiver receiver;
            SyncProgressReceiver receiverCopy;
            // step is 7 here, so receiver and receiverCopy both become this; tracing step through
            // the branches below gives 0, 5, 0 and then 4.
            if (step != 0) {
                receiver = this;
                receiverCopy = receiver;
                step = 0;
                text = "0";
            } else {
                step += 4;
                pendingIntent = null;
                receiver = null;
                receiverCopy = null;
            }
            NotificationHelper helper;
            String title;
            if (Integer.parseInt(text) != 0) {
                step += 12;
                emptyText = text;
                helper = null;
                title = null;
            } else {
                helper = receiver.notifier;
                title = context.getString(R.string.message_upload_success);
                step += 5;
            }
            String message;
            if (step != 0) {
                message = context.getString(R.string.file_upload_successful);
                step = 0;
            } else {
                step += 6;
                zero = emptyText;
                message = null;
            }
            if (Integer.parseInt(zero) != 0) {
                step += 8;
            } else {
                // The success builder carries the PendingIntent and is stored in the field so the
                // shared showNotification call below posts it.
                receiverCopy.notificationBuilder = helper.buildNotificationWithIntent(title, message, pendingIntent);
                step += 4;
            }
            // step is 4 on this path, so target is the notifier and notificationId stays 1.
            if (step == 0) {
                notificationId = 0;
                target = null;
            } else {
                target = this.notifier;
            }
        } else {
            NotificationHelper helper;
            String title;
            String text;
            if (Integer.parseInt("0") != 0) {
                text = "0";
                progressStep = 14;
                helper = null;
                title = null;
            } else {
                helper = this.notifier;
                title = context.getString(R.string.uploading);
                text = "0";
            }
            StringBuilder builder;
            if (progressStep != 0) {
                builder = new StringBuilder();
                text = "0";
                progressStep = 0;
            } else {
                progressStep += 8;
                builder = null;
            }
            int textCheck = Integer.parseInt(text);
            int buildStep = 13;
            String part;
            if (textCheck != 0) {
                progressStep += 4;
                part = null;
            } else {
                part = context.getString(R.string.in_progress);
                progressStep += 13;
                text = "0";
            }
            int appendStep;
            if (progressStep != 0) {
                // The message is assembled as the in_progress string, a space, max, a separator
                // string from StringTable, then status; for max 10 and status 3 it ends in " 10",
                // the separator and "3".
                builder.append(part);
                part = " ";
                text = "0";
                appendStep = 0;
            } else {
                appendStep = progressStep + 11;
            }
            if (Integer.parseInt(text) != 0) {
                appendStep += 10;
            } else {
                builder.append(part);
                builder.append(max);
                appendStep += 3;
                text = "0";
            }
            int separatorIndex;
            if (appendStep != 0) {
                separatorIndex = 1023;
                text = "0";
            } else {
                separatorIndex = 1;
            }
            int separatorKey;
            int separatorDivisor;
            if (Integer.parseInt(text) != 0) {
                separatorKey = 1;
                separatorDivisor = 1;
                multiplier = 1;
            } else {
                separatorKey = StringTable.randomKey();
                separatorDivisor = separatorKey;
            }
            // separatorIndex is 1023 on this path because appendStep is 3 after the appends above.
            String separator = StringTable.decrypt(separatorIndex, separatorKey * multiplier % separatorDivisor == 0 ? "" : StringDecryptor.decrypt("", 121));
            if (Integer.parseInt("0") != 0) {
                emptyText = "0";
            } else {
                builder.append(separator);
                builder.append(status);
                buildStep = 12;
            }
            String message;
            int percent;
            if (buildStep != 0) {
                message = builder.toString();
                // percent is fixed at 100, so the fourth argument to buildProgressNotification is
                // 100 times status, e.g. 300 for status 3, while the third is progress as
                // received.
                percent = 100;
                buildStep = 0;
            } else {
                buildStep += 14;
                progress = 1;
                zero = emptyText;
                message = null;
                percent = 0;
            }
            NotificationCompat.Builder progressBuilder;
            if (Integer.parseInt(zero) != 0) {
                buildStep += 6;
                progressBuilder = null;
            } else {
                progressBuilder = helper.buildProgressNotification(title, message, progress, percent * status);
                buildStep += 10;
            }
            // buildStep goes 13, 12, 0 and then 10, so target is always the notifier here and the
            // notice is shown under id 1.
            if (buildStep == 0) {
                target = null;
            } else {
                notificationBuilder = progressBuilder;
                target = this.notifier;
            }
        }
        // Only the progress and success branches reach this call, and both pass notificationId 1
        // with the builder just stored in the field.
        target.showNotification(notificationId, notificationBuilder);
    }
}
