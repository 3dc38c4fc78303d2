/*
 * Builds the settings screen: every label comes from AppDictionary, and every choice is saved
 * through AppRecord keys that AppDate reads back when it rebuilds the prayer alarms. Calculation
 * method, Asr juristic and language are picked from MaterialDialog single-choice lists. Prayer
 * offsets and the Hijri day shift are edited in panels inflated into the views container. Those
 * panels change only the .temp keys: their confirm button copies temp into the saved keys, and
 * onBackPressed always copies the saved keys back into temp and removes the panel, so abandoned
 * edits are dropped. A language change queues background jobs, and a later BasicsResponse event
 * with restart flag 1 relaunches the app from the splash screen.
 */
package app.bratelor.ui.fragments;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.bratelor.R;
import app.bratelor.config.AppConfig;
import app.bratelor.config.AppData;
import app.bratelor.config.AppDate;
import app.bratelor.config.AppDictionary;
import app.bratelor.config.AppRecord;
import app.bratelor.jobs.BasicJob;
import app.bratelor.jobs.UpdateLanguageJob;
import app.bratelor.models.basics.BasicsResponse;
import app.bratelor.models.basics.Language;
import app.bratelor.ui.activities.ApplicationActivity;
import app.bratelor.ui.activities.SplashActivity;
import app.bratelor.ui.activities.base.BaseActivity;
import app.bratelor.ui.fragments.base.BaseFragment;
import app.bratelor.ui.views.RippleView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.birbit.android.jobqueue.JobManager;
import com.zhy.android.percent.support.PercentLinearLayout;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself as the activity's ApplicationListener from onCreateView until onDestroyView, so
 * the activity can reach onBackPressed and showDialog during that span; a completed ripple sends
 * the user home.
 */
public class SettingsFragment extends BaseFragment implements RippleView.OnRippleCompleteListener, ApplicationActivity.ApplicationListener {


    @BindView(R.id.backRippleView)
    RippleView backRippleView;
    @BindView(R.id.screenTitleTextView)
    TextView screenTitleTextView;
    @BindView(R.id.publicSettingsTextView)
    TextView publicSettingsTextView;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.languageNameTextView)
    TextView languageNameTextView;
    @BindView(R.id.hijreDateTextView)
    TextView hijreDateTextView;
    @BindView(R.id.settingHijreDateTextView)
    TextView settingHijreDateTextView;
    @BindView(R.id.settingPraryTimes)
    TextView settingPraryTimes;
    @BindView(R.id.calcMethodLabelTextView)
    TextView calcMethodLabelTextView;
    @BindView(R.id.asrJuristicLabelTextView)
    TextView asrJuristicLabelTextView;
    @BindView(R.id.locationHeaderTextView)
    TextView locationHeaderTextView;
    @BindView(R.id.detectLocationAutoTextView)
    TextView detectLocationAutoTextView;
    /**
     * Holds the ButterKnife binding made in onCreateView; it is released in onDestroyView.
     */
    Unbinder unbinder;


    @BindView(R.id.calcMethodValueTextView)
    TextView calcMethodValueTextView;

    @BindView(R.id.asrJuristicValueTextView)
    TextView asrJuristicValueTextView;
    @BindView(R.id.views)
    PercentLinearLayout views;
    /**
     * The arguments bundle stays empty because the screen reads all its state from AppRecord and
     * Realm when the view is built.
     */
    public static SettingsFragment newInstance() {
        SettingsFragment fragment = new SettingsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set by the injection in onCreate and used only by the language picker's selection handler to
     * queue jobs.
     */
    @Inject
    JobManager jobManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before any view callback, because the language selection
        // handler dereferences jobManager.
        AppData.getInstance().getAppComponent().inject(this);
    }

    /**
     * Starts checked when azan.flag is 1; a click writes the new state back to that key.
     */
    @BindView(R.id.azanSwitchCompat)
    SwitchCompat azanSwitchCompat;

    @BindView(R.id.azanControlTextView)
    TextView azanControlTextView;
    /**
     * Runs on the main thread and acts only on a response with code 200 and restart flag 1. It
     * cancels the dialog shown after a language choice, starts SplashActivity and finishes the
     * current activity. Any exception, for example from a null activity, is swallowed, so event
     * delivery never crashes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BasicsResponse event) {
        try {
            if (event.getCode() == 200) {
                if (event.getRestartFlag() == 1) {
                    dialog.cancel();
                    getActivity().startActivity(new Intent(getActivity(), SplashActivity.class));
                    getActivity().finish();
                }

            }
        } catch (Exception e) {

        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.settings_fragment,
                container, false);
        // Binding has to come before any use of the @BindView fields, including update(), or those
        // fields are still null.
        unbinder = ButterKnife.bind(this, rootView);
        ((ApplicationActivity) getActivity()).setApplicationListener(this);
        ((ApplicationActivity) getActivity()).hiddenNavigationView();
        ((ApplicationActivity) getActivity()).hiddenHeader();
        // The back ripple hands off to the activity's back press, which routes through this
        // fragment's onBackPressed while it is the listener.
        backRippleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        // A missing azan.flag reads as 1, so the azan switch is on by default.
        if (AppRecord.getInt("azan.flag", 1) == 1) {
            azanSwitchCompat.setChecked(true);
        } else {
            azanSwitchCompat.setChecked(false);
        }
    // By the time this listener runs, SwitchCompat has already toggled, so isChecked is the new
    // state. On stores 1 and schedules alarms; off stores 0 and cancels them.
    azanSwitchCompat.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (azanSwitchCompat.isChecked()) {
                AppRecord.putInt("azan.flag", 1);
                AppDate.getInstance().createAlarms(getActivity());
            } else {
                AppRecord.putInt("azan.flag", 0);
                AppDate.getInstance().cancelAlarms(getActivity());
            }

        }
    });
        // Fills the static labels; it must run after the bind above.
        update();

        // If neither fine nor coarse location is held, the click requests fine location with
        // request code 1, which onRequestPermissionsResult matches. Otherwise it opens this app's
        // system details page and sets the switch checked again, undoing the toggle the click just
        // made.
        locationSwitchCompat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                            1);
                } else {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package",
                            getActivity().getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                    locationSwitchCompat.setChecked(true);
                }
            }
        });
        // From Android 6.0 location is a runtime permission, so the switch shows whether either
        // permission is held. Below that, permissions are granted at install, so the location card
        // and its header are hidden instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                locationSwitchCompat.setChecked(false);
            } else {
                locationSwitchCompat.setChecked(true);
            }
        } else {
            locationCardView.setVisibility(View.GONE);
            locationHeaderTextView.setVisibility(View.GONE);

        }

        // The lists are fields: a view created again fills them afresh.
        calcMethodsPos.clear();
        calcMethods.clear();
        asrJuristicData.clear();
        // calcMethodsPos holds the method number stored as calc.method for each dialog row: row 0
        // stores 1 and row 4 stores 5. It must stay the same length and order as calcMethods.
        calcMethodsPos.add(1);
        calcMethodsPos.add(2);
        calcMethodsPos.add(3);
        calcMethodsPos.add(4);
        calcMethodsPos.add(5);
        calcMethods.add(AppDictionary.getInstance().getWord("a34"));
        calcMethods.add(AppDictionary.getInstance().getWord("a36"));
        calcMethods.add(AppDictionary.getInstance().getWord("a32"));
        calcMethods.add(AppDictionary.getInstance().getWord("a35"));
        calcMethods.add(AppDictionary.getInstance().getWord("a33"));
        azanControlTextView.setText(AppDictionary.getInstance().getWord("a187"));
        // calc.position stores the row, not the method number. When absent it reads 4, the last
        // row, whose method number is 5. This needs calcMethods filled above; a stored index
        // outside 0 to 4 would throw.
        calcMethodValueTextView.setText(calcMethods.get(AppRecord.getInt("calc.position",4)));

        // The Realm is opened and closed within this method, and each language value is read
        // inside the loop before close, because managed Realm objects can't be read once their
        // Realm is closed.
        Realm realm = Realm.getDefaultInstance();
        RealmResults<Language> languages = realm.where(Language.class).findAll();
        for (Language language : languages) {
            // The stored key defaults to AppConfig.DEFAULT_LANGUAGE. If several rows match, the
            // last one's value wins; if none matches, the label keeps its layout text.
            if (language.getKey().equals(AppRecord.get("language", AppConfig.DEFAULT_LANGUAGE))) {
                languageNameTextView.setText(language.getValue());
            }
        }
        realm.close();

        asrJuristicData.add(AppDictionary.getInstance().getWord("a31"));
        asrJuristicData.add(AppDictionary.getInstance().getWord("a30"));
        // asr.juristic stores the dialog row itself, so with two rows only 0 and 1 resolve here.
        asrJuristicValueTextView.setText(asrJuristicData.get(AppRecord.getInt("asr.juristic", AppConfig.DEFAULT_ASR_JURISTIC)));


        return rootView;
    }

    /**
     * Sets each static label from its dictionary key, so every line touches a bound field;
     * settingPraryTimes and settingPrary1Times receive the same word.
     */
    public void update() {
        screenTitleTextView.setText(AppDictionary.getInstance().getWord("a74"));
        publicSettingsTextView.setText(AppDictionary.getInstance().getWord("a75"));
        textView.setText(AppDictionary.getInstance().getWord("a76"));
        hijreDateTextView.setText(AppDictionary.getInstance().getWord("a77"));
        settingHijreDateTextView.setText(AppDictionary.getInstance().getWord("a78"));
        settingPraryTimes.setText(AppDictionary.getInstance().getWord("a79"));
        settingPrary1Times.setText(AppDictionary.getInstance().getWord("a79"));
        calcMethodLabelTextView.setText(AppDictionary.getInstance().getWord("a80"));
        asrJuristicLabelTextView.setText(AppDictionary.getInstance().getWord("a81"));
        locationHeaderTextView.setText(AppDictionary.getInstance().getWord("a82"));
        detectLocationAutoTextView.setText(AppDictionary.getInstance().getWord("a83"));
    }


    /**
     * Handles the fine-location request made with code 1. The switch follows the first result, and
     * an empty results array, which the platform delivers when the request is interrupted, turns
     * it off. Exceptions are swallowed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1: {
                try {
                    if (grantResults.length > 0
                            && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        locationSwitchCompat.setChecked(true);
                    } else {
                        locationSwitchCompat.setChecked(false);
                    }
                } catch (Exception e) {

                }

                return;
            }
        }
    }

    /**
     * Opens the prayer offset editor as a panel inside views. For each of the five prayers, minus
     * and plus change its .temp key by one within -20 to 20 and show the temp value; confirm
     * commits all temps and rebuilds alarms. The texts first show the saved offsets, which equal
     * temp after any close through onBackPressed.
     */
    @Override
    public void showDialog() {
        // Inflating with a null parent drops the XML root's layout attributes; addView at the end
        // applies the container's default layout params.
        View child = getLayoutInflater().inflate(R.layout.times_edit_view, null);
        ((TextView) child.findViewById(R.id.headerTextView)).setText(AppDictionary.getInstance().getWord("a79"));
        ((TextView) child.findViewById(R.id.textView1)).setText(AppDictionary.getInstance().getWord("a56"));
        ((TextView) child.findViewById(R.id.textView2)).setText(AppDictionary.getInstance().getWord("a57"));
        ((TextView) child.findViewById(R.id.textView3)).setText(AppDictionary.getInstance().getWord("a58"));
        ((TextView) child.findViewById(R.id.textView4)).setText(AppDictionary.getInstance().getWord("a59"));
        ((TextView) child.findViewById(R.id.textView5)).setText(AppDictionary.getInstance().getWord("a60"));
        ((TextView) child.findViewById(R.id.submitTextView)).setText(AppDictionary.getInstance().getWord("a73"));


        // Confirm copies each temp offset into its saved key, refreshes the five texts,
        // reschedules alarms through AppDate, and then closes the panel via onBackPressed, which
        // copies the just-saved values back into temp.
        child.findViewById(R.id.resetRippleView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppRecord.putInt("fajr.offsets", AppRecord.getInt("fajr.offsets.temp",0));
                AppRecord.putInt("dhuhr.offsets", AppRecord.getInt("dhuhr.offsets.temp",0));
                AppRecord.putInt("asr.offsets", AppRecord.getInt("asr.offsets.temp",0));
                AppRecord.putInt("maghrib.offsets", AppRecord.getInt("maghrib.offsets.temp",0));
                AppRecord.putInt("isha.offsets", AppRecord.getInt("isha.offsets.temp",0));
                ((TextView) child.findViewById(R.id.fajrTextView)).setText(String.valueOf(AppRecord.getInt("fajr.offsets",0)));
                ((TextView) child.findViewById(R.id.dhuhrTextView)).setText(String.valueOf(AppRecord.getInt("dhuhr.offsets",0)));
                ((TextView) child.findViewById(R.id.asrTextView)).setText(String.valueOf(AppRecord.getInt("asr.offsets",0)));
                ((TextView) child.findViewById(R.id.mghrbTextView)).setText(String.valueOf(AppRecord.getInt("maghrib.offsets",0)));
                ((TextView) child.findViewById(R.id.ashaTextView)).setText(String.valueOf(AppRecord.getInt("isha.offsets",0)));

                AppDate.getInstance().createAlarms(getActivity());
                onBackPressed();
            }

        });

        ((TextView) child.findViewById(R.id.fajrTextView)).setText(String.valueOf(AppRecord.getInt("fajr.offsets",0)));

        // Decrements only while temp is above -20, so -20 is the floor: at -19 a click gives -20,
        // and at -20 nothing changes.
        child.findViewById(R.id.fajrMinUsRippleView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(AppRecord.getInt("fajr.offsets.temp",0)>-20)
                {
                    AppRecord.putInt("fajr.offsets.temp",AppRecord.getInt("fajr.offsets.temp",0)-1);
                    ((TextView) child.findViewById(R.id.fajrTextView)).setText(String.valueOf(AppRecord.getInt("fajr.offsets.temp",0)));

                }
            }
        });


        // Increments only while temp is below 20, so 20 is the ceiling: at 19 a click gives 20,
        // and at 20 nothing changes.
        child.findViewById(R.id.fajrPlusRippleView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(AppRecord.getInt("fajr.offsets.temp",0)<20)
                {
                    AppRecord.putInt("fajr.offsets.temp",AppRecord.getInt("fajr.offsets.temp",0)+1);
                    ((TextView) child.findViewById(R.id.fajrTextView)).setText(String.valueOf(AppRecord.getInt("fajr.offsets.temp",0)));
                }
            }
        });
        ((TextView) child.findViewById(R.id.dhuhrTextView)).setText(String.valueOf(AppRecord.getInt("dhuhr.offsets",0)));

        // Same -20 floor, applied to the dhuhr temp offset.
        child.findViewById(R.id.duhrMinUsRippleView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(AppRecord.getInt("dhuhr.offsets.temp",0)>-20)
                {
                    AppRecord.putInt("dhuhr.offsets.temp",AppRecord.getInt("dhuhr.offsets.temp",0)-1);
                    ((TextView) child.findViewById(R.id.dhuhrTextView)).setText(String.valueOf(AppRecord.getInt("dhuhr.offsets.temp",0)));

                }
            }
        });

        // Same 20 ceiling, applied to the dhuhr temp offset.
        child.findViewById(R.id.duhrPlusRippleView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(AppRecord.getInt("dhuhr.offsets.temp",0)<20)
                {
                    AppRecord.putInt("dhuhr.offsets.temp",AppRecord.getInt("dhuhr.offsets.temp",0)+1);
                    ((TextView) child.findViewById(R.id.dhuhrTextView)).setText(String.valueOf(AppRecord.getInt("dhuhr.offsets.temp",0)));
                }
            }
        });

        ((TextView) child.findViewById(R.id.asrTextView)).setText(String.valueOf(AppRecord.getInt("asr.offsets",0)));


        // Same -20 floor, applied to the asr temp offset.
        child.findViewById(R.id.asrMinUsRippleView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(AppRecord.getInt("asr.offsets.temp",0)>-20)
                {
                    AppRecord.putInt("asr.offsets.temp",AppRecord.getInt("asr.offsets.temp",0)-1);
                    ((TextView) child.findViewById(R.id.asrTextView)).setText(String.valueOf(AppRecord.getInt("asr.offsets.temp",0)));

                }
            }
        });

        // Same 20 ceiling, applied to the asr temp offset.
        child.findViewById(R.id.asrPlusRippleView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(AppRecord.getInt("asr.offsets.temp",0)<20)
                {
                    AppRecord.putInt("asr.offsets.temp",AppRecord.getInt("asr.offsets.temp",0)+1);
                    ((TextView) child.findViewById(R.id.asrTextView)).setText(String.valueOf(AppRecord.getInt("asr.offsets.temp",0)));
                }
            }
        });

        ((TextView) child.findViewById(R.id.mghrbTextView)).setText(String.valueOf(AppRecord.getInt("maghrib.offsets",0)));

        // Same -20 floor, applied to the maghrib temp offset.
        child.findViewById(R.id.mghrbMinUsRippleView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(AppRecord.getInt("maghrib.offsets.temp",0)>-20)
                {
                    AppRecord.putInt("maghrib.offsets.temp",AppRecord.getInt("maghrib.offsets.temp",0)-1);
                    ((TextView) child.findViewById(R.id.mghrbTextView)).setText(String.valueOf(AppRecord.getInt("maghrib.offsets.temp",0)));

                }
            }
        });

        // Same 20 ceiling, applied to the maghrib temp offset.
        child.findViewById(R.id.mghrbPlusRippleView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(AppRecord.getInt("maghrib.offsets.temp",0)<20)
                {
                    AppRecord.putInt("maghrib.offsets.temp",AppRecord.getInt("maghrib.offsets.temp",0)+1);
                    ((TextView) child.findViewById(R.id.mghrbTextView)).setText(String.valueOf(AppRecord.getInt("maghrib.offsets.temp",0)));
                }
            }
        });
        ((TextView) child.findViewById(R.id.ashaTextView)).setText(String.valueOf(AppRecord.getInt("isha.offsets",0)));

        // Same -20 floor, applied to the isha temp offset.
        child.findViewById(R.id.ashaMinUsRippleView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(AppRecord.getInt("isha.offsets.temp",0)>-20)
                {
                    AppRecord.putInt("isha.offsets.temp",AppRecord.getInt("isha.offsets.temp",0)-1);
                    ((TextView) child.findViewById(R.id.ashaTextView)).setText(String.valueOf(AppRecord.getInt("isha.offsets.temp",0)));

                }
            }
        });

        // Same 20 ceiling, applied to the isha temp offset.
        child.findViewById(R.id.ashaPlusRippleView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(AppRecord.getInt("isha.offsets.temp",0)<20)
                {
                    AppRecord.putInt("isha.offsets.temp",AppRecord.getInt("isha.offsets.temp",0)+1);
                    ((TextView) child.findViewById(R.id.ashaTextView)).setText(String.valueOf(AppRecord.getInt("isha.offsets.temp",0)));
                }
            }
        });
        // An empty listener makes the panel clickable, so taps on its blank areas are consumed by
        // the panel instead of passing to views behind it.
        child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // Once the panel is added, views is non-empty; onBackPressed checks exactly that to choose
        // between closing the panel and leaving the screen.
        views.addView(child);
    }


    /**
     * The switch has no cases, so any ripple completion, whatever its id, opens the home fragment.
     */
    @Override
    public void onComplete(RippleView rippleView) {
        switch (rippleView.getId()) {

        }
        ((ApplicationActivity) getActivity()).openHomeFragment();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * Reverses what onCreateView did to the activity: it detaches this fragment as listener and
     * shows the header again. Unbinding comes last, and the bound fields are null after it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((ApplicationActivity) getActivity()).setApplicationListener(null);
        ((ApplicationActivity) getActivity()).showHeader();
        unbinder.unbind();
    }

    /**
     * Dialog rows for the calculation method; row i pairs with calcMethodsPos at i.
     */
    List<String> calcMethods = new ArrayList<>();
    /**
     * Method numbers 1 to 5, written to calc.method for the chosen row.
     */
    List<Integer> calcMethodsPos = new ArrayList<>();
    /**
     * Two rows; the chosen row index itself is saved as asr.juristic.
     */
    List<String> asrJuristicData = new ArrayList<>();
    /**
     * Hidden below Android 6.0, together with locationHeaderTextView.
     */
    @BindView(R.id.locationCardView)
    CardView locationCardView;


    @BindView(R.id.settingPrary1Times)
    TextView settingPrary1Times;

    @BindView(R.id.settingDateHegiraBtn)
    CardView settingDateHegiraBtn;

    @BindView(R.id.locationSwitchCompat)
    SwitchCompat locationSwitchCompat;


    /**
     * Routes the five setting cards: language, calculation method and Asr juristic open
     * single-choice dialogs, the Hijri card opens a date panel, and the times card opens the
     * offset panel through showDialog.
     */
    @OnClick({R.id.settingLanguageBtn, R.id.settingDateHegiraBtn, R.id.settingCalculationMethodBtn, R.id.settingAsrJuristicBtn, R.id.settingTimesBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.settingLanguageBtn:
                // Each Language is copied out with copyFromRealm so the dialog's list stays
                // readable after realm.close below.
                Realm realm = Realm.getDefaultInstance();
                RealmResults<Language> languages = realm.where(Language.class).findAll();
                // index counts rows so the matching one can be preselected; languageIndex stays -1
                // when no stored key matches.
                int languageIndex = -1;
                int index = -1;
                List<Language> data = new ArrayList<>();
                for (Language language : languages) {
                    index++;
                    if (language.getKey().equals(AppRecord.get("language", AppConfig.DEFAULT_LANGUAGE))) {
                        languageIndex = index;
                        languageNameTextView.setText(language.getValue());
                    }
                    data.add(realm.copyFromRealm(language));
                }
                realm.close();

                new MaterialDialog.Builder(getActivity())
                        .title(AppDictionary.getInstance().getWord("a76"))
                        .items(data)
                        .itemsCallbackSingleChoice(languageIndex, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                try {
                                    AppRecord.put("language", data.get(which).getKey());
                                    jobManager.addJobInBackground(new BasicJob(BaseActivity.getPriority(), 1));
                                    jobManager.addJobInBackground(new UpdateLanguageJob(BaseActivity.getPriority()));
                                    languageNameTextView.setText(data.get(which).getValue());
                                    SettingsFragment.this.dialog.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return true;
                            }
                        })
                        .positiveText(AppDictionary.getInstance().getWord("a28", "تحديد"))
                        .show()
                ;
                break;
            case R.id.settingDateHegiraBtn:
                // Opens the Hijri day-shift panel. It edits Difference.days.temp with no bounds
                // and previews the date for that shift through AppDate; the first preview uses the
                // call without an argument.
                View child = getLayoutInflater().inflate(R.layout.hegira_date_edit_view, null);

                ((TextView) child.findViewById(R.id.submitTextView)).setText(AppDictionary.getInstance().getWord("a73"));
                ((TextView) child.findViewById(R.id.submitTextView)).setText(AppDictionary.getInstance().getWord("a73"));
                ((TextView) child.findViewById(R.id.headerTextView)).setText(AppDictionary.getInstance().getWord("a78"));
                ((TextView) child.findViewById(R.id.hegriDateTextView)).setText(AppDate.getInstance().getCurrentFullDate());


                // Each click moves temp by one day and redraws the preview from the new temp. For
                // example, starting from 0, two minus clicks store -2 and show the date for a
                // shift of -2.
                child.findViewById(R.id.minUsDayRippleView).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppRecord.putInt("Difference.days.temp", AppRecord.getInt("Difference.days.temp", 0) - 1);
                        ((TextView) child.findViewById(R.id.hegriDateTextView)).setText(AppDate.getInstance().getCurrentFullDate(AppRecord.getInt("Difference.days.temp", 0)));
                    }
                });

                child.findViewById(R.id.plusDayRippleView).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppRecord.putInt("Difference.days.temp", AppRecord.getInt("Difference.days.temp", 0) + 1);
                        ((TextView) child.findViewById(R.id.hegriDateTextView)).setText(AppDate.getInstance().getCurrentFullDate(AppRecord.getInt("Difference.days.temp", 0)));

                    }
                });

                // Confirm copies temp into Difference.days and closes the panel; onBackPressed
                // then copies it back into temp, so both are equal. Backing out without confirming
                // restores temp from the old saved value.
                child.findViewById(R.id.resetRippleView).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppRecord.putInt("Difference.days", AppRecord.getInt("Difference.days.temp", 0));
                        onBackPressed();
                    }
                });
                child.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                views.addView(child);
                break;
            case R.id.settingCalculationMethodBtn:


                // The preselected row is calc.position, which is 4 when unset.
                new MaterialDialog.Builder(getActivity())
                        .title(AppDictionary.getInstance().getWord("a80"))
                        .items(calcMethods)
                        .itemsCallbackSingleChoice(AppRecord.getInt("calc.position", 4), new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                // Stores both the method number and the row. For example, choosing
                                // row 2 writes calc.method 3 and calc.position 2. The alarms are
                                // then rebuilt through AppDate.
                                AppRecord.putInt("calc.method", calcMethodsPos.get(which));
                                AppRecord.putInt("calc.position", which);
                                calcMethodValueTextView.setText(calcMethods.get(which));
                                AppDate.getInstance().createAlarms(getActivity());
                                return true;
                            }
                        })
                        .positiveText(AppDictionary.getInstance().getWord("a28"))
                        .show()
                ;
                break;
            case R.id.settingAsrJuristicBtn:
                new MaterialDialog.Builder(getActivity())
                        .title(AppDictionary.getInstance().getWord("a81"))
                        .items(asrJuristicData)
                        .itemsCallbackSingleChoice(AppRecord.getInt("asr.juristic", AppConfig.DEFAULT_ASR_JURISTIC), new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {

                                // The row index is saved as-is and read straight back for the
                                // label; alarms are rebuilt afterwards.
                                AppRecord.putInt("asr.juristic", which);
                                asrJuristicValueTextView.setText(asrJuristicData.get(AppRecord.getInt("asr.juristic", AppConfig.DEFAULT_ASR_JURISTIC)));
                                AppDate.getInstance().createAlarms(getActivity());
                                return true;
                            }
                        })
                        .positiveText(AppDictionary.getInstance().getWord("a28"))
                        .show()
                ;
                break;
            case R.id.settingTimesBtn:
                showDialog();
                break;
        }
    }

    /**
     * Runs as this screen's back handler: it resets temp values first, then closes an open panel
     * if there is one. Only when no panel is open does it leave, and it clears itself as the
     * activity's listener before forwarding the back press.
     */
    @Override
    public void onBackPressed() {
        // Discard unsaved edits by resetting the temporary values to the saved ones
        AppRecord.putInt("Difference.days.temp", AppRecord.getInt("Difference.days", 0));

        AppRecord.putInt("fajr.offsets.temp", AppRecord.getInt("fajr.offsets",0));
        AppRecord.putInt("dhuhr.offsets.temp", AppRecord.getInt("dhuhr.offsets",0));
        AppRecord.putInt("asr.offsets.temp", AppRecord.getInt("asr.offsets",0));
        AppRecord.putInt("maghrib.offsets.temp", AppRecord.getInt("maghrib.offsets",0));
        AppRecord.putInt("isha.offsets.temp", AppRecord.getInt("isha.offsets",0));

        // A non-empty views means an offset or date panel is open, so back closes it and stays on
        // settings.
        if (views.getChildCount() > 0) {
            views.removeAllViews();
        } else {
            ((ApplicationActivity) getActivity()).setApplicationListener(null);
            getActivity().onBackPressed();
        }
    }

    /**
     * No action is taken for this listener callback.
     */
    @Override
    public void onShouldStop() {

    }

    /**
     * No action is taken for this listener callback.
     */
    @Override
    public void onShouldRestart() {

    }
}
