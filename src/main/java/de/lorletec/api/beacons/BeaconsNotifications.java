/*
 * Posts one checkin notification at a time, creating its channel first where the platform requires
 * it.
 */
package de.lorletec.api.beacons;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import de.fitplus.R;

/**
 * Notifications about checkins.
 */
public final class BeaconsNotifications {

    private static final String CHANNEL_ID = "checkins";
    private static final int NOTIFICATION_ID = 1;

    private BeaconsNotifications() {
    }

    /**
     * Shows a checkin notification titled subject, with the default sound and vibration when
     * asked for.
     */
    public static void showNotification(Context context, String subject, boolean sound, boolean vibrate) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist from API 26 onward, so this is skipped on older versions. Creating a
        // channel that already exists adds no second channel, which lets this run on every call.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Example: sound=true and vibrate=false give DEFAULT_SOUND alone. Both false give 0, so
        // the notification sets no default sound or vibration.
        int defaults = (sound ? NotificationCompat.DEFAULT_SOUND : 0) | (vibrate ? NotificationCompat.DEFAULT_VIBRATE : 0);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_upload_done)
                .setContentTitle(subject)
                .setDefaults(defaults)
                .setAutoCancel(true);
        // The fixed id means each new checkin notification replaces the one shown before.
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
