/*
 * Shows a dialog with a message and localized OK and cancel buttons, and calls a listener back
 * when OK is tapped. newInstance stores the listener and the message in fields before any view
 * exists. onCreateView then binds the layout, fills in the text and registers this dialog as the
 * listener for both buttons, so onComplete tells the buttons apart by view id.
 */
package app.bratelor.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import app.bratelor.R;
import app.bratelor.config.AppDictionary;
import app.bratelor.config.AppFactory;
import app.bratelor.config.AppLanguage;
import app.bratelor.ui.views.RippleView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zhy.android.percent.support.PercentRelativeLayout;

public class MessageFragmentDialog extends BaseDialog
        implements AppLanguage, RippleView.OnRippleCompleteListener {
    /**
     * May be null; onComplete checks it before calling.
     */
    Listener listener;
    Unbinder unbinder;
    @BindView(R.id.messageDialog)
    PercentRelativeLayout messageDialog;
    @BindView(R.id.messageDialogTitleTextView)
    TextView messageDialogTitleTextView;
    @BindView(R.id.okTextView)
    TextView okTextView;
    @BindView(R.id.okRippleView)
    RippleView okRippleView;
    @BindView(R.id.cancelTextView)
    TextView cancelTextView;
    @BindView(R.id.cancelRippleView)
    RippleView cancelRippleView;

    private String msg;

    public MessageFragmentDialog() {
    }


    public static MessageFragmentDialog newInstance(Listener listener, String msg) {
        MessageFragmentDialog fragmentDialog = new MessageFragmentDialog();
        fragmentDialog.setListener(listener);
        fragmentDialog.setMsg(msg);
        return fragmentDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // Hiding the title has to be requested before content is set. The catch keeps view
            // creation going if this throws, for instance when getDialog() returns null.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        View view = inflater.inflate(R.layout.message_custom_dialog, null);
        unbinder = ButterKnife.bind(this, view);

        AppFactory.determineAppLanguage(this);
        messageDialogTitleTextView.setText(msg);
        okRippleView.setOnRippleCompleteListener(this);
        cancelRippleView.setOnRippleCompleteListener(this);
        // Button labels come from the shared dictionary by key, not from the layout.
        okTextView.setText(AppDictionary.getInstance().getWord("a118"));
        cancelTextView.setText(AppDictionary.getInstance().getWord("a119"));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields; the binding throws if unbind runs a second time.
        unbinder.unbind();
    }

    @Override
    public void onArabic() {

    }

    @Override
    public void onKurdish() {

    }

    @Override
    public void onEnglish() {

    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onComplete(RippleView rippleView) {
        // Both buttons report here. Each one dismisses the dialog, and only OK goes on to notify
        // the listener, after the dismissal has been requested.
        switch (rippleView.getId()) {
            case R.id.okRippleView:
                dismiss();
                if (listener != null)
                    listener.onDone();
                break;
            case R.id.cancelRippleView:
                dismiss();
                break;
        }
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public interface Listener {
        void onDone();
    }
}
