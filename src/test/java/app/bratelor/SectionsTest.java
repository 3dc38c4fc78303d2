/*
 * Checks the content sections reached from the side menu: news, fatwas, hadiths, the health guide
 * and supplications. Each test opens its section through open, which starts the app in English and
 * taps the menu entry, then pages the list by scrolling and counts the adapter's items with rows.
 * Items are opened from the lists to check their details; recreated checks that a screen comes
 * back after the system rebuilds it, and resizes that the text size buttons work. The
 * supplications test also reads the details fragment's player by reflection to follow its
 * playback.
 */
package app.bratelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import app.bratelor.ui.fragments.doaa.InvocationsDetailsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** News, fatwas, hadiths, health guide and invocations, each from its menu entry. */
@RunWith(RobolectricTestRunner.class)
public class SectionsTest {

    /**
     * Waits for the language choice and then the home tab before the menu opens; the returned host
     * is on the entry's screen, which callers still wait on.
     */
    private static Host open(String entry) throws Exception {
        Host host = new Host().start().until("English", 20).tap("English").until("Prayer times", 20);
        return host.tap("navRippleView").tap(entry);
    }

    private static int rows(Host host) {
        // Counts the adapter's items, every loaded page included, not only the rows on screen.
        return ((RecyclerView) host.find("recyclerView")).getAdapter().getItemCount();
    }

    /** The system recreates the activity (a rotation, a restore): the shown screen comes back with these texts. */
    private static Host recreated(Host host, String... texts) throws Exception {
        host.recreate();
        // Each text is waited for in turn, up to 20 seconds each; the host is returned so a tap
        // can be chained.
        for (String text : texts) host.until(text, 20);
        return host;
    }

    /** A- then A+ makes the text bigger again. */
    private static void resizes(Host host, String text) throws Exception {
        // text goes to host.find, which these tests call with a view id or with a shown text. A-
        // is tapped first to give the lower size to compare against.
        float smaller = ((TextView) host.tap("minRippleView").find(text)).getTextSize();
        assertTrue(((TextView) host.tap("maxRippleView").find(text)).getTextSize() > smaller);
    }

    @Test
    public void newsPagesACategoryAndOpensAnItem() throws Exception {
        Host host = open("News").until("Announcements", 20).tap("Hajj news").until("Free buses between the holy sites", 20);
        // The first page holds 10 items; two scrolls bring the total to 14.
        assertEquals(10, rows(host));
        host.scroll().scroll();
        assertEquals(14, rows(host));
        host.until("Arrangements for the farewell Tawaf", 10).tap("Arrangements for the farewell Tawaf");
        assertTrue(host.screen().contains("Farewell Tawaf times are scheduled for groups before they leave Makkah."));
        // The home's latest news open the same details.
        host.back().back().back().until("Pilgrims begin arriving in Makkah", 10).tap("Pilgrims begin arriving in Makkah");
        assertTrue(host.screen().contains("Groups of pilgrims have begun arriving in Makkah"));
    }

    /** Each category list and each details screen shows its item again after the system recreates it. */
    @Test
    public void recreatedScreensShowTheirItemAgain() throws Exception {
        Host host = open("News").until("Announcements", 20).tap("Hajj news");
        // Each recreated call waits for the screen's title and one item after the rebuild before
        // the next tap opens the details.
        recreated(host, "Hajj news", "Free buses between the holy sites").tap("Free buses between the holy sites");
        recreated(host, "Free buses between the holy sites", "Shuttle buses run around the clock");
        // Three backs return to the home screen before the next section is opened from the menu.
        host.back().back().back().tap("navRippleView").tap("Fatwas").until("Ihram", 20).tap("Rites of Hajj");
        recreated(host, "Rites of Hajj", "What are the pillars of Hajj?");
        host.back().back().tap("navRippleView").tap("Hadiths").until("Supplication", 20).tap("Virtues of Hajj and Umrah");
        recreated(host, "Virtues of Hajj and Umrah", "Hajj is Arafah").tap("Hajj is Arafah");
        recreated(host, "Hajj is Arafah", "Abdurrahman ibn Ya'mar, Tirmidhi");
        host.back().back().back().tap("navRippleView").tap("Health guide").until("First aid", 20).tap("Heat and sun");
        recreated(host, "Heat and sun", "Use an umbrella").tap("Use an umbrella");
        recreated(host, "Heat and sun", "An umbrella shields your head from direct sun");
        host.back().back().back().tap("navRippleView").tap("Supplications").until("The Talbiyah", 20).tap("The Talbiyah");
        recreated(host, "The Talbiyah", "Here I am, O Allah, here I am.");
    }

    @Test
    public void fatwasOpenTheirAnswersAndResize() throws Exception {
        Host host = open("Fatwas").until("Ihram", 20).tap("Rites of Hajj").until("What are the pillars of Hajj?", 20);
        assertEquals(10, rows(host));
        // The second page arrives later, so the test waits until 12 rows are held.
        host.scroll().until(() -> rows(host) == 12, 20, "no second page");
        // The later page is added below: the list stays where it was scrolled to.
        RecyclerView list = (RecyclerView) host.find("recyclerView");
        // A first visible position above 0 shows the list was not reset to the top when the page
        // was added.
        assertTrue(((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() > 0);
        // A further scroll adds nothing: the count stays 12.
        host.scroll();
        assertEquals(12, rows(host));
        // Back from another screen, the fatwas held are shown again.
        host.tap("settingsRippleView").until("General settings", 10).back();
        assertEquals(12, rows(host));
        host.back().tap("Ihram").until("May I use soap in ihram?", 20).tap("May I use soap in ihram?");
        assertTrue(host.screen().contains("Yes, if it is unscented."));
        resizes(host, "Yes, if it is unscented.");
        // Tapping the question again hides its answer.
        host.tap("May I use soap in ihram?");
        assertFalse(host.screen().contains("Yes, if it is unscented."));
    }

    @Test
    public void hadithsPageAndStepThroughTheDetails() throws Exception {
        Host host = open("Hadiths").until("Supplication", 20).tap("Virtues of Hajj and Umrah").until("Hajj is Arafah", 20);
        assertEquals(10, rows(host));
        host.scroll().scroll();
        assertEquals(12, rows(host));
        host.tap("Umrah in Ramadan");
        assertTrue(host.screen().contains("\"An Umrah in Ramadan equals a Hajj.\"\nIbn Abbas, Bukhari and Muslim"));
        // swipe(true) moves to the next hadith and swipe(false) back; the buttons step through the
        // same order: Umrah in Ramadan, the best striving, the best supplication.
        host.swipe(true);
        assertTrue(host.screen().contains("\"But the best striving is an accepted Hajj.\""));
        host.swipe(false);
        assertTrue(host.screen().contains("Umrah in Ramadan"));
        host.tap("nextRippleView").tap("nextRippleView");
        assertTrue(host.screen().contains("The best supplication"));
        host.tap("prevRippleView");
        assertTrue(host.screen().contains("The best striving"));
        resizes(host, "textView");
    }

    @Test
    public void healthGuidePagesAndShowsItsHtml() throws Exception {
        Host host = open("Health guide").until("First aid", 20).tap("Heat and sun").until("Use an umbrella", 20);
        assertEquals(10, rows(host));
        host.scroll().scroll();
        assertEquals(12, rows(host));
        host.tap("Heat exhaustion");
        String text = ((TextView) host.find("textView")).getText().toString();
        assertTrue(text.startsWith("Heavy sweating, weakness and nausea are signs of heat exhaustion"));
        // The HTML body is rendered, so no <p> tag is left in the text.
        assertFalse(text.contains("<p>"));
        resizes(host, "textView");
    }

    @Test
    public void invocationsSearchPageAndPlay() throws Exception {
        Host host = open("Supplications").until("Supplication of Arafah", 20);
        assertEquals(10, rows(host));
        host.scroll().scroll();
        // 10 on the first page, 15 after two scrolls.
        assertEquals(15, rows(host));
        // The last one has no audio.
        host.tap("Asking for well-being").tap("soundRippleView");
        // The toast's text appears in the screen text host gives.
        assertTrue(host.screen().contains("toast: No audio is available"));
        host.back().tap("searchRippleView").type("edit", "mosque");
        // The search narrows the list to the two items whose text holds mosque.
        assertEquals(2, rows(host));
        assertTrue(host.screen().contains("Entering the mosque"));
        assertTrue(host.screen().contains("Leaving the mosque"));

        host.tap("Leaving the mosque");
        assertTrue(host.screen().contains("O Allah, I ask You of Your bounty."));
        // The player is a private field of the fragment held in R.id.container, so it is read by
        // reflection.
        java.lang.reflect.Field field = InvocationsDetailsFragment.class.getDeclaredField("mediaPlayer");
        field.setAccessible(true);
        Object details = ((FragmentActivity) host.activity).getSupportFragmentManager().findFragmentById(R.id.container);
        // Playback may start only after the tap, so the test waits until the field is set and the
        // player is playing.
        host.tap("soundRippleView").until(() -> field.get(details) != null && ((MediaPlayer) field.get(details)).isPlaying(),
                30, "no audio playing");
        MediaPlayer player = (MediaPlayer) field.get(details);
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());
        // Tapping again pauses the same player object.
        host.tap("soundRippleView");
        assertFalse(player.isPlaying());
        // Playing again prepares the stream without holding up the screen, however long that takes.
        shadowOf(player).getMediaInfo().setPreparationDelay(600000);
        long tapped = SystemClock.uptimeMillis();
        host.tap("soundRippleView");
        // The tap must return with the emulated clock moved on by less than that delay, so
        // preparation did not run inside the tap.
        assertTrue(SystemClock.uptimeMillis() - tapped < 600000);
        // Idling the main looper through the delay lets preparation finish and playback resume.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600000));
        host.until(player::isPlaying, 10, "no audio playing again");
        // Swiping shows another supplication's details, whose text then resizes like the first.
        host.swipe(true);
        assertTrue(host.screen().contains("At al-Mash'ar al-Haram"));
        resizes(host, "textView");
    }
}
