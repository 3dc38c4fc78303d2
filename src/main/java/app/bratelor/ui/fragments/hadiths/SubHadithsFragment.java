/*
 * Shows the hadiths of one category as a paged list that grows while the user scrolls.
 * onCreateView either reuses a list already loaded by this instance or queues the first
 * HadithsJob, and onMessageEvent handles the HadithsResponse events on the main thread. The scroll
 * listener, fetchDataFromServer and onMessageEvent share isConnectionWithServer and nextUrl.
 * Together they keep the listener from starting a second request while one is pending, and end
 * paging once no next link comes back. While its view exists, the fragment shows the host
 * activity's back button in place of its navigation button.
 */
package app.bratelor.ui.fragments.hadiths;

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
import app.bratelor.jobs.HadithsJob;
import app.bratelor.models.basics.BasicsResponseHadith_categories;
import app.bratelor.models.hadiths.HadithsResponse;
import app.bratelor.models.hadiths.HadithsResponseData;
import app.bratelor.ui.activities.ApplicationActivity;
import app.bratelor.ui.activities.base.BaseActivity;
import app.bratelor.ui.adapters.SubHadithsAdapter;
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

public class SubHadithsFragment
        extends BaseFragment
        implements RippleView.OnRippleCompleteListener, SubHadithsAdapter.AdapterListener {

    /**
     * Set through setItem and read again from the arguments bundle in onCreate; it must be
     * non-null before onCreateView, which reads its name and id.
     */
    private BasicsResponseHadith_categories item;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Bound in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    LinearLayoutManager linearLayoutManager;
    /**
     * Next-page link from the last successful response. It is still null when the first request is
     * queued, and a null value received later stops scroll-driven fetching.
     */
    String nextUrl;
    /**
     * True from fetchDataFromServer until onMessageEvent finishes, whether the response succeeded
     * or not.
     */
    boolean isConnectionWithServer;
    @BindView(R.id.progressBar)
    RotateLoading progressBar;
    /**
     * Kept in the fragment rather than the view, so it outlives onDestroyView and lets a recreated
     * view show the list again without a request.
     */
    List<HadithsResponseData> data;
    @BindView(R.id.recycleViewIndicator)
    AVLoadingIndicatorView recycleViewIndicator;


    /**
     * Assigned by the inject call in onCreate, which runs before onCreateView queues any job.
     */
    @Inject
    JobManager jobManager;

    /**
     * Sets the field directly and also stores the item in the arguments, because onCreate reads it
     * back from there when the system recreates the fragment.
     */
    public static SubHadithsFragment newInstance(BasicsResponseHadith_categories item) {
        SubHadithsFragment fragment = new SubHadithsFragment();
        Bundle args = new Bundle();
        args.putSerializable("item", item);
        fragment.setItem(item);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs arguments built by newInstance. Without them, getArguments() returns null and this
        // line throws.
        item = (BasicsResponseHadith_categories) getArguments().getSerializable("item");
        AppData.getInstance().getAppComponent().inject(this);
    }

    @NonNull
    private InfiniteScrollListener createInfiniteScrollListener() {
        // The page size is passed to the library listener along with the layout manager, and the
        // listener calls onScrolledToEnd when the list reaches its end.
        return new InfiniteScrollListener(AppConfig.MAX_ITEMS_PER_REQUEST, linearLayoutManager) {
            @Override
            public void onScrolledToEnd(int firstVisibleItemPosition) {
                if (isConnectionWithServer == false) {
                    if (nextUrl != null) {
                        fetchDataFromServer();
                        // The bottom indicator appears only when a fetch actually starts, and
                        // onMessageEvent hides it again.
                        recycleViewIndicator.setVisibility(View.VISIBLE);
                        recycleViewIndicator.show();
                    }
                }


            }
        };
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.list_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        ((ApplicationActivity) getActivity()).hiddenNavigationView();

        ((ApplicationActivity) getActivity()).getBackRippleView().setVisibility(View.VISIBLE);
        ((ApplicationActivity) getActivity()).getNavRippleView().setVisibility(View.GONE);

        // Must be created before createInfiniteScrollListener runs, because the listener captures
        // this field's value when it is built.
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addOnScrollListener(createInfiniteScrollListener());

        ((ApplicationActivity) getActivity()).setHeaderImage(R.drawable.hadith_header);
        ((ApplicationActivity) getActivity()).getScreenTitleTextView().setText(item.getName());

        try {
            // Data from an earlier view of this instance is reused. nextUrl is also kept, so
            // scrolling continues from the page reached before.
            if (data != null) {
                recyclerView.setAdapter(new SubHadithsAdapter(this, data));
            } else {
                // First page: nextUrl is still null at this point.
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
        // The category id is turned into text by concatenation, so an id of 7 is sent as "7".
        jobManager.addJobInBackground(new HadithsJob(BaseActivity.getPriority(), ""+item.getId(), nextUrl));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HadithsResponse event) {
        try {
            // Both loading indicators are cleared before the status check, so an error reply does
            // not leave a spinner running.
            recycleViewIndicator.setVisibility(View.GONE);
            recycleViewIndicator.hide();
            progressBar.stop();
            // Any code other than 200 leaves the list and nextUrl unchanged, so the next scroll to
            // the end retries with the same link.
            if(event.getCode()==200){
                nextUrl = event.getLinks().getNext();
                // No adapter yet means this is the first page, which becomes the list itself.
                if(recyclerView.getAdapter() == null){
                    data = event.getData();
                    recyclerView.setAdapter(new SubHadithsAdapter(this, data));
                }else{
                    // Later pages are appended to the fragment's copy and passed to the adapter.
                    data.addAll(event.getData());
                    ((SubHadithsAdapter)recyclerView.getAdapter()).addItem(event.getData());
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cleared outside the try, so an exception in the handler still allows later fetches.
        isConnectionWithServer = false;

    }

    @Override
    public void onItemClick(HadithsResponseData item) {
        ((ApplicationActivity) getActivity()).openHadithDetailsFragment(data, item);
    }

    @Override
    public void onComplete(RippleView rippleView) {
        // The id is read but not used, and every ripple that reports here opens the home screen.
        int id = rippleView.getId();
        ((ApplicationActivity) getActivity()).openHomeFragment();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        // Reverses the button swap made in onCreateView before the bindings are released.
        super.onDestroyView();
        ((ApplicationActivity) getActivity()).getBackRippleView().setVisibility(View.GONE);
        ((ApplicationActivity) getActivity()).getNavRippleView().setVisibility(View.VISIBLE);

        unbinder.unbind();
    }

    public void setItem(BasicsResponseHadith_categories item) {
        this.item = item;
    }
}
