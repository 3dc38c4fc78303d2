/*
 * Sets up process-wide state when Android creates the application: MultiDex, Crashlytics, the
 * default Calligraphy font, the Dagger component, the default Realm configuration and Prefs, then
 * a receiver for geofence broadcasts and a few AppRecord values. The constructor publishes the
 * object through the static instance, so getInstance() returns null only before Android constructs
 * it. Realm and Prefs are configured before the AppRecord reads and writes at the end of onCreate.
 */
package app.bratelor.config;

import android.app.Application;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.StrictMode;
import android.support.annotation.VisibleForTesting;
import android.support.multidex.MultiDex;
import android.support.v4.app.NotificationCompat;

import app.bratelor.R;
import app.bratelor.injection.componentes.AppComponent;
import app.bratelor.injection.componentes.DaggerAppComponent;
import app.bratelor.injection.modules.ApplicationModule;
import app.bratelor.tools.Device;
import app.bratelor.ui.activities.ApplicationActivity;

import com.crashlytics.android.Crashlytics;
import com.pixplicity.easyprefs.library.Prefs;

import io.fabric.sdk.android.Fabric;
import io.nlopez.smartlocation.geofencing.providers.GeofencingGooglePlayServicesProvider;
import io.realm.DynamicRealm;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;

import java.util.UUID;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class AppData extends Application {
    public static AppData instance;

    private Realm realm;
    private AppComponent appComponent;



    // Getter to access Singleton instance
    public static AppData getInstance() {
        return instance;
    }

    /**
     * Posts a notification for every geofence broadcast that the provider's service sends.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            createNotification("hi");
        }
    };


    public AppData() {
        instance = this;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    @VisibleForTesting
    public void setAppComponent(AppComponent appComponent) {

    }



    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, before onCreate, so classes in secondary dex files can load
        // before any other setup.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Crashlytics starts first so that failures in the rest of onCreate can be reported.
        Fabric.with(this, new Crashlytics());


        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/ara-jozoor.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build());

        // getAppComponent() returns null until this line has run.
        appComponent = DaggerAppComponent
                .builder()
                .applicationModule(new ApplicationModule(this))
                .build();


        initRealm();
        initializePrefs();


        try {
            // If registration throws, the error is logged and startup continues without the
            // geofence notification receiver.
            registerReceiver(mMessageReceiver, new IntentFilter(GeofencingGooglePlayServicesProvider.BROADCAST_INTENT_ACTION));
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The UUID is made only when none is stored, so it keeps its value across launches.
        if (AppRecord.get("instance.uuid", null) == null)
            AppRecord.put("instance.uuid", UUID.randomUUID().toString());


        // Both values are rewritten on every launch.
        AppRecord.putInt("priority", 10);
        AppRecord.put("device.id", Device.getDeviceId(this));

    }

    private void createNotification(String body) {

        // MyJobIntentService reads and bumps the same "noti.num" key, so notifications from both
        // places draw their ids from one sequence.
        int noti_num = AppRecord.getInt("noti.num", 0);


        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), noti_num,
                new Intent(getApplicationContext(), ApplicationActivity.class), 0);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext(), getApplicationContext().getResources().getString(R.string.default_notification_channel_id))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getApplicationContext().getResources().getString(R.string.app_name))
                .setContentText(body);


        mBuilder.setContentIntent(pendingIntent);
        mBuilder.setDefaults(android.app.Notification.DEFAULT_SOUND);
        mBuilder.setAutoCancel(true);
        NotificationManager mNotificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.notify(noti_num, mBuilder.build());

        noti_num++;
        AppRecord.putInt("noti.num", noti_num);
    }


    public void initRealm() {
        RealmMigration migration = new RealmMigration() {
            @Override
            public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
                realm.getSchema();
            }
        };

        // Realm.init must come before the configuration is built; replacing the default
        // configuration makes every later Realm.getDefaultInstance(), including AppDictionary's,
        // open the store with schema version 2.
        Realm.init(this);
        Realm.removeDefaultConfiguration();

        RealmConfiguration config = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .migration(migration)
                .schemaVersion(2)
                .build();

        Realm.setDefaultConfiguration(config);

        // Opening and closing one instance here makes Realm open the file with the new
        // configuration at startup, so schema-version checks happen now rather than at the first
        // query.
        realm = Realm.getDefaultInstance();
        realm.close();
    }

    public void initializePrefs() {
        new Prefs.Builder()
                .setContext(this)
                .setMode(MODE_PRIVATE)
                .setPrefsName(getPackageName())
                .setUseDefaultSharedPreference(true)
                .build();

    }

    /**
     * Applies to the calling thread; any detected violation is logged and then ends the process.
     */
    private void enabledStrictMode() {
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectAll()
                .penaltyLog()
                .penaltyDeath()
                .build());
    }



}
