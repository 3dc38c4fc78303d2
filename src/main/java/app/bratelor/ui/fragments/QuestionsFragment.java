/*
 * Shows the list of questions. When the view is created it either rebuilds the list from answers
 * it already holds, or it queues a QuestionsJob and starts the spinner. A QuestionResponse handled
 * on the main thread stores the answers and builds the list. Each question becomes a header with
 * itself as its child, for the expandable adapter. data lives on the fragment and not on the view,
 * so returning to the screen skips the request.
 */
package app.bratelor.ui.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.bratelor.R;
import app.bratelor.config.AppData;
import app.bratelor.config.AppDictionary;
import app.bratelor.jobs.QuestionsJob;
import app.bratelor.models.questions.QuestionResponse;
import app.bratelor.models.questions.QuestionResponseData;
import app.bratelor.models.questions.QuestionsHeader;
import app.bratelor.ui.activities.ApplicationActivity;
import app.bratelor.ui.activities.base.BaseActivity;
import app.bratelor.ui.adapters.QuestionsExpandAdapter;
import app.bratelor.ui.fragments.base.BaseFragment;
import app.bratelor.ui.views.RippleView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.birbit.android.jobqueue.JobManager;
import com.victor.loading.rotate.RotateLoading;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists the frequently asked questions; each question opens to show its answer.
 */
public class QuestionsFragment extends BaseFragment implements RippleView.OnRippleCompleteListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.progressBar)
    RotateLoading progressBar;

    /**
     * Injected in onCreate, before onCreateView may queue the request.
     */
    @Inject
    JobManager jobManager;

    Unbinder unbinder;

    /**
     * Kept across view recreation, so coming back shows the questions without a new request.
     */
    List<QuestionResponseData> data;

    public static QuestionsFragment newInstance() {
        QuestionsFragment fragment = new QuestionsFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must stay in onCreate, ahead of onCreateView, which may use jobManager.
        AppData.getInstance().getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super registers the fragment for events before the job below is queued, so the response
        // is not missed.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.questions_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        ((ApplicationActivity) getActivity()).hiddenNavigationView();
        ((ApplicationActivity) getActivity()).getBackRippleView().setVisibility(View.VISIBLE);
        ((ApplicationActivity) getActivity()).getNavRippleView().setVisibility(View.GONE);
        ((ApplicationActivity) getActivity()).setHeaderImage(R.drawable.fatawa_header);
        ((ApplicationActivity) getActivity()).getScreenTitleTextView().setText(AppDictionary.getInstance().getWord("a106"));
        // The layout manager is set before either branch, because showQuestions sets the adapter
        // at once when data is already held.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // An earlier answer with a code other than 200 leaves data null, so the next view creation
        // asks again.
        if (data != null) {
            showQuestions();
        } else {
            jobManager.addJobInBackground(new QuestionsJob(BaseActivity.getPriority()));
            progressBar.start();
        }
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(QuestionResponse event) {
        // Any exception while handling the answer is printed and swallowed, so it does not
        // propagate out of the handler.
        try {
            progressBar.stop();
            // Only code 200 stores and shows the answers. Any other code just stops the spinner.
            if (event.getCode() == 200) {
                data = event.getData();
                showQuestions();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each question becomes a header holding its own answer as the only child.
     */
    private void showQuestions() {
        List<QuestionsHeader> headers = new ArrayList<>();
        for (QuestionResponseData question : data) {
            // Example: three questions give three headers. Each header is titled by its question
            // text and holds that same question object as its one child.
            headers.add(new QuestionsHeader(question.getQuestion(), Collections.singletonList(question)));
        }
        // A new adapter is built on each call, so the list is replaced and not updated in place.
        QuestionsExpandAdapter adapter = new QuestionsExpandAdapter(headers);
        // 16 is passed as given, and the adapter decides its unit.
        adapter.setTextSize(16);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onComplete(RippleView rippleView) {
        ((ApplicationActivity) getActivity()).openHomeFragment();
    }

    @Override
    public void onDestroyView() {
        // super unregisters from the EventBus first, so no response reaches showQuestions after
        // the views are unbound below.
        super.onDestroyView();
        ((ApplicationActivity) getActivity()).getBackRippleView().setVisibility(View.GONE);
        ((ApplicationActivity) getActivity()).getNavRippleView().setVisibility(View.VISIBLE);
        // Only the views are released here. data stays, and a later onCreateView reuses it.
        unbinder.unbind();
    }
}
