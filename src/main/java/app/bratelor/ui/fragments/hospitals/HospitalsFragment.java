/*
 * Lists hospitals in a RecyclerView and hands a tapped one to ApplicationActivity to open its
 * details. onCreate injects the JobManager. onCreateView sets the toolbar state and either reuses
 * the hospitals already held in data or queues a BasicJob and starts the spinner. A BasicsResponse
 * delivered on the main thread stops the spinner and, on code 200, replaces data with its hospital
 * list and installs a fresh adapter. onDestroyView restores the back and navigation ripples and
 * releases the view bindings.
 */
package app.bratelor.ui.fragments.hospitals;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.bratelor.R;
import app.bratelor.config.AppData;
import app.bratelor.config.AppDictionary;
import app.bratelor.jobs.BasicJob;
import app.bratelor.models.basics.BasicsResponse;
import app.bratelor.models.basics.BasicsResponseHospitals;
import app.bratelor.ui.activities.ApplicationActivity;
import app.bratelor.ui.activities.base.BaseActivity;
import app.bratelor.ui.adapters.HospitalsAdapter;
import app.bratelor.ui.fragments.base.BaseFragment;
import app.bratelor.ui.views.RippleView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.birbit.android.jobqueue.JobManager;
import com.victor.loading.rotate.RotateLoading;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HospitalsFragment extends BaseFragment implements RippleView.OnRippleCompleteListener, HospitalsAdapter.AdapterListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @Inject
    JobManager jobManager;


    /**
     * Null until the first successful response; it survives view recreation, so coming back to
     * this fragment shows the earlier list without a new BasicJob.
     */
    List<BasicsResponseHospitals> data;

    @BindView(R.id.progressBar)
    RotateLoading progressBar;

    public static HospitalsFragment newInstance() {

        HospitalsFragment fragment = new HospitalsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onItemClick(BasicsResponseHospitals data) {

        ((ApplicationActivity) getActivity()).openHospitalDetailsFragment(data);


    }


    Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, which queues a job through jobManager.
        AppData.getInstance().getAppComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.events_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        ((ApplicationActivity) getActivity()).hiddenNavigationView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        ((ApplicationActivity) getActivity()).getBackRippleView().setVisibility(View.VISIBLE);
        ((ApplicationActivity) getActivity()).getNavRippleView().setVisibility(View.GONE);
        ((ApplicationActivity) getActivity()).setHeaderImage(R.drawable.hospitals_header);

        ((ApplicationActivity) getActivity()).getScreenTitleTextView().setText(AppDictionary.getInstance().getWord("a103"));


        try {
            if (data != null) {
                recyclerView.setAdapter(new HospitalsAdapter(this, data));
            } else {

                // BasicJob is given only a priority; of the BasicsResponse it produces, only the
                // hospital list is used here.
                jobManager.addJobInBackground(new BasicJob(BaseActivity.getPriority()));
                progressBar.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return view;
    }


    @Override
    public void onComplete(RippleView rippleView) {

        int rippleId = rippleView.getId();
        ((ApplicationActivity) getActivity()).openHomeFragment();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BasicsResponse event) {
        try {

            progressBar.stop();
            // Any other code only stops the spinner; nothing is retried, and since data stays null
            // the next view creation queues a BasicJob again.
            if (event.getCode() == 200) {
                this.data = event.getHospitals();
                // Each successful response replaces both the list and the adapter instead of
                // appending.
                recyclerView.setAdapter(new HospitalsAdapter(this, data));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ((ApplicationActivity) getActivity()).getBackRippleView().setVisibility(View.GONE);
        ((ApplicationActivity) getActivity()).getNavRippleView().setVisibility(View.VISIBLE);

        unbinder.unbind();

    }
}
