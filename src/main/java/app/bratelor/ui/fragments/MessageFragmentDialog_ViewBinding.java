/*
 * Assigns the six views of the message dialog layout to MessageFragmentDialog's fields by resource
 * id, and clears them again on unbind. MessageFragmentDialog.onCreateView gets this binding
 * through ButterKnife.bind and calls unbind in onDestroyView. After that the target is null, and a
 * second unbind throws.
 */
package app.bratelor.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import app.bratelor.R;
import app.bratelor.ui.views.RippleView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.android.percent.support.PercentRelativeLayout;

public class MessageFragmentDialog_ViewBinding<T extends MessageFragmentDialog>
        implements Unbinder {
    protected T target;

    @UiThread
    public MessageFragmentDialog_ViewBinding(T target, View source) {
        this.target = target;

        // A missing id, or a view of another class, throws here with the quoted field name in the
        // message.
        target.messageDialogTitleTextView = Utils.findRequiredViewAsType(source,
                R.id.messageDialogTitleTextView,
                "field 'messageDialogTitleTextView'", TextView.class);
        target.okTextView = Utils.findRequiredViewAsType(source, R.id.okTextView,
                "field 'okTextView'", TextView.class);
        target.okRippleView = Utils.findRequiredViewAsType(source, R.id.okRippleView,
                "field 'okRippleView'", RippleView.class);
        target.messageDialog = Utils.findRequiredViewAsType(source, R.id.messageDialog,
                "field 'messageDialog'", PercentRelativeLayout.class);
        target.cancelTextView = Utils.findRequiredViewAsType(source, R.id.cancelTextView,
                "field 'cancelTextView'", TextView.class);
        target.cancelRippleView = Utils.findRequiredViewAsType(source, R.id.cancelRippleView,
                "field 'cancelRippleView'", RippleView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local lets the null check and the clearing act on one value.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.messageDialogTitleTextView = null;
        target.okTextView = null;
        target.okRippleView = null;
        target.messageDialog = null;
        target.cancelTextView = null;
        target.cancelRippleView = null;

        // Nulling target last marks the binding as spent.
        this.target = null;
    }
}
