/*
 * Shows an about screen. onCreateView sets the localized title and header, queues a BasicJob on
 * the injected JobManager and starts a spinner. The BasicsResponse that later arrives on the event
 * bus fills the content text from its about_us HTML. While the screen is shown, the activity's
 * header and navigation view are hidden. On view destruction the header is shown again, the
 * activity's application listener is cleared and the Butter Knife bindings are released.
 */
package app.bratelor.ui.fragments;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class AboutFragment extends BaseFragment implements RippleView.OnRippleCompleteListener {

    boolean isConnectionWithServer;

    // Static fields.
    public static final String ARG_SEARCH = "search";

    // Butter knife unbinder.
    Unbinder unbinder;

    @BindView(R.id.backRippleView)
    RippleView backRippleView;

    @BindView(R.id.screenTitleTextView)
    TextView screenTitleTextView;
    @BindView(R.id.versionTextView)
    TextView versionTextView;
    @BindView(R.id.headerTextView)
    TextView headerTextView;

    @BindView(R.id.contentTextView)
    TextView contentTextView;

    // Fragment factory method.
    public static AboutFragment newInstance() {
        AboutFragment fragment = new AboutFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.progressBar)
    RotateLoading progressBar;

    @Inject
    JobManager jobManager;

    public AboutFragment() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Inject field jobManager from the app-wide component; this must run before
        // onCreateView queues the job.
        AppData.getInstance().getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.about_fragment, container, false);
        // Binding must come before any use of the @BindView fields below; the returned Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        screenTitleTextView.setText(AppDictionary.getInstance().getWord("a108"));
        headerTextView.setText(AppDictionary.getInstance().getWord("a152"));

        // Fetch data from server.
        jobManager.addJobInBackground(new BasicJob(BaseActivity.getPriority()));
        // Keeps spinning until onMessageEvent receives a response.
        progressBar.start();

        // The version label is a fixed literal and is not read from the installed package.
        versionTextView.setText("V 1.1");

        backRippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Finishing the back ripple animation acts like the system back press.
                getActivity().onBackPressed();
            }
        });

        ((ApplicationActivity) getActivity()).hiddenHeader();
        ((ApplicationActivity) getActivity()).hiddenNavigationView();

        return view;
    }

    /**
     * Runs on the main thread, so views can be touched directly. The spinner stops for every
     * response, but the content is replaced only when the code is 200; any other code leaves
     * contentTextView unchanged. An exception, for example a null about_app, is printed and the
     * screen stays as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BasicsResponse event) {
        try {
            progressBar.stop();
            if (event.getCode() == 200) {
                // Html.fromHtml turns the server's HTML string into styled text, so tags such as
                // paragraphs and bold render instead of showing as raw markup.
                contentTextView.setText(Html.fromHtml(event.getAbout_app().getAbout_us()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    String result = "";

    public void fetchDataFromServer() {
        isConnectionWithServer = true;
    }

    @Override
    public void onComplete(RippleView rippleView) {

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Clearing the listener and showing the header again undo what the activity was set to
        // while this screen was active.
        super.onDestroyView();
        ((ApplicationActivity) getActivity()).setApplicationListener(null);
        ((ApplicationActivity) getActivity()).showHeader();

        // Drops the view references bound in onCreateView.
        unbinder.unbind();
    }
}
