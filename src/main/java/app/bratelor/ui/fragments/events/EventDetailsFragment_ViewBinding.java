/*
 * Connects EventDetailsFragment's fields to the views of its layout. The constructor looks up each
 * required view by id, casts it to the field's type and stores it on the target, then attaches a
 * debounced click listener to rootView that calls onViewClicked. unbind reverses this by clearing
 * the fields and the listener, and it can run only once.
 */
package app.bratelor.ui.fragments.events;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.bratelor.R;
import app.bratelor.ui.views.RippleView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.victor.loading.rotate.RotateLoading;

public class EventDetailsFragment_ViewBinding<T extends EventDetailsFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the rootView reference so unbind can remove its click listener.
   */
  private View view2131820863;

  @UiThread
  public EventDetailsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field when the id is absent from source.
    target.controlView = Utils.findRequiredViewAsType(source, R.id.controlView, "field 'controlView'", CardView.class);
    target.minRippleView = Utils.findRequiredViewAsType(source, R.id.minRippleView, "field 'minRippleView'", RippleView.class);
    target.maxRippleView = Utils.findRequiredViewAsType(source, R.id.maxRippleView, "field 'maxRippleView'", RippleView.class);
    target.headerTextView = Utils.findRequiredViewAsType(source, R.id.headerTextView, "field 'headerTextView'", TextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.dateTextView, "field 'dateTextView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", RotateLoading.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.descriptionTextView, "field 'descriptionTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rootView, "method 'onViewClicked'");
    view2131820863 = view;
    // The debouncing listener ignores clicks that arrive too soon after the previous one, so quick
    // repeated taps call onViewClicked once.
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
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.controlView = null;
    target.minRippleView = null;
    target.maxRippleView = null;
    target.headerTextView = null;
    target.dateTextView = null;
    target.imageView = null;
    target.progressBar = null;
    target.descriptionTextView = null;

    // Removing the listener drops its reference to target, so the view no longer calls into the
    // fragment.
    view2131820863.setOnClickListener(null);
    view2131820863 = null;

    this.target = null;
  }
}
