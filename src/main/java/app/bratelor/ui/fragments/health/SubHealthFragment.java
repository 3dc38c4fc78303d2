/*
 * Shows a paged list of health entries for one category in a RecyclerView. onCreate reads the
 * category back from the arguments and gets the JobManager injected. onCreateView then either
 * reuses the list already held in data or queues a HealthJob for the category. Each
 * HealthResponse, delivered on the main thread, stops the spinners, records the next-page URL and
 * either creates the adapter or appends to it. Scrolling to the end queues another HealthJob for
 * nextUrl, and isConnectionWithServer blocks a second request until the pending response has been
 * handled.
 */
package app.bratelor.ui.fragments.health;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.bratelor.R;
import app.bratelor.config.AppConfig;
import app.bratelor.config.AppData;
import app.bratelor.jobs.HealthJob;
import app.bratelor.models.basics.BasicsResponseHealth_guide_categories;
import app.bratelor.models.health.HealthResponse;
import app.bratelor.models.health.HealthResponseData;
import app.bratelor.ui.activities.ApplicationActivity;
import app.bratelor.ui.activities.base.BaseActivity;
import app.bratelor.ui.adapters.SubHealthAdapter;
import app.bratelor.ui.fragments.base.BaseFragment;
import app.bratelor.ui.views.RippleView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.birbit.android.jobqueue.JobManager;
import com.github.pwittchen.infinitescroll.library.InfiniteScrollListener;
import com.victor.loading.rotate.RotateLoading;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubHealthFragment extends BaseFragment implements RippleView.OnRippleCompleteListener, SubHealthAdapter.AdapterListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @Inject
    JobManager jobManager;

    private String header;
    /**
     * Stays null until the first successful response, which is what makes onCreateView fetch
     * rather than rebuild the adapter; later pages are appended to this same list.
     */
    private List<HealthResponseData> data;
    /**
     * Null before the first response and after any response whose links report no next page; it
     * goes to HealthJob as is, so the first request is sent with null.
     */
    String nextUrl;
    private BasicsResponseHealth_guide_categories item;
    @BindView(R.id.progressBar)
    RotateLoading progressBar;

    @BindView(R.id.recycleViewIndicator)
    AVLoadingIndicatorView recycleViewIndicator;

    LinearLayoutManager linearLayoutManager;
    /**
     * Set true just before a job is queued and set false at the end of every HealthResponse
     * handling, including non-200 or failing ones.
     */
    boolean isConnectionWithServer;

    /**
     * The category is kept in a field and in the arguments bundle, from which onCreate reads it
     * again when the system recreates the fragment.
     */
    public static SubHealthFragment newInstance(BasicsResponseHealth_guide_categories item) {
        SubHealthFragment fragment = new SubHealthFragment();
        fragment.setItem(item);
        Bundle args = new Bundle();
        args.putSerializable("item", item);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onItemClick(HealthResponseData data) {
        ((ApplicationActivity) getActivity()).openHealthDetailsFragment(data, item.getName());
    }

    Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the category from the bundle so item is set even when the fragment was recreated
        // by the system instead of through newInstance.
        item = (BasicsResponseHealth_guide_categories) getArguments().getSerializable("item");
        // Injection must happen here, before onCreateView uses jobManager to queue the first job.
        AppData.getInstance().getAppComponent().inject(this);
    }

    @NonNull
    private InfiniteScrollListener createInfiniteScrollListener() {
        // The page size is the item threshold handed to the listener together with the layout
        // manager created just before.
        return new InfiniteScrollListener(AppConfig.MAX_ITEMS_PER_REQUEST, linearLayoutManager) {
            @Override
            public void onScrolledToEnd(final int firstVisibleItemPosition) {


                // Without the flag, every end-of-list callback while a page is loading would queue
                // a duplicate job; the null check stops requests once a response reported no next
                // page.
                if (!isConnectionWithServer && nextUrl != null) {
                    fetchDataFromServer();
                    recycleViewIndicator.setVisibility(View.VISIBLE);
                    recycleViewIndicator.show();

                }

            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view;
        view = inflater.inflate(R.layout.health_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        ((ApplicationActivity) getActivity()).hiddenNavigationView();

        ((ApplicationActivity) getActivity()).getBackRippleView().setVisibility(View.VISIBLE);
        ((ApplicationActivity) getActivity()).getNavRippleView().setVisibility(View.GONE);
        
        // The layout manager has to exist before createInfiniteScrollListener runs, because the
        // listener is built around it.
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addOnScrollListener(createInfiniteScrollListener());
        ((ApplicationActivity) getActivity()).setHeaderImage(R.drawable.testc);

        ((ApplicationActivity) getActivity()).getScreenTitleTextView().setText(item.getName());


        // When the view is recreated on the same instance, the list loaded earlier is shown with
        // no new request; only the first view creation fetches page one and starts the full-screen
        // spinner.
        try {
            if (data != null) {
                recyclerView.setAdapter(new SubHealthAdapter(this, data));
            } else {
                fetchDataFromServer();
                progressBar.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return view;
    }

    public void fetchDataFromServer() {
        isConnectionWithServer = true;
        // The category id becomes a string by concatenation; nextUrl is null for the first page
        // and the link from the last response after that.
        jobManager.addJobInBackground(new HealthJob(BaseActivity.getPriority(), item.getId() + "", nextUrl));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HealthResponse event) {
        try {
            recycleViewIndicator.setVisibility(View.GONE);
            recycleViewIndicator.hide();
            progressBar.stop();
            // Any other code only clears the indicators and the flag, leaving data and nextUrl
            // unchanged, so a later scroll to the end asks for the same page again.
            if (event.getCode() == 200) {

                nextUrl = event.getLinks().getNext();
                // The adapter's presence tells the first page from later ones; later items are
                // added both to data, from which a recreated view builds its adapter, and to the
                // live adapter through addItem.
                if (recyclerView.getAdapter() == null) {
                    setData(event.getData());
                    recyclerView.setAdapter(new SubHealthAdapter(this, data));
                } else {
                    data.addAll(event.getData());
                    ((SubHealthAdapter) recyclerView.getAdapter()).addItem(event.getData());
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Outside the try block so that an exception while handling the response still lets later
        // scrolls request pages.
        isConnectionWithServer = false;
    }


    @Override
    public void onComplete(RippleView rippleView) {

        int rippleId = rippleView.getId();
        ((ApplicationActivity) getActivity()).openHomeFragment();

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


    public void setHeader(String header) {
        this.header = header;
    }

    public void setData(List<HealthResponseData> data) {
        this.data = data;
    }

    public void setItem(BasicsResponseHealth_guide_categories item) {
        this.item = item;
    }

}
