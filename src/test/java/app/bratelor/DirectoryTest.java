/*
 * Drives the app through its directory screens under Robolectric, from picking English on first
 * start through the navigation menu. It checks that hospital and emergency-number entries dial and
 * that channel links open in whichever app can take them. It also covers channels ending their
 * loading without a server, the about and FAQ pages, and the contact form's validation and
 * storage. The intents the app fires are read back from host.started.
 */
package app.bratelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Spinner;
import android.widget.TextView;

import com.victor.loading.rotate.RotateLoading;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DirectoryTest {
    private static Host start() throws Exception {
        // Waits for the language choice, picks English, then waits for the home screen before
        // returning, so each test begins on the same screen.
        return new Host().start().until("English", 20).tap("English").until("Prayer times", 20);
    }

    private static void assertStarted(Host host, String action, String data, String app) {
        // Only the most recent intent is checked. With none started the index is -1 and get
        // throws.
        Intent intent = host.started.get(host.started.size() - 1);
        assertEquals(action, intent.getAction());
        assertEquals(data, intent.getDataString());
        // A null expected package means the intent was not aimed at one app.
        assertEquals(app, intent.getPackage());
    }

    /** Installs an app that opens the intent, as a phone's dialler, browser or YouTube app does. */
    private static void install(Intent intent, String app) {
        // Robolectric's package manager resolves an intent only to entries added like this, so the
        // test decides which apps the phone has.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = app;
        info.activityInfo.name = app + ".Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    @Test
    public void hospitalsAndEmergencyNumbersDialAndChannelsOpenTheirLinks() throws Exception {
        Host host = start().tap("navRippleView").tap("Hospitals").until("Arafat General Hospital", 20);
        host.tap("Al-Noor Specialist Hospital").until("Al-Aziziyah, Makkah", 10);
        assertTrue(host.screen().contains("550\n"));
        assertTrue(host.screen().contains("+966 12 000 0202\n"));
        host.tap("callBtn");
        // ACTION_DIAL with tel data, and no package, is what the call button must fire.
        assertStarted(host, Intent.ACTION_DIAL, "tel:+966 12 000 0201", null);

        // Two backs leave the hospital details and the hospital list; the emergency list is then
        // opened from the menu.
        host.back().back().tap("navRippleView").tap("Emergency numbers").until("937", 20);
        host.tap("997");
        assertStarted(host, Intent.ACTION_DIAL, "tel:997", null);

        // Only apps the phone has can be started: with a browser and no YouTube app, the browser opens the link.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // The same link serves both cases. Only whether the YouTube package resolves it changes.
        String link = "https://www.youtube.com/results?search_query=madinah+live";
        install(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), "com.android.browser");
        host.back().tap("navRippleView").tap("Channels").until("Quran channel - Makkah live", 20);
        host.tap("Sunnah channel - Madinah live");
        // With only the browser installed, the app's intent carries no package.
        assertStarted(host, Intent.ACTION_VIEW, link, null);
        install(new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage("com.google.android.youtube"), "com.google.android.youtube");
        host.tap("Sunnah channel - Madinah live");
        // Once the YouTube package can take a package-specific intent for the link, the same tap
        // starts that one instead.
        assertStarted(host, Intent.ACTION_VIEW, link, "com.google.android.youtube");
    }

    @Test
    public void channelsStopLoadingWhenTheServerCannotBeReached() throws Exception {
        Host host = start().until("No Hajj without a permit", 20).tap("navRippleView");
        // The server goes away: the basics job gives up after its retries and posts its failure.
        Host.offline(() -> host.tap("Channels").until(() -> !((RotateLoading) host.activity.findViewById(R.id.progressBar)).isStart(), 30, "still loading"));
    }

    @Test
    public void aboutShowsItsTextAndVersionAndFaqQuestionsExpandToTheirAnswers() throws Exception {
        Host host = start().tap("navRippleView").tap("About the app").until("The pilgrim's guide goes with you", 20);
        assertTrue(host.screen().contains("V 1.1"));

        host.back().tap("navRippleView").tap("FAQ").until("How are the prayer times calculated?", 20);
        String answer = "From your location with the calculation method and Asr method chosen in Settings.";
        // The answer must be hidden before the tap, so the later check shows the tap expanded it.
        assertFalse(host.screen().contains(answer));
        host.tap("How are the prayer times calculated?");
        // The answer must follow its own question directly on screen.
        assertTrue(host.screen().contains("How are the prayer times calculated?\n" + answer + "\n"));
    }

    @Test
    public void anEmptyEnquiryShowsTheFieldErrorsAndAFilledOneIsStored() throws Exception {
        Host host = start().tap("navRippleView").tap("Contact us").until("General enquiry", 20);
        // Counting first keeps the test independent of enquiries that other tests left on the
        // shared server.
        int stored = Host.server().enquiries().size();
        host.tap("sendRippleView").until("The Message field is required.", 20);
        assertTrue(host.screen().contains("The Name field is required.\nThe Email field is required.\n"));
        // No enquiry reaches the server while fields are missing.
        assertEquals(stored, Host.server().enquiries().size());

        host.type("nameEditText", "Amina").type("emailEditText", "amina@example.org").type("messageEditText", "Where is gate 79?");
        ((Spinner) host.find("enquiryTypeSpinner")).setSelection(2);
        // The spinner's entry at position 2 is sent below as enquiry_type_id 3.
        host.tap("sendRippleView").until("Your message has been sent. Thank you.", 20);
        List<Map<String, String>> enquiries = Host.server().enquiries();
        // The new enquiry lands at index stored, right after those already there.
        assertEquals(stored + 1, enquiries.size());
        Map<String, String> enquiry = enquiries.get(stored);
        assertEquals("Amina", enquiry.get("name"));
        assertEquals("amina@example.org", enquiry.get("email"));
        assertEquals("Where is gate 79?", enquiry.get("message"));
        assertEquals("3", enquiry.get("enquiry_type_id"));
        // After sending, the field errors are gone and the form is emptied, shown here by the name
        // field.
        assertFalse(host.screen().contains("required"));
        assertEquals("", ((TextView) host.find("nameEditText")).getText().toString());
    }
}
