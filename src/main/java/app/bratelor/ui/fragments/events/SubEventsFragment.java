/*
 * Shows a paged list of events for one news category, chosen through newInstance. When the
 * fragment has no events yet, its view queues an EventsJob on the injected JobManager and then
 * waits for an EventsDetailsResponse on the main-thread subscriber. Each successful response
 * stores the next-page link, and scrolling to the end of the list uses that link to queue the next
 * page. The isConnectionWithServer flag stops a second request while one is pending. Loaded events
 * live in fields, so a rebuilt view shows them again without a new request.
 */
package app.bratelor.ui.fragments.events;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.bratelor.R;
import app.bratelor.config.AppConfig;
import app.bratelor.config.AppData;
import app.bratelor.jobs.EventsJob;
import app.bratelor.models.basics.BasicsResponseNews_categories;
import app.bratelor.models.details.events.EventsDetailsResponse;
import app.bratelor.models.details.events.EventsDetailsResponseData;
import app.bratelor.ui.activities.ApplicationActivity;
import app.bratelor.ui.activities.base.BaseActivity;
import app.bratelor.ui.adapters.SubEventsAdapter;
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

/**
 * Receives ripple completions, which return to the home screen, and item clicks from
 * SubEventsAdapter, which open the event's details.
 */
public class SubEventsFragment extends BaseFragment implements RippleView.OnRippleCompleteListener, SubEventsAdapter.AdapterListener {

    @BindView(R.id.progressBar)
    RotateLoading progressBar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.recycleViewIndicator)
    AVLoadingIndicatorView recycleViewIndicator;

    @Inject
    JobManager jobManager;

    /**
     * The category whose id goes into every EventsJob and whose name becomes the screen title.
     */
    private BasicsResponseNews_categories item;

    LinearLayoutManager linearLayoutManager;

    Unbinder unbinder;

    /**
     * Becomes true when a job is queued and false once a response event has been handled, so
     * scroll events in between fetch nothing.
     */
    boolean isConnectionWithServer = false;


    /**
     * Next-page link from the last response with code 200. It is null before the first page
     * arrives and whenever the server gives no next link, and a scroll-triggered fetch needs it to
     * be non-null.
     */
    String nextUrl;

    /**
     * All events loaded so far. The field outlives onDestroyView, so a new view of the same
     * instance can reuse it.
     */
    List<EventsDetailsResponseData> data;


    public SubEventsFragment() {
    }

    /**
     * The category is also kept in the arguments Bundle, which outlives the fragment when the
     * system recreates it.
     */
    public static SubEventsFragment newInstance(BasicsResponseNews_categories data) {
        SubEventsFragment fragment = new SubEventsFragment();
        Bundle args = new Bundle();
        args.putSerializable("item", data);
        fragment.setItem(data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The argument is read back whatever setItem stored. A fragment built without newInstance
        // has no arguments, so getArguments() returns null and this line fails.
        item = (BasicsResponseNews_categories) getArguments().getSerializable("item");
        // Fills jobManager, which fetchDataFromServer needs when onCreateView runs.
        AppData.getInstance().getAppComponent().inject(this);
    }

    @NonNull
    private InfiniteScrollListener createInfiniteScrollListener() {
        return new InfiniteScrollListener(AppConfig.MAX_ITEMS_PER_REQUEST, linearLayoutManager) {
            @Override
            public void onScrolledToEnd(int firstVisibleItemPosition) {
                // Fetch only when no request is pending and a next page exists; the loading
                // indicator is shown just after the job is queued.
                if (!isConnectionWithServer && nextUrl != null) {
                    fetchDataFromServer();
                    recycleViewIndicator.setVisibility(View.VISIBLE);
                    recycleViewIndicator.show();

                }
            }
        };
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.list_fragment, container, false);

        // The bound views must exist before the setup below runs; onDestroyView releases them
        // through the same unbinder.
        unbinder = ButterKnife.bind(this, view);
        ((ApplicationActivity) getActivity()).hiddenNavigationView();
        ((ApplicationActivity) getActivity()).getBackRippleView().setVisibility(View.VISIBLE);
        ((ApplicationActivity) getActivity()).getNavRippleView().setVisibility(View.GONE);
        // Each new view gets its own layout manager, and the scroll listener built next holds a
        // reference to it.
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addOnScrollListener(createInfiniteScrollListener());


        ((ApplicationActivity) getActivity()).setHeaderImage(R.drawable.testa);
        ((ApplicationActivity) getActivity()).getScreenTitleTextView().setText(item.getName());

        try {
            // If events survive from an earlier view, they are shown again without a request.
            // Otherwise nextUrl is still null here, because it is only set together with data, so
            // the first page is requested and the spinner starts.
            if (data != null) {
                recyclerView.setAdapter(new SubEventsAdapter(this, data));
            } else {
                fetchDataFromServer();
                progressBar.start();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        return view;
    }

    public void fetchDataFromServer() {
        isConnectionWithServer = true;
        // The category id becomes a String by concatenation. The job is queued and runs in the
        // background, so this method returns at once and the result comes back through
        // onMessageEvent.
        jobManager.addJobInBackground(new EventsJob(BaseActivity.getPriority(), "" + item.getId(), nextUrl));
    }

    @Override
    public void onComplete(RippleView rippleView) {
        int id = rippleView.getId();
        ((ApplicationActivity) getActivity()).openHomeFragment();
    }


    /**
     * Runs on the main thread, so it may touch views. Both loading indicators are hidden before
     * the code is checked. A response with any code other than 200 changes neither nextUrl nor
     * data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventsDetailsResponse event) {
        try {
            recycleViewIndicator.setVisibility(View.GONE);
            recycleViewIndicator.hide();
            progressBar.stop();
            if (event.getCode() == 200) {
                nextUrl = event.getLinks().getNext();

                // With no adapter yet this is the first page: data takes the event's list and an
                // adapter is built on it. Later pages are added both to data and to the existing
                // adapter.
                if (recyclerView.getAdapter() == null) {
                    data = event.getData();
                    recyclerView.setAdapter(new SubEventsAdapter(this, data));
                } else {
                    data.addAll(event.getData());
                    ((SubEventsAdapter) recyclerView.getAdapter()).addItem(event.getData());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The flag is reset after the try block, so the next scroll to the end can queue another
        // request even if this response failed or threw.
        isConnectionWithServer = false;
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        // Undoes the back and navigation ripple visibility that onCreateView set, then unbinds the
        // views.
        super.onDestroyView();
        ((ApplicationActivity) getActivity()).getBackRippleView().setVisibility(View.GONE);
        ((ApplicationActivity) getActivity()).getNavRippleView().setVisibility(View.VISIBLE);
        unbinder.unbind();
    }

    @Override
    public void onItemClick(EventsDetailsResponseData item) {
        ((ApplicationActivity) getActivity()).openEventDetailsFragment(item);

    }

    /**
     * Stores the category at once; onCreate later replaces it with the copy kept in the arguments.
     */
    public void setItem(BasicsResponseNews_categories item) {
        this.item = item;
    }


}
