/*
 * Drives the app's prayer tab under Robolectric and checks what it shows against an independent
 * calculation of today's sun times for Makkah. Most tests go through prayerTab, which picks
 * English, gives the device a location and opens the tab; the host field then carries the running
 * screen between steps and helpers. Shown times are read back through VALUES, turned into minutes
 * by shown and compared with sun, whose chain time, noon and solar finds the sun's position by
 * iteration. Other tests cover the compass sensors, alarms with their notification and azan audio,
 * each setting, and the rite of the day.
 */
package app.bratelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static java.time.temporal.ChronoUnit.DAYS;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Matrix;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.provider.Settings;
import android.text.Html;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.TextView;

import app.bratelor.config.AppData;
import app.bratelor.config.AppDictionary;
import app.bratelor.config.AppRecord;
import app.bratelor.jobs.UpdateLanguageJob;
import app.bratelor.services.SimpleAudioService;
import app.bratelor.ui.activities.SplashActivity;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.callback.JobManagerCallbackAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSensor;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class PrayerTimesTest {
    /**
     * Makkah's coordinates are both a device location and the fixed place inside time and noon, so
     * sun computes Makkah's times whatever place a test sets.
     */
    static final double LAT = 21.4225, LON = 39.8262; // Makkah
    static final String FINE = Manifest.permission.ACCESS_FINE_LOCATION;
    /** The shown times in AppDate's order (4, sunset, is not shown), their marks and alarm words. */
    static final int[] VALUES = {R.id.fajrValueTextView, R.id.sunriseValueTextView, R.id.dhuhrValueTextView,
            R.id.asrValueTextView, 0, R.id.maghribValueTextView, R.id.ishaValueTextView};
    /**
     * Background views that show the next-prayer mark, indexed like VALUES; sunrise and sunset
     * have none (0), so only indices 0, 2, 3, 5 and 6 are checked.
     */
    static final int[] MARKS = {R.id.fajrBackgroundView, 0, R.id.dhuhrBackgroundView, R.id.asrBackgroundView, 0,
            R.id.maghribBackgroundView, R.id.ishaBackgroundView};
    /**
     * Dictionary keys whose words are expected as an alarm notification's text, indexed by the
     * alarm's index; sunrise and sunset have null.
     */
    static final String[] WORDS = {"a38", null, "a39", "a40", null, "a41", "a42"};
    /**
     * Set by prayerTab or at the start of a test; text, shown, next, marker and endAngle all read
     * its current activity.
     */
    Host host;

    /**
     * The location is set after the language is chosen and before the tab is tapped; waiting for
     * Isha means the times are laid out before any assertion reads them.
     */
    private void prayerTab(double lat, double lon) throws Exception {
        host = new Host().start().until("English", 20).tap("English").until("Prayer times", 20);
        host.location(lat, lon).tap("prayerRippleView").until("Isha", 20);
    }

    @Test
    public void thePrayerTabShowsTodaysTimesForThePlaceAndMarksTheNextPrayer() throws Exception {
        prayerTab(LAT, LON);
        host.until("Makkah - Saudi Arabia", 20);
        // By default the Egyptian General Authority's method (Fajr 19.5, Isha 17.5) and Shafi'i Asr.
        assertTimes(sun(19.5, 17.5, false, 1));
        // before is taken ahead of the scan and next() again after it, so a minute turning over in
        // between cannot fail the test. The check in the loop allows at most one visible mark, and
        // a marked left at -1 fails the last assertion because next only returns 0, 2, 3, 5 or 6.
        int before = next(), marked = -1;
        for (int i : new int[]{0, 2, 3, 5, 6}) {
            if (host.activity.findViewById(MARKS[i]).getVisibility() == View.VISIBLE) {
                assertEquals(-1, marked);
                marked = i;
            }
        }
        assertTrue(marked == before || marked == next());
    }

    @Test
    public void theCompassTurnsItsDialWithTheDeviceAndItsMarkerToMakkah() throws Exception {
        prayerTab(51.5074, -0.1278); // London
        SensorManager sensors = (SensorManager) host.activity.getSystemService(Context.SENSOR_SERVICE);
        Sensor gravity = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER), field = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        // The two sensors are added before the compass view is tapped, so they exist when the
        // compass looks for them.
        shadowOf(sensors).addSensor(gravity);
        shadowOf(sensors).addSensor(field);
        host.tap("compassView");
        assertEquals(119.0, AppRecord.getFloat("kiblat.derajat", 0), 0.1); // the great-circle bearing
        assertEquals(View.VISIBLE, host.activity.findViewById(R.id.markerImageView).getVisibility());
        // The device lies flat, heading east; the marker is red only while it faces Makkah.
        face(sensors, gravity, field, 90);
        // Heading 90: the dial turns the other way, to -90, and the marker to the bearing less the
        // heading, 119 - 90 = 29.
        assertEquals(-90, endAngle(R.id.compass), 0.5);
        assertEquals(119.0 - 90, endAngle(R.id.markerImageView), 0.5);
        assertEquals(R.drawable.mark, marker());
        // At 118° the device is 1° off the bearing and the marker is red; at 122°, 3° off, it is
        // plain again.
        face(sensors, gravity, field, 118);
        assertEquals(R.drawable.mark_red, marker());
        face(sensors, gravity, field, 122);
        assertEquals(R.drawable.mark, marker());
    }

    /** The device lies flat, its top towards the heading: magnetic north is along (-sin, cos). */
    private static void face(SensorManager sensors, Sensor gravity, Sensor field, double heading) {
        // Heading 90 gives x = -30 and y ≈ 0: north lies to the device's left, as it does when its
        // top points east. Gravity (0, 0, 9.81) keeps the device flat.
        float x = (float) (-30 * Math.sin(Math.toRadians(heading))), y = (float) (30 * Math.cos(Math.toRadians(heading)));
        // Each pair of readings is sent 80 times in a row, so the listeners' latest readings all
        // describe this one heading.
        for (int i = 0; i < 80; i++) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(gravity, new float[]{0, 0, 9.81f}).build(), gravity);
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(field, new float[]{x, y, -40}).build(), field);
        }
    }

    private int marker() {
        // The resource the drawable was created from tells the plain mark from the red one.
        return shadowOf(((ImageView) host.activity.findViewById(R.id.markerImageView)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void anAlarmPostsTheNextPrayersNotificationAndPlaysTheAzanOnceAndAzanOffCancelsThem() throws Exception {
        prayerTab(LAT, LON);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) host.activity.getSystemService(Context.ALARM_SERVICE));
        // Five alarms stand scheduled once the tab shows; the earliest is checked against the time
        // the tab shows for its index.
        assertEquals(5, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The alarm's saved intent carries its index into VALUES and WORDS as a string extra.
        int index = Integer.parseInt(shadowOf(alarm.operation).getSavedIntent().getStringExtra("index"));
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        // The trigger's hour and minute in minutes of the day, e.g. 17:05 gives 1025, must equal
        // the shown time.
        assertEquals(shown(index), at.get(Calendar.HOUR_OF_DAY) * 60 + at.get(Calendar.MINUTE));
        assertTrue(alarm.getTriggerAtMs() - System.currentTimeMillis() < 24 * 3600 * 1000L);

        alarms.fireAlarm(alarm);
        // Idling the main looper lets the broadcast sent by the alarm be handled before
        // notifications are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<Notification> posted = shadowOf((NotificationManager) host.activity.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        // Exactly one notification, whose text is the dictionary word for the alarm's index.
        assertEquals(1, posted.size());
        assertEquals(AppDictionary.getInstance().getWord(WORDS[index]), posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(SimpleAudioService.class.getName(), started.getComponent().getClassName());
        // Robolectric records the service start without running it, so the test builds the service
        // itself from the started intent.
        ServiceController<SimpleAudioService> audio = Robolectric.buildService(SimpleAudioService.class, started).create().startCommand(0, 1);
        assertFalse(shadowOf(audio.get()).isStoppedBySelf());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the sound (1 s here) ends
        // Once two seconds of main-looper time pass the service has stopped itself.
        assertTrue(shadowOf(audio.get()).isStoppedBySelf());

        // Turning the azan switch off stores 0 under azan.flag and leaves no alarm scheduled.
        host.tap("settingsRippleView").tap("azanSwitchCompat");
        assertEquals(0, AppRecord.getInt("azan.flag", 1));
        assertEquals(0, alarms.getScheduledAlarms().size());
        host.back().until("Isha", 10); // the prayer tab sets none again while azan is off
        assertEquals(0, alarms.getScheduledAlarms().size());
    }

    @Test
    public void eachSettingChangesWhatItGovernsAtOnce() throws Exception {
        prayerTab(LAT, LON);
        // Each choice is confirmed with Select, and its value text on the settings screen changes
        // right away.
        host.tap("settingsRippleView").tap("settingCalculationMethodBtn").tap("Umm al-Qura, Makkah").tap("Select");
        assertEquals("Umm al-Qura, Makkah", text(R.id.calcMethodValueTextView));
        host.tap("settingAsrJuristicBtn").tap("Hanafi").tap("Select");
        assertEquals("Hanafi", text(R.id.asrJuristicValueTextView));
        // Two Fajr plus taps and one Isha minus tap; the Fajr offset shows as 2.
        host.tap("settingTimesBtn").tap("fajrPlusRippleView").tap("fajrPlusRippleView").tap("ashaMinUsRippleView");
        assertEquals("2", text(R.id.fajrTextView));
        // The Hijri date, adjusted to a fixed day: 18 December 2026 is 9 Rajab 1448 by Umm al-Qura.
        int shift = (int) DAYS.between(LocalDate.now(), LocalDate.of(2026, 12, 18));
        // shift is the number of days from today to the fixed day, stored under both keys so the
        // Hijri screen opens on that day.
        AppRecord.putInt("Difference.days", shift);
        AppRecord.putInt("Difference.days.temp", shift);
        host.tap("resetRippleView").tap("settingDateHegiraBtn");
        assertEquals("9 Rajab 1448", ((TextView) host.find("hegriDateTextView")).getText().toString());
        // One plus-day tap moves the shown date on by a day.
        host.tap("plusDayRippleView");
        assertEquals("10 Rajab 1448", ((TextView) host.find("hegriDateTextView")).getText().toString());
        // After this tap the tab's title starts with 10 Rajab, so the added day stays in force.
        host.tap("resetRippleView");

        // Umm al-Qura (Fajr 18.5, Isha 90 minutes after Maghrib), Hanafi Asr, Fajr +2 and Isha -1 minutes.
        host.back().until("Isha", 10);
        double[] expected = sun(18.5, 90, true, 2);
        // The offsets are added to the computed minutes: index 0 is Fajr and index 6 Isha.
        expected[0] += 2;
        expected[6] -= 1;
        assertTimes(expected);
        // The shown gap from Maghrib to Isha is exact: 90 minutes less the 1-minute offset, 89.
        assertEquals(90 - 1, shown(6) - shown(5));
        assertTrue(text(R.id.screenTitleTextView).startsWith("10 Rajab\n"));

        // Location: the switch follows the permission, asked for or given up in the system settings.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(FINE, Manifest.permission.ACCESS_COARSE_LOCATION);
        host.tap("settingsRippleView");
        SwitchCompat location = (SwitchCompat) host.find("locationSwitchCompat");
        // With both location permissions denied the switch shows off.
        assertFalse(location.isChecked());
        location.performClick();
        // Clicking asks for fine location; a denied answer, passed in with request code 1, leaves
        // the switch off.
        assertEquals(FINE, shadowOf(host.activity).getLastRequestedPermission().requestedPermissions[0]);
        host.activity.onRequestPermissionsResult(1, new String[]{FINE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(location.isChecked());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(FINE);
        // With the permission granted, clicking opens the app's details in the system settings and
        // the switch shows on.
        location.performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(host.activity).getNextStartedActivity().getAction());
        assertTrue(location.isChecked());

        // Language: the words come again, the app starts over in Arabic and the server learns it.
        List<Job> ran = new CopyOnWriteArrayList<>();
        // The list is written from the job queue's callback and read on the test thread, hence a
        // copy-on-write list; only jobs that ran with success are kept.
        AppData.getInstance().getAppComponent().jobManager().addCallback(new JobManagerCallbackAdapter() {
            @Override
            public void onJobRun(Job job, int result) {
                if (result == RESULT_SUCCEED) ran.add(job);
            }
        });
        host.tap("settingLanguageBtn").tap("العربية").tap("Select");
        // Choosing Arabic restarts the app from its splash screen; the test then waits for the
        // prayer tab's Arabic title.
        host.until(() -> host.activity instanceof SplashActivity, 30, "no new start");
        assertTrue(host.activity instanceof SplashActivity);
        host.until("مواقيت الصلاة", 20);
        assertEquals("ar", AppRecord.get("language", ""));
        assertTrue(ran.stream().anyMatch(job -> job instanceof UpdateLanguageJob));
        // The stub server's registrations, looked up by this install's instance uuid, must now
        // hold lang ar.
        assertEquals("ar", Host.server().registrations().get(AppRecord.get("instance.uuid", "")).get("lang"));
        // Every time carries its Arabic word, sunrise (before noon) too.
        host.tap("prayerRippleView").until(() -> text(R.id.sunriseValueTextView).endsWith(" ص"), 20, "no Arabic sunrise time");
        assertFalse(host.screen().contains("AM") || host.screen().contains("PM"));
    }

    @Test
    public void theRiteOfTheDayShowsFromTheHomeTabAndItsTextGrowsAndShrinks() throws Exception {
        host = new Host().start().until("English", 20).tap("English").until("Today's rite", 20);
        // The rite is read straight from the stub server's basics answer, so the screen is
        // compared with what it serves.
        JsonObject rite = new Gson().fromJson(new InputStreamReader(new URL(Host.server().url() + "api/v1/basics?lang=en")
                .openStream(), StandardCharsets.UTF_8), JsonObject.class).getAsJsonObject("today_minsk");
        host.tap("minskRippleView").until(rite.get("title").getAsString(), 20);
        TextView description = (TextView) host.activity.findViewById(R.id.textView);
        // The description is HTML; the view shows its rendered text.
        assertEquals(Html.fromHtml(rite.get("description").getAsString()).toString(), description.getText().toString());
        host.tap("maxRippleView");
        // The size after one A+ step is the reference: a second step grows it and one A- step
        // brings it back to exactly that size.
        float size = description.getTextSize();
        host.tap("maxRippleView");
        assertTrue(description.getTextSize() > size);
        host.tap("minRippleView");
        assertEquals(size, description.getTextSize(), 0.01);
    }

    private String text(int id) {
        return ((TextView) host.activity.findViewById(id)).getText().toString();
    }

    /** A shown time ("05:26 AM") in minutes of the day. */
    private int shown(int index) {
        String s = text(VALUES[index]);
        // Hour and minute come from fixed positions, so two-digit fields are assumed; hour % 12
        // turns 12 into 0 before PM adds 720. "05:26 AM" gives 326, "12:10 PM" 730 and "12:10 AM"
        // 10.
        return Integer.parseInt(s.substring(0, 2)) % 12 * 60 + Integer.parseInt(s.substring(3, 5)) + (s.endsWith("PM") ? 720 : 0);
    }

    private void assertTimes(double[] expected) {
        for (int i = 0; i < 7; i++) {
            // Index 4, sunset, has no view and is skipped; each other time may be one minute off
            // the calculation, for rounding.
            if (VALUES[i] != 0) assertEquals("time " + i, expected[i], shown(i), 1.0);
        }
    }

    /** The next prayer as the tab marks it: the first at or after this minute, else Fajr. */
    private int next() {
        LocalTime now = LocalTime.now();
        for (int i : new int[]{0, 2, 3, 5, 6}) {
            // A prayer at exactly this minute still counts as next; if every one is past, Fajr,
            // index 0, is next.
            if (shown(i) >= now.getHour() * 60 + now.getMinute()) return i;
        }
        return 0;
    }

    /** The rotation a view's animation ends at, in degrees. */
    private float endAngle(int id) {
        Animation animation = host.activity.findViewById(id).getAnimation();
        // The animation needs sizes before it can compute; a transformation at time 0 starts it,
        // and one at its duration gives its end state.
        animation.initialize(100, 100, 100, 100);
        Transformation end = new Transformation();
        animation.getTransformation(0, end);
        animation.getTransformation(animation.getDuration(), end);
        float[] m = new float[9];
        end.getMatrix().getValues(m);
        // A rotation by θ puts cos θ at MSCALE_X and sin θ at MSKEW_Y, so atan2 gives θ back in
        // degrees, e.g. -90 for the dial when facing east.
        return (float) Math.toDegrees(Math.atan2(m[Matrix.MSKEW_Y], m[Matrix.MSCALE_X]));
    }

    /**
     * The independent check: today's times in Makkah (UTC+3), minutes, in AppDate's order, by NOAA's solar
     * formulas (Meeus); Isha at an angle or minutes after Maghrib, Asr at a shadow of asr lengths plus noon's.
     */
    static double[] sun(double fajr, double isha, boolean ishaMinutes, int asr) {
        // Julian day of 0h UTC today: epoch day 0 is Julian day 2440587.5.
        double jd = LocalDate.now().toEpochDay() + 2440587.5;
        // Sunset and Maghrib share one time, the sun 0.833° below the horizon to allow for
        // refraction and the sun's radius.
        double maghrib = time(jd, 0.833, 18, 1);
        // Each time starts from a rough hour (5, 6, 15, 18 or 19) that time refines; side -1
        // solves before noon and +1 after.
        return new double[]{time(jd, fajr, 5, -1), time(jd, 0.833, 6, -1), noon(jd, 12) * 60, time(jd, -asr, 15, 1),
                maghrib, maghrib, ishaMinutes ? maghrib + isha : time(jd, isha, 19, 1)};
    }

    /** When the sun is the angle below the horizon (a negative angle: Asr's shadow factor), in minutes. */
    private static double time(double jd, double angle, double t, int side) {
        // Five passes: each recomputes declination and noon at the latest estimate t, so the
        // result settles on the hour the formula gives for itself.
        for (int i = 0; i < 5; i++) {
            double decl = solar(jd, t)[0];
            // A negative angle is an Asr shadow factor: the sun's altitude is atan(1 / (factor +
            // tan|LAT - decl|)), negated so the next line treats it as a depression. With decl
            // equal to LAT and factor 1 that altitude is 45°.
            double a = angle >= 0 ? angle : -Math.toDegrees(Math.atan(1 / (-angle + Math.tan(rad(Math.abs(LAT - decl))))));
            double cos = (-Math.sin(rad(a)) - Math.sin(rad(LAT)) * Math.sin(rad(decl))) / (Math.cos(rad(LAT)) * Math.cos(rad(decl)));
            // The hour angle in degrees, divided by 15, is the hours from solar noon; acos of a
            // value outside -1..1 gives NaN.
            t = noon(jd, t) + side * Math.toDegrees(Math.acos(cos)) / 15;
        }
        return t * 60;
    }

    private static double noon(double jd, double t) {
        // Solar noon at UTC+3: 12 less the equation of time, less LON / 15 (2.655 h), plus 3. With
        // the equation of time at 0 that is 12.345 h, about 12:21.
        return 12 - solar(jd, t)[1] - LON / 15 + 3;
    }

    /** The sun's declination (degrees) and the equation of time (hours) at hour t. */
    private static double[] solar(double jd, double t) {
        // Julian centuries from J2000 at hour t; t - 3 turns the UTC+3 hour into UTC.
        double c = (jd + (t - 3) / 24 - 2451545) / 36525;
        double l0 = rad(280.46646 + c * (36000.76983 + 0.0003032 * c)), m = rad(357.52911 + c * (35999.05029 - 0.0001537 * c));
        double e = 0.016708634 - c * (0.000042037 + 0.0000001267 * c), om = rad(125.04 - 1934.136 * c);
        double center = Math.sin(m) * (1.914602 - c * (0.004817 + 0.000014 * c)) + Math.sin(2 * m) * (0.019993 - 0.000101 * c)
                + Math.sin(3 * m) * 0.000289;
        double lambda = l0 + rad(center - 0.00569 - 0.00478 * Math.sin(om));
        double eps = rad(23 + (26 + (21.448 - c * (46.815 + c * (0.00059 - c * 0.001813))) / 60) / 60 + 0.00256 * Math.cos(om));
        double y = Math.pow(Math.tan(eps / 2), 2);
        double eq = y * Math.sin(2 * l0) - 2 * e * Math.sin(m) + 4 * e * y * Math.sin(m) * Math.cos(2 * l0)
                - 0.5 * y * y * Math.sin(4 * l0) - 1.25 * e * e * Math.sin(2 * m);
        // The equation of time is in radians; in degrees, times 4 gives minutes and divided by 60
        // hours.
        return new double[]{Math.toDegrees(Math.asin(Math.sin(eps) * Math.sin(lambda))), Math.toDegrees(eq) * 4 / 60};
    }

    private static double rad(double degrees) {
        return Math.toRadians(degrees);
    }
}
