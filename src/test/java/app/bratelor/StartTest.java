/*
 * Starts the app twice through Host. The first start opens on SplashActivity and offers English
 * alongside the other language labels. Tapping English stores "en" and reaches ApplicationActivity
 * with English words loaded. The second start finds the stored language and reaches the main
 * screen without being asked.
 */
package app.bratelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.bratelor.config.AppDictionary;
import app.bratelor.config.AppRecord;
import app.bratelor.ui.activities.ApplicationActivity;
import app.bratelor.ui.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void aFirstStartAsksForALanguageAndALaterOneGoesStraightToTheMainScreen() throws Exception {
        Host host = new Host().start();
        assertTrue(host.activity instanceof SplashActivity);
        host.until("English", 20);
        assertTrue(host.screen().contains("العربية"));
        assertTrue(host.screen().contains("کوردی"));

        host.tap("English").until("Prayer times", 20);
        assertTrue(host.activity instanceof ApplicationActivity);
        assertEquals("en", AppRecord.get("language", ""));
        assertEquals("Prayer times", AppDictionary.getInstance().getWord("a139"));

        // A second start finds the stored language and goes straight to the main screen.
        Host again = new Host().start();
        assertTrue(again.activity instanceof SplashActivity);
        // Waits first for the switch to ApplicationActivity and then for its text, since the
        // splash screen shows before the main one.
        again.until(() -> again.activity instanceof ApplicationActivity, 30, "no main screen").until("Prayer times", 20);
        assertTrue(again.activity instanceof ApplicationActivity);
        assertTrue(again.screen().contains("Prayer times"));
    }
}
