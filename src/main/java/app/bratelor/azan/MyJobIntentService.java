/*
 * Handles work enqueued when a scheduled alarm fires: it starts SimpleAudioService, posts a
 * notification whose text depends on the "index" extra, then asks AppDate to rebuild the alarm
 * schedule. The index strings match the loop positions AppDate.createAlarms puts on each alarm
 * intent, and positions 1 and 4 never get an alarm there. Notifications take their ids from the
 * "noti.num" counter in AppRecord, which AppData also reads and increments.
 */
package app.bratelor.azan;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.JobIntentService;
import android.support.v4.app.NotificationCompat;

import app.bratelor.R;
import app.bratelor.config.AppDate;
import app.bratelor.config.AppDictionary;
import app.bratelor.config.AppRecord;
import app.bratelor.services.SimpleAudioService;
import app.bratelor.ui.activities.ApplicationActivity;

public class MyJobIntentService extends JobIntentService {


    /**
     * JobIntentService requires the same job id for every enqueue of one service class, so this
     * value must stay fixed.
     */
    private static final int JOB_ID = 1000;


    public static void enqueueWork(Context ctx, Intent intent) {
        enqueueWork(ctx, MyJobIntentService.class, JOB_ID, intent);
    }


    @Override
    protected void onHandleWork(@NonNull Intent intent) {

        Context context = getApplicationContext();
        Intent intentItem = new Intent(context, SimpleAudioService.class);
        context.startService(intentItem);


        try {
            // A missing extra makes getExtras() or index null and throws here; the catch logs it,
            // so the alarms below are still rescheduled.
            String index = intent.getExtras().getString("index");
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


        try {
            // This runs after every fired alarm, when the fired slot's time has already passed, so
            // createAlarms sets that slot for the following day and the schedule keeps rolling.
            AppDate.getInstance().createAlarms(context);
        } catch (Exception e) {
            e.printStackTrace();
        }


        stopSelf();


    }

    private void createNotification(Context context, String body) {


        int noti_num = AppRecord.getInt("noti.num", 0);


        // Using the counter as the request code gives each notification its own PendingIntent
        // instead of reusing an earlier one.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, noti_num,
                new Intent(context, ApplicationActivity.class), 0);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context,
                context.getResources().getString(R.string.default_notification_channel_id))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getResources().getString(R.string.app_name))
                .setContentText(body);

        mBuilder.setContentIntent(pendingIntent);
        mBuilder.setDefaults(android.app.Notification.DEFAULT_SOUND);
        mBuilder.setAutoCancel(true);
        NotificationManager mNotificationManager = (NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.notify(noti_num, mBuilder.build());

        noti_num++;
        AppRecord.putInt("noti.num", noti_num);


    }
}
