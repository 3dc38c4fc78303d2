/*
 * Shows two channel entries from the channels list of a BasicsResponse: index 0 fills the first
 * row and index 1 the second, and tapping a row opens its URL. The scroll view holding the rows
 * starts hidden and is shown once a response with at least one channel arrives. Injection in
 * onCreate must run before onCreateView queues the BasicJob. The activity's back and nav buttons
 * are swapped when the view is created and swapped back in onDestroyView.
 */
package app.bratelor.ui.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import app.bratelor.R;
import app.bratelor.config.AppData;
import app.bratelor.config.AppDictionary;
import app.bratelor.jobs.BasicJob;
import app.bratelor.models.basics.BasicsResponse;
import app.bratelor.ui.activities.ApplicationActivity;
import app.bratelor.ui.activities.base.BaseActivity;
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

public class ChannelsFragment extends BaseFragment implements RippleView.OnRippleCompleteListener {

    // Butter knife unbinder.
    Unbinder unbinder;

    @BindView(R.id.secondChannelRippleView)
    RippleView secondChannelRippleView;


    @BindView(R.id.progressBar)
    RotateLoading progressBar;

    @BindView(R.id.mainView)
    ScrollView mainView;

    @BindView(R.id.firstChannelRippleView)
    RippleView firstChannelRippleView;

    @BindView(R.id.firstChannelTextView)
    TextView firstChannelTextView;

    @BindView(R.id.secondChannelTextView)
    TextView secondChannelTextView;

    @Inject
    JobManager jobManager;

    // Fragment factory method.
    public static ChannelsFragment newInstance() {
        ChannelsFragment fragment = new ChannelsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills jobManager, which onCreateView needs to queue the job.
        AppData.getInstance().getAppComponent().inject(this);
    }

    /**
     * The event is final because both click listeners capture it and read their URLs from it when
     * tapped, not when bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final BasicsResponse event) {
        try {
            // The spinner stops for every response, a failure (-1 or an HTTP code) included.
            progressBar.stop();
            // Runs before the code check. If channels is null or empty, the catch skips
            // everything below, so mainView stays hidden.
            firstChannelTextView.setText(event.getChannels().get(0).getName());
            // The view becomes visible even for a non-200 code. In that case the first name is
            // shown, the second is never set and neither row gets a click listener.
            mainView.setVisibility(View.VISIBLE);
            if (event.getCode() == 200) {
                firstChannelRippleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final String url = event.getChannels().get(0).getUrl();
                        // Prefer the YouTube app, fall back to any viewer.
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            // Limiting the intent to one package makes startActivity throw
                            // ActivityNotFoundException when that app is not installed; the catch
                            // then repeats the same view intent without a package.
                            intent.setPackage("com.google.android.youtube");
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                        } catch (ActivityNotFoundException ex) {
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse(url));
                            startActivity(i);
                        }
                    }
                });

                // With a one-entry list, get(1) throws IndexOutOfBoundsException. The catch then
                // leaves the second name unset and its row without a listener, while the first
                // row's listener, already set above, still works.
                secondChannelTextView.setText(event.getChannels().get(1).getName());
                secondChannelRippleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same two-step launch as the first row, using the second entry's URL.
                        final String url = event.getChannels().get(1).getUrl();
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setPackage("com.google.android.youtube");
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                        } catch (ActivityNotFoundException ex) {
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse(url));
                            startActivity(i);
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.channels_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Hidden at creation so the rows stay out of sight until onMessageEvent fills them.
        mainView.setVisibility(View.GONE);
        ((ApplicationActivity) getActivity()).hiddenNavigationView();
        ((ApplicationActivity) getActivity()).getBackRippleView().setVisibility(View.VISIBLE);
        ((ApplicationActivity) getActivity()).getNavRippleView().setVisibility(View.GONE);
        ((ApplicationActivity) getActivity()).setHeaderImage(R.drawable.channels_header);
        ((ApplicationActivity) getActivity()).getScreenTitleTextView().setText(AppDictionary.getInstance().getWord("a104"));

        // Fetch data from server.
        jobManager.addJobInBackground(new BasicJob(BaseActivity.getPriority()));
        // Stopped in onMessageEvent by any response.
        progressBar.start();

        return view;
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
