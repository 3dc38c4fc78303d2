package app.bratelor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;

/**
 * The launcher: starts the app as a device does, under Robolectric, then takes the steps of the
 * script named by -Dlaunch.script (tap TEXT-or-id, type id TEXT, back, wait SECONDS,
 * location LAT LON, swipe left|right, alarm, scroll) and prints the screen after each.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void run() throws Exception {
        Host host = new Host().start().settle(10);
        print("start", host);
        String script = System.getProperty("launch.script");
        List<String> steps = script == null ? Collections.<String>emptyList() : Files.readAllLines(Paths.get(script));
        for (String step : steps) {
            String[] words = step.trim().split("\\s+", 2);
            String arg = words.length > 1 ? words[1] : "";
            switch (words[0]) {
                case "tap": host.tap(arg); break;
                case "type": host.type(arg.split(" ", 2)[0], arg.split(" ", 2)[1]); break;
                case "back": host.back(); break;
                case "wait": host.run(Double.parseDouble(arg)).settle(10); break;
                case "location": host.location(Double.parseDouble(arg.split(" ")[0]), Double.parseDouble(arg.split(" ")[1])); break;
                case "swipe": host.swipe(arg.equals("left")); break;
                case "alarm": host.alarm(); break;
                case "scroll": host.scroll(); break;
                default: continue;
            }
            print(step, host);
        }
    }

    private static void print(String step, Host host) {
        System.out.println("=== " + step + " (" + host.activity.getClass().getSimpleName() + ")\n" + host.screen());
    }
}
