/*
 * Started service run when an alarm fires: it starts the audio service, posts a notification whose
 * text depends on an "index" extra, then schedules the alarms again. The notification id and
 * request code come from a counter stored in AppRecord under "noti.num" and raised after each
 * post, so each notification gets its own id. Errors in either step are printed and swallowed, so
 * the other step still runs.
 */
package app.bratelor.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import app.bratelor.R;
import app.bratelor.config.AppDate;
import app.bratelor.config.AppDictionary;
import app.bratelor.config.AppRecord;
import app.bratelor.ui.activities.ApplicationActivity;

public class AlarmsService extends Service {
    @Override
    public IBinder onBind(Intent arg0)
    {
        // Not a bound service; binding returns null.
        return null;
    }
    @Override
    public void onCreate()
    {
        super.onCreate();
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        Context context = getApplicationContext();
        Intent serviceIntent = new Intent(context, SimpleAudioService.class);
        // The audio service is started before any notification, on every start command.
        context.startService(serviceIntent);

        try{
            // Throws if the intent or its extras are null or the key is missing; the catch below
            // absorbs that.
            String index = intent.getExtras().getString("index");
            // Only the indexes 0, 2, 3, 5 and 6 post a notification, each with its own dictionary
            // word; any other value posts nothing.
            if(index.equals("0")){
                createNotification(context, AppDictionary.getInstance().getWord("a38"));
            }else if(index.equals("2")){
                createNotification(context, AppDictionary.getInstance().getWord("a39"));
            }else if(index.equals("3")){
                createNotification(context, AppDictionary.getInstance().getWord("a40"));
            }else if(index.equals("5")){
                createNotification(context, AppDictionary.getInstance().getWord("a41"));
            }else if(index.equals("6")){
                createNotification(context, AppDictionary.getInstance().getWord("a42"));
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        try{
            // Kept in its own try so alarms are scheduled even when the notification step failed.
            AppDate.getInstance().createAlarms(context);
        }catch(Exception e){
            e.printStackTrace();
        }
        return super.onStartCommand(intent, flags, startId);
    }
    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    private void createNotification(Context context, String message){
        // Example: a stored 4 gives id 4 here, and 5 is saved for the next call.
        int newnot = AppRecord.getInt("noti.num", 0);
        PendingIntent contentIntent = PendingIntent.getActivity(context, newnot, new Intent(context, ApplicationActivity.class), 0);
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context, context.getResources().getString(R.string.default_notification_channel_id))
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(context.getResources().getString(R.string.app_name))
                        .setContentText(message);
        mBuilder.setContentIntent(contentIntent);
        mBuilder.setDefaults(Notification.DEFAULT_SOUND);
        mBuilder.setAutoCancel(true);
        NotificationManager mNotificationManager =
                (NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.notify(newnot, mBuilder.build());
        newnot++;
        AppRecord.putInt("noti.num", newnot);
    }
}
