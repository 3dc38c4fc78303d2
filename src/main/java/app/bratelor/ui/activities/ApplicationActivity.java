/*
 * onCreate injects the JobManager and presenter, wires the header and tab ripples and the drawer
 * list to one dispatcher each, queues the registration and basics jobs, and shows home on a fresh
 * start. Screens go into R.id.container through show, which puts each one on the back stack, while
 * openHomeFragment clears the stack instead. A screen that sets an ApplicationListener takes over
 * back presses and is told when the activity stops and restarts. While the activity is started, it
 * subscribes to AreaEvents on the main thread and turns each area into a geofence.
 */
package app.bratelor.ui.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.bratelor.R;
import app.bratelor.config.AppDictionary;
import app.bratelor.config.SliderType;
import app.bratelor.jobs.BasicJob;
import app.bratelor.events.AreaEvents;
import app.bratelor.jobs.RegistrationsJob;
import app.bratelor.models.basics.BasicsResponseFatwa_categories;
import app.bratelor.models.basics.BasicsResponseHadith_categories;
import app.bratelor.models.basics.BasicsResponseHealth_guide_categories;
import app.bratelor.models.basics.BasicsResponseHospitals;
import app.bratelor.models.basics.BasicsResponseNews_categories;
import app.bratelor.models.basics.BasicsResponseNotification_areas;
import app.bratelor.models.details.events.EventsDetailsResponseData;
import app.bratelor.models.hadiths.HadithsResponseData;
import app.bratelor.models.health.HealthResponseData;
import app.bratelor.models.invocations.InvocationsResponseData;
import app.bratelor.models.landmarks.LandmarksResponseData;
import app.bratelor.models.umrah.HajResponseDataSteps;
import app.bratelor.mvp.presenter.ApplicationPresenter;
import app.bratelor.state.ConnectionStatusView;
import app.bratelor.ui.activities.base.BaseActivity;
import app.bratelor.ui.adapters.MenuAdapter;
import app.bratelor.ui.fragments.AboutFragment;
import app.bratelor.ui.fragments.BookAddressFragment;
import app.bratelor.ui.fragments.ChannelsFragment;
import app.bratelor.ui.fragments.CompassFragment;
import app.bratelor.ui.fragments.CongestionPlacesFragment;
import app.bratelor.ui.fragments.ContactUsFragment;
import app.bratelor.ui.fragments.DaysDetailsFragment;
import app.bratelor.ui.fragments.DaysFragment;
import app.bratelor.ui.fragments.HajTypesFragment;
import app.bratelor.ui.fragments.HomeFragment;
import app.bratelor.ui.fragments.MinskFragment;
import app.bratelor.ui.fragments.MotaoefFragment;
import app.bratelor.ui.fragments.QuestionsFragment;
import app.bratelor.ui.fragments.SettingsFragment;
import app.bratelor.ui.fragments.TimesFragment;
import app.bratelor.ui.fragments.doaa.InvocationsDetailsFragment;
import app.bratelor.ui.fragments.doaa.InvocationsFragment;
import app.bratelor.ui.fragments.events.EventDetailsFragment;
import app.bratelor.ui.fragments.events.EventsFragment;
import app.bratelor.ui.fragments.events.SubEventsFragment;
import app.bratelor.ui.fragments.fatawa.FatawaDetailsFragment;
import app.bratelor.ui.fragments.fatawa.FatawaFragment;
import app.bratelor.ui.fragments.hadiths.HadithDetailsFragment;
import app.bratelor.ui.fragments.hadiths.HadithFragment;
import app.bratelor.ui.fragments.hadiths.SubHadithsFragment;
import app.bratelor.ui.fragments.health.HealthDetailsFragment;
import app.bratelor.ui.fragments.health.HealthFragment;
import app.bratelor.ui.fragments.health.SubHealthFragment;
import app.bratelor.ui.fragments.hospitals.HospitalDetailsFragment;
import app.bratelor.ui.fragments.hospitals.HospitalsFragment;
import app.bratelor.ui.fragments.locations.MainMapMenuFragment;
import app.bratelor.ui.fragments.locations.MapFragment;
import app.bratelor.ui.views.RippleView;

import butterknife.BindView;

import com.birbit.android.jobqueue.JobManager;
import com.google.android.gms.location.Geofence;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import io.nlopez.smartlocation.OnGeofencingTransitionListener;
import io.nlopez.smartlocation.SmartLocation;
import io.nlopez.smartlocation.geofencing.utils.TransitionGeofence;
import io.nlopez.smartlocation.geofencing.model.GeofenceModel;
import io.nlopez.smartlocation.geofencing.providers.GeofencingGooglePlayServicesProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen: a header, the shown screen, the three tabs and the drawer menu. Every screen is
 * opened through one of the open...Fragment methods and kept on the back stack.
 */
public class ApplicationActivity extends BaseActivity implements RippleView.OnRippleCompleteListener, MenuAdapter.AdapterListener {

    /**
     * A screen that handles back itself, and hears the activity stop and restart.
     */
    public interface ApplicationListener {
        /**
         * Called in place of the activity's own back handling whenever a listener is set.
         */
        void onBackPressed();

        /**
         * Called from onStop, after the event bus subscription has been dropped.
         */
        void onShouldStop();

        /**
         * Called from onRestart, which runs only when returning from stopped and not on the first
         * start.
         */
        void onShouldRestart();
    }

    /**
     * The drawer's entries, by the dictionary key of each section's title.
     */
    static final List<String> MENU = Arrays.asList("a156", "a155", "a154", "a102", "a100", "a103", "a105",
            "a104", "a101", "a137", "a110", "a106", "a107", "a109", "a108");

    /**
     * Filled by getComponent().inject(this) in onCreate, and null before that call.
     */
    @Inject
    JobManager jobManager;
    /**
     * The presenter provider is unscoped, so this activity gets its own instance.
     */
    @Inject
    ApplicationPresenter presenter;

    /**
     * onCreate reads these views right after super.onCreate, so they have to be bound from the
     * layout by then.
     */
    @BindView(R.id.statusView)
    ConnectionStatusView statusView;
    @BindView(R.id.settingsRippleView)
    RippleView settingsRippleView;
    @BindView(R.id.logoImageView)
    ImageView logoImageView;
    @BindView(R.id.headerView)
    PercentRelativeLayout headerView;
    /**
     * The tab bar, shown and hidden through showNavigationView and hiddenNavigationView.
     */
    @BindView(R.id.controlView)
    CardView controlView;
    @BindView(R.id.menuPanel)
    PercentRelativeLayout menuPanel;
    @BindView(R.id.prayerRippleView)
    RippleView prayerRippleView;
    /**
     * After any tap call, exactly one of these three pressed-state images is visible.
     */
    @BindView(R.id.prayerPressedState)
    ImageView prayerPressedState;
    @BindView(R.id.lastTapPressedState)
    ImageView lastTapPressedState;
    @BindView(R.id.minskPressedState)
    ImageView minskPressedState;
    @BindView(R.id.screenTitleTextView)
    TextView screenTitleTextView;
    @BindView(R.id.homeAvatarImageView)
    ImageView homeAvatarImageView;
    @BindView(R.id.searchRippleView)
    RippleView searchRippleView;
    @BindView(R.id.backRippleView)
    RippleView backRippleView;
    @BindView(R.id.tap1TextView)
    TextView tap1TextView;
    @BindView(R.id.tap2TextView)
    TextView tap2TextView;
    @BindView(R.id.tap3TextView)
    TextView tap3TextView;
    @BindView(R.id.lastTapRippleView)
    RippleView lastTapRippleView;
    @BindView(R.id.minskRippleView)
    RippleView minskRippleView;
    @BindView(R.id.navRippleView)
    RippleView navRippleView;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.searchView)
    MaterialSearchView searchView;

    /**
     * While this is set it takes every back press. A screen that sets it must set it back to null
     * when it stops handling back, or back never reaches the drawer, the search view or the back
     * stack.
     */
    private ApplicationListener applicationListener;

    /**
     * The base class inflates this layout.
     */
    @Override
    protected int getContentViewId() {
        return R.layout.application_activity;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to follow super.onCreate and come before the jobs are queued below,
        // because jobManager is null until this line.
        getComponent().inject(this);

        // The three tab labels come from dictionary keys. The third key, a137, is also the drawer
        // entry that opens the same screen.
        tap1TextView.setText(AppDictionary.getInstance().getWord("a139"));
        tap2TextView.setText(AppDictionary.getInstance().getWord("a138"));
        tap3TextView.setText(AppDictionary.getInstance().getWord("a137"));
        // Six ripples share one listener and are told apart by view id in onComplete.
        // searchRippleView is not in this list, so its clicks are not handled here.
        for (RippleView rippleView : new RippleView[]{backRippleView, navRippleView, settingsRippleView,
                prayerRippleView, minskRippleView, lastTapRippleView}) {
            rippleView.setOnRippleCompleteListener(this);
        }
        // The adapter shows the MENU keys and calls onItemClick with the key of the entry chosen.
        RecyclerView menuRecyclerView = (RecyclerView) findViewById(R.id.menuRecyclerView);
        menuRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        menuRecyclerView.setAdapter(new MenuAdapter(this, MENU));

        // The server learns this device, and the notification areas come with the basics.
        jobManager.addJobInBackground(new RegistrationsJob(getPriority()));
        // addJobInBackground returns at once, and the jobs run on the JobManager's consumer
        // threads, so onCreate does not wait for the server.
        jobManager.addJobInBackground(new BasicJob(getPriority(), true));

        // Only on a fresh start. After recreation, the fragment manager restores the shown screen
        // and the back stack, and adding home again would put a second screen over it.
        if (savedInstanceState == null) openHomeFragment();
    }

    /**
     * Runs once a ripple's animation completes. An id not listed below is ignored.
     */
    @Override
    public void onComplete(RippleView rippleView) {
        switch (rippleView.getId()) {
            case R.id.backRippleView:
                onBackPressed();
                break;
            case R.id.navRippleView:
                openMenu();
                break;
            case R.id.settingsRippleView:
                show(SettingsFragment.newInstance());
                break;
            case R.id.prayerRippleView:
                openTimesFragment();
                break;
            case R.id.minskRippleView:
                openMinskFragment();
                break;
            case R.id.lastTapRippleView:
                openThridFragment();
                break;
        }
    }

    /**
     * The drawer closes before the switch, so a key not matched below still closes it and opens
     * nothing. Keys must match the MENU list.
     */
    @Override
    public void onItemClick(String key) {
        drawerLayout.closeDrawers();
        switch (key) {
            case "a156": show(EventsFragment.newInstance()); break;
            case "a155": show(FatawaFragment.newInstance()); break;
            case "a154": show(HadithFragment.newInstance()); break;
            // Both arguments are passed as null here.
            case "a102": show(HealthFragment.newInstance(null, null)); break;
            case "a100": show(InvocationsFragment.newInstance()); break;
            case "a103": show(HospitalsFragment.newInstance()); break;
            case "a105": show(BookAddressFragment.newInstance()); break;
            case "a104": show(ChannelsFragment.newInstance()); break;
            case "a101": show(MainMapMenuFragment.newInstance()); break;
            case "a137": openThridFragment(); break;
            case "a110": show(MotaoefFragment.newInstance()); break;
            case "a106": show(new QuestionsFragment()); break;
            case "a107": show(new ContactUsFragment()); break;
            case "a109": show(SettingsFragment.newInstance()); break;
            case "a108": show(AboutFragment.newInstance()); break;
        }
    }

    /**
     * Replaces the current screen and records the change on the back stack with no name, so back
     * restores the previous one. commit runs asynchronously and throws IllegalStateException if
     * called after the activity has saved its state.
     */
    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * The first match wins. With the drawer and the search both open, one press closes only the
     * drawer. With two back stack entries, one press pops one of them.
     */
    @Override
    public void onBackPressed() {
        if (applicationListener != null) {
            applicationListener.onBackPressed();
        } else if (drawerLayout.isDrawerOpen(menuPanel)) {
            drawerLayout.closeDrawers();
        } else if (searchView.isSearchOpen()) {
            searchView.closeSearch();
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            // Reached with an empty back stack, for example on home, where the default handling
            // finishes the activity.
            super.onBackPressed();
        }
    }

    /**
     * Each notification area becomes a geofence; entering one reaches AppData's receiver, which
     * posts a notification.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AreaEvents event) {
        // Each event builds a new geofencing control, and each area's id, as a string, becomes its
        // geofence id.
        SmartLocation.GeofencingControl geofencing = SmartLocation.with(this).geofencing(new GeofencingGooglePlayServicesProvider());
        for (BasicsResponseNotification_areas area : event.getAreas()) {
            // Latitude and longitude arrive as strings. parseDouble throws on text that is not a
            // number, which ends the loop before start is called, so none of the areas is
            // registered.
            geofencing.add(new GeofenceModel.Builder(String.valueOf(area.getId()))
                    .setTransition(Geofence.GEOFENCE_TRANSITION_ENTER)
                    .setLatitude(Double.parseDouble(area.getLatitude()))
                    .setLongitude(Double.parseDouble(area.getLongitude()))
                    .setRadius(area.getRadius())
                    .build());
        }
        // start submits all the geofences collected above together.
        geofencing.start(new OnGeofencingTransitionListener() {
            @Override
            public void onGeofenceTransition(TransitionGeofence transitionGeofence) {
            }
        });
    }

    /** SettingsFragment asks for location through ActivityCompat, so its answer arrives here. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every fragment receives every result, so each one has to check the requestCode before
        // acting on it.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // EventBus throws if a subscriber is registered twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregistering here pairs with registering in onStart. An AreaEvents posted while the
        // activity is stopped is not received.
        EventBus.getDefault().unregister(this);
        if (applicationListener != null) applicationListener.onShouldStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (applicationListener != null) applicationListener.onShouldRestart();
    }

    public void setApplicationListener(ApplicationListener applicationListener) {
        this.applicationListener = applicationListener;
    }

    /**
     * Replaces the header's background with the given drawable resource.
     */
    public void setHeaderImage(int resId) {
        headerView.setBackgroundResource(resId);
    }

    public void showHeader() {
        headerView.setVisibility(View.VISIBLE);
    }

    public void hiddenHeader() {
        headerView.setVisibility(View.GONE);
    }

    public void showNavigationView() {
        controlView.setVisibility(View.VISIBLE);
    }

    public void hiddenNavigationView() {
        controlView.setVisibility(View.GONE);
    }

    /**
     * Only unlocks. Nothing shown in this class locks the drawer.
     */
    public void unLockDrawer() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    public void openMenu() {
        drawerLayout.openDrawer(menuPanel);
    }

    public TextView getScreenTitleTextView() {
        return screenTitleTextView;
    }

    public RippleView getBackRippleView() {
        return backRippleView;
    }

    public RippleView getNavRippleView() {
        return navRippleView;
    }

    public RippleView getSearchRippleView() {
        return searchRippleView;
    }

    public MaterialSearchView getSearchView() {
        return searchView;
    }

    /**
     * Marks the pressed tab: the prayer times, the rite of the day or the third tab.
     */
    private void tap(ImageView pressedState) {
        // For example, tap(minskPressedState) shows that image and hides the other two with
        // INVISIBLE, which keeps their layout space, unlike GONE.
        for (ImageView state : new ImageView[]{prayerPressedState, minskPressedState, lastTapPressedState}) {
            state.setVisibility(state == pressedState ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * The pressed-state marks change only through this method and onMinsk and onThrid. Opening a
     * screen does not change them.
     */
    public void onPlayer() {
        tap(prayerPressedState);
    }

    public void onMinsk() {
        tap(minskPressedState);
    }

    public void onThrid() {
        tap(lastTapPressedState);
    }

    /**
     * popBackStackImmediate with null and INCLUSIVE clears the whole back stack synchronously. The
     * home replace is not added to the stack, so back on home finishes the activity.
     */
    public void openHomeFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        fragmentManager.beginTransaction().replace(R.id.container, HomeFragment.newInstance()).commit();
    }

    /**
     * Each call adds a new entry. Pressing the prayer tab three times stacks three time screens,
     * which takes three back presses to leave.
     */
    public void openTimesFragment() {
        show(TimesFragment.newInstance());
    }

    public void openCompassFragment() {
        show(CompassFragment.newInstance());
    }

    public void openMinskFragment() {
        show(MinskFragment.newInstance());
    }

    public void openThridFragment() {
        show(CongestionPlacesFragment.newInstance());
    }

    public void openHajTypesFragment() {
        show(HajTypesFragment.newInstance());
    }

    /**
     * The slider type passes straight through to the screen.
     */
    public void openDaysFragment(SliderType sliderType) {
        show(DaysFragment.newInstance(sliderType));
    }

    public void openDaysDetailsFragment(List<HajResponseDataSteps> steps, int pos, String title) {
        show(DaysDetailsFragment.newInstance(steps, pos, title));
    }

    public void openEventDetailsFragment(EventsDetailsResponseData item) {
        show(EventDetailsFragment.newInstance(item));
    }

    public void openSubEventsFragment(BasicsResponseNews_categories item) {
        show(SubEventsFragment.newInstance(item));
    }

    public void openFatawaDetailsFragment(BasicsResponseFatwa_categories item) {
        show(FatawaDetailsFragment.newInstance(item));
    }

    public void openSubHadithsFragment(BasicsResponseHadith_categories item) {
        show(SubHadithsFragment.newInstance(item));
    }

    public void openHadithDetailsFragment(List<HadithsResponseData> data, HadithsResponseData item) {
        show(HadithDetailsFragment.newInstance(data, item));
    }

    public void openSubHealthFragment(BasicsResponseHealth_guide_categories item) {
        show(SubHealthFragment.newInstance(item));
    }

    public void openHealthDetailsFragment(HealthResponseData data, String title) {
        show(HealthDetailsFragment.newInstance(data, title));
    }

    public void openDoaaDetailsFragment(List<InvocationsResponseData> data, InvocationsResponseData item) {
        show(InvocationsDetailsFragment.newInstance(data, item));
    }

    public void openHospitalDetailsFragment(BasicsResponseHospitals item) {
        show(HospitalDetailsFragment.newInstance(item));
    }

    public void openMapFragment(LandmarksResponseData data) {
        show(MapFragment.newInstance(data));
    }

    /**
     * Arabic and Kurdish both flip the window to right-to-left and English sets left-to-right.
     * Child views that inherit layout direction follow the decor view.
     */
    @Override
    public void onArabic() {
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
    }

    @Override
    public void onEnglish() {
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
    }

    @Override
    public void onKurdish() {
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
    }
}
