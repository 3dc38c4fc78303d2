/*
 * Binds the fragment's header and body text views, the CardView named controlView and two
 * RippleView fields from its layout. unbind nulls these five fields and then the fragment
 * reference, and it may be called only once.
 */
package app.bratelor.ui.fragments.health;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import app.bratelor.R;
import app.bratelor.ui.views.RippleView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the views of HealthDetailsFragment by id.
 */
public class HealthDetailsFragment_ViewBinding<T extends HealthDetailsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HealthDetailsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is not of the stated class, so a layout
    // edit that drops one fails at bind time.
    target.headerTextView = Utils.findRequiredViewAsType(source, R.id.headerTextView, "field 'headerTextView'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.controlView = Utils.findRequiredViewAsType(source, R.id.controlView, "field 'controlView'", CardView.class);
    target.minRippleView = Utils.findRequiredViewAsType(source, R.id.minRippleView, "field 'minRippleView'", RippleView.class);
    target.maxRippleView = Utils.findRequiredViewAsType(source, R.id.maxRippleView, "field 'maxRippleView'", RippleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is the only state here: it is null once unbind has finished, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerTextView = null;
    target.textView = null;
    target.controlView = null;
    target.minRippleView = null;
    target.maxRippleView = null;

    this.target = null;
  }
}
