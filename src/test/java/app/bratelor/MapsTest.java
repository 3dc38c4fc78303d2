package app.bratelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MapsTest {
    private static final List<String> MAKKAH = Arrays.asList("Toilets 1", "Toilets 2", "Health centre 1", "Health centre 2",
            "Drinking water 1", "Drinking water 2", "Security 1", "Lost and found 1", "Restaurant 1");

    private static Host start() throws Exception {
        return new Host().start().until("English", 20).tap("English").until("Prayer times", 20);
    }

    private static void assertMarkers(Host host, List<String> shown) {
        for (String name : MAKKAH) assertEquals(name, shown.contains(name), host.screen().contains(name + "\n"));
    }

    /**
     * The server stand-in holds its answers for the facility icons (their medium size) until the
     * latch opens, or 15 seconds pass; asked tells that one was asked for.
     */
    private static CountDownLatch holdIcons(AtomicBoolean asked) throws Exception {
        StubServer server = Host.server();
        Field http = StubServer.class.getDeclaredField("http");
        Method serve = StubServer.class.getDeclaredMethod("serve", HttpExchange.class);
        http.setAccessible(true);
        serve.setAccessible(true);
        CountDownLatch latch = new CountDownLatch(1);
        ((HttpServer) http.get(server)).createContext("/media/", exchange -> {
            try {
                if (exchange.getRequestURI().getPath().endsWith("_128.png")) {
                    asked.set(true);
                    latch.await(15, TimeUnit.SECONDS);
                }
                serve.invoke(server, exchange);
            } catch (InterruptedException | ReflectiveOperationException e) {
                throw new IOException(e);
            }
        });
        return latch;
    }

    /** Ticks or unticks a facility type in the filter panel. */
    private static void tick(Host host, String type) {
        ((ViewGroup) host.find(type).getParent()).getChildAt(0).performClick();
    }

    @Test
    public void aLandmarkMapShowsItsFacilitiesNarrowedByTypeAndSearchAndRoutesToATappedOne() throws Exception {
        AtomicBoolean asked = new AtomicBoolean();
        CountDownLatch icons = holdIcons(asked);
        Host host = start().tap("navRippleView").tap("Holy sites maps").until("Arafat", 20);
        for (String landmark : new String[]{"Makkah", "Muzdalifah", "Mina"}) assertTrue(host.screen().contains(landmark));

        // The icons download off the main thread: the map is ready while they are on their way.
        host.tap("Makkah").until(() -> asked.get() && host.screen().contains("[filterRippleView]"), 20, "no icon asked for");
        assertFalse(host.screen().contains("Restaurant 1\n"));
        icons.countDown();
        host.until("Restaurant 1", 60);
        assertMarkers(host, MAKKAH);
        // The system recreates the screen: it shows its landmark's facilities again.
        host.recreate().until("Restaurant 1", 60);
        assertTrue(host.screen().contains("Makkah"));
        assertMarkers(host, MAKKAH);

        // No device fix yet: a tapped marker draws no route.
        host.tap("Health centre 2");
        assertFalse(host.screen().contains("Route:"));

        // Unticking a type drops its markers once the choice is confirmed.
        host.tap("filterRippleView");
        tick(host, "Toilets");
        host.tap("Select");
        assertMarkers(host, MAKKAH.subList(2, 9));
        // "All" ticks every type, and unticked leaves none; ticking one type back shows only that type.
        host.tap("filterRippleView");
        tick(host, "All");
        tick(host, "All");
        tick(host, "Security");
        host.tap("Select");
        assertMarkers(host, Arrays.asList("Security 1"));
        host.tap("filterRippleView");
        tick(host, "All");
        host.tap("Select");
        assertMarkers(host, MAKKAH);

        // The search keeps the names holding the text, whatever its case.
        host.tap("searchRippleView").type("edit", "CENTRE");
        assertMarkers(host, Arrays.asList("Health centre 1", "Health centre 2"));

        host.location(21.4225, 39.8262).tap("Health centre 2").until("Route:", 10);
    }

    @Test
    public void eachCongestionTabShowsItsAreasStatusesColouredByStatus() throws Exception {
        Host host = start().tap("lastTapRippleView").until("Mataf courtyard", 20);
        // Tab button, header, areas and their statuses, as the stand-in serves them.
        Object[][] tabs = {
                {"towBtn", "Tawaf", new String[]{"Mataf courtyard", "Ground floor", "First floor", "Second floor", "Roof"},
                        new String[]{"congested", "congested", "medium", "very_few", "medium"}},
                {"oneBtn", "Mas'a (Sa'i)", new String[]{"Basement", "Ground floor", "First floor", "Second floor", "Roof"},
                        new String[]{"very_few", "congested", "medium", "very_few", "closed"}},
                {"threeBtn", "Prayer halls", new String[]{"Ground floor", "First floor", "King Fahd expansion", "King Abdullah expansion", "Outer courtyards"},
                        new String[]{"medium", "very_few", "congested", "very_few", "closed"}}};
        List<String> ids = Arrays.asList("very_few", "medium", "congested", "closed");
        String[] names = {"Very light", "Moderate", "Crowded", "Closed"};
        int[] styles = {R.drawable.style_ac, R.drawable.style_ab, R.drawable.style_aa, R.drawable.style_ad};
        for (Object[] tab : tabs) {
            host.tap((String) tab[0]);
            assertEquals(tab[1], ((TextView) host.find("headerTextView")).getText().toString());
            for (int i = 0; i < 5; i++) {
                int status = ids.indexOf(((String[]) tab[3])[i]);
                assertEquals(((String[]) tab[2])[i], ((TextView) host.find("textView" + (i + 1))).getText().toString());
                View value = host.find("textView" + (i + 1) + "Value");
                assertEquals(names[status], ((TextView) value).getText().toString());
                assertEquals(styles[status], shadowOf(value.getBackground()).getCreatedFromResId());
            }
        }
    }
}
