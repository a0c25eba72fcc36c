/*
 * A started service that posts, or replaces, one ongoing notification under a fixed id each time
 * it is started, and cancels that notification when it is destroyed. Binding returns null.
 */
package notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.vpn.unblock.free.vpnmaster.R;

/**
 * Shows, while the VPN is connected, an ongoing notification naming the server ("title").
 */
public class NotificationService extends Service {
    private static final int NOTIFICATION_ID = 1;
    private static final String CHANNEL_ID = "connection";

    private NotificationManager manager() {
        return (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent leaves title null instead of throwing.
        String title = intent == null ? null : intent.getStringExtra("title");
        Notification.Builder builder;
        // Android 8.0 and later need a channel; creating one that already exists doesn't make a
        // duplicate, so this can run on every start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager().createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.connection_channel), NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        builder.setSmallIcon(android.R.drawable.ic_lock_lock)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.connected_to, title))
                .setOngoing(true);
        manager().notify(NOTIFICATION_ID, builder.build());
        // Not sticky: once the system kills the service it doesn't recreate it.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the notification posted under the same id.
        manager().cancel(NOTIFICATION_ID);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
