/*
 * Connects the contact form's views to ContactUsFragment's fields by id. ButterKnife.bind in the
 * fragment's onCreateView builds this binder, and the fragment's onDestroyView calls unbind, so
 * the fields are non-null only between those two calls. The constructor finds each required view
 * in source and assigns it. unbind sets every one of those fields, and the kept target, back to
 * null.
 */
package app.bratelor.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import app.bratelor.R;
import app.bratelor.ui.views.RippleView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.victor.loading.rotate.RotateLoading;

/**
 * Binds the views of ContactUsFragment by id.
 */
public class ContactUsFragment_ViewBinding<T extends ContactUsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ContactUsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type stops binding with an exception that names the
    // field, before the fragment touches any of its views.
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.nameEditText, "field 'nameEditText'", EditText.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.emailEditText, "field 'emailEditText'", EditText.class);
    target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.phoneEditText, "field 'phoneEditText'", EditText.class);
    target.enquiryTypeTextView = Utils.findRequiredViewAsType(source, R.id.enquiryTypeTextView, "field 'enquiryTypeTextView'", TextView.class);
    // ContactUsFragment later gives this spinner an adapter of enquiry-type names.
    target.enquiryTypeSpinner = Utils.findRequiredViewAsType(source, R.id.enquiryTypeSpinner, "field 'enquiryTypeSpinner'", Spinner.class);
    target.messageEditText = Utils.findRequiredViewAsType(source, R.id.messageEditText, "field 'messageEditText'", EditText.class);
    target.sendRippleView = Utils.findRequiredViewAsType(source, R.id.sendRippleView, "field 'sendRippleView'", RippleView.class);
    target.sendTextView = Utils.findRequiredViewAsType(source, R.id.sendTextView, "field 'sendTextView'", TextView.class);
    target.resultTextView = Utils.findRequiredViewAsType(source, R.id.resultTextView, "field 'resultTextView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", RotateLoading.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind leaves target null, so any repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameEditText = null;
    target.emailEditText = null;
    target.phoneEditText = null;
    target.enquiryTypeTextView = null;
    target.enquiryTypeSpinner = null;
    target.messageEditText = null;
    target.sendRippleView = null;
    target.sendTextView = null;
    target.resultTextView = null;
    target.progressBar = null;

    // Dropping the target ends this binder's hold on the fragment.
    this.target = null;
  }
}
