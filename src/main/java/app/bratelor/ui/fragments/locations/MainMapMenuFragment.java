/*
 * Shows a menu of four landmark tiles whose labels and tap targets come from a LandmarksResponse.
 * onCreate injects the JobManager. onCreateView binds the views and adjusts the host
 * ApplicationActivity's header. It then either queues a LandmarksJob with the spinner running or,
 * if a response is already held in data, fills the labels at once. onMessageEvent receives
 * LandmarksResponse events on the main thread, caches a successful one and reveals the menu. A
 * tile tap reaches onComplete, which passes the landmark at that tile's position to
 * openMapFragment, and onDestroyView restores the header buttons and releases the bindings.
 */
package app.bratelor.ui.fragments.locations;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.bratelor.R;
import app.bratelor.config.AppData;
import app.bratelor.config.AppDictionary;
import app.bratelor.jobs.LandmarksJob;
import app.bratelor.models.landmarks.LandmarksResponse;
import app.bratelor.models.landmarks.LandmarksResponseData;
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

/**
 * Registered as the ripple listener of all four tiles, so one onComplete routes every tap by view
 * id.
 */
public class MainMapMenuFragment extends BaseFragment implements RippleView.OnRippleCompleteListener {


    @BindView(R.id.makaRippleView)
    RippleView makaRippleView;
    @BindView(R.id.mozdalefaRippleView)
    RippleView mozdalefaRippleView;
    @BindView(R.id.monaRippleView)
    RippleView monaRippleView;
    @BindView(R.id.arafatRippleView)
    RippleView arafatRippleView;

    /**
     * Set from AppData's component in onCreate, before onCreateView can use it to queue the fetch.
     */
    @Inject
    JobManager jobManager;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which nulls the
     * bound view fields.
     */
    Unbinder unbinder;
    @BindView(R.id.progressBar)
    RotateLoading progressBar;
    @BindView(R.id.mainView)
    PercentLinearLayout mainView;
    @BindView(R.id.makaTextView)
    TextView makaTextView;
    @BindView(R.id.mozdalphaTextView)
    TextView mozdalphaTextView;
    @BindView(R.id.monaTextView)
    TextView monaTextView;
    @BindView(R.id.arafatTextView)
    TextView arafatTextView;

    /**
     * Last successful response, held on the fragment object, so it outlives a destroyed view and
     * lets a rebuilt view skip the job. Its list is read by position: indexes 0, 1, 2 and 3 feed
     * the maka, mozdalpha, mona and arafat tiles in that order.
     */
    LandmarksResponse data;

    /**
     * Attaches an empty argument Bundle, and this class reads no arguments from it.
     */
    public static MainMapMenuFragment newInstance() {

        MainMapMenuFragment fragment = new MainMapMenuFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here because the fetch branch of onCreateView dereferences
        // jobManager.
        AppData.getInstance().getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.main_map_menu_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The menu stays hidden until names are set, so the tiles never appear unlabelled.
        mainView.setVisibility(View.GONE);
        ((ApplicationActivity) getActivity()).hiddenNavigationView();
        ((ApplicationActivity) getActivity()).getBackRippleView().setVisibility(View.VISIBLE);
        ((ApplicationActivity) getActivity()).getNavRippleView().setVisibility(View.GONE);
        ((ApplicationActivity) getActivity()).setHeaderImage(R.drawable.guide_header);
        ((ApplicationActivity) getActivity()).getScreenTitleTextView().setText(AppDictionary.getInstance().getWord("a101"));
        // Taps are taken when the ripple animation finishes, not on the raw click.
        makaRippleView.setOnRippleCompleteListener(this);
        arafatRippleView.setOnRippleCompleteListener(this);
        monaRippleView.setOnRippleCompleteListener(this);
        mozdalefaRippleView.setOnRippleCompleteListener(this);

        // With no cached response a fetch starts; a view rebuilt after a success reuses data and
        // shows the menu immediately.
        if (data == null) {
            mainView.setVisibility(View.GONE);
            // The spinner keeps running until onMessageEvent, the handler for LandmarksResponse
            // events, stops it.
            jobManager.addJobInBackground(new LandmarksJob(BaseActivity.getPriority()));
            progressBar.start();
        } else {
            makaTextView.setText(data.getData().get(0).getName());
            mozdalphaTextView.setText(data.getData().get(1).getName());
            monaTextView.setText(data.getData().get(2).getName());
            arafatTextView.setText(data.getData().get(3).getName());
            mainView.setVisibility(View.VISIBLE);
        }


        return view;

    }

    /**
     * Runs on the main thread, so views are touched directly. The spinner stops for any response
     * code, but only code 200 caches the event and reveals the menu; for any other code the menu
     * stays hidden. An exception, for example a list with fewer than four entries, is caught and
     * printed. Because data is assigned first, it can then be set while the menu stays hidden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LandmarksResponse event) {

        try {
            progressBar.stop();
            if (event.getCode() == 200) {
                data = event;
                makaTextView.setText(data.getData().get(0).getName());
                mozdalphaTextView.setText(data.getData().get(1).getName());
                monaTextView.setText(data.getData().get(2).getName());
                arafatTextView.setText(data.getData().get(3).getName());
                mainView.setVisibility(View.VISIBLE);

            }

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * Uses the same index as the label for each tile, so the label and the map opened agree; for
     * example, mozdalefaRippleView opens element 1. An id matching no case does nothing.
     */
    @Override
    public void onComplete(RippleView rippleView) {

        switch (rippleView.getId()) {
            case R.id.makaRippleView:
                ((ApplicationActivity) getActivity()).openMapFragment(data.getData().get(0));
                break;
            case R.id.mozdalefaRippleView:
                ((ApplicationActivity) getActivity()).openMapFragment(data.getData().get(1));
                break;
            case R.id.monaRippleView:
                ((ApplicationActivity) getActivity()).openMapFragment(data.getData().get(2));

                break;
            case R.id.arafatRippleView:
                ((ApplicationActivity) getActivity()).openMapFragment(data.getData().get(3));

                break;
        }

    }

    /**
     * Reverses the back and nav button swap made in onCreateView, then unbinds, leaving the view
     * fields null until the next onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((ApplicationActivity) getActivity()).getBackRippleView().setVisibility(View.GONE);
        ((ApplicationActivity) getActivity()).getNavRippleView().setVisibility(View.VISIBLE);
        unbinder.unbind();
    }
}
