/*
 * On process start, this Application subclass registers one high-importance notification channel
 * under the id in CHANNEL_1_ONE. Notifications posted to that id later then have a channel.
 */
package com.selteza.wbmdtcl.Dashboard;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

public class NotificationView extends Application {

    public static final String CHANNEL_1_ONE = "Default Login";

    @Override
    public void onCreate() {
        super.onCreate();

        //---Create The Notification Channels----
        createNotificationChannels();
    }

    private void createNotificationChannels()
    {
        // Channels exist only from Android 8.0 (API 26), so older versions skip this. Re-creating
        // an existing channel id does not duplicate it, which makes running this on every start
        // harmless.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            NotificationChannel channel1 = new
                    NotificationChannel(CHANNEL_1_ONE,
                    "CHANNEL 1",
                    NotificationManager.IMPORTANCE_HIGH);
            channel1.setDescription("THIS LOGIN IS DESCRIPTION");
            NotificationManager WBCMDTPDoorNotification = (NotificationManager) getSystemService(this.NOTIFICATION_SERVICE);
            WBCMDTPDoorNotification.createNotificationChannel(channel1);
        }
    }
}
