/*
 * Binds HospitalDetailsFragment's nine TextView fields and its call button to views found under
 * the given source view, and undoes all of it in unbind. findRequiredViewAsType fails, with a
 * message naming the quoted field, when an id is missing or has another type, so the layout must
 * contain every id listed here. unbind nulls each field, removes the click listener and drops
 * target, so a second unbind throws IllegalStateException.
 */
package app.bratelor.ui.fragments.hospitals;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import app.bratelor.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HospitalDetailsFragment_ViewBinding<T extends HospitalDetailsFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener from the same view it was set on.
   */
  private View callBtnView;

  @UiThread
  public HospitalDetailsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.bedsTextView = Utils.findRequiredViewAsType(source, R.id.bedsTextView, "field 'bedsTextView'", TextView.class);
    target.headerTextView = Utils.findRequiredViewAsType(source, R.id.headerTextView, "field 'headerTextView'", TextView.class);
    target.phoneTextView = Utils.findRequiredViewAsType(source, R.id.phoneTextView, "field 'phoneTextView'", TextView.class);
    target.faxTextView = Utils.findRequiredViewAsType(source, R.id.faxTextView, "field 'faxTextView'", TextView.class);
    target.addressTextView = Utils.findRequiredViewAsType(source, R.id.addressTextView, "field 'addressTextView'", TextView.class);
    target.headerTextView1 = Utils.findRequiredViewAsType(source, R.id.headerTextView1, "field 'headerTextView1'", TextView.class);
    target.headerTextView2 = Utils.findRequiredViewAsType(source, R.id.headerTextView2, "field 'headerTextView2'", TextView.class);
    target.headerTextView3 = Utils.findRequiredViewAsType(source, R.id.headerTextView3, "field 'headerTextView3'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.callBtn, "method 'onViewClicked'");
    callBtnView = view;
    // The debouncing listener ignores a click that arrives before the previous one has finished
    // being posted, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind stops here, because this method ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameTextView = null;
    target.bedsTextView = null;
    target.headerTextView = null;
    target.phoneTextView = null;
    target.faxTextView = null;
    target.addressTextView = null;
    target.headerTextView1 = null;
    target.headerTextView2 = null;
    target.headerTextView3 = null;

    // Clearing the listener drops its reference to the fragment through target.
    callBtnView.setOnClickListener(null);
    callBtnView = null;

    this.target = null;
  }
}
