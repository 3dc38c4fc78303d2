/*
 * Binds TimesFragment's annotated view fields to views of an inflated layout and wires the compass
 * click, then undoes it. The constructor looks up each id in source, casts the view to the field's
 * type and stores it in target. unbind nulls every field and removes the click listener, and it
 * may run only once per binding.
 */
package app.bratelor.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.bratelor.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.victor.loading.rotate.RotateLoading;
import com.zhy.android.percent.support.PercentLinearLayout;

public class TimesFragment_ViewBinding<T extends TimesFragment> implements Unbinder {
  /**
   * The bound fragment. unbind sets it to null, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove its click listener; the fragment has no field for this view.
   */
  private View compassView;

  @UiThread
  public TimesFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing from source or
    // the view has another type. The quoted description names the field in the message. A layout
    // without one of these ids therefore fails while binding rather than on first use.
    target.headerTextView = Utils.findRequiredViewAsType(source, R.id.headerTextView, "field 'headerTextView'", TextView.class);
    target.fajrValueTextView = Utils.findRequiredViewAsType(source, R.id.fajrValueTextView, "field 'fajrValueTextView'", TextView.class);
    target.fajrLabelTextView = Utils.findRequiredViewAsType(source, R.id.fajrLabelTextView, "field 'fajrLabelTextView'", TextView.class);
    target.sunriseValueTextView = Utils.findRequiredViewAsType(source, R.id.sunriseValueTextView, "field 'sunriseValueTextView'", TextView.class);
    target.sunriseLabelTextView = Utils.findRequiredViewAsType(source, R.id.sunriseLabelTextView, "field 'sunriseLabelTextView'", TextView.class);
    target.dhuhrValueTextView = Utils.findRequiredViewAsType(source, R.id.dhuhrValueTextView, "field 'dhuhrValueTextView'", TextView.class);
    target.dhuhrLabelTextView = Utils.findRequiredViewAsType(source, R.id.dhuhrLabelTextView, "field 'dhuhrLabelTextView'", TextView.class);
    target.asrValueTextView = Utils.findRequiredViewAsType(source, R.id.asrValueTextView, "field 'asrValueTextView'", TextView.class);
    target.asrLabelTextView = Utils.findRequiredViewAsType(source, R.id.asrLabelTextView, "field 'asrLabelTextView'", TextView.class);
    target.maghribValueTextView = Utils.findRequiredViewAsType(source, R.id.maghribValueTextView, "field 'maghribValueTextView'", TextView.class);
    target.maghribLabelTextView = Utils.findRequiredViewAsType(source, R.id.maghribLabelTextView, "field 'maghribLabelTextView'", TextView.class);
    target.ishaValueTextView = Utils.findRequiredViewAsType(source, R.id.ishaValueTextView, "field 'ishaValueTextView'", TextView.class);
    target.ishaLabelTextView = Utils.findRequiredViewAsType(source, R.id.ishaLabelTextView, "field 'ishaLabelTextView'", TextView.class);
    target.fajrBackgroundView = Utils.findRequiredViewAsType(source, R.id.fajrBackgroundView, "field 'fajrBackgroundView'", ImageView.class);
    target.sunriseBackgroundView = Utils.findRequiredViewAsType(source, R.id.sunriseBackgroundView, "field 'sunriseBackgroundView'", ImageView.class);
    target.dhuhrBackgroundView = Utils.findRequiredViewAsType(source, R.id.dhuhrBackgroundView, "field 'dhuhrBackgroundView'", ImageView.class);
    target.asrBackgroundView = Utils.findRequiredViewAsType(source, R.id.asrBackgroundView, "field 'asrBackgroundView'", ImageView.class);
    target.maghribBackgroundView = Utils.findRequiredViewAsType(source, R.id.maghribBackgroundView, "field 'maghribBackgroundView'", ImageView.class);
    target.ishaBackgroundView = Utils.findRequiredViewAsType(source, R.id.ishaBackgroundView, "field 'ishaBackgroundView'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", RotateLoading.class);
    target.mainView = Utils.findRequiredViewAsType(source, R.id.mainView, "field 'mainView'", PercentLinearLayout.class);
    target.compassLabelTextView = Utils.findRequiredViewAsType(source, R.id.compassLabelTextView, "field 'compassLabelTextView'", TextView.class);
    // The compass view is looked up only to attach the click. Its description names the method
    // that needs it rather than a field.
    view = Utils.findRequiredView(source, R.id.compassView, "method 'compassView'");
    compassView = view;
    // DebouncingOnClickListener ignores clicks until a task it posts on the main thread re-enables
    // it. Taps arriving before that task runs are dropped instead of calling compassView() again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.compassView();
      }
    });
  }

  /**
   * Clears every reference this binding gave the fragment. A second call finds target null and
   * throws IllegalStateException. TimesFragment calls it from onDestroyView.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerTextView = null;
    target.fajrValueTextView = null;
    target.fajrLabelTextView = null;
    target.sunriseValueTextView = null;
    target.sunriseLabelTextView = null;
    target.dhuhrValueTextView = null;
    target.dhuhrLabelTextView = null;
    target.asrValueTextView = null;
    target.asrLabelTextView = null;
    target.maghribValueTextView = null;
    target.maghribLabelTextView = null;
    target.ishaValueTextView = null;
    target.ishaLabelTextView = null;
    target.fajrBackgroundView = null;
    target.sunriseBackgroundView = null;
    target.dhuhrBackgroundView = null;
    target.asrBackgroundView = null;
    target.maghribBackgroundView = null;
    target.ishaBackgroundView = null;
    target.progressBar = null;
    target.mainView = null;
    target.compassLabelTextView = null;

    // Removing the listener drops the anonymous listener's reference to target. The view reference
    // is then cleared like the fragment's fields.
    compassView.setOnClickListener(null);
    compassView = null;

    // Nulling target marks this binding as spent, so any later unbind call throws.
    this.target = null;
  }
}
