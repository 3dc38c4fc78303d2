/*
 * Walks the Hajj and Umrah guides under Robolectric. It covers the list of Hajj kinds, the slider
 * of days with its footer of dots, a step's three text tabs and text size, rebuilding a step
 * screen, releasing slider holders, and the Tawaf and Sa'i counter with its streamed audio played
 * through ShadowMediaPlayer. Helpers read the current fragment's private fields by reflection to
 * reach its media player and server answer. The counter tests share counter, which opens the
 * counter only after its rounds have arrived.
 */
package app.bratelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.ImageViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.bratelor.config.ViewHolderInterface;
import app.bratelor.ui.activities.ApplicationActivity;
import app.bratelor.ui.fragments.base.BaseFragment;
import app.bratelor.ui.viewholders.EnjoHaj1Holder;
import app.bratelor.ui.viewholders.KoranHaj4ViewHolder;
import app.bratelor.ui.viewholders.OmraViewHolder;
import app.bratelor.ui.viewholders.SingleHaj2ViewHolder;
import app.bratelor.ui.viewholders.SingleHaj3ViewHolder;
import app.bratelor.ui.viewholders.SingleHaj4ViewHolder;
import app.bratelor.ui.viewholders.SingleHaj5ViewHolder;
import app.bratelor.ui.viewholders.SingleHaj6ViewHolder;

import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class HajjGuidesTest {

    private static Host home() throws Exception {
        // Picks English and waits for the home screen's Umrah entry, the starting point for each
        // test that drives the app.
        return new Host().start().until("English", 20).tap("English").until("Umrah rites", 20);
    }

    /** The index of the filled dot in the slider's footer. */
    private static int dot(Host host) {
        // Each child of circlesView is one dot with its own imageView. The filled one is
        // recognised by the drawable resource Robolectric recorded for it.
        ViewGroup dots = (ViewGroup) host.find("circlesView");
        for (int i = 0; i < dots.getChildCount(); i++) {
            ImageView dot = dots.getChildAt(i).findViewById(R.id.imageView);
            if (shadowOf(dot.getDrawable()).getCreatedFromResId() == R.drawable.fill_cyrcle) return i;
        }
        // Returns -1 when no dot is filled, which makes any index assertion fail.
        return -1;
    }

    @Test
    public void aHajjKindShowsItsDaysAndAStepShowsItsThreeTexts() throws Exception {
        Host host = home().tap("hajRippleView").until("Hajj al-Tamattu'", 10);
        // The two other kinds follow the first directly, in this order.
        assertTrue(host.screen().contains("Hajj al-Ifrad\nHajj al-Qiran\n"));

        host.tap("Hajj al-Ifrad").until("Staying in ihram", 15);
        assertTrue(host.screen().contains("Before the 8th: arrival\n"));
        // On the first day prev has nowhere to go, so the filled dot stays at index 0.
        host.tap("prevRippleView");
        assertEquals(0, dot(host));

        // The day's second step, its description first, then the other two tabs.
        host.tap("cImageView").until("then head to the Black Stone", 10);
        assertEquals("Entering Masjid al-Haram", ((TextView) host.find("screenTitleTextView")).getText().toString());
        assertEquals("Before the 8th: arrival", ((TextView) host.find("subHeaderTextView")).getText().toString());
        assertEquals(View.VISIBLE, host.activity.findViewById(R.id.headerImageView).getVisibility());
        host.tap("invocationRippleView").until("open for me the gates of Your mercy", 5);
        host.tap("mistakesRippleView").until("blocking those doing Tawaf", 5);
        // Taken before maxRippleView so the check below shows the text grew.
        float size = ((TextView) host.find("textView")).getTextSize();
        host.tap("maxRippleView");
        assertTrue(((TextView) host.find("textView")).getTextSize() > size);
        host.tap("nextRippleView").until("Tawaf al-Qudum", 5);
        // swipe(false) goes back a step as prev would. swipe(true) goes forward, as the day slider
        // below shows.
        host.swipe(false).until("Entering Masjid al-Haram", 5);

        // Back returns to the days slider, where next moves one day along and the dot follows.
        host.back().tap("nextRippleView").until("Going to Mina", 10);
        assertTrue(host.screen().contains("8 Dhu al-Hijjah: Day of Tarwiyah"));
        assertEquals(1, dot(host));
        host.swipe(true).until("Standing at Arafah", 10);
        assertEquals(2, dot(host));
        host.swipe(false).until("Going to Mina", 10);

        // Another kind takes its own entry of the answer.
        host.back().until("Hajj al-Tamattu'", 5).tap("Hajj al-Tamattu'").until("The Umrah of Tamattu'", 15);

        // Days that get no data name each step by the one its circle opens.
        host.until("Leaving ihram after Umrah", 20);
        assertTrue(host.screen().contains("[aImageView]\nIhram at the miqat\n[cImageView]\nEntering Masjid al-Haram\n"
                + "[eImageView]\nTawaf of Umrah\n[gImageView]\nTwo rak'ahs of Tawaf\n[iImageView]\nDrinking Zamzam\n"
                + "[kImageView]\nSa'i of Umrah\n[mImageView]\nShaving or shortening\n[oImageView]\nLeaving ihram after Umrah\n"));
        // Tapping a circle opens the step listed after it.
        host.tap("gImageView");
        assertEquals("Two rak'ahs of Tawaf", ((TextView) host.find("screenTitleTextView")).getText().toString());
        host.back().back().until("Hajj al-Qiran", 5).tap("Hajj al-Qiran").until("Staying in ihram", 15);
        // Three taps of next reach the fourth day. The first wait confirms the day and the second
        // waits for its steps.
        host.tap("nextRippleView").tap("nextRippleView").tap("nextRippleView").until("Day of Sacrifice", 10).until("Nights in Mina", 20);
        assertTrue(host.screen().contains("[aImageView]\nStoning Jamrat al-Aqabah\n[cImageView]\nThe sacrifice\n"
                + "[eImageView]\nShaving or trimming\n[gImageView]\nTawaf al-Ifadah\n[iImageView]\nSa'i of Hajj\n"
                + "[kImageView]\nNights in Mina\n"));
        host.tap("kImageView");
        assertEquals("Nights in Mina", ((TextView) host.find("screenTitleTextView")).getText().toString());
    }

    @Test
    public void aStepScreenBuiltAgainFromTheBackStackOrByTheSystemShowsItsStep() throws Exception {
        Host host = home().tap("hajRippleView").until("Hajj al-Tamattu'", 10).tap("Hajj al-Ifrad")
                .until("Staying in ihram", 15).tap("cImageView").until("then head to the Black Stone", 10);
        // Counted on the first build, to compare with the rebuilt view.
        int steps = ((ViewGroup) host.find("circlesView")).getChildCount();
        // Another screen over it and back: the view is built again, with one dot per step.
        ((ApplicationActivity) host.activity).openCompassFragment();
        host.settle(5).back().until("then head to the Black Stone", 10);
        // The same count after the rebuild shows that dots are not added again on top of the old
        // ones.
        assertEquals(steps, ((ViewGroup) host.find("circlesView")).getChildCount());
        assertEquals(1, dot(host));
        // One tap more than the steps left from index 1. With 8 steps, 8 taps would pass the end,
        // yet the dot stops on the last one, index 7.
        for (int i = 1; i < steps + 1; i++) host.tap("nextRippleView");
        assertEquals(steps - 1, dot(host));

        // Rebuilt by the system (rotation), from its arguments alone.
        host.tap("prevRippleView").recreate().until("then head to the Black Stone", 10);
        // prev had moved the dot to steps - 2, yet after recreate the step first opened returns,
        // with dot 1.
        assertEquals("Entering Masjid al-Haram", ((TextView) host.find("screenTitleTextView")).getText().toString());
        assertEquals("Before the 8th: arrival", ((TextView) host.find("subHeaderTextView")).getText().toString());
        assertEquals(1, dot(host));
    }

    /** Each slider holder, released before its animation ever started, lets go of its views. */
    @Test
    public void aSliderHolderUnboundBeforeItAnimatedReleasesItsViews() throws Exception {
        // A plain activity context: the layouts are inflated without a parent and the holders get
        // null for their other arguments, so no adapter is involved.
        LayoutInflater inflater = LayoutInflater.from(Robolectric.setupActivity(Activity.class));
        ViewHolderInterface[] holders = {
                new OmraViewHolder(inflater.inflate(R.layout.omra_view, null), null, 0),
                new SingleHaj2ViewHolder(inflater.inflate(R.layout.haj_single_2_view, null), null, 1),
                new SingleHaj3ViewHolder(inflater.inflate(R.layout.haj_single_3_view, null), null, 2),
                new SingleHaj4ViewHolder(inflater.inflate(R.layout.haj_single_4_view, null), null, 3),
                new SingleHaj5ViewHolder(inflater.inflate(R.layout.haj_single_5_view, null), null, 4),
                new SingleHaj6ViewHolder(inflater.inflate(R.layout.haj_single_6_view, null), null, 5),
                new KoranHaj4ViewHolder(inflater.inflate(R.layout.haj_koran_4_view, null)),
                new EnjoHaj1Holder(inflater.inflate(R.layout.haj_enjoy_1_view, null))};
        for (ViewHolderInterface holder : holders) {
            holder.unbind();
            // getDeclaredField looks only in the holder's own class, so each holder must declare
            // aImageView itself or the test fails with NoSuchFieldException.
            java.lang.reflect.Field view = holder.getClass().getDeclaredField("aImageView");
            view.setAccessible(true);
            // The holder's class name is the failure message, naming which holder kept its view.
            assertNull(holder.getClass().getSimpleName(), view.get(holder));
        }
    }

    @Test
    public void theUmrahSliderShowsItsStepsAndOpensOne() throws Exception {
        Host host = home().tap("omraRippleView").until("Shaving or shortening", 15);
        String screen = host.screen();
        assertTrue(screen.contains("Umrah\n[aImageView]\nIhram at the miqat\n"));
        assertTrue(screen.contains("Tawaf of Umrah") && screen.contains("Sa'i of Umrah"));
        // The Umrah slider shows no next button.
        assertFalse(screen.contains("nextRippleView"));

        host.tap("mImageView").until("women cut a fingertip's length", 10);
        // From the Shaving step, prev opens the step before it in slider order.
        host.tap("prevRippleView").until("men hurry between the two green markers", 5);
        assertEquals("Sa'i of Umrah", ((TextView) host.find("screenTitleTextView")).getText().toString());
    }

    private static Object fragment(Host host) {
        // The fragment currently shown in the activity's container.
        return ((FragmentActivity) host.activity).getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static Object field(Host host, String name) throws Exception {
        Object fragment = fragment(host);
        // Only fields declared in the fragment's own class are found, not inherited ones.
        java.lang.reflect.Field field = fragment.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(fragment);
    }

    private static MediaPlayer player(Host host) throws Exception {
        return (MediaPlayer) field(host, "mediaPlayer");
    }

    private static boolean playing(Host host) throws Exception {
        // Null-safe: returns false when the fragment has no player, as after a round change.
        return player(host) != null && player(host).isPlaying();
    }

    private static int tint(Host host, int circle) {
        // Reads the default colour of the tint set on the view whose id is circle followed by the
        // number.
        return ImageViewCompat.getImageTintList((ImageView) host.find("circle" + circle)).getDefaultColor();
    }

    /** Taps a counter button that many times; the count shown after. */
    private static String count(Host host, String button, int times) throws Exception {
        // performClick is called straight on the view and the main looper is run 0.3 afterwards,
        // so all the taps land before the count is read.
        for (int i = 0; i < times; i++) host.find(button).performClick();
        host.run(0.3);
        return ((TextView) host.find("counterTextView")).getText().toString();
    }

    /** The Tawaf and Sa'i counter, with its rounds from the server. */
    private static Host counter() throws Exception {
        Host host = home().tap("navRippleView");
        // Streamed audio takes a moment to prepare (the player's prepared listener is set after prepareAsync).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 500));
        RecyclerView menu = host.activity.findViewById(R.id.menuRecyclerView);
        // The menu item is the last in the list. Scrolling there lets RecyclerView lay it out so
        // that tap can find it.
        menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
        // Waits for the counter's plus button, then for the fragment's tawaffTripsResponse field
        // to be filled from the server.
        return host.settle(3).tap("Tawaf and Sa'i").until("[plusRippleView]", 10)
                .until(() -> field(host, "tawaffTripsResponse") != null, 30, "no rounds from the server");
    }

    /** Taps the sound button of a stopped player: the stream prepares again off the main thread, so the tap returns while it loads. */
    private static void resume(Host host) throws Exception {
        // Captured before the click, so the same player is checked while it prepares again.
        MediaPlayer player = player(host);
        host.find("soundRippleView").performClick();
        // Idles the main looper 20 ms at a time, at most 100 times, until the Listen label is
        // gone. The player must then still be preparing, which shows the tap did not wait for the
        // stream.
        for (int i = 0; i < 100 && host.screen().contains("Listen"); i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertEquals(ShadowMediaPlayer.State.PREPARING, shadowOf(player).getState());
        host.until(player::isPlaying, 10, "no audio resumed");
    }

    @Test
    public void theCounterAdvancesThroughTheRoundsWithTheirTextsAndAudio() throws Exception {
        Host host = counter();
        // Minus at zero leaves the count at 0.
        assertEquals("0", count(host, "minusRippleView", 1));
        assertEquals("1", count(host, "plusRippleView", 1));
        host.tap("leftBottomBtn").until("In the name of Allah, Allah is the Greatest.", 5);
        host.tap("soundRippleView").until(() -> playing(host), 30, "no audio playing");
        MediaPlayer player = player(host);
        assertTrue(player.isPlaying());
        // The first Tawaf round streams tawaff-1.wav from the test server's media path.
        assertEquals(DataSource.toDataSource(Host.server().url() + "media/tawaff-1.wav"), shadowOf(player).getDataSource());
        assertFalse(host.screen().contains("Listen"));
        host.tap("soundRippleView");
        assertFalse(player.isPlaying());
        assertTrue(host.screen().contains("Listen"));
        resume(host);

        // The next round: its texts, the circles behind it done, and the audio stopped.
        assertEquals("2", count(host, "circleRippleView", 1));
        assertTrue(host.screen().contains("I seek forgiveness from Allah the Almighty"));
        // Advancing the round stops the old player, and the fragment drops its reference to it.
        assertFalse(player.isPlaying());
        assertNull(player(host));
        // After one advance, circle 1 has colour circle3, circle 2 has circle1 and circle 3 has
        // circle2.
        int done = ContextCompat.getColor(host.activity, R.color.circle3);
        assertEquals(done, tint(host, 1));
        assertEquals(ContextCompat.getColor(host.activity, R.color.circle1), tint(host, 2));
        assertEquals(ContextCompat.getColor(host.activity, R.color.circle2), tint(host, 3));
        host.tap("leftBottomBtn").run(1).tap("rightBottomBtn").until("Keep going; men walk briskly", 5);
        // Six more taps from 1 reach 7, and circle 6 then carries the same colour circle 1 did.
        assertEquals("7", count(host, "plusRippleView", 6));
        assertEquals(done, tint(host, 6));

        // Sa'i keeps its own count and rounds.
        host.tap("leftRippleView");
        // Sa'i starts from 0 whatever the Tawaf count was.
        assertEquals("0", ((TextView) host.find("counterTextView")).getText().toString());
        assertEquals("1", count(host, "plusRippleView", 1));
        assertTrue(host.screen().contains("Begin at Safa"));
        host.tap("rightBottomBtn").run(1).tap("leftBottomBtn").tap("soundRippleView").until(() -> playing(host), 30, "no audio playing");
        // Sa'i's first round streams its own file.
        assertEquals(DataSource.toDataSource(Host.server().url() + "media/saee-1.wav"), shadowOf(player(host)).getDataSource());
        host.tap("soundRippleView");
        resume(host);
        host.tap("rightRippleView");
        // Back on Tawaf, the 7 reached earlier is kept.
        assertEquals("7", ((TextView) host.find("counterTextView")).getText().toString());
    }

    @Test
    public void audioThatFailsToLoadDismissesItsLoadingDialog() throws Exception {
        Host host = counter();
        // The loading dialog object is read once and then watched through both failures.
        Dialog dialog = ((BaseFragment) fragment(host)).dialog;
        assertEquals("1", count(host, "plusRippleView", 1));
        // Robolectric makes setDataSource throw for this source, the first failure path.
        ShadowMediaPlayer.addException(DataSource.toDataSource(Host.server().url() + "media/tawaff-1.wav"), new IOException("no network"));
        host.tap("leftBottomBtn").tap("soundRippleView").until(() -> shadowOf(dialog).hasBeenDismissed(), 10, "the loading dialog stays");
        assertFalse(dialog.isShowing());

        // Set, but it fails while it loads.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, -1));
        // With the negative preparation delay set above, prepareAsync never completes by itself.
        // The count moves to 2 first.
        assertEquals("2", count(host, "plusRippleView", 1));
        host.tap("soundRippleView").until(() -> player(host) != null && dialog.isShowing(), 10, "no audio loading");
        // The error listener is fired by hand while the player prepares, the second failure path.
        shadowOf(player(host)).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        // The dialog must close after a load error as well as after a throw from setDataSource.
        host.until(() -> !dialog.isShowing(), 10, "the loading dialog stays");
    }
}
