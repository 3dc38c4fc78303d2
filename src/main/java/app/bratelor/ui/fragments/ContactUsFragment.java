/*
 * Runs a contact form. When its view is created it queues a job for the basics data, and the
 * enquiry-type spinner is filled from the answer. The send ripple builds a multipart form from the
 * fields and queues an enquiry job. Answers arrive as EventBus events on the main thread: a
 * BasicsResponse fills the spinner, a BaseResponse with code 200 confirms the enquiry and empties
 * the form, and a CodeResponseError lists the server's messages below the form. enquiryTypes is
 * shared between filling the spinner and sending, and both rely on the same order.
 */
package app.bratelor.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import app.bratelor.R;
import app.bratelor.config.AppData;
import app.bratelor.config.AppDictionary;
import app.bratelor.jobs.BasicJob;
import app.bratelor.jobs.EnquiriesJob;
import app.bratelor.models.BaseResponse;
import app.bratelor.models.CodeResponseError;
import app.bratelor.models.basics.BasicsResponse;
import app.bratelor.models.basics.BasicsResponseEnquiry_types;
import app.bratelor.ui.activities.ApplicationActivity;
import app.bratelor.ui.activities.base.BaseActivity;
import app.bratelor.ui.fragments.base.BaseFragment;
import app.bratelor.ui.views.RippleView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.birbit.android.jobqueue.JobManager;
import com.victor.loading.rotate.RotateLoading;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A form that sends an enquiry of one of the basics' enquiry types to the server and shows the
 * server's answer under it.
 */
public class ContactUsFragment extends BaseFragment implements RippleView.OnRippleCompleteListener {
    @BindView(R.id.nameEditText)
    EditText nameEditText;
    @BindView(R.id.emailEditText)
    EditText emailEditText;
    @BindView(R.id.phoneEditText)
    EditText phoneEditText;
    @BindView(R.id.enquiryTypeTextView)
    TextView enquiryTypeTextView;
    @BindView(R.id.enquiryTypeSpinner)
    Spinner enquiryTypeSpinner;
    @BindView(R.id.messageEditText)
    EditText messageEditText;
    @BindView(R.id.sendRippleView)
    RippleView sendRippleView;
    @BindView(R.id.sendTextView)
    TextView sendTextView;
    @BindView(R.id.resultTextView)
    TextView resultTextView;
    @BindView(R.id.progressBar)
    RotateLoading progressBar;

    /**
     * Set by injection in onCreate. Every request this screen makes is queued through it.
     */
    @Inject
    JobManager jobManager;

    Unbinder unbinder;

    /**
     * Null until a basics answer with code 200 arrives. Its order matches the spinner's rows,
     * which send relies on to turn a position into an id.
     */
    List<BasicsResponseEnquiry_types> enquiryTypes;

    /**
     * Starts with an empty arguments bundle, since the screen takes no parameters.
     */
    public static ContactUsFragment newInstance() {
        ContactUsFragment fragment = new ContactUsFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before onCreateView, because the view setup already queues a job
        // on jobManager.
        AppData.getInstance().getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Calling super first registers the fragment on the EventBus through BaseFragment before
        // any job below is queued.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.contact_us_fragment, container, false);
        // Binding must come before the hint and text calls below, which use the bound fields.
        unbinder = ButterKnife.bind(this, view);
        ((ApplicationActivity) getActivity()).hiddenNavigationView();
        ((ApplicationActivity) getActivity()).getBackRippleView().setVisibility(View.VISIBLE);
        ((ApplicationActivity) getActivity()).getNavRippleView().setVisibility(View.GONE);
        ((ApplicationActivity) getActivity()).setHeaderImage(R.drawable.book_header);
        ((ApplicationActivity) getActivity()).getScreenTitleTextView().setText(AppDictionary.getInstance().getWord("a107"));

        // Hints and labels are looked up by key in the app dictionary and are not taken from the
        // layout.
        nameEditText.setHint(AppDictionary.getInstance().getWord("a64"));
        emailEditText.setHint(AppDictionary.getInstance().getWord("a65"));
        phoneEditText.setHint(AppDictionary.getInstance().getWord("a66"));
        enquiryTypeTextView.setText(AppDictionary.getInstance().getWord("a67"));
        messageEditText.setHint(AppDictionary.getInstance().getWord("a68"));
        sendTextView.setText(AppDictionary.getInstance().getWord("a69"));

        // The send ripple gets its own listener, which calls send. The fragment's own onComplete,
        // which opens the home screen, is a separate path.
        sendRippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                send();
            }
        });

        // The enquiry types come with the basics response.
        jobManager.addJobInBackground(new BasicJob(BaseActivity.getPriority()));
        // The spinner runs until the basics answer arrives. Its handler stops the spinner whatever
        // the code is.
        progressBar.start();
        return view;
    }

    /**
     * Reads the four fields as they stand, so empty fields are sent as empty strings. Checking
     * them is left to the server, and its rejections come back as a CodeResponseError.
     */
    private void send() {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("name", nameEditText.getText().toString())
                .addFormDataPart("email", emailEditText.getText().toString())
                .addFormDataPart("phone", phoneEditText.getText().toString())
                .addFormDataPart("message", messageEditText.getText().toString());
        // The enquiry_type_id part is left out before the basics answer arrives, or if that answer
        // listed no types. Otherwise the spinner position indexes enquiryTypes directly: choosing
        // the third row sends the id of enquiryTypes.get(2).
        if (enquiryTypes != null && !enquiryTypes.isEmpty()) {
            builder.addFormDataPart("enquiry_type_id", "" + enquiryTypes.get(enquiryTypeSpinner.getSelectedItemPosition()).getId());
        }
        // Clears an earlier result so it is not mistaken for the answer to this send.
        resultTextView.setText("");
        jobManager.addJobInBackground(new EnquiriesJob(BaseActivity.getPriority(), builder));
        progressBar.start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BasicsResponse event) {
        // The spinner stops on any code, but only code 200 replaces the types and the spinner's
        // adapter.
        progressBar.stop();
        if (event.getCode() == 200) {
            enquiryTypes = event.getEnquiry_types();
            // Names are added in list order, so spinner row i stands for enquiryTypes.get(i).
            List<String> names = new ArrayList<>();
            for (BasicsResponseEnquiry_types type : enquiryTypes) {
                names.add(type.getName());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, names);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            enquiryTypeSpinner.setAdapter(adapter);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseResponse event) {
        progressBar.stop();
        // Only a 200 answer confirms the enquiry and empties the form. With any other code the
        // entered text stays for another try.
        if (event.getCode() == 200) {
            resultTextView.setText(AppDictionary.getInstance().getWord("a70"));
            nameEditText.setText("");
            emailEditText.setText("");
            phoneEditText.setText("");
            messageEditText.setText("");
        }
    }

    /**
     * Shows each rejected field's messages, one a line, or the general message when there are none.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CodeResponseError event) {
        // Example: if one field has the messages "x" and "y" and another has "z", the result is
        // "x\ny\nz", with fields taken in the map's iteration order. With no errors map, or only
        // empty lists, the general message is shown.
        StringBuilder text = new StringBuilder();
        if (event.getErrors() != null) {
            for (List<String> messages : event.getErrors().values()) {
                for (String message : messages) {
                    text.append(text.length() > 0 ? "\n" : "").append(message);
                }
            }
        }
        resultTextView.setText(text.length() > 0 ? text.toString() : event.getMessage());
    }

    /**
     * Opens the home screen when a ripple that uses this fragment as its listener finishes.
     */
    @Override
    public void onComplete(RippleView rippleView) {
        ((ApplicationActivity) getActivity()).openHomeFragment();
    }

    @Override
    public void onDestroyView() {
        // super unregisters the fragment from the EventBus first, so no event handler runs against
        // the views that unbind clears at the end.
        super.onDestroyView();
        ((ApplicationActivity) getActivity()).getBackRippleView().setVisibility(View.GONE);
        ((ApplicationActivity) getActivity()).getNavRippleView().setVisibility(View.VISIBLE);
        // Unbinding comes last, after the activity's back and nav ripples are restored to how they
        // were before onCreateView. It nulls every bound field, and a second call would throw.
        unbinder.unbind();
    }
}
