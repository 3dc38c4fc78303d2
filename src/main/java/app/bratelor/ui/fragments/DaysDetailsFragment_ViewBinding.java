/*
 * Binds the views of the DaysDetailsFragment layout to its fields and releases them again. The
 * constructor looks up each id under source and stores the view in the matching field. The lookup
 * fails at once if a view is missing or has another type, so the layout must contain all
 * twenty-two ids. unbind sets those same fields, and its own target, to null, which is why it can
 * run only once.
 */
package app.bratelor.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.bratelor.R;
import app.bratelor.ui.views.RippleView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.victor.loading.rotate.RotateLoading;
import com.zhy.android.percent.support.PercentLinearLayout;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class DaysDetailsFragment_ViewBinding<T extends DaysDetailsFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads this to detect a second call.
   */
  protected T target;

  /**
   * Must run on the UI thread with the inflated layout as source, before the fragment reads any
   * bound field.
   */
  @UiThread
  public DaysDetailsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name goes into the error message when the view is missing or of the wrong
    // type, so a failure names the field that could not be bound.
    target.backRippleView = Utils.findRequiredViewAsType(source, R.id.backRippleView, "field 'backRippleView'", RippleView.class);
    target.circlesView = Utils.findRequiredViewAsType(source, R.id.circlesView, "field 'circlesView'", PercentLinearLayout.class);
    target.prevRippleView = Utils.findRequiredViewAsType(source, R.id.prevRippleView, "field 'prevRippleView'", RippleView.class);
    target.nextRippleView = Utils.findRequiredViewAsType(source, R.id.nextRippleView, "field 'nextRippleView'", RippleView.class);
    target.dataView = Utils.findRequiredViewAsType(source, R.id.dataView, "field 'dataView'", PercentRelativeLayout.class);
    target.screenTitleTextView = Utils.findRequiredViewAsType(source, R.id.screenTitleTextView, "field 'screenTitleTextView'", TextView.class);
    target.subHeaderTextView = Utils.findRequiredViewAsType(source, R.id.subHeaderTextView, "field 'subHeaderTextView'", TextView.class);
    target.footerView = Utils.findRequiredViewAsType(source, R.id.footerView, "field 'footerView'", PercentLinearLayout.class);
    target.descriptionRippleView = Utils.findRequiredViewAsType(source, R.id.descriptionRippleView, "field 'descriptionRippleView'", RippleView.class);
    target.maxRippleView = Utils.findRequiredViewAsType(source, R.id.maxRippleView, "field 'maxRippleView'", RippleView.class);
    target.minRippleView = Utils.findRequiredViewAsType(source, R.id.minRippleView, "field 'minRippleView'", RippleView.class);
    target.mistakesRippleView = Utils.findRequiredViewAsType(source, R.id.mistakesRippleView, "field 'mistakesRippleView'", RippleView.class);
    target.mistakesPressedState = Utils.findRequiredViewAsType(source, R.id.mistakesPressedState, "field 'mistakesPressedState'", ImageView.class);
    target.invocationPressedState = Utils.findRequiredViewAsType(source, R.id.invocationPressedState, "field 'invocationPressedState'", ImageView.class);
    target.descriptionPressedState = Utils.findRequiredViewAsType(source, R.id.descriptionPressedState, "field 'descriptionPressedState'", ImageView.class);
    target.invocationRippleView = Utils.findRequiredViewAsType(source, R.id.invocationRippleView, "field 'invocationRippleView'", RippleView.class);
    target.headerImageView = Utils.findRequiredViewAsType(source, R.id.headerImageView, "field 'headerImageView'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", RotateLoading.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.descriptionTextView, "field 'descriptionTextView'", TextView.class);
    target.mistakesTextView = Utils.findRequiredViewAsType(source, R.id.mistakesTextView, "field 'mistakesTextView'", TextView.class);
    target.invocationTextView = Utils.findRequiredViewAsType(source, R.id.invocationTextView, "field 'invocationTextView'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backRippleView = null;
    target.circlesView = null;
    target.prevRippleView = null;
    target.nextRippleView = null;
    target.dataView = null;
    target.screenTitleTextView = null;
    target.subHeaderTextView = null;
    target.footerView = null;
    target.descriptionRippleView = null;
    target.maxRippleView = null;
    target.minRippleView = null;
    target.mistakesRippleView = null;
    target.mistakesPressedState = null;
    target.invocationPressedState = null;
    target.descriptionPressedState = null;
    target.invocationRippleView = null;
    target.headerImageView = null;
    target.progressBar = null;
    target.descriptionTextView = null;
    target.mistakesTextView = null;
    target.invocationTextView = null;
    target.textView = null;

    // Clearing target last drops the reference to the fragment and marks the binding as spent.
    this.target = null;
  }
}
