package app.bratelor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;

import app.bratelor.config.AppDictionary;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/**
 * The host's part, shared by the launcher and the tests: it starts the server stand-in, runs the
 * launcher activity and the ones the app starts, drives the main looper while job threads work, and
 * acts and reads on the shown screen as a user would.
 */
public class Host {
    static StubServer server;
    public Activity activity;
    /** The intents the app started for other apps (dialler, browser...), oldest first. */
    public final List<Intent> started = new ArrayList<>();
    private ActivityController<? extends Activity> controller;

    /** Starts the server stand-in once per class loader and points the app at it. */
    public static StubServer server() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("bratelor.server", server.url());
        }
        return server;
    }

    /** Runs the steps while the server stand-in is away, then starts it again on the same port. */
    public static void offline(Callable<?> steps) throws Exception {
        int port = java.net.URI.create(server().url()).getPort();
        server.stop();
        try {
            steps.call();
        } finally {
            server = StubServer.start(port);
        }
    }

    /**
     * Starts the launcher activity, as a device does, with its location permission granted; the app
     * talks to the server that bratelor.server names, or else to an in-process stand-in.
     */
    public Host start() throws Exception {
        if (System.getProperty("bratelor.server") == null) server();
        // What a new process would start with: no subscribers and no words in memory.
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        AppDictionary.reset();
        // The animation clock of this thread keeps the last time an earlier test read: scrollers
        // (the drawer) would start in that test's future.
        java.lang.reflect.Field clock = AnimationUtils.class.getDeclaredField("sAnimationState");
        clock.setAccessible(true);
        ((ThreadLocal<?>) clock.get(null)).remove();
        // The device is a pilgrim's phone on Makkah's time.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Riyadh"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        show(new Intent().setClassName(RuntimeEnvironment.getApplication(), launcher()));
        return this;
    }

    /** Starts the activity of the intent; the shown one stops, and is destroyed if it finished. */
    private void show(Intent intent) throws Exception {
        ActivityController<? extends Activity> previous = controller;
        controller = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup();
        activity = controller.get();
        if (previous != null) {
            previous.pause().stop();
            if (previous.get().isFinishing()) previous.destroy();
        }
    }

    private static String launcher() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        return RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0).activityInfo.name;
    }

    /** Runs the main looper and the clock for about that long, following what the app starts. */
    public Host run(double seconds) throws Exception {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        while (System.currentTimeMillis() < end) {
            step();
        }
        return this;
    }

    /** Runs until the screen shows the text, or fails after the timeout. */
    public Host until(String text, double seconds) throws Exception {
        return until(() -> screen().contains(text), seconds, "no '" + text + "' on screen");
    }

    /** Runs until the condition holds (what arrives from the server, a prepared player...), or fails. */
    public Host until(Callable<Boolean> done, double seconds, String failure) throws Exception {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        while (!done.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError(failure + ":\n" + screen());
            step();
        }
        return run(0.3);
    }

    /**
     * Runs until the screen stops changing for a second, of real time and of the looper's clock
     * (animations), at most the given seconds.
     */
    public Host settle(double seconds) throws Exception {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        String last = null;
        long still = System.currentTimeMillis();
        int steps = 0;
        while (System.currentTimeMillis() < end && (System.currentTimeMillis() - still < 1000 || steps < 10)) {
            step();
            steps++;
            String now = screen();
            if (!now.equals(last)) {
                last = now;
                still = System.currentTimeMillis();
                steps = 0;
            }
        }
        return this;
    }

    private void step() throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // A device draws a frame now and then; scrolling views (the drawer) move on draw.
        activity.getWindow().getDecorView().draw(new Canvas());
        Thread.sleep(20);
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null && next.getComponent() != null) show(next);
        else if (next != null) started.add(next);
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        if (service != null && service.getComponent() != null) {
            Robolectric.buildService(Class.forName(service.getComponent().getClassName())
                    .asSubclass(Service.class), service).create().startCommand(0, 1);
        }
    }

    private View root() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) return dialog.getWindow().getDecorView();
        return activity.getWindow().getDecorView();
    }

    /** The visible texts and, in brackets, the ids of clickable views, top to bottom. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        walk(activity.getWindow().getDecorView(), out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("-- dialog --\n");
            walk(dialog.getWindow().getDecorView(), out);
        }
        if (!started.isEmpty()) out.append("started: ").append(started.get(started.size() - 1).toUri(0)).append('\n');
        if (ShadowToast.getTextOfLatestToast() != null) out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        NotificationManager notes = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(notes).getAllNotifications()) {
            out.append("notification: ").append(n.extras.getCharSequence(Notification.EXTRA_TEXT)).append('\n');
        }
        return out.toString();
    }

    private void walk(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view.isClickable() && name(view) != null) out.append('[').append(name(view)).append("]\n");
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (View child : children(view)) walk(child, out);
        }
    }

    private static String name(View view) {
        if (view.getId() <= 0) return null;
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return null;
        }
    }

    /** The shown view with that id name, or else the one showing that text. */
    public View find(String what) {
        List<View> found = new ArrayList<>();
        find(root(), what, found);
        // Not shown: it may be further down the shown list, which a user scrolls until it shows.
        for (RecyclerView list = list(root()); found.isEmpty() && list != null && list.getHeight() > 0 && list.canScrollVertically(1); find(root(), what, found)) {
            list.scrollBy(0, list.getHeight() / 2);
        }
        if (found.isEmpty()) throw new AssertionError("no '" + what + "' on screen:\n" + screen());
        return found.get(0);
    }

    private void find(View view, String what, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (what.equals(name(view)) || view instanceof TextView && what.contentEquals(((TextView) view).getText())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (View child : children(view)) find(child, what, found);
        }
    }

    /** Clicks the view, or its nearest clickable parent. */
    public Host tap(String what) throws Exception {
        View view = find(what);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        return settle(10);
    }

    public Host type(String id, String text) throws Exception {
        View view = find(id);
        while (!(view instanceof EditText) && view instanceof ViewGroup) view = ((ViewGroup) view).getChildAt(0);
        ((EditText) view).setText(text);
        return settle(5);
    }

    /** The system rebuilds the shown activity (as on rotation), its fragments from their saved state. */
    public Host recreate() throws Exception {
        activity = controller.recreate().get();
        return settle(10);
    }

    public Host back() throws Exception {
        activity.onBackPressed();
        return settle(10);
    }

    /** A device fix from the network provider. */
    public Host location(double latitude, double longitude) throws Exception {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        shadowOf(manager).simulateLocation(location);
        return settle(10);
    }

    /** A fling across the first shown view that listens to touches. */
    public Host swipe(boolean left) throws Exception {
        View view = touchable(root());
        if (view == null) throw new AssertionError("nothing to swipe:\n" + screen());
        float from = left ? 600 : 100, to = left ? 100 : 600;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (from + to) / 2, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, to, 200, 0));
        return settle(10);
    }

    private static View touchable(View view) {
        if (view.getVisibility() != View.VISIBLE) return null;
        try {
            java.lang.reflect.Field info = View.class.getDeclaredField("mListenerInfo");
            info.setAccessible(true);
            Object listeners = info.get(view);
            if (listeners != null) {
                java.lang.reflect.Field touch = listeners.getClass().getDeclaredField("mOnTouchListener");
                touch.setAccessible(true);
                if (touch.get(listeners) != null) return view;
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (view instanceof ViewGroup) {
            for (View child : children(view)) {
                View found = touchable(child);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Scrolls the first shown list to its end, as a user's fling does. */
    public Host scroll() throws Exception {
        RecyclerView list = list(root());
        if (list == null) throw new AssertionError("no list to scroll:\n" + screen());
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        return settle(10);
    }

    private static RecyclerView list(View view) {
        if (view instanceof RecyclerView && view.isShown()) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (View child : children(view)) {
                RecyclerView found = list(child);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The children a user sees: only the drawer, while it is open over the content. */
    private static List<View> children(View view) {
        List<View> children = new ArrayList<>();
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            if (view instanceof DrawerLayout && ((DrawerLayout.LayoutParams) child.getLayoutParams()).gravity != 0
                    && ((DrawerLayout) view).isDrawerOpen(child)) {
                return Collections.singletonList(child);
            }
            children.add(child);
        }
        return children;
    }

    /** Fires the next scheduled alarm. */
    public Host alarm() throws Exception {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm next = alarms.peekNextScheduledAlarm();
        if (next == null) throw new AssertionError("no alarm scheduled");
        alarms.fireAlarm(next);
        return settle(5);
    }
}
