/*
 * Lists invocation entries from the server in a paged, searchable list. onCreateView sets up the
 * host activity's header, title, back and search controls, then either reuses the list already
 * held in data or starts the first request through fetchDataFromServer, which queues an
 * InvocationsJob. The response arrives in onMessageEvent on the main thread. That method creates
 * the adapter for the first page, appends later pages and stores the next-page link. The scroll
 * listener and the response handler share isConnectionWithServer and nextUrl, so the scroll
 * listener queues no page while one is already running and stops paging when no next link remains.
 */
package app.bratelor.ui.fragments.doaa;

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
import app.bratelor.config.AppDictionary;
import app.bratelor.jobs.InvocationsJob;
import app.bratelor.models.invocations.InvocationsResponse;
import app.bratelor.models.invocations.InvocationsResponseData;
import app.bratelor.ui.activities.ApplicationActivity;
import app.bratelor.ui.activities.base.BaseActivity;
import app.bratelor.ui.adapters.InvocationsAdapter;
import app.bratelor.ui.fragments.base.BaseFragment;
import app.bratelor.ui.views.RippleView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.birbit.android.jobqueue.JobManager;
import com.github.pwittchen.infinitescroll.library.InfiniteScrollListener;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.victor.loading.rotate.RotateLoading;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InvocationsFragment extends BaseFragment implements RippleView.OnRippleCompleteListener, InvocationsAdapter.AdapterListener {
  @Inject
  JobManager jobManager;
  @BindView(R.id.progressBar)
  RotateLoading progressBar;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.recycleViewIndicator)
  AVLoadingIndicatorView recycleViewIndicator;
  Unbinder unbinder;
  LinearLayoutManager linearLayoutManager;
  /**
   * True from the moment a request is queued until its response is handled. The scroll listener
   * checks it, so reaching the end of the list again does not queue a second page request.
   */
  boolean isConnectionWithServer;
  /**
   * Next-page link from the last response. It is null before the first request, so the first job
   * is built with null. It is null again once the server returns no next link, which stops paging.
   */
  String nextUrl;
  /**
   * All loaded items, kept by the fragment instance across view recreation so that onCreateView
   * can rebuild the adapter without a new request.
   */
  List<InvocationsResponseData> data;

  public static InvocationsFragment newInstance() {

    InvocationsFragment fragment = new InvocationsFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Fills jobManager from the app component; this has to happen before onCreateView, which
    // queues jobs through it.
    AppData.getInstance().getAppComponent().inject(this);
  }


  @NonNull
  private InfiniteScrollListener createInfiniteScrollListener() {
    // Built only after linearLayoutManager exists, because the listener reads scroll positions
    // from it; AppConfig.MAX_ITEMS_PER_REQUEST is passed as the page size it works with.
    return new InfiniteScrollListener(AppConfig.MAX_ITEMS_PER_REQUEST, linearLayoutManager) {
      @Override public void onScrolledToEnd(final int firstVisibleItemPosition) {
        if (!isConnectionWithServer) {
          if (nextUrl != null) {
            fetchDataFromServer();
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

    ((ApplicationActivity) getActivity()).getBackRippleView().setVisibility(View.VISIBLE);
    ((ApplicationActivity) getActivity()).getNavRippleView().setVisibility(View.GONE);
    ((ApplicationActivity) getActivity()).hiddenNavigationView();


    linearLayoutManager = new LinearLayoutManager(getActivity());
    recyclerView.setLayoutManager(linearLayoutManager);
    recyclerView.addOnScrollListener(createInfiniteScrollListener());


    ((ApplicationActivity) getActivity()).setHeaderImage(R.drawable.doaa_header);
    ((ApplicationActivity) getActivity()).getSearchRippleView().setVisibility(View.VISIBLE);
    ((ApplicationActivity) getActivity()).getScreenTitleTextView().setText(AppDictionary.getInstance().getWord("a100"));
    ((ApplicationActivity) getActivity()).getSearchRippleView().setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
      @Override
      public void onComplete(RippleView rippleView) {
        ((ApplicationActivity) getActivity()).getSearchView().showSearch();
      }
    });

    ((ApplicationActivity) getActivity()).getSearchView()
      .setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
        // Submitting and each text change both filter the current adapter. If no adapter is set
        // yet, the call throws and the exception is only printed. Returning false leaves the
        // search view's default handling in place.
        @Override public boolean onQueryTextSubmit(String query) {
          try {
            ((InvocationsAdapter) recyclerView.getAdapter()).filter(query);
          } catch (Exception e) {
            e.printStackTrace();
          }


          return false;
        }

        @Override public boolean onQueryTextChange(String newText) {
          try {
            ((InvocationsAdapter) recyclerView.getAdapter()).filter(newText);
          } catch (Exception e) {
            e.printStackTrace();
          }
          return false;
        }
      });

    // data is non-null only after an earlier response, so a recreated view shows the cached list
    // at once. Otherwise the first page is requested, and the full-screen spinner runs until
    // onMessageEvent stops it.
    try {
      if (data != null) {
        recyclerView.setAdapter(new InvocationsAdapter(this, data));
      } else {
        fetchDataFromServer();
        progressBar.start();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }


    return view;
  }

  /**
   * Marks a request as running before queuing it, then hands the current nextUrl to an
   * InvocationsJob that runs in the background. Callers show the matching loading indicator.
   */
  public void fetchDataFromServer() {
    isConnectionWithServer = true;
    jobManager.addJobInBackground(new InvocationsJob(BaseActivity.getPriority(), nextUrl));
  }


  /**
   * Handles the job's response on the main thread. Both loading indicators stop whatever the code
   * is, and only a 200 code changes nextUrl or data.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(InvocationsResponse event) {
    try {
      recycleViewIndicator.setVisibility(View.GONE);
      recycleViewIndicator.hide();
      progressBar.stop();
      if (event.getCode() == 200) {
        // Stored before the adapter branch, so the next scroll uses the new link even if adding
        // the items fails.
        nextUrl = event.getLinks().getNext();

        // No adapter means this is the first page, so its list becomes data and backs a new
        // adapter. Later pages are appended to data and also passed to the adapter's addItem.
        if (recyclerView.getAdapter() == null) {
          data = event.getData();
          recyclerView.setAdapter(new InvocationsAdapter(this, data));
        } else {
          data.addAll(event.getData());
          ((InvocationsAdapter) recyclerView.getAdapter()).addItem(event.getData());
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    // Kept outside the try so the flag is cleared even when the code is not 200 or the handler
    // throws, for example when the views were unbound after onDestroyView. Without this, no
    // further page could be requested.
    isConnectionWithServer = false;
  }


  @Override
  public void onComplete(RippleView rippleView) {
    rippleView.getId();
    ((ApplicationActivity) getActivity()).openHomeFragment();
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  public InvocationsFragment() {
    // Required empty public constructor
  }

  /**
   * Undoes the activity changes made in onCreateView: it closes the search view, hides the back
   * and search buttons and shows the navigation button again.
   */
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    ((ApplicationActivity) getActivity()).getSearchView().closeSearch();
    ((ApplicationActivity) getActivity()).getBackRippleView().setVisibility(View.GONE);
    ((ApplicationActivity) getActivity()).getNavRippleView().setVisibility(View.VISIBLE);
    ((ApplicationActivity) getActivity()).getSearchRippleView().setVisibility(View.GONE);
    // Nulls the bound views; onMessageEvent wraps its view calls in a try because a response can
    // still arrive after this.
    unbinder.unbind();
  }


  /**
   * Passes the whole loaded list together with the tapped item to the details screen.
   */
  @Override
  public void onItemClick(InvocationsResponseData item) {
    ((ApplicationActivity) getActivity()).openDoaaDetailsFragment(data, item);
  }
}
