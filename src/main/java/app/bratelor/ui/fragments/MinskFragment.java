/*
 * Shows a text item fetched by a background job, with buttons to grow or shrink its font. onCreate
 * injects the JobManager, which onCreateView then uses to queue a BasicJob. While the job runs, a
 * spinner shows and the main content is hidden. The result arrives as a BasicsResponse event on
 * the main thread; it stops the spinner and either fills in the title and HTML text or shows a
 * hint. Font size is kept as a fraction of screen width in textSizeFactor, and the two ripple
 * listeners change it.
 */
package app.bratelor.ui.fragments;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.bratelor.R;
import app.bratelor.config.AppData;
import app.bratelor.config.AppDate;
import app.bratelor.config.AppDictionary;
import app.bratelor.jobs.BasicJob;
import app.bratelor.models.basics.BasicsResponse;
import app.bratelor.ui.activities.ApplicationActivity;
import app.bratelor.ui.activities.base.BaseActivity;
import app.bratelor.ui.fragments.base.BaseFragment;
import app.bratelor.ui.views.RippleView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.birbit.android.jobqueue.JobManager;
import com.victor.loading.rotate.RotateLoading;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MinskFragment extends BaseFragment implements RippleView.OnRippleCompleteListener {
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.controlView)
    CardView controlView;
    @BindView(R.id.minRippleView)
    RippleView minRippleView;
    @BindView(R.id.maxRippleView)
    RippleView maxRippleView;
    DisplayMetrics displayMetrics;
    /**
     * scaledDensity, raised to 0.875 when it is below 1; both font listeners divide the size
     * factor by it.
     */
    float scaled;
    /**
     * Font size as a fraction of screen width. It starts at 0.04583333 and lives only in this
     * instance, so it resets with a new fragment.
     */
    double textSizeFactor = 0.04583333;
    @BindView(R.id.progressBar)
    RotateLoading progressBar;
    @BindView(R.id.mainView)
    CoordinatorLayout mainView;
    @BindView(R.id.subHeaderTextView)
    TextView subHeaderTextView;
    @BindView(R.id.hintTextView)
    TextView hintTextView;
    Unbinder unbinder;
    @Inject
    JobManager jobManager;

    /**
     * Passes an empty arguments bundle; nothing is read back from it.
     */
    public static MinskFragment newInstance() {
        MinskFragment fragment = new MinskFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, which uses jobManager to queue the job; without it that
        // call would throw on null.
        AppData.getInstance().getAppComponent().inject(this);
    }

    @Override
    public View
    onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.minsk_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        ((ApplicationActivity) getActivity()).showNavigationView();

        // The job's result is expected back as a BasicsResponse event. Until then the spinner runs
        // and mainView stays GONE.
        jobManager.addJobInBackground(new BasicJob(BaseActivity.getPriority()));
        progressBar.start();
        mainView.setVisibility(View.GONE);
        ((ApplicationActivity) getActivity()).getScreenTitleTextView().setText(AppDate.getInstance().getCurrentDayMonthDate() + "\n" + AppDate.getInstance().getCurrentNormalFullDate());
        ((ApplicationActivity) getActivity()).unLockDrawer();
        ((ApplicationActivity) getActivity()).setHeaderImage(R.drawable.mansk_header);
        ((ApplicationActivity) getActivity()).onMinsk();
        displayMetrics = getResources().getDisplayMetrics();
        textView.setMovementMethod(new ScrollingMovementMethod());
        scaled = displayMetrics.scaledDensity;
        // Example: a scaledDensity of 0.75 becomes 0.875. On a 320 px wide screen the starting
        // size is then 320 * 0.04583333 / 0.875 ≈ 16.8 sp, about 12.6 px, instead of 14.7 px.
        if (scaled < 1f)
            scaled = 0.875f;
        maxRippleView.setOnRippleCompleteListener(
                new RippleView.OnRippleCompleteListener() {
                    @Override
                    public void onComplete(RippleView rippleView) {
                        // SP sizes get multiplied by scaledDensity, so dividing by it here cancels
                        // out, leaving a pixel size near widthPixels * textSizeFactor. Example: 1080
                        // px wide, density 2: 1080 * 0.04583333 / 2 ≈ 24.75 sp ≈ 49.5 px. Each tap
                        // moves it about 1.125 sp.
                        textSizeFactor += 0.00208333;
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                                (float)
                                        (displayMetrics.widthPixels * (textSizeFactor / scaled)));
                    }
                });

        minRippleView.setOnRippleCompleteListener(
                new RippleView.OnRippleCompleteListener() {
                    @Override
                    public void onComplete(RippleView rippleView) {
                        // Same formula as the increase, one step down, but never below half the
                        // starting factor, so the text stays readable.
                        textSizeFactor = Math.max(textSizeFactor - 0.00208333, 0.04583333 / 2);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                                (float)
                                        (displayMetrics.widthPixels * (textSizeFactor / scaled)));
                    }
                });
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BasicsResponse event) {
        // Any failure, such as an event arriving after unbind has nulled the views, is caught and
        // printed instead of crashing.
        try {
            // The spinner stops for every response, but the content changes only on code 200; any
            // other code leaves the main view hidden.
            progressBar.stop();
            if (event.getCode() == 200) {
                // With no item, or an item without a description, only the hint is set and
                // mainView stays hidden.
                if (event.getToday_minsk() == null || event.getToday_minsk().getDescription() == null) {
                    hintTextView.setText(AppDictionary.getInstance().getWord("a169"));
                } else {
                    mainView.setVisibility(View.VISIBLE);
                    // The description is treated as HTML markup and rendered as styled text.
                    textView.setText(Html.fromHtml(event.getToday_minsk().getDescription()));
                    subHeaderTextView.setText(event.getToday_minsk().getTitle());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onComplete(RippleView rippleView) {
        // The switch has no cases, so every view that reports here sends the activity back to the
        // home fragment.
        switch (rippleView.getId()) {
        }
        ((ApplicationActivity) getActivity()).openHomeFragment();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((ApplicationActivity) getActivity()).hiddenNavigationView();
        // Nulls every bound view, undoing the bind done in onCreateView.
        unbinder.unbind();
    }

}
