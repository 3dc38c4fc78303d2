/*
 * Shows the news categories returned by the basics request as a list, and opens the sub-events
 * screen for a tapped category. onCreateView sets the activity's header, title and back button. It
 * then either reuses data from an earlier response or queues a BasicJob and starts the spinner.
 * onMessageEvent receives the BasicsResponse on the main thread, stops the spinner and, on code
 * 200, stores the categories and sets a new adapter. onDestroyView restores the activity's back
 * and navigation buttons.
 */
package app.bratelor.ui.fragments.events;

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
import app.bratelor.models.basics.BasicsResponseNews_categories;
import app.bratelor.ui.activities.ApplicationActivity;
import app.bratelor.ui.activities.base.BaseActivity;
import app.bratelor.ui.adapters.EventsAdapter;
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

public class EventsFragment extends BaseFragment implements RippleView.OnRippleCompleteListener, EventsAdapter.AdapterListener {

  @Inject JobManager jobManager;
  @BindView(R.id.recyclerView) RecyclerView recyclerView;
  @BindView(R.id.progressBar) RotateLoading progressBar;
  Unbinder unbinder;
  /**
   * Categories from the last successful response. The fragment instance keeps them across view
   * recreation, so a new view needs no second request.
   */
  List<BasicsResponseNews_categories> data;

  @Override public void onItemClick(BasicsResponseNews_categories item) {
    ((ApplicationActivity)getActivity()).openSubEventsFragment(item);
  }

  public static EventsFragment newInstance() {
    EventsFragment fragment = new EventsFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Has to run before onCreateView, which queues the job through jobManager.
    AppData.getInstance().getAppComponent().inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    View view = inflater.inflate(R.layout.events_fragment, container, false);
    unbinder = ButterKnife.bind(this, view);
    ((ApplicationActivity)getActivity()).hiddenNavigationView();

    ((ApplicationActivity) getActivity()).getBackRippleView().setVisibility(View.VISIBLE);
    ((ApplicationActivity) getActivity()).getNavRippleView().setVisibility(View.GONE);



    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    ((ApplicationActivity) getActivity()).setHeaderImage(R.drawable.testa);

    ((ApplicationActivity) getActivity()).getScreenTitleTextView().setText(AppDictionary.getInstance().getWord("a156"));



    // With data present, the cached list is shown at once. Otherwise the job is queued and the
    // spinner runs until onMessageEvent stops it. Any exception here is only printed, and the list
    // stays without an adapter.
    try {
      if (data != null) {
        recyclerView.setAdapter(new EventsAdapter(this, data));
      } else {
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
    // Every response stops the spinner, and a code other than 200 leaves the list as it was. If
    // the view has been unbound, the null views throw and the exception is only printed.
    try {
      progressBar.stop();
      if (event.getCode() == 200) {
        data = event.getNews_categories();
        recyclerView.setAdapter(new EventsAdapter(this, data));
      }

    } catch (Exception e) {
      e.printStackTrace();
    }

  }


  @Override
  public void onComplete(RippleView rippleView) {
    rippleView.getId();
    ((ApplicationActivity)getActivity()).openHomeFragment();
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  public EventsFragment() {
    // Required empty public constructor
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    ((ApplicationActivity) getActivity()).getBackRippleView().setVisibility(View.GONE);
    ((ApplicationActivity) getActivity()).getNavRippleView().setVisibility(View.VISIBLE);
    // Nulls the bound views after the activity's buttons are reset.
    unbinder.unbind();
  }

}
