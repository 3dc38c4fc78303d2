/*
 * Binds the fragment's four RippleView fields and its text view, and puts a click listener on the
 * text view that calls the fragment's onViewClicked. The text view is also kept here so unbind can
 * detach that listener as well as null the fields.
 */
package app.bratelor.ui.fragments.hadiths;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import app.bratelor.R;
import app.bratelor.ui.views.RippleView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views of HadithDetailsFragment by id and routes their clicks to onViewClicked.
 */
public class HadithDetailsFragment_ViewBinding<T extends HadithDetailsFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can reach the view whose listener holds the fragment.
   */
  private View viewTextView;

  @UiThread
  public HadithDetailsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.prevRippleView = Utils.findRequiredViewAsType(source, R.id.prevRippleView, "field 'prevRippleView'", RippleView.class);
    target.nextRippleView = Utils.findRequiredViewAsType(source, R.id.nextRippleView, "field 'nextRippleView'", RippleView.class);
    target.maxRippleView = Utils.findRequiredViewAsType(source, R.id.maxRippleView, "field 'maxRippleView'", RippleView.class);
    target.minRippleView = Utils.findRequiredViewAsType(source, R.id.minRippleView, "field 'minRippleView'", RippleView.class);
    // One lookup serves both the field and the click listener, and the description names both so a
    // failure message says which binding broke.
    view = Utils.findRequiredView(source, R.id.textView, "field 'textView' and method 'onViewClicked'");
    target.textView = Utils.castView(view, R.id.textView, "field 'textView'", TextView.class);
    viewTextView = view;
    // The debouncing listener drops further taps until the main thread has handled the current
    // one, so a quick double tap does not call onViewClicked twice.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textView = null;
    target.prevRippleView = null;
    target.nextRippleView = null;
    target.maxRippleView = null;
    target.minRippleView = null;

    // The anonymous listener captures target, so removing it stops the view from keeping the
    // fragment reachable.
    viewTextView.setOnClickListener(null);
    viewTextView = null;

    this.target = null;
  }
}
