/*
 * Shows the fatwas of one category as a paged, expandable list, with buttons that make the text
 * larger or smaller. A FatawaJob queued on the injected JobManager loads each page, and the
 * main-thread subscriber turns each fatwa into a FatawaHeader for FatawaDetailsAdapter. The first
 * response creates the adapter, and later responses append headers to it. Text size is derived
 * from the screen width, a changeable factor and the clamped scaledDensity. The adapter survives
 * view rebuilds and also saves and restores its own state through the fragment's state callbacks.
 */
package app.bratelor.ui.fragments.fatawa;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.bratelor.R;
import app.bratelor.config.AppConfig;
import app.bratelor.config.AppData;
import app.bratelor.jobs.FatawaJob;
import app.bratelor.models.basics.BasicsResponseFatwa_categories;
import app.bratelor.models.fatawa.FatawaHeader;
import app.bratelor.models.fatawa.FatawaResponse;
import app.bratelor.models.fatawa.FatawaResponseData;
import app.bratelor.ui.activities.ApplicationActivity;
import app.bratelor.ui.activities.base.BaseActivity;
import app.bratelor.ui.adapters.FatawaDetailsAdapter;
import app.bratelor.ui.adapters.TestAdapter;
import app.bratelor.ui.fragments.base.BaseFragment;
import app.bratelor.ui.views.RippleView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.birbit.android.jobqueue.JobManager;
import com.github.pwittchen.infinitescroll.library.InfiniteScrollListener;
import com.victor.loading.rotate.RotateLoading;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Ripple completions return to the home screen; TestAdapter item clicks are accepted here with an
 * empty handler.
 */
public class FatawaDetailsFragment extends BaseFragment implements RippleView.OnRippleCompleteListener, TestAdapter.AdapterListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.progressBar)
    RotateLoading progressBar;

    /**
     * Each completed ripple on this view raises textSizeFactor by one step and applies the new
     * size.
     */
    @BindView(R.id.maxRippleView)
    RippleView maxRippleView;

    /**
     * Each completed ripple on this view lowers textSizeFactor by one step, down to a floor.
     */
    @BindView(R.id.minRippleView)
    RippleView minRippleView;

    @BindView(R.id.recycleViewIndicator)
    AVLoadingIndicatorView recycleViewIndicator;

    @Inject
    JobManager jobManager;

    LinearLayoutManager linearLayoutManager;

    Unbinder unbinder;

    /**
     * True while a FatawaJob is pending, which blocks scroll-triggered fetches until the response
     * is handled.
     */
    boolean isConnectionWithServer = false;
    List<TextView> textViews = new ArrayList<>();
    /**
     * Text size equals widthPixels * textSizeFactor / scaled. On a 1080-pixel-wide screen with
     * scaled 1, the starting factor gives 1080 * 0.04583333 ≈ 49.5.
     */
    double textSizeFactor = 0.04583333;
    /**
     * Copy of scaledDensity, raised to 0.875 when it is below 1; it divides the factor in every
     * text size calculation.
     */
    float scaled;
    DisplayMetrics displayMetrics;

    String nextUrl;

    List<FatawaResponseData> data;


    /**
     * Created by the first successful response and kept across view rebuilds. It stays null until
     * then.
     */
    FatawaDetailsAdapter adapter;

    private BasicsResponseFatwa_categories item;

    public FatawaDetailsFragment() {
    }

    /**
     * The category is kept in a field through setItem and in the arguments Bundle, from which
     * onCreate reads it again when the system recreates the fragment.
     */
    public static FatawaDetailsFragment newInstance(BasicsResponseFatwa_categories item) {
        FatawaDetailsFragment fragment = new FatawaDetailsFragment();
        fragment.setItem(item);
        Bundle args = new Bundle();
        args.putSerializable("item", item);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments set by newInstance; without them getArguments() returns null and this
        // line fails.
        item = (BasicsResponseFatwa_categories) getArguments().getSerializable("item");
        AppData.getInstance().getAppComponent().inject(this);
    }

    @NonNull
    private InfiniteScrollListener createInfiniteScrollListener() {
        return new InfiniteScrollListener(AppConfig.MAX_ITEMS_PER_REQUEST, linearLayoutManager) {
            @Override
            public void onScrolledToEnd(int firstVisibleItemPosition) {
                // Scroll-triggered paging runs only with no request pending and a next-page link
                // from the last response.
                if (!isConnectionWithServer && nextUrl != null) {
                    fetchDataFromServer();
                    recycleViewIndicator.setVisibility(View.VISIBLE);
                    recycleViewIndicator.show();

                }
            }
        };
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        try {
            // Before the first page arrives the adapter is null. The exception that causes is
            // caught and printed, so the fragment's state is still saved without the adapter's
            // part.
            adapter.onSaveInstanceState(outState);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        try {
            // This runs after onCreateView, so a surviving adapter gets back its own saved state.
            // The bundle is null on a first creation, and a null adapter causes an exception that
            // is caught and printed.
            adapter.onRestoreInstanceState(savedInstanceState);
        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fatawa_details_fragment, container, false);

        unbinder = ButterKnife.bind(this, view);
        ((ApplicationActivity) getActivity()).hiddenNavigationView();

        ((ApplicationActivity) getActivity()).setHeaderImage(R.drawable.fatawa_header);
        ((ApplicationActivity) getActivity()).getScreenTitleTextView().setText(item.getName());

        ((ApplicationActivity) getActivity()).getBackRippleView().setVisibility(View.VISIBLE);
        ((ApplicationActivity) getActivity()).getNavRippleView().setVisibility(View.GONE);
        // With change animations turned off, rows changed by a text size update are redrawn in
        // place instead of cross-faded.
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        if (animator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) animator).setSupportsChangeAnimations(false);
        }

        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addOnScrollListener(createInfiniteScrollListener());

        // widthPixels from these metrics is the base of every text size calculation.
        displayMetrics = this.getResources().getDisplayMetrics();
        for (TextView t : textViews) {
            t.setMovementMethod(new ScrollingMovementMethod());
        }


        scaled = displayMetrics.scaledDensity;

        // Keep very small font scales from inflating the computed text size
        if (scaled < 1) {
            // For example, a scaledDensity of 0.85 becomes 0.875, and 1080 * 0.04583333 / 0.875
            // gives about 56.6.
            scaled = 0.875f;
        }


        maxRippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                try {
                    if (adapter != null) {
                        // One press moves the factor from 0.04583333 to 0.04791666, so at 1080
                        // pixels wide and scaled 1 the size goes from about 49.5 to about 51.75.
                        textSizeFactor += 0.00208333;
                        adapter.setTextSize((float) (displayMetrics.widthPixels * (textSizeFactor / scaled)));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        minRippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                try {
                    // The factor goes down to half its starting value, so the text stays readable.
                    if (adapter != null) {
                        // The floor 0.04583333 / 2 ≈ 0.0229 gives about 24.75 at 1080 pixels wide
                        // and scaled 1, and further presses keep that value.
                        textSizeFactor = Math.max(textSizeFactor - 0.00208333, 0.04583333 / 2);
                        adapter.setTextSize((float) (displayMetrics.widthPixels * (textSizeFactor / scaled)));
                    }


                } catch (Exception e) {
                }

            }
        });

        try {
            // A fetch happens only when no fatwas are held yet; held ones are shown by their adapter.
            if (data == null) {
                // The spinner starts and the first page is requested with nextUrl still null,
                // since nextUrl is only set together with data.
                progressBar.start();
                fetchDataFromServer();

            } else {
                // The kept adapter is attached again, so its groups and the last applied text size
                // come back without a request.
                recyclerView.setAdapter(adapter);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return view;
    }

    public void fetchDataFromServer() {
        isConnectionWithServer = true;
        // The category id becomes a String by concatenation; nextUrl selects the page. The job
        // runs in the background, and its result is handled by onMessageEvent.
        jobManager.addJobInBackground(new FatawaJob(BaseActivity.getPriority(), "" + item.getId(), nextUrl));
    }

    /**
     * Runs on the main thread. Both indicators stop before the code is checked, and any code other
     * than 200 leaves nextUrl, data and the adapter unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FatawaResponse event) {
        try {
            recycleViewIndicator.setVisibility(View.GONE);
            recycleViewIndicator.hide();
            progressBar.stop();
            if (event.getCode() == 200) {
                nextUrl = event.getLinks().getNext();

                if (recyclerView.getAdapter() == null) {
                    data = event.getData();

                    // Each fatwa becomes its own group, with the question as the header and the
                    // fatwa as its only child, so ten fatwas give ten groups of one child each.
                    List<FatawaHeader> fatawaHeaders = new ArrayList<>();

                    for (FatawaResponseData fatawaResponseData : event.getData()) {
                        List<FatawaResponseData> fatawaResponseDataList = new ArrayList<>();
                        fatawaResponseDataList.add(fatawaResponseData);
                        fatawaHeaders.add(new FatawaHeader(fatawaResponseData.getQuestion(), fatawaResponseDataList));
                    }

                    adapter = new FatawaDetailsAdapter(fatawaHeaders);
                    // The size is set from the current factor before the adapter is attached, so a
                    // size chosen earlier carries over.
                    adapter.setTextSize((float) (displayMetrics.widthPixels * (textSizeFactor / scaled)));
                    recyclerView.setAdapter(adapter);

                } else {
                    // For later pages, a header for each new fatwa is appended to the groups of
                    // the adapter already shown, so the list keeps its place and its open answers;
                    // setting the current text size redraws it.
                    data.addAll(event.getData());
                    // The cast holds because this adapter was built from a List of FatawaHeader in
                    // the first-page branch.
                    List<FatawaHeader> fatawaHeaders = (List<FatawaHeader>) adapter.getGroups();

                    for (FatawaResponseData fatawaResponseData : event.getData()) {
                        List<FatawaResponseData> fatawaResponseDataList = new ArrayList<>();
                        fatawaResponseDataList.add(fatawaResponseData);
                        fatawaHeaders.add(new FatawaHeader(fatawaResponseData.getQuestion(), fatawaResponseDataList));
                    }

                    adapter.setTextSize((float) (displayMetrics.widthPixels * (textSizeFactor / scaled)));

                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The flag is reset outside the try block, so a failed or thrown response does not block
        // later pages.
        isConnectionWithServer = false;
    }

    @Override
    public void onComplete(RippleView rippleView) {
        int id = rippleView.getId();
        ((ApplicationActivity) getActivity()).openHomeFragment();
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        // Restores the back and navigation ripples changed in onCreateView and releases the bound
        // views; the adapter and data fields remain.
        super.onDestroyView();
        ((ApplicationActivity) getActivity()).getBackRippleView().setVisibility(View.GONE);
        ((ApplicationActivity) getActivity()).getNavRippleView().setVisibility(View.VISIBLE);
        unbinder.unbind();
    }

    public void setItem(BasicsResponseFatwa_categories item) {
        this.item = item;
    }

    @Override
    public void onItemClick(String item) {

    }
}
