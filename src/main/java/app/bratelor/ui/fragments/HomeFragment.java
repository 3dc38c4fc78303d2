/*
 * Home screen that shows the day's prayer times, up to five latest events, and tiles leading to
 * the menu, haj, omra, minsk, prayer-times and third screens. onCreate injects jobManager before
 * onCreateView uses it to queue background jobs. Events come from the cached eventsDetailsResponse
 * when the fragment already holds one; otherwise an EventsJob is queued and its result arrives in
 * onMessageEvent on the main thread. Prayer times are filled once a location is stored in
 * AppRecord, either at once from the last known location or after a single fix. onDestroyView
 * undoes the header and navigation changes and stops location updates.
 */
package app.bratelor.ui.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.bratelor.R;
import app.bratelor.config.AppData;
import app.bratelor.config.AppDate;
import app.bratelor.config.AppDictionary;
import app.bratelor.config.AppRecord;
import app.bratelor.config.SliderType;
import app.bratelor.jobs.AddressJob;
import app.bratelor.jobs.EventsJob;
import app.bratelor.models.details.events.EventsDetailsResponse;
import app.bratelor.models.details.events.EventsDetailsResponseData;
import app.bratelor.ui.activities.ApplicationActivity;
import app.bratelor.ui.activities.base.BaseActivity;
import app.bratelor.ui.adapters.LastNewsAdapter;
import app.bratelor.ui.fragments.base.BaseFragment;
import app.bratelor.ui.views.RippleView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.birbit.android.jobqueue.JobManager;
import com.victor.loading.rotate.RotateLoading;

import io.nlopez.smartlocation.OnLocationUpdatedListener;
import io.nlopez.smartlocation.SmartLocation;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment implements RippleView.OnRippleCompleteListener, LastNewsAdapter.AdapterListener {
    Unbinder unbinder;
    // region views ---------------------------------------------------------------------------------
    @BindView(R.id.prayerPressedState)
    ImageView prayerPressedState;
    @BindView(R.id.lastTapPressedState)
    ImageView lastTapPressedState;
    @BindView(R.id.minskPressedState)
    ImageView minskPressedState;
    @BindView(R.id.navRippleView)
    RippleView navRippleView;
    @BindView(R.id.fajrTextView)
    TextView fajrTextView;
    @BindView(R.id.fajrLabelTextView)
    TextView fajrLabelTextView;
    @BindView(R.id.dhuhrTextView)
    TextView dhuhrTextView;
    @BindView(R.id.dhuhrLabelTextView)
    TextView dhuhrLabelTextView;
    @BindView(R.id.asrTextView)
    TextView asrTextView;
    @BindView(R.id.asrLabelTextView)
    TextView asrLabelTextView;
    @BindView(R.id.maghribTextView)
    TextView maghribTextView;
    @BindView(R.id.maghribLabelTextView)
    TextView maghribLabelTextView;
    @BindView(R.id.ishaTextView)
    TextView ishaTextView;
    @BindView(R.id.ishaLabelTextView)
    TextView ishaLabelTextView;
    @BindView(R.id.minskRippleView)
    RippleView minskRippleView;
    @BindView(R.id.prayerRippleView)
    RippleView prayerRippleView;
    @BindView(R.id.lastTapRippleView)
    RippleView lastTapRippleView;
    @BindView(R.id.omraRippleView)
    RippleView omraRippleView;
    @BindView(R.id.hajRippleView)
    RippleView hajRippleView;
    @BindView(R.id.progressBar)
    RotateLoading progressBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.lastNewsTextView)
    TextView lastNewsTextView;
    @BindView(R.id.hajMinskTextView)
    TextView hajMinskTextView;
    @BindView(R.id.omraMinskTextView)
    TextView omraMinskTextView;
    @BindView(R.id.tap1TextView)
    TextView tap1TextView;
    @BindView(R.id.tap2TextView)
    TextView tap2TextView;
    @BindView(R.id.tap3TextView)
    TextView tap3TextView;
    @BindView(R.id.screenTitleTextView)
    TextView screenTitleTextView;
    // endregion ------------------------------------------------------------------------------------
    EventsDetailsResponse eventsDetailsResponse;
    /**
     * Null until onCreate runs the app component's inject call; onCreateView relies on it being
     * set by then.
     */
    @Inject
    JobManager jobManager;

    public HomeFragment() {

    }

    /**
     * Gives the fragment an empty argument bundle; no arguments are read back.
     */
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before onCreateView, which queues EventsJob and AddressJob on the injected
        // jobManager.
        AppData.getInstance().getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.home_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // The status bar color API exists only from Lollipop on. Translucency is cleared so the
        // black color actually shows behind the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.black));
        }
        screenTitleTextView.setText(AppDictionary.getInstance().getWord("a140"));
        ishaLabelTextView.setText(AppDictionary.getInstance().getWord("a145"));
        maghribLabelTextView.setText(AppDictionary.getInstance().getWord("a144"));
        asrLabelTextView.setText(AppDictionary.getInstance().getWord("a143"));
        dhuhrLabelTextView.setText(AppDictionary.getInstance().getWord("a142"));
        fajrLabelTextView.setText(AppDictionary.getInstance().getWord("a141"));
        omraMinskTextView.setText(AppDictionary.getInstance().getWord("a149"));
        hajMinskTextView.setText(AppDictionary.getInstance().getWord("a148"));
        lastNewsTextView.setText(AppDictionary.getInstance().getWord("a150"));
        tap1TextView.setText(AppDictionary.getInstance().getWord("a139"));
        tap2TextView.setText(AppDictionary.getInstance().getWord("a138"));
        tap3TextView.setText(AppDictionary.getInstance().getWord("a137"));
        ((ApplicationActivity) getActivity()).unLockDrawer();
        ((ApplicationActivity) getActivity()).hiddenHeader();
        ((ApplicationActivity) getActivity()).hiddenNavigationView();
        // Vertical scrolling is turned off, so the list shows its items, at most five, in full
        // inside the screen's layout.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // The menu, haj and omra tiles have their own inline listeners, while the remaining three
        // tiles go through this fragment's onComplete.
        navRippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                ((ApplicationActivity) getActivity()).openMenu();
            }
        });
        hajRippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                ((ApplicationActivity) getActivity()).openHajTypesFragment();
            }
        });
        omraRippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                ((ApplicationActivity) getActivity()).openDaysFragment(SliderType.OMRA);
            }
        });
        // These three tiles share onComplete, which tells them apart by view id.
        lastTapRippleView.setOnRippleCompleteListener(this);
        minskRippleView.setOnRippleCompleteListener(this);
        prayerRippleView.setOnRippleCompleteListener(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The response is a field and is not reset when the view is recreated, so returning to
        // this screen shows the cached events without another request.
        if (eventsDetailsResponse != null) {
            List<EventsDetailsResponseData> items = new ArrayList<>();
            // The loop breaks after adding index 4, so at most five items are kept: eight events
            // give indices 0 to 4, and three events give all three.
            for (int i = 0; i < eventsDetailsResponse.getData().size(); i++) {
                items.add(eventsDetailsResponse.getData().get(i));
                if (i == 4) {
                    break;
                }
            }
            recyclerView.setAdapter(new LastNewsAdapter(this, items));

        } else {
            // Without a cached response, the events are fetched in the background and the spinner
            // runs until onMessageEvent stops it.
            jobManager.addJobInBackground(new EventsJob(BaseActivity.getPriority(), null, null));
            progressBar.start();
        }

        // A known last location lets the prayer times be filled at once; otherwise the else branch
        // waits for a single location fix.
        if (SmartLocation.with(getActivity()).location().getLastLocation() != null) {
            try {
                // The coordinates are written to AppRecord before the address job is queued and
                // the prayer times are computed below.
                AppRecord.putDouble("latitude", SmartLocation.with(getActivity()).location().getLastLocation().getLatitude());
                AppRecord.putDouble("longitude", SmartLocation.with(getActivity()).location().getLastLocation().getLongitude());
                jobManager.addJobInBackground(new AddressJob(BaseActivity.getPriority()));
                ArrayList<String> prayerTimes = AppDate.getInstance().getPrayerTime();
                // Alarms are created from the same AppDate instance right after the times are
                // read.
                AppDate.getInstance().createAlarms(getActivity());

                // Only indices 0, 2, 3, 5 and 6 of the prayer-time list are shown; indices 1 and 4
                // are skipped. Fajr swaps "AM" for the a147 word and the others swap "PM" for the
                // a146 word, so a value such as "1:05 PM" becomes "1:05 " followed by that word.
                fajrTextView.setText(prayerTimes.get(0).replace("AM", AppDictionary.getInstance().getWord("a147")));
                dhuhrTextView.setText(prayerTimes.get(2).replace("PM", AppDictionary.getInstance().getWord("a146")));
                asrTextView.setText(prayerTimes.get(3).replace("PM", AppDictionary.getInstance().getWord("a146")));
                maghribTextView.setText(prayerTimes.get(5).replace("PM", AppDictionary.getInstance().getWord("a146")));
                ishaTextView.setText(prayerTimes.get(6).replace("PM", AppDictionary.getInstance().getWord("a146")));

            } catch (Exception e) {
                // Any failure here, such as a prayer-time list with fewer than seven entries,
                // leaves the text views that were not yet set unchanged.
                e.printStackTrace();
            }

        } else {
            // Asks for a single location update, and the listener fills the same values as the
            // branch above.
            SmartLocation.with(getActivity()).location().oneFix().start(new OnLocationUpdatedListener() {
                @Override
                public void onLocationUpdated(Location location) {
                    try {
                        // Stores the coordinates of the last known location before queuing the
                        // address job and computing the times.
                        AppRecord.putDouble("latitude", SmartLocation.with(getActivity()).location().getLastLocation().getLatitude());
                        AppRecord.putDouble("longitude", SmartLocation.with(getActivity()).location().getLastLocation().getLongitude());
                        jobManager.addJobInBackground(new AddressJob(BaseActivity.getPriority()));

                        ArrayList<String> prayerTimes = AppDate.getInstance().getPrayerTime();
                        AppDate.getInstance().createAlarms(getActivity());

                        fajrTextView.setText(prayerTimes.get(0).replace("AM", AppDictionary.getInstance().getWord("a147")));
                        dhuhrTextView.setText(prayerTimes.get(2).replace("PM", AppDictionary.getInstance().getWord("a146")));
                        asrTextView.setText(prayerTimes.get(3).replace("PM", AppDictionary.getInstance().getWord("a146")));
                        maghribTextView.setText(prayerTimes.get(5).replace("PM", AppDictionary.getInstance().getWord("a146")));
                        ishaTextView.setText(prayerTimes.get(6).replace("PM", AppDictionary.getInstance().getWord("a146")));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // This is a separate try, so location updates are still stopped when the block
                    // above throws.
                    try {
                        SmartLocation.with(getActivity()).location().stop();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        }

        return rootView;
    }

    /**
     * Opens the details screen for whichever of the five shown events was tapped.
     */
    @Override
    public void onItemClick(EventsDetailsResponseData item) {
        ((ApplicationActivity) getActivity()).openEventDetailsFragment(item);
    }

    /**
     * Runs on the main thread, so the spinner and the list can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventsDetailsResponse event) {
        try {
            progressBar.stop();
            // On any code other than 200, the spinner is stopped but the cache and the list stay
            // as they were.
            if (event.getCode() == 200) {
                // Cached here so that the next onCreateView can show these events without queuing
                // another EventsJob.
                eventsDetailsResponse = event;
                List<EventsDetailsResponseData> items = new ArrayList<>();
                for (int i = 0; i < eventsDetailsResponse.getData().size(); i++) {
                    items.add(eventsDetailsResponse.getData().get(i));
                    if (i == 4) {
                        break;
                    }
                }
                // Trimmed to five items in the same way as the cached path in onCreateView.
                recyclerView.setAdapter(new LastNewsAdapter(this, items));

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each of these three methods calls unCheckAll first, so only one pressed-state overlay is
     * visible at a time.
     */
    public void onPlayer() {
        unCheckAll();
        prayerPressedState.setVisibility(View.VISIBLE);

    }

    public void onThrid() {
        unCheckAll();
        lastTapPressedState.setVisibility(View.VISIBLE);
    }

    public void onMinsk() {
        unCheckAll();
        minskPressedState.setVisibility(View.VISIBLE);
    }

    /**
     * Hides all three pressed-state overlays.
     */
    public void unCheckAll() {
        minskPressedState.setVisibility(View.GONE);
        prayerPressedState.setVisibility(View.GONE);
        lastTapPressedState.setVisibility(View.GONE);
    }

    /**
     * From Android P on, LocationManager reports the setting directly. Earlier versions read
     * LOCATION_MODE from secure settings instead.
     */
    public static Boolean isLocationEnabled(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            LocationManager lm = (LocationManager)
                    context.getSystemService(Context.LOCATION_SERVICE);
            return lm.isLocationEnabled();
        } else {
            // A missing setting counts as LOCATION_MODE_OFF, so the method then returns false.
            int mode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE,
                    Settings.Secure.LOCATION_MODE_OFF);
            return (mode != Settings.Secure.LOCATION_MODE_OFF);
        }
    }

    @Override
    public void onComplete(RippleView rippleView) {
        // Only the three tiles registered with this listener reach this switch; any other id does
        // nothing.
        switch (rippleView.getId()) {
            case R.id.minskRippleView:
                ((ApplicationActivity) getActivity()).openMinskFragment();
                break;
            case R.id.prayerRippleView:
                // The dialog appears only when there is no last location and location is also
                // switched off. If a last location exists, the times screen opens even with
                // location turned off.
                if (SmartLocation.with(getActivity()).location().getLastLocation() == null && !isLocationEnabled(getActivity())) {
                    new AlertDialog.Builder(getActivity())
                            .setMessage(AppDictionary.getInstance().getWord("a44"))
                            .setPositiveButton(AppDictionary.getInstance().getWord("a118"), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Sends the user to the system location settings; the dialog
                                    // offers no negative button.
                                    getActivity().startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                                }
                            })
                            .show();
                } else {
                    ((ApplicationActivity) getActivity()).openTimesFragment();
                }
                break;
            case R.id.lastTapRippleView:
                ((ApplicationActivity) getActivity()).openThridFragment();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        // Stops location updates, then undoes the header and navigation hiding done in
        // onCreateView.
        super.onDestroyView();
        // A fix that has not come yet is no longer wanted.
        SmartLocation.with(getActivity()).location().stop();
        ((ApplicationActivity) getActivity()).showHeader();
        ((ApplicationActivity) getActivity()).showNavigationView();

        // Runs last, because the bound view fields become unusable after unbinding.
        unbinder.unbind();
    }
}
