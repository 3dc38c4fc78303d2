/*
 * Connects a HomeFragment's view fields to the views in its inflated layout, and later disconnects
 * them. The constructor looks up each view by its resource id inside the given source view and
 * writes it straight into the target's fields, so those fields must be at least package-visible.
 * unbind then nulls every one of those same fields and drops the target. The two must run in that
 * order, and unbind only once: a second call finds target already null and throws.
 */
package app.bratelor.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.bratelor.R;
import app.bratelor.ui.views.RippleView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.victor.loading.rotate.RotateLoading;

/**
 * Typed on T so one binding serves HomeFragment and any subclass; as an Unbinder it is what
 * ButterKnife.bind hands back for such a fragment.
 */
public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * Holds the fragment from construction until unbind and is null afterwards, which is how unbind
   * detects a repeated call.
   */
  protected T target;

  /**
   * Must run on the UI thread after the layout has been inflated into source, because every lookup
   * searches source's view tree.
   */
  @UiThread
  public HomeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // and the quoted text names the field in that error. A layout change that drops or retypes any
    // of these views therefore fails here, not later.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.prayerRippleView = Utils.findRequiredViewAsType(source, R.id.prayerRippleView, "field 'prayerRippleView'", RippleView.class);
    target.prayerPressedState = Utils.findRequiredViewAsType(source, R.id.prayerPressedState, "field 'prayerPressedState'", ImageView.class);
    target.lastTapPressedState = Utils.findRequiredViewAsType(source, R.id.lastTapPressedState, "field 'lastTapPressedState'", ImageView.class);
    target.minskPressedState = Utils.findRequiredViewAsType(source, R.id.minskPressedState, "field 'minskPressedState'", ImageView.class);
    target.omraRippleView = Utils.findRequiredViewAsType(source, R.id.omraRippleView, "field 'omraRippleView'", RippleView.class);
    target.hajRippleView = Utils.findRequiredViewAsType(source, R.id.hajRippleView, "field 'hajRippleView'", RippleView.class);
    // The loading indicator is a RotateLoading view, so the layout must declare that exact type
    // under this id.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", RotateLoading.class);
    target.lastTapRippleView = Utils.findRequiredViewAsType(source, R.id.lastTapRippleView, "field 'lastTapRippleView'", RippleView.class);
    target.minskRippleView = Utils.findRequiredViewAsType(source, R.id.minskRippleView, "field 'minskRippleView'", RippleView.class);
    target.navRippleView = Utils.findRequiredViewAsType(source, R.id.navRippleView, "field 'navRippleView'", RippleView.class);
    // Five value text views, and below them five matching label text views, are bound separately,
    // so each of the ten ids must exist in the layout.
    target.ishaTextView = Utils.findRequiredViewAsType(source, R.id.ishaTextView, "field 'ishaTextView'", TextView.class);
    target.maghribTextView = Utils.findRequiredViewAsType(source, R.id.maghribTextView, "field 'maghribTextView'", TextView.class);
    target.asrTextView = Utils.findRequiredViewAsType(source, R.id.asrTextView, "field 'asrTextView'", TextView.class);
    target.dhuhrTextView = Utils.findRequiredViewAsType(source, R.id.dhuhrTextView, "field 'dhuhrTextView'", TextView.class);
    target.fajrTextView = Utils.findRequiredViewAsType(source, R.id.fajrTextView, "field 'fajrTextView'", TextView.class);
    target.screenTitleTextView = Utils.findRequiredViewAsType(source, R.id.screenTitleTextView, "field 'screenTitleTextView'", TextView.class);
    target.ishaLabelTextView = Utils.findRequiredViewAsType(source, R.id.ishaLabelTextView, "field 'ishaLabelTextView'", TextView.class);
    target.maghribLabelTextView = Utils.findRequiredViewAsType(source, R.id.maghribLabelTextView, "field 'maghribLabelTextView'", TextView.class);
    target.asrLabelTextView = Utils.findRequiredViewAsType(source, R.id.asrLabelTextView, "field 'asrLabelTextView'", TextView.class);
    target.dhuhrLabelTextView = Utils.findRequiredViewAsType(source, R.id.dhuhrLabelTextView, "field 'dhuhrLabelTextView'", TextView.class);
    target.fajrLabelTextView = Utils.findRequiredViewAsType(source, R.id.fajrLabelTextView, "field 'fajrLabelTextView'", TextView.class);
    target.omraMinskTextView = Utils.findRequiredViewAsType(source, R.id.omraMinskTextView, "field 'omraMinskTextView'", TextView.class);
    target.hajMinskTextView = Utils.findRequiredViewAsType(source, R.id.hajMinskTextView, "field 'hajMinskTextView'", TextView.class);
    target.lastNewsTextView = Utils.findRequiredViewAsType(source, R.id.lastNewsTextView, "field 'lastNewsTextView'", TextView.class);
    target.tap1TextView = Utils.findRequiredViewAsType(source, R.id.tap1TextView, "field 'tap1TextView'", TextView.class);
    target.tap2TextView = Utils.findRequiredViewAsType(source, R.id.tap2TextView, "field 'tap2TextView'", TextView.class);
    target.tap3TextView = Utils.findRequiredViewAsType(source, R.id.tap3TextView, "field 'tap3TextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reading target into a local first lets this check and the clearing below work on one value.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the old view hierarchy be released while the fragment instance lives
    // on; any later use of these fields by the fragment meets null.
    target.recyclerView = null;
    target.prayerRippleView = null;
    target.prayerPressedState = null;
    target.lastTapPressedState = null;
    target.minskPressedState = null;
    target.omraRippleView = null;
    target.hajRippleView = null;
    target.progressBar = null;
    target.lastTapRippleView = null;
    target.minskRippleView = null;
    target.navRippleView = null;
    target.ishaTextView = null;
    target.maghribTextView = null;
    target.asrTextView = null;
    target.dhuhrTextView = null;
    target.fajrTextView = null;
    target.screenTitleTextView = null;
    target.ishaLabelTextView = null;
    target.maghribLabelTextView = null;
    target.asrLabelTextView = null;
    target.dhuhrLabelTextView = null;
    target.fajrLabelTextView = null;
    target.omraMinskTextView = null;
    target.hajMinskTextView = null;
    target.lastNewsTextView = null;
    target.tap1TextView = null;
    target.tap2TextView = null;
    target.tap3TextView = null;

    // Cleared last so the guard above throws on any second unbind.
    this.target = null;
  }
}
