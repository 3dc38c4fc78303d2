/*
 * Lists the emergency_phones entries of a BasicsResponse and opens the dialer for a tapped entry.
 * onCreateView adjusts the activity (back button shown, nav button and navigation view hidden,
 * header image and title set), queues a BasicJob and starts the spinner. The response that arrives
 * on the event bus installs a BookAddressAdapter that reports taps back to this fragment.
 * onDestroyView swaps the back and nav buttons back.
 */
package app.bratelor.ui.fragments;

import android.content.Intent;
import android.net.Uri;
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
import app.bratelor.models.basics.BasicsResponseEmergency_phones;
import app.bratelor.tools.Device;
import app.bratelor.ui.activities.ApplicationActivity;
import app.bratelor.ui.activities.base.BaseActivity;
import app.bratelor.ui.adapters.BookAddressAdapter;
import app.bratelor.ui.fragments.base.BaseFragment;
import app.bratelor.ui.views.RippleView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.birbit.android.jobqueue.JobManager;
import com.victor.loading.rotate.RotateLoading;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BookAddressFragment extends BaseFragment implements RippleView.OnRippleCompleteListener, BookAddressAdapter.AdapterListener {

    // Butter knife unbinder.
    Unbinder unbinder;


    @BindView(R.id.progressBar)
    RotateLoading progressBar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Inject
    JobManager jobManager;

    // Fragment factory method.
    public static BookAddressFragment newInstance() {
        BookAddressFragment fragment = new BookAddressFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills jobManager before onCreateView uses it to queue the job.
        AppData.getInstance().getAppComponent().inject(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.list_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        ((ApplicationActivity) getActivity()).hiddenNavigationView();
        ((ApplicationActivity) getActivity()).getBackRippleView().setVisibility(View.VISIBLE);
        ((ApplicationActivity) getActivity()).getNavRippleView().setVisibility(View.GONE);
        // A RecyclerView lays out nothing without a layout manager, so one is set here before any
        // adapter arrives.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        ((ApplicationActivity) getActivity()).setHeaderImage(R.drawable.book_header);
        ((ApplicationActivity) getActivity()).getScreenTitleTextView().setText(AppDictionary.getInstance().getWord("a105"));

        // Fetch data from server.
        jobManager.addJobInBackground(new BasicJob(BaseActivity.getPriority()));
        progressBar.start();
        return view;
    }


    /**
     * Delivered on the main thread. The spinner stops for every response, but a new adapter is set
     * only when the code is 200, so on any other code the list stays empty. Exceptions are printed
     * and ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BasicsResponse event) {
        try {
            progressBar.stop();
            if (event.getCode() == 200) {
                // Passing this fragment as the AdapterListener routes each row tap to onItemClick.
                recyclerView.setAdapter(new BookAddressAdapter(this, event.getEmergency_phones()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onItemClick(BasicsResponseEmergency_phones item) {
        try {
            // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call
            // to the user, so no call permission is needed.
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            // If no app handles tel: URIs, startActivity throws ActivityNotFoundException, which
            // the catch below prints.
            callIntent.setData(Uri.parse("tel:" + Device.convertToEnglishDigits(item.getValue())));
            startActivity(callIntent);
        } catch (Exception en) {
            en.printStackTrace();
        }
    }

    @Override
    public void onComplete(RippleView rippleView) {
        // Every ripple completion returns to the home screen, whatever view fired it.
        int viewId = rippleView.getId();
        ((ApplicationActivity) getActivity()).openHomeFragment();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        // Undoes the button swap made in onCreateView: back hidden, nav shown.
        super.onDestroyView();
        ((ApplicationActivity) getActivity()).getBackRippleView().setVisibility(View.GONE);
        ((ApplicationActivity) getActivity()).getNavRippleView().setVisibility(View.VISIBLE);
        // Drops the view references bound in onCreateView.
        unbinder.unbind();
    }
}
