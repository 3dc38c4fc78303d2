/*
 * Lists the health guide categories and opens a sub-screen when one is clicked. The list comes
 * either from the caller through newInstance or, if absent, from a queued BasicJob. onMessageEvent
 * then handles the BasicsResponse, keeps its categories and builds the adapter. The screen title
 * is the given header, or the dictionary word "a102" when no header was passed. While the view
 * exists, the host activity's back button replaces its navigation button.
 */
package app.bratelor.ui.fragments.health;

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
import app.bratelor.models.basics.BasicsResponseHealth_guide_categories;
import app.bratelor.ui.activities.ApplicationActivity;
import app.bratelor.ui.activities.base.BaseActivity;
import app.bratelor.ui.adapters.HealthAdapter;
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

public class HealthFragment
        extends BaseFragment
        implements RippleView.OnRippleCompleteListener, HealthAdapter.AdapterListener  {

    /**
     * A null value selects the dictionary title in onCreateView.
     */
    private String header;
    /**
     * Set through newInstance or onMessageEvent. The arguments bundle stays empty, so neither this
     * nor header is stored there.
     */
    private List<BasicsResponseHealth_guide_categories> data;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;

    @Inject
    JobManager jobManager;

    @BindView(R.id.progressBar)
    RotateLoading progressBar;

    public static HealthFragment newInstance(String header,  List<BasicsResponseHealth_guide_categories> data) {
        HealthFragment fragment = new HealthFragment();
        fragment.setHeader(header);
        fragment.setData(data);
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to happen here, because onCreateView may queue a job through jobManager.
        AppData.getInstance().getAppComponent().inject(this);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.health_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        ((ApplicationActivity) getActivity()).hiddenNavigationView();
        ((ApplicationActivity) getActivity()).getBackRippleView().setVisibility(View.VISIBLE);
        ((ApplicationActivity) getActivity()).getNavRippleView().setVisibility(View.GONE);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        ((ApplicationActivity) getActivity()).setHeaderImage(R.drawable.testc);

        // For example, newInstance(null, list) shows the word looked up for "a102".
        if(header == null){
            ((ApplicationActivity) getActivity()).getScreenTitleTextView().setText(AppDictionary.getInstance().getWord("a102"));
        }else{
            ((ApplicationActivity) getActivity()).getScreenTitleTextView().setText(header);
        }
        try {

            // A supplied or previously fetched list is shown at once, with no request and no
            // progress bar.
            if (data != null) {
                recyclerView.setAdapter(new HealthAdapter(this, data));
            } else {
                // Queues a request for the basic response, whose categories arrive in
                // onMessageEvent. The progress bar runs until then.
                jobManager.addJobInBackground(new BasicJob(BaseActivity.getPriority()));
                progressBar.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BasicsResponse event) {
        try {
            // Stopped before the status check, so a failed response also ends the spinner.
            progressBar.stop();
            if(event.getCode()==200){
                // Stored in the field, so a later onCreateView on this instance reuses it instead
                // of fetching again.
                setData(event.getHealth_guide_categories());
                recyclerView.setAdapter(new HealthAdapter(this, data ));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onComplete(RippleView rippleView) {
        // The id is unused, and every ripple reporting here opens the home screen.
        int id = rippleView.getId();
        ((ApplicationActivity) getActivity()).openHomeFragment();
    }

    @Override
    public void onStart() {
        super.onStart();

    }


    @Override
    public void onDestroyView() {
        // Undoes the button visibility set in onCreateView, then releases the view bindings.
        super.onDestroyView();
        ((ApplicationActivity) getActivity()).getBackRippleView().setVisibility(View.GONE);
        ((ApplicationActivity) getActivity()).getNavRippleView().setVisibility(View.VISIBLE);

        unbinder.unbind();
    }

    @Override
    public void onItemClick(BasicsResponseHealth_guide_categories item) {
        ((ApplicationActivity) getActivity()).openSubHealthFragment(item);
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setData(List<BasicsResponseHealth_guide_categories> data) {
        this.data = data;
    }
}
