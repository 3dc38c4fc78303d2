package app.bratelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.bratelor.config.AppRecord;

import com.google.android.gms.location.Geofence;

import io.nlopez.smartlocation.geofencing.GeofencingStore;
import io.nlopez.smartlocation.geofencing.model.GeofenceModel;
import io.nlopez.smartlocation.geofencing.providers.GeofencingGooglePlayServicesProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    static final List<String> LATEST = Arrays.asList("Pilgrims begin arriving in Makkah", "Mina camps are ready for the pilgrims",
            "Health centres open around the clock", "Free buses between the holy sites", "No Hajj without a permit");

    private static Host home() throws Exception {
        // Waits up to 20 seconds for the language choice, taps English, then waits up to 20
        // seconds for the fifth title; until also runs 0.3 seconds more after its condition holds.
        return new Host().start().until("English", 20).tap("English").until(LATEST.get(4), 20);
    }

    /** Minutes after midnight of a shown "hh:mm AM" time. */
    private static int minutes(Host host, String id) {
        // Splitting on a colon or a space gives the hour, the minute and AM or PM.
        String[] t = ((TextView) host.find(id)).getText().toString().split("[: ]");
        // For example "12:20 PM" gives 12 % 12 * 60 + 20 + 720 = 740, and "12:05 AM" gives 5,
        // because % 12 turns hour 12 into 0.
        return Integer.parseInt(t[0]) % 12 * 60 + Integer.parseInt(t[1]) + (t[2].equals("PM") ? 720 : 0);
    }

    /**
     * Both bounds are "HH:mm" in 24-hour form and inclusive: "12:00" to "12:40" is 720 to 760, so
     * 740 passes.
     */
    private static void between(int minutes, String from, String to) {
        String[] a = from.split(":"), b = to.split(":");
        assertTrue(minutes + " not in " + from + "-" + to, minutes >= Integer.parseInt(a[0]) * 60 + Integer.parseInt(a[1])
                && minutes <= Integer.parseInt(b[0]) * 60 + Integer.parseInt(b[1]));
    }

    /**
     * Looks the view up in the activity, not through Host.find, so hidden views can be checked; an
     * id not in the layout gives null and so a NullPointerException.
     */
    private static boolean shown(Host host, int id) {
        return host.activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void homeShowsTheTimesOfThePlaceAndTheFiveLatestNewsAndItsTabsOpenTheirScreens() throws Exception {
        Host host = home();
        String screen = host.screen();
        for (String title : LATEST) assertTrue(screen.contains(title));
        // One attached row per latest title.
        assertEquals(5, ((RecyclerView) host.find("recyclerView")).getChildCount());

        // The Kaaba's coordinates; Host.location sends the fix as the network provider, also sets
        // it as the last known GPS fix, then settles for up to 10 seconds.
        host.location(21.4225, 39.8262);
        // Makkah's times in any season (UTC+3): solar noon there is about 12:20, so a wrong place or
        // offset falls outside.
        between(minutes(host, "fajrTextView"), "04:00", "05:40");
        between(minutes(host, "dhuhrTextView"), "12:00", "12:40");
        between(minutes(host, "asrTextView"), "15:10", "16:00");
        between(minutes(host, "maghribTextView"), "17:30", "19:10");
        between(minutes(host, "ishaTextView"), "18:50", "20:35");

        // A news row opens its details; back returns home.
        host.tap(LATEST.get(3)).until("Shuttle buses run around the clock", 5).back().until("Latest news", 5);

        // The tabs: each opens its screen and marks itself pressed; the city comes from AddressJob.
        host.tap("prayerRippleView").until("Makkah - Saudi Arabia", 10);
        // The city resolved for the fix is kept in AppRecord as well as shown in the header.
        assertEquals("Makkah", AppRecord.get("city", ""));
        // Only the tapped tab's pressed marker is visible.
        assertTrue(shown(host, R.id.prayerPressedState) && !shown(host, R.id.minskPressedState));
        host.back().until("Latest news", 5).tap("minskRippleView");
        assertTrue(shown(host, R.id.minskPressedState) && !shown(host, R.id.prayerPressedState));
        host.back().until("Latest news", 5).tap("lastTapRippleView").until("Mataf courtyard", 10);
        assertTrue(shown(host, R.id.lastTapPressedState) && !shown(host, R.id.minskPressedState));
        // The header's nav ripple opens the menu there too.
        host.tap("navRippleView");
        // find("menuPanel") fails unless the panel is visible, and Host.children walks only the
        // drawer while it is open.
        assertTrue(((DrawerLayout) host.activity.findViewById(R.id.drawer_layout)).isDrawerOpen(host.find("menuPanel")));
    }

    @Test
    public void theMenuListsEverySectionAndOpensItAndBackReturnsHome() throws Exception {
        Host host = home();
        // Held before the taps, so the same views are checked after the section opens and the menu
        // closes.
        DrawerLayout drawer = (DrawerLayout) host.activity.findViewById(R.id.drawer_layout);
        View menu = host.activity.findViewById(R.id.menuPanel);
        host.tap("navRippleView");
        assertTrue(drawer.isDrawerOpen(menu));
        // Captured with the menu at its top; joined later with the scrolled screen, so labels on
        // either side of the fold are found.
        String before = host.screen();
        // An entry opens its section and closes the menu; the header's back ripple returns home.
        host.tap("Hospitals").until("King Abdulaziz Hospital", 10);
        assertFalse(drawer.isDrawerOpen(menu));
        host.tap("backRippleView").until("Latest news", 5);
        assertFalse(host.screen().contains("King Abdulaziz Hospital"));

        host.tap("navRippleView").scroll();
        String labels = before + host.screen();
        for (String label : new String[]{"News", "Fatwas", "Hadiths", "Health guide", "Supplications", "Hospitals",
                "Emergency numbers", "Channels", "Holy sites maps", "Tawaf and Sa'i", "FAQ", "Contact us", "Settings", "About the app"}) {
            // The newline requires each label to end a shown line, so the label appearing inside
            // longer text does not count.
            assertTrue(label, labels.contains(label + "\n"));
        }
        host.tap("About the app").until("Your guide to Hajj and Umrah", 5);
        host.back().until("Latest news", 5);
        assertFalse(host.screen().contains("Your guide to Hajj and Umrah"));
    }

    @Test
    public void theStartRegistersTheDeviceTurnsAreasIntoGeofencesAndShowsWhenOffline() throws Exception {
        Host host = home();
        Map<String, String> device = Host.server().registrations().get(AppRecord.get("instance.uuid", ""));
        assertEquals("android", device.get("os"));
        assertEquals(AppRecord.get("device.id", ""), device.get("device_id"));

        // An area from the basics is handed to the geofencing provider.
        Context app = RuntimeEnvironment.getApplication();
        GeofencingStore store = new GeofencingStore(app);
        // The geofence is stored while the app's work runs on other threads, so until steps the
        // looper for up to 30 seconds while polling for id "1".
        host.until(() -> store.get("1") != null, 30, "no geofence stored");
        GeofenceModel area = store.get("1");
        assertEquals(21.422538, area.getLatitude(), 1e-6);
        assertEquals(39.826145, area.getLongitude(), 1e-6);
        assertEquals(600, area.getRadius(), 0);
        assertEquals(Geofence.GEOFENCE_TRANSITION_ENTER, area.getTransition());

        // The provider's broadcast on entering it posts a notification.
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        // Imitates the provider's broadcast for entering geofence "1"; run(0.3) lets the receiver
        // run on the main looper.
        app.sendBroadcast(new Intent(GeofencingGooglePlayServicesProvider.BROADCAST_INTENT_ACTION)
                .putExtra("transition", Geofence.GEOFENCE_TRANSITION_ENTER)
                .putStringArrayListExtra("geofences", new ArrayList<>(Arrays.asList("1"))));
        host.run(0.3);
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        // Tapping it opens the app: its intent names one of the app's activities.
        assertEquals(1, app.getPackageManager().queryIntentActivities(shadowOf(posted.get(0).contentIntent).getSavedIntent(), 0).size());

        // No connection: the status bar shows, and hides again once the network is back.
        assertFalse(shown(host, R.id.statusView));
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so that the same network can be restored afterwards.
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        // A null active network, followed by the connectivity broadcast, is how the app is shown
        // having no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        host.until("No internet connection", 5);
        assertTrue(shown(host, R.id.statusView));
        shadowOf(connectivity).setActiveNetworkInfo(network);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        host.run(0.3);
        assertFalse(shown(host, R.id.statusView));
    }
}
