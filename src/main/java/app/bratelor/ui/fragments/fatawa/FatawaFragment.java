/*
 * Lists the fatwa categories and opens the details screen for the one tapped. With no categories
 * held yet, the view queues a BasicJob and shows a spinner. A BasicsResponse with code 200,
 * delivered on the main thread, supplies the categories to a FatawaAdapter. The categories stay in
 * a field, so a rebuilt view shows them without a new request.
 */
package app.bratelor.ui.fragments.fatawa;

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
import app.bratelor.models.basics.BasicsResponseFatwa_categories;
import app.bratelor.ui.activities.ApplicationActivity;
import app.bratelor.ui.activities.base.BaseActivity;
import app.bratelor.ui.adapters.FatawaAdapter;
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

/**
 * A completed ripple returns to the home screen, and an adapter click opens FatawaDetailsFragment
 * for the chosen category.
 */
public class FatawaFragment extends BaseFragment implements RippleView.OnRippleCompleteListener, FatawaAdapter.AdapterListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.progressBar)
    RotateLoading progressBar;

    @Inject
    JobManager jobManager;

    /**
     * Categories from the last BasicsResponse with code 200, or null before one arrives. The field
     * outlives the view.
     */
    List<BasicsResponseFatwa_categories> data;

    Unbinder unbinder;

    public FatawaFragment() {
    }

    /**
     * The arguments are empty; this fragment needs no input.
     */
    public static FatawaFragment newInstance() {
        FatawaFragment fragment = new FatawaFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onItemClick(BasicsResponseFatwa_categories item) {
        ((ApplicationActivity) getActivity()).openFatawaDetailsFragment(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills jobManager, which onCreateView uses when no categories are held.
        AppData.getInstance().getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.events_fragment, container, false);

        unbinder = ButterKnife.bind(this, view);
        ((ApplicationActivity) getActivity()).hiddenNavigationView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        ((ApplicationActivity) getActivity()).getBackRippleView().setVisibility(View.VISIBLE);
        ((ApplicationActivity) getActivity()).getNavRippleView().setVisibility(View.GONE);

        ((ApplicationActivity) getActivity()).setHeaderImage(R.drawable.fatawa_header);
        ((ApplicationActivity) getActivity()).getScreenTitleTextView().setText(AppDictionary.getInstance().getWord("a155"));

        try {
            // Held categories are shown at once. Otherwise a BasicJob carrying only a priority is
            // queued, and the list is filled when its response reaches onMessageEvent.
            if (data != null) {
                recyclerView.setAdapter(new FatawaAdapter(this, data));
            } else {
                jobManager.addJobInBackground(new BasicJob(BaseActivity.getPriority()));
                progressBar.start();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return view;
    }

    @Override
    public void onComplete(RippleView rippleView) {
        int id = rippleView.getId();
        ((ApplicationActivity) getActivity()).openHomeFragment();
    }


    /**
     * Any BasicsResponse delivered here stops the spinner. A code of 200 replaces data and the
     * adapter with a new one built only from the fatwa categories; no pending-request flag guards
     * this.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BasicsResponse event) {
        try {
            progressBar.stop();
            if (event.getCode() == 200) {
                data = event.getFatwa_categories();
                recyclerView.setAdapter(new FatawaAdapter(this, data));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        // Restores the back and navigation ripples changed in onCreateView, then unbinds the
        // views.
        super.onDestroyView();
        ((ApplicationActivity) getActivity()).getBackRippleView().setVisibility(View.GONE);
        ((ApplicationActivity) getActivity()).getNavRippleView().setVisibility(View.VISIBLE);
        unbinder.unbind();
    }

}
