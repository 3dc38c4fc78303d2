/*
 * Shows the day's prayer times and marks the next one. On view creation the fragment binds its
 * views, fills labels from AppDictionary, starts a spinner and sets up the hosting
 * ApplicationActivity. If SmartLocation already has a last location, it saves the coordinates,
 * queues an AddressJob, creates alarms and fills the times at once; it then asks for one fresh fix
 * that repeats those steps. Both paths post from a background thread back to the UI thread, mark
 * the next prayer by comparing its hour and minute with the clock, stop the spinner and show
 * mainView. onMessageEvent rebuilds the header from the stored city and country.
 */
package app.bratelor.ui.fragments;

import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.bratelor.R;
import app.bratelor.config.AppData;
import app.bratelor.config.AppDate;
import app.bratelor.config.AppDictionary;
import app.bratelor.config.AppRecord;
import app.bratelor.jobs.AddressJob;
import app.bratelor.models.city.CityCountryRsponse;
import app.bratelor.ui.activities.ApplicationActivity;
import app.bratelor.ui.activities.base.BaseActivity;
import app.bratelor.ui.fragments.base.BaseFragment;
import app.bratelor.ui.views.RippleView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.birbit.android.jobqueue.JobManager;
import com.victor.loading.rotate.RotateLoading;
import com.zhy.android.percent.support.PercentLinearLayout;

import io.nlopez.smartlocation.OnLocationUpdatedListener;
import io.nlopez.smartlocation.SmartLocation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Views come from ButterKnife in onCreateView and jobManager from injection in onCreate, which
 * runs first. The RippleView listener method onComplete is empty, so ripple completions cause no
 * action here.
 */
public class TimesFragment extends BaseFragment implements RippleView.OnRippleCompleteListener {
    /**
     * backgrounds, labels and values are parallel lists indexed like the prayer time lists: 0
     * fajr, 1 sunrise, 2 dhuhr, 3 asr, 5 maghrib, 6 isha. Slot 4 holds fajr views and keeps
     * maghrib and isha at 5 and 6. The highlight loop skips index 4, and also skips 1.
     */
    List<ImageView> backgrounds = new ArrayList();
    List<TextView> labels = new ArrayList();
    List<TextView> values = new ArrayList();
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView. After unbind,
     * every bound view field below is null.
     */
    Unbinder unbinder;
    @BindView(R.id.headerTextView)
    TextView headerTextView;
    @BindView(R.id.fajrValueTextView)
    TextView fajrValueTextView;
    @BindView(R.id.fajrLabelTextView)
    TextView fajrLabelTextView;
    @BindView(R.id.sunriseValueTextView)
    TextView sunriseValueTextView;
    @BindView(R.id.sunriseLabelTextView)
    TextView sunriseLabelTextView;
    @BindView(R.id.dhuhrValueTextView)
    TextView dhuhrValueTextView;
    @BindView(R.id.dhuhrLabelTextView)
    TextView dhuhrLabelTextView;
    @BindView(R.id.asrValueTextView)
    TextView asrValueTextView;
    @BindView(R.id.asrLabelTextView)
    TextView asrLabelTextView;
    @BindView(R.id.maghribValueTextView)
    TextView maghribValueTextView;
    @BindView(R.id.maghribLabelTextView)
    TextView maghribLabelTextView;
    @BindView(R.id.ishaValueTextView)
    TextView ishaValueTextView;
    @BindView(R.id.ishaLabelTextView)
    TextView ishaLabelTextView;
    @BindView(R.id.fajrBackgroundView)
    ImageView fajrBackgroundView;
    @BindView(R.id.sunriseBackgroundView)
    ImageView sunriseBackgroundView;
    @BindView(R.id.dhuhrBackgroundView)
    ImageView dhuhrBackgroundView;
    @BindView(R.id.asrBackgroundView)
    ImageView asrBackgroundView;
    @BindView(R.id.maghribBackgroundView)
    ImageView maghribBackgroundView;
    @BindView(R.id.ishaBackgroundView)
    ImageView ishaBackgroundView;
    @BindView(R.id.progressBar)
    RotateLoading progressBar;
    @BindView(R.id.mainView)
    PercentLinearLayout mainView;
    /**
     * Set by injection in onCreate, before onCreateView queues AddressJob on it.
     */
    @Inject
    JobManager jobManager;
    @BindView(R.id.compassLabelTextView)
    TextView compassLabelTextView;
    /**
     * Returns a fragment with an empty argument Bundle; this class reads no arguments.
     */
    public static TimesFragment newInstance() {
        TimesFragment fragment = new TimesFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs on the main thread. The times appear either at once from the last known location or
     * later when the single fix arrives. mainView is set VISIBLE only at the end of one of the two
     * UI runnables below.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.times_fragment, container, false);
        // Binding must come before any bound field is touched. The host is cast to
        // ApplicationActivity here and below, so any other host activity throws
        // ClassCastException.
        unbinder = ButterKnife.bind(this, rootView);
        // The three lists are fields and outlive the fragment's view, so each is cleared before
        // refilling. Without that, a recreated view would append seven more entries, and index i
        // would still point at views of the old layout.
        backgrounds.clear();
        (( ApplicationActivity)getActivity()).unLockDrawer();
        // Label texts come from AppDictionary keys. The sunrise label is not set here and keeps
        // whatever the layout gives it.
        compassLabelTextView.setText(AppDictionary.getInstance().getWord("a186"));
        fajrLabelTextView.setText(AppDictionary.getInstance().getWord("a141"));
        dhuhrLabelTextView.setText(AppDictionary.getInstance().getWord("a142"));
        asrLabelTextView.setText(AppDictionary.getInstance().getWord("a143"));
        maghribLabelTextView.setText(AppDictionary.getInstance().getWord("a144"));
        ishaLabelTextView.setText(AppDictionary.getInstance().getWord("a145"));
        // The spinner runs until a UI runnable below stops it. If there is no last location and no
        // fix arrives, it keeps spinning and mainView is never made visible here.
        progressBar.start();
        // The order of the adds fixes each view's index. It must match the entry order of
        // getPrayerTime(0), which the highlight loop walks by index.
        backgrounds.add(fajrBackgroundView);
        backgrounds.add(sunriseBackgroundView);
        backgrounds.add(dhuhrBackgroundView);
        backgrounds.add(asrBackgroundView);
        backgrounds.add(fajrBackgroundView);
        backgrounds.add(maghribBackgroundView);
        backgrounds.add(ishaBackgroundView);
        labels.clear();
        labels.add(fajrLabelTextView);
        labels.add(sunriseLabelTextView);
        labels.add(dhuhrLabelTextView);
        labels.add(asrLabelTextView);
        labels.add(fajrLabelTextView);
        labels.add(maghribLabelTextView);
        labels.add(ishaLabelTextView);
        values.clear();
        values.add(fajrValueTextView);
        values.add(sunriseValueTextView);
        values.add(dhuhrValueTextView);
        values.add(asrValueTextView);
        values.add(fajrLabelTextView);
        values.add(maghribValueTextView);
        values.add(ishaValueTextView);
        (( ApplicationActivity)getActivity()).showHeader();
        (( ApplicationActivity)getActivity()).showNavigationView();
        (( ApplicationActivity)getActivity()).onPlayer();
        (( ApplicationActivity)getActivity()).setHeaderImage(R.drawable.salah_header);
        (( ApplicationActivity)getActivity()).getScreenTitleTextView().setText(AppDate.getInstance().getCurrentDayMonthDate() + "\n" + AppDate.getInstance().getCurrentNormalFullDate());
        // With a last known location, the times are filled straight away instead of waiting for a
        // fix. getLastLocation is called again for each coordinate rather than kept in a local.
        if (SmartLocation.with(getActivity()).location().getLastLocation() != null) {
            try {
                // The coordinates go into AppRecord before the job is queued and before alarms and
                // times are computed, so anything among them that reads the record sees this
                // location.
                AppRecord.putDouble("latitude", SmartLocation.with(getActivity()).location().getLastLocation().getLatitude());
                AppRecord.putDouble("longitude", SmartLocation.with(getActivity()).location().getLastLocation().getLongitude());
                // BaseActivity.getPriority() gives the job its queue priority. addJobInBackground
                // returns without waiting for the job to be added or run.
                jobManager.addJobInBackground(new AddressJob(BaseActivity.getPriority()));
                // Called directly rather than through EventBus, so the header is drawn right away
                // from what AppRecord holds at this moment.
                onMessageEvent(new CityCountryRsponse());
                AppDate.getInstance().createAlarms(getActivity());
                ArrayList<String> prayerTime = AppDate.getInstance().getPrayerTime();
                // getPrayerTime() must return at least seven entries, and index 4 is not
                // displayed. Fajr and sunrise have "AM" replaced, the others "PM"; a time without
                // that suffix is shown unchanged.
                fajrValueTextView.setText(prayerTime.get(0).replace("AM", AppDictionary.getInstance().getWord("a147")));
                sunriseValueTextView.setText(prayerTime.get(1).replace("AM", AppDictionary.getInstance().getWord("a147")));
                dhuhrValueTextView.setText(prayerTime.get(2).replace("PM", AppDictionary.getInstance().getWord("a146")));
                asrValueTextView.setText(prayerTime.get(3).replace("PM", AppDictionary.getInstance().getWord("a146")));
                maghribValueTextView.setText(prayerTime.get(5).replace("PM", AppDictionary.getInstance().getWord("a146")));
                ishaValueTextView.setText(prayerTime.get(6).replace("PM", AppDictionary.getInstance().getWord("a146")));
                // The thread does no work of its own besides posting the runnable; all view
                // changes happen on the UI thread. If the fragment is detached by then,
                // getActivity() is null, and the NullPointerException is caught and logged below,
                // so nothing is posted.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // This getPrayerTime() list is only cleared. The highlight
                                    // walks the list from getPrayerTime(0) instead.
                                    ArrayList<String> prayerTime = AppDate.getInstance().getPrayerTime();
                                    try {
                                        prayerTime.clear();
                                        prayerTime = AppDate.getInstance().getPrayerTime(0);
                                        // The clock is read once, so the hour and minute come from
                                        // the same instant.
                                        Calendar rightNow = Calendar.getInstance();
                                        int currentHourIn24Format = rightNow.get(Calendar.HOUR_OF_DAY);
                                        System.out.println("currentHourIn24Format " + currentHourIn24Format);
                                        int currentMinute = rightNow.get(Calendar.MINUTE);
                                        System.out.println("currentMinute " + currentMinute);
                                        boolean check = false;
                                        // highlight the next prayer; sunrise (1) and slot 4 are skipped
                                        for (int i = 0; i < prayerTime.size(); i++) {
                                            if (i == 1) continue;
                                            if (i == 4) continue;
                                            // Only the text before the first ':' is parsed as the
                                            // hour and compared with HOUR_OF_DAY. An entry whose
                                            // hour or minute part is not a plain integer throws
                                            // NumberFormatException. The catch below logs it, and
                                            // no slot is marked by the loop.
                                            int prayerHourIn24Format = Integer.valueOf(prayerTime.get(i).split(":")[0]);
                                            // A prayer in a later hour is next. Example: at 13:20
                                            // with dhuhr 12:45 and asr 16:10, i=2 fails both tests
                                            // (13 is neither below nor equal to 12), and i=3
                                            // matches because 13 < 16, so asr is marked and the
                                            // loop stops.
                                            if (currentHourIn24Format < prayerHourIn24Format) {
                                                backgrounds.get(i).setVisibility(View.VISIBLE);
                                                check = true;
                                                values.get(i).setTextColor(Color.parseColor("#6cbbb8"));
                                                labels.get(i).setTextColor(Color.parseColor("#6cbbb8"));
                                                break;
                                            }
                                            // In the same hour, the minute decides, and an equal
                                            // minute still counts as upcoming. The hour variable
                                            // is reused for the minute part. Example at 13:20:
                                            // dhuhr 13:30 (20 <= 30) and dhuhr 13:20 are both
                                            // marked, while 13:15 is treated as passed.
                                            if (currentHourIn24Format == prayerHourIn24Format) {
                                                prayerHourIn24Format = Integer.valueOf(prayerTime.get(i).split(":")[1]);
                                                if (currentMinute <= prayerHourIn24Format) {
                                                    check = true;
                                                    backgrounds.get(i).setVisibility(View.VISIBLE);
                                                    values.get(i).setTextColor(Color.parseColor("#6cbbb8"));
                                                    labels.get(i).setTextColor(Color.parseColor("#6cbbb8"));
                                                    break;

                                                }
                                            }
                                        }
                                        // No prayer is left today, for example at 22:00 after an
                                        // isha at 19:40, so fajr at index 0 is marked as the next
                                        // one.
                                        if (check == false) {
                                            backgrounds.get(0).setVisibility(View.VISIBLE);
                                            values.get(0).setTextColor(Color.parseColor("#6cbbb8"));
                                            labels.get(0).setTextColor(Color.parseColor("#6cbbb8"));
                                        }
                                    } catch (Exception ee) {
                                        ee.printStackTrace();
                                    }
                                    // This runs after the highlight try block, so the spinner
                                    // stops and mainView shows even when parsing failed.
                                    TimesFragment.this.progressBar.stop();
                                    TimesFragment.this.mainView.setVisibility(View.VISIBLE);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            } catch (Exception e) {
                // Any exception on this path is logged, such as the IndexOutOfBoundsException from
                // a prayer list shorter than seven entries. onCreateView still goes on to request
                // a fix.
                e.printStackTrace();
            }
        }
        // A single fix is requested whether or not the fast path ran, so with a last location both
        // paths run and the later one sets the texts again and repeats the highlight. The listener
        // ignores its location argument and reads getLastLocation again.
        SmartLocation.with(getActivity()).location().oneFix().start(new OnLocationUpdatedListener() {
            @Override
            public void onLocationUpdated(Location location) {
                try {
                    // The coordinates and the job are handled off the UI thread; only the view
                    // updates are posted back.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Any exception before runOnUiThread lands in the catch below,
                                // which logs it, and the UI update is never posted.
                                AppRecord.putDouble("latitude", SmartLocation.with(getActivity()).location().getLastLocation().getLatitude());
                                AppRecord.putDouble("longitude", SmartLocation.with(getActivity()).location().getLastLocation().getLongitude());

                                jobManager.addJobInBackground(new AddressJob(BaseActivity.getPriority()));

                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        try {

                                            // Unlike the fast path, alarms are created after the
                                            // times are read, and the header is redrawn only after
                                            // all six texts are set. A list shorter than seven
                                            // entries throws here and is logged by the outer
                                            // catch, and the highlight is skipped.
                                            ArrayList<String> prayerTime = AppDate.getInstance().getPrayerTime();
                                            AppDate.getInstance().createAlarms(getActivity());
                                            fajrValueTextView.setText(prayerTime.get(0).replace("AM", AppDictionary.getInstance().getWord("a147")));
                                            sunriseValueTextView.setText(prayerTime.get(1).replace("AM", AppDictionary.getInstance().getWord("a147")));
                                            dhuhrValueTextView.setText(prayerTime.get(2).replace("PM", AppDictionary.getInstance().getWord("a146")));
                                            asrValueTextView.setText(prayerTime.get(3).replace("PM", AppDictionary.getInstance().getWord("a146")));
                                            maghribValueTextView.setText(prayerTime.get(5).replace("PM", AppDictionary.getInstance().getWord("a146")));
                                            ishaValueTextView.setText(prayerTime.get(6).replace("PM", AppDictionary.getInstance().getWord("a146")));
                                            onMessageEvent(new CityCountryRsponse());
                                            try {
                                                // The list just used for the texts is cleared, then
                                                // replaced by getPrayerTime(0) for the highlight, as
                                                // in the fast path.
                                                prayerTime.clear();
                                                prayerTime = AppDate.getInstance().getPrayerTime(0);
                                                Calendar rightNow = Calendar.getInstance();
                                                int currentHourIn24Format = rightNow.get(Calendar.HOUR_OF_DAY);
                                                int currentMinute = rightNow.get(Calendar.MINUTE);
                                                boolean check = false;
                                                // Same next-prayer search as the fast path: skip 1
                                                // and 4, mark the first later hour, or the same hour
                                                // with a minute not yet passed. If none matches,
                                                // fall back to fajr.
                                                for (int i = 0; i < prayerTime.size(); i++) {
                                                    if (i == 1) continue;
                                                    if (i == 4) continue;
                                                    int prayerHourIn24Format = Integer.valueOf(prayerTime.get(i).split(":")[0]);
                                                    if (currentHourIn24Format < prayerHourIn24Format) {
                                                        check = true;

                                                        backgrounds.get(i).setVisibility(View.VISIBLE);
                                                        values.get(i).setTextColor(Color.parseColor("#6cbbb8"));
                                                        labels.get(i).setTextColor(Color.parseColor("#6cbbb8"));
                                                        break;
                                                    }
                                                    if (currentHourIn24Format == prayerHourIn24Format) {
                                                        prayerHourIn24Format = Integer.valueOf(prayerTime.get(i).split(":")[1]);
                                                        if (currentMinute <= prayerHourIn24Format) {
                                                            check = true;

                                                            backgrounds.get(i).setVisibility(View.VISIBLE);
                                                            values.get(i).setTextColor(Color.parseColor("#6cbbb8"));
                                                            labels.get(i).setTextColor(Color.parseColor("#6cbbb8"));
                                                            break;

                                                        }
                                                    }
                                                }
                                                if (check == false) {
                                                    backgrounds.get(0).setVisibility(View.VISIBLE);
                                                    values.get(0).setTextColor(Color.parseColor("#6cbbb8"));
                                                    labels.get(0).setTextColor(Color.parseColor("#6cbbb8"));
                                                }
                                            } catch (Exception ee) {
                                                ee.printStackTrace();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();

                                        }
                                        // Location updates stop once this fix has been handled.
                                        // The call has its own try block, so a failure here cannot
                                        // keep the spinner below from stopping.
                                        try {
                                            SmartLocation.with(getActivity()).location().stop();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        // Its own try block, so an exception from these two calls
                                        // is logged instead of being thrown out of the runnable.
                                        try {

                                            progressBar.stop();
                                            mainView.setVisibility(View.VISIBLE);
                                        }
                                        catch (Exception e) {
                                            e.printStackTrace();

                                        }

                                    }
                                });
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }).start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return rootView;
    }
    /**
     * Adds nothing to the base onStart.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * The view binding attaches this to the compassView click through a debouncing listener. It
     * opens the compass screen through the host activity.
     */
    @OnClick(R.id.compassView)
    public void compassView() {
        ((ApplicationActivity) getActivity()).openCompassFragment();
    }

    /**
     * super runs first, then any pending location request is stopped, the host's navigation view
     * is hidden, and unbind runs last. After that point every bound view field is null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A fix that has not come yet is no longer wanted.
        SmartLocation.with(getActivity()).location().stop();
        (( ApplicationActivity)getActivity()).hiddenNavigationView();

        unbinder.unbind();
    }

    /**
     * Injection happens here, before onCreateView, because onCreateView queues jobs on jobManager.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppData.getInstance().getAppComponent().inject(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CityCountryRsponse event) {
        // Any exception is logged, and the header keeps whatever was set before the failing step.
        try {
            Spannable word = new SpannableString(AppDictionary.getInstance().getWord("a111"));
            word.setSpan(new ForegroundColorSpan(Color.parseColor("#1a303b")), 0, word.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            headerTextView.setText(word);
            // The leading and trailing spaces separate the place from the two words around it. For
            // example, city Rome and country Italy give " Rome - Italy ".
            Spannable city = new SpannableString((" " + AppRecord.get("city", "") + " - " + AppRecord.get("country", "") + " "));
            city.setSpan(new ForegroundColorSpan(Color.parseColor("#63b44e")), 0, city.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            headerTextView.append(city);
            word = new SpannableString((AppDictionary.getInstance().getWord("a112")));
            word.setSpan(new ForegroundColorSpan(Color.parseColor("#1a303b")), 0, word.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            headerTextView.append(word);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Required by RippleView.OnRippleCompleteListener; ripple completions are ignored.
     */
    @Override
    public void onComplete(RippleView rippleView) {

    }

}
