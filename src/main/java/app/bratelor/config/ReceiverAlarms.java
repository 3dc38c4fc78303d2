/*
 * Handles an alarm broadcast. When the azan setting allows, it starts SimpleAudioService, posts a
 * notification whose text depends on the intent's "index" extra, and 70 seconds later asks AppDate
 * to create the alarms again on the main thread. Notification ids come from a counter kept in
 * AppRecord, so successive notifications stack rather than replace each other.
 */
package app.bratelor.config;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;

import app.bratelor.R;
import app.bratelor.services.SimpleAudioService;
import app.bratelor.ui.activities.ApplicationActivity;

import java.util.Timer;
import java.util.TimerTask;

public class ReceiverAlarms extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {

        // A missing flag counts as enabled; any other stored value skips the sound, the
        // notification and the rescheduling alike.
        if (AppRecord.getInt(AppRecord.AZAN_FLAG, 1) == 1) {

            Intent serviceIntent = new Intent(context, SimpleAudioService.class);
            context.startService(serviceIntent);

            try {
                // A missing extras bundle or index throws NullPointerException here, caught below,
                // so no notification is shown but rescheduling still runs. Only indices 0, 2, 3, 5
                // and 6 map to texts; for example "2" shows word a39, while "1" or "4" starts the
                // audio with no notification.
                final String index = intent.getExtras().getString("index");
                if (index.equals("0")) {
                    createNotification(context, AppDictionary.getInstance().getWord("a38"));
                } else if (index.equals("2")) {
                    createNotification(context, AppDictionary.getInstance().getWord("a39"));
                } else if (index.equals("3")) {
                    createNotification(context, AppDictionary.getInstance().getWord("a40"));
                } else if (index.equals("5")) {
                    createNotification(context, AppDictionary.getInstance().getWord("a41"));
                } else if (index.equals("6")) {
                    createNotification(context, AppDictionary.getInstance().getWord("a42"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // reschedule the alarms on the main thread after 70 seconds
            final Timer mTimer = new Timer();
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // The TimerTask runs on the Timer's own thread, so the alarm creation is
                    // handed to the main looper.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                AppDate.getInstance().createAlarms(context);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    // The only task has run, so the Timer's thread may end.
                    mTimer.cancel();
                }
            }, 70000);

        }
    }

    private void createNotification(Context context, String desc) {
        NotificationCompat.Builder mBuilder;
        // Starts at 0 when never saved; the same number serves as the PendingIntent request code
        // and the notification id, so each call gets a distinct intent and entry.
        int not_num = AppRecord.getInt(AppRecord.NOTIFICATIONS_NUM, 0);
        PendingIntent contentIntent = PendingIntent.getActivity(context, not_num, new Intent(context, ApplicationActivity.class), 0);

        mBuilder = new NotificationCompat.Builder(context, context.getResources().getString(R.string.default_notification_channel_id))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getResources().getString(R.string.app_name))
                .setContentText(desc);

        mBuilder.setContentIntent(contentIntent);
        mBuilder.setDefaults(android.app.Notification.DEFAULT_SOUND);
        mBuilder.setAutoCancel(true);

        NotificationManager mNotificationManager = (NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.notify(not_num, mBuilder.build());
        // Saving the incremented value lets the next alarm use a new id; past Integer.MAX_VALUE it
        // wraps to Integer.MIN_VALUE.
        not_num++;
        AppRecord.putInt(AppRecord.NOTIFICATIONS_NUM, not_num);
    }
}
