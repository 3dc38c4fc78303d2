/*
 * Lists hadith categories in a RecyclerView. The list comes from the data field kept from an
 * earlier load, or else from queuing a BasicJob on the injected JobManager and handling the
 * BasicsResponse in onMessageEvent on the main thread. A response with code 200 stores the
 * categories and installs a HadithsAdapter. Clicking an item asks the activity to open that
 * category's sub-list. While its view exists, the back ripple view is shown and the nav ripple
 * view hidden.
 */
package app.bratelor.ui.fragments.hadiths;

import android.os.Bundle;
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
import app.bratelor.models.basics.BasicsResponseHadith_categories;
import app.bratelor.ui.activities.ApplicationActivity;
import app.bratelor.ui.activities.base.BaseActivity;
import app.bratelor.ui.adapters.HadithsAdapter;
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

public class HadithFragment extends BaseFragment implements RippleView.OnRippleCompleteListener, HadithsAdapter.AdapterListener {


    @Inject
    JobManager jobManager;


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.progressBar)
    RotateLoading progressBar;

    Unbinder unbinder;
    List<BasicsResponseHadith_categories> data;

    public static HadithFragment newInstance() {
        HadithFragment fragment = new HadithFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here so that jobManager is set before onCreateView may queue a job.
        AppData.getInstance().getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.events_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        ((ApplicationActivity)getActivity()).hiddenNavigationView();
        ((ApplicationActivity)getActivity()).getBackRippleView().setVisibility(View.VISIBLE);
        ((ApplicationActivity)getActivity()).getNavRippleView().setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ((ApplicationActivity)getActivity()).setHeaderImage(R.drawable.hadith_header);
        ((ApplicationActivity)getActivity()).getScreenTitleTextView().setText(AppDictionary.getInstance().getWord("a154"));
        try {
            // data outlives the view, so a recreated view reuses the loaded list without queuing
            // another job.
            if (data != null){
                recyclerView.setAdapter(new HadithsAdapter(this,data));
            } else {
                // The spinner starts right after queuing and stops when onMessageEvent receives
                // any response.
                jobManager.addJobInBackground(new BasicJob(BaseActivity.getPriority()));
                progressBar.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Every completed ripple routed here opens the home fragment, whatever its id.
     */
    @Override
    public void onComplete(RippleView rippleView) {

        rippleView.getId();
        ((ApplicationActivity) getActivity()).openHomeFragment();
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the handler can touch views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BasicsResponse event) {
        try {
            // The spinner stops before the code check, so a failed response also stops it.
            progressBar.stop();
            // A response with any code other than 200 leaves data unchanged, so a view created
            // later queues the job again if data is still null.
            if (event.getCode() == 200) {
                data = event.getHadith_categories();
                recyclerView.setAdapter(new HadithsAdapter(this,data));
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
        ((ApplicationActivity)getActivity()).getBackRippleView().setVisibility(View.GONE);
        ((ApplicationActivity)getActivity()).getNavRippleView().setVisibility(View.VISIBLE);
        unbinder.unbind();
    }

    @Override
    public void onItemClick(BasicsResponseHadith_categories item) {
        ((ApplicationActivity) getActivity()).openSubHadithsFragment(item);
    }
}
