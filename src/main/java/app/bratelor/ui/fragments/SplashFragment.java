/*
 * Runs the splash screen: styles the status bar, and when no language is stored it queues a
 * BasicJob to fetch basic data. After a three-second Timer delay it opens ApplicationActivity if a
 * language is stored, or else shows the language list. Each BasicsResponse stops the spinner; a
 * 200 response either fills the list or, once rows exist, opens the main activity. The "language"
 * entry in AppRecord is the state shared by these paths. onCreate injects jobManager, and
 * onCreateView binds the views, before onViewCreated uses either of them.
 */
package app.bratelor.ui.fragments;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.bratelor.R;
import app.bratelor.config.AppData;
import app.bratelor.config.AppDictionary;
import app.bratelor.config.AppRecord;
import app.bratelor.jobs.BasicJob;
import app.bratelor.models.basics.BasicsResponse;
import app.bratelor.models.basics.Language;
import app.bratelor.ui.activities.ApplicationActivity;
import app.bratelor.ui.activities.base.BaseActivity;
import app.bratelor.ui.fragments.base.BaseFragment;
import app.bratelor.ui.views.RippleView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.birbit.android.jobqueue.JobManager;
import com.victor.loading.rotate.RotateLoading;
import com.zhy.android.percent.support.PercentLinearLayout;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SplashFragment extends BaseFragment implements RippleView.OnRippleCompleteListener {

    /**
     * Set by the component injection in onCreate, before onViewCreated can queue a job on it.
     */
    @Inject
    JobManager jobManager;
    @BindView(R.id.progressBar)
    RotateLoading progressBar;
    @BindView(R.id.headerTextView)
    TextView headerTextView;
    @BindView(R.id.versionTextView)
    TextView versionTextView;
    @BindView(R.id.languagesView)
    PercentLinearLayout languagesView;

    @BindView(R.id.logo)
    ImageView logo;
    /**
     * Created in onCreateView and released at the end of onDestroyView.
     */
    Unbinder unbinder;
    /**
     * A new timer is made each time the view is created and cancelled when that view is destroyed.
     */
    java.util.Timer timer;

    public static SplashFragment newInstance() {
        SplashFragment fragment = new SplashFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, ahead of the view callbacks that use jobManager.
        AppData.getInstance().getAppComponent().inject(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An empty stored language means no choice has been made yet, so the basics are fetched to
        // build the list; when a language is stored, no job is queued here.
        if (AppRecord.get("language", "").length() == 0)
            jobManager.addJobInBackground(new BasicJob(BaseActivity.getPriority()));
        // The labels take the dictionary words keyed "a152" and "a153", and the version label gets
        // " 1.1" appended.
        this.headerTextView.setText(AppDictionary.getInstance().getWord("a152", "دليلك للحج والعمرة"));
        this.versionTextView.setText(AppDictionary.getInstance().getWord("a153", "رقم الاصدار") + " 1.1");


        // From Lollipop on, the window draws the status bar itself, and it is set to white.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.color_white));
        }
        // From M on, the light status bar flag makes the bar's icons dark so they stay visible on
        // white; it is cleared again in onDestroyView.
        if(Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M){
            try {
                Window window = getActivity().getWindow();
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } catch (Exception ex) {
            ex.printStackTrace();
        }}
        versionTextView.setVisibility(View.VISIBLE);
        // The language list stays hidden until the delay ends.
        languagesView.setVisibility(View.GONE);
        // After the splash delay, continue to the app if a language is set, otherwise show the language choice
        // (unless onDestroyView has cancelled the timer first)
        timer = new java.util.Timer();
        // A one-shot task, run once 3000 ms after scheduling.
        timer.schedule(
                new java.util.TimerTask() {
                    @Override
                    public void run() {
                        // TimerTask runs on the timer's own thread, so the view work is posted to
                        // the main looper, the only thread allowed to touch views.
                        android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
                        Runnable myRunnable = new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // The stored language is read when the delay ends, not when
                                    // the task was scheduled.
                                    if (AppRecord.get("language", "").length() > 0) {
                                        getActivity().startActivity(new Intent(getActivity(), ApplicationActivity.class));
                                        getActivity().finish();
                                    } else {
                                        versionTextView.setVisibility(View.VISIBLE);
                                        languagesView.setVisibility(View.VISIBLE);
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        };
                        mainHandler.post(myRunnable);
                    }
                },
                3000
        );
    }

    /**
     * EventBus delivers this event on the main thread, so views are changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BasicsResponse event) {
        try {
            progressBar.stop();
            // Any other code only stops the spinner and resets the labels.
            if (event.getCode() == 200) {
                // The first 200 response finds no rows and adds one row per language. After a row
                // is tapped, a second job's 200 response finds rows already present and opens
                // ApplicationActivity instead.
                if (languagesView.getChildCount() == 0){
                    languagesView.removeAllViews();
                    for (final Language language : event.getLanguages()) {
                        View view = getLayoutInflater().inflate(R.layout.language_item, null);
                        ((RippleView) view.findViewById(R.id.rippleView)).setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                            @Override
                            public void onComplete(RippleView rippleView) {
                                try{
                                    // Each row captures its own final language, so tapping the
                                    // second row stores the second key.
                                    AppRecord.put("language", language.getKey());
                                    jobManager.addJobInBackground(new BasicJob(BaseActivity.getPriority()));
                                    // The spinner turns until the next BasicsResponse stops it.
                                    progressBar.start();
                                }
                                catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        ((TextView)view.findViewById(R.id.textView)).setText(language.getValue());
                        languagesView.addView(view);
                    }
                }
                else{
                    getActivity().startActivity(new Intent(getActivity(), ApplicationActivity.class));
                    getActivity().finish();
                }
            }
            // The labels are set again after every response, whatever its code.
            this.headerTextView.setText(AppDictionary.getInstance().getWord("a152", "دليلك للحج والعمرة"));
            this.versionTextView.setText(AppDictionary.getInstance().getWord("a153", "رقم الاصدار") + " 1.1");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.splash_fragment, container, false);
        // Binding must come before the next line and onViewCreated touch the bound views.
        unbinder = ButterKnife.bind(this, view);
        // The spinner runs until the first BasicsResponse arrives.
        progressBar.start();
        return view;
    }

    /**
     * Language rows use their own listeners, not this one.
     */
    @Override
    public void onComplete(RippleView rippleView) {
        rippleView.getId();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The delay ends with this view: its task does not run and its thread ends.
        timer.cancel();
        try{
            Window window = getActivity().getWindow();
            // Restores the default UI flags, which drops the light status bar set in
            // onViewCreated.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        // Unbinding comes last, after the window work.
        unbinder.unbind();
    }

}
