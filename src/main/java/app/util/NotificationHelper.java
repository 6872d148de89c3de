/*
 * Wraps a Context to build and post the app's notifications. The constructor registers the default
 * channel on Android 8.0 and later. The three build methods return preset
 * NotificationCompat.Builder objects that callers may adjust further, and showNotification posts
 * one under an integer ID that cancelNotification later removes. All of them share one
 * NotificationManager fetched lazily by getNotificationManager, and a builder's channel ID must
 * match a created channel for it to show on newer Android.
 */
package app.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.example.itsystems.projectsicoamovil.R;

import app.location.api.StringDecryptor;
import strings.StringTable;

public class NotificationHelper extends ContextWrapper {
    private NotificationManager notificationManager;

    public NotificationHelper(Context base) {
        super(base);

        // Channels exist only from API 26; earlier versions ignore channel IDs and rely on each
        // builder's priority and defaults.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int key;
            // The channel ID comes from StringTable entry 1 and the visible name from the
            // noti_channel_default resource; registering an ID that already exists keeps the
            // user's settings for it, so this may run on every construction.
            NotificationChannel net_notification_channel_default = new NotificationChannel(StringTable.pick(1, (key = StringTable.randomInt()) * 4 % key != 0 ? StringDecryptor.decrypt("", 83) : ""),
                    getString(R.string.noti_channel_default),
                    NotificationManager.IMPORTANCE_DEFAULT);
            net_notification_channel_default.setLightColor(Color.GREEN);
            // On a secure lock screen this channel hides notification content, while the builders
            // below still ask for public visibility per notification.
            net_notification_channel_default.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            getNotificationManager().createNotificationChannel(net_notification_channel_default);
        }
    }

    /**
     * Fetches the manager once, using a service name from StringDecryptor, and caches it in the
     * field for every later call.
     */
    private NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            int val1, val2;
            if (Integer.parseInt("0") != 0) {
                val1 = 1;
                val2 = 1;
            } else {
                val1 = 2;
                val2 = StringDecryptor.randomKey();
            }
            notificationManager = (NotificationManager) getSystemService(StringDecryptor.decrypt(val1 * val2 % val2 != 0 ? StringDecryptor.decrypt("", 122) : "", 1125));
        }
        return notificationManager;
    }

    private int getSmallIcon() {
        // The platform sync icon is the small status-bar icon for every notification built here.
        return android.R.drawable.stat_notify_sync;
    }

    /**
     * Removes the notification posted under the same ID through showNotification;
     * NotificationException is swallowed.
     */
    public void cancelNotification(int notificationID) {
        try {
            getNotificationManager().cancel(notificationID);
        } catch (NotificationException unused) {
        }
    }

    /**
     * Builds a high-priority, public notification with the Primary color and the default sound,
     * vibration and lights, on the channel ID from StringTable entry 177. Nothing appears until
     * the builder is passed to showNotification.
     */
    public NotificationCompat.Builder buildNotification(String title, String body) {
        int key;
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext(), StringTable.pick(177, (key = StringTable.randomInt()) * 2 % key == 0 ? "" : StringDecryptor.decrypt("", 4)));
        if (Integer.parseInt("0") != 0) {
        } else {
            mBuilder.setSmallIcon(getSmallIcon());
        }
        if (Integer.parseInt("0") != 0) {
        } else {
            mBuilder.setColor(ContextCompat.getColor(getApplicationContext(), R.color.Primary));
        }

        if (Integer.parseInt("0") != 0) {
        } else {
            mBuilder.setContentTitle(title);
        }

        if (Integer.parseInt("0") != 0) {
        } else {
            mBuilder.
                    setContentText(body).
                    setDefaults(NotificationCompat.DEFAULT_ALL).
                    setPriority(NotificationCompat.PRIORITY_HIGH);
        }

        if (Integer.parseInt("0") != 0) {
        } else {
            // The one-element pattern {0} is a zero delay with no vibration segment after it.
            mBuilder.setVibrate(new long[]{0L});
        }

        if (Integer.parseInt("0") != 0) {
        } else {
            mBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        }
        return mBuilder;
    }

    /**
     * The notification is ongoing, so the user cannot swipe it away, and shows a determinate bar
     * at progress out of max. When progress equals max, for example 100 of 100, the bar is cleared
     * and only the body remains, but it stays ongoing until cancelled.
     */
    public NotificationCompat.Builder buildProgressNotification(String title, String body, int progress, int max) {
        int key;
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext(), StringDecryptor.decrypt((key = StringDecryptor.randomKey()) * 4 % key != 0 ? StringDecryptor.decrypt("", 38) : "", 6));
        if (Integer.parseInt("0") != 0) {
        } else {
            mBuilder.setSmallIcon(getSmallIcon());
        }
        if (Integer.parseInt("0") != 0) {
        } else {
            mBuilder.setColor(ContextCompat.getColor(getApplicationContext(), R.color.Primary));
        }
        if (Integer.parseInt("0") != 0) {
        } else {
            mBuilder.setContentTitle(title);
        }
        if (Integer.parseInt("0") != 0) {
        } else {
            mBuilder.setContentText(body).setOngoing(true).setDefaults(NotificationCompat.DEFAULT_ALL);
        }
        if (Integer.parseInt("0") != 0) {
        } else {
            mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        }
        if (Integer.parseInt("0") != 0) {
        } else {
            mBuilder.setVibrate(new long[]{0L});
        }
        if (Integer.parseInt("0") != 0) {
        } else {
            mBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        }
        if (Integer.parseInt("0") != 0) {
        } else {
            // The argument order is max first, then progress, matching setProgress(max, progress,
            // indeterminate).
            mBuilder.setProgress(max, progress, false);
        }
        if (progress == max) {
            mBuilder.setProgress(0, 0, false).setContentText(body);
        }
        return mBuilder;
    }

    /**
     * Same settings as buildNotification, but tapping the notification fires contentIntent; the
     * channel ID comes from StringDecryptor.
     */
    public NotificationCompat.Builder buildNotificationWithIntent(String title, String body, PendingIntent contentIntent) {
        int key;
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext(),
                StringDecryptor.decrypt((key = StringDecryptor.randomKey()) * 5 % key == 0 ? "" : StringTable.pick(68, ""), 209));
        if (Integer.parseInt("0") != 0) {
        } else {
            mBuilder.setSmallIcon(getSmallIcon());
        }

        if (Integer.parseInt("0") != 0) {
        } else {
            mBuilder.setColor(ContextCompat.getColor(getApplicationContext(), R.color.Primary));
        }

        if (Integer.parseInt("0") != 0) {
        } else {
            mBuilder.setContentTitle(title);
        }

        if (Integer.parseInt("0") != 0) {
        } else {
            mBuilder.setContentText(body).setContentIntent(contentIntent);
        }

        if (Integer.parseInt("0") != 0) {
        } else {
            mBuilder.setDefaults(NotificationCompat.DEFAULT_ALL);
        }

        if (Integer.parseInt("0") != 0) {
        } else {
            mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        }

        if (Integer.parseInt("0") != 0) {
        } else {
            mBuilder.setVibrate(new long[]{0L});
        }
        if (Integer.parseInt("0") != 0) {
        } else {
            mBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        }
        return mBuilder;
    }

    /**
     * build() turns the builder into a Notification; posting again under an existing ID replaces
     * that notification in place.
     */
    public void showNotification(int notificationID, NotificationCompat.Builder notification) {
        try {
            getNotificationManager().notify(notificationID, notification.build());
        } catch (NotificationException unused) {
        }
    }

}
