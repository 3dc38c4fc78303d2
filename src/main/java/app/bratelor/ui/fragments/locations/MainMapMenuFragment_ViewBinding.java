/*
 * Finds each bound view of MainMapMenuFragment in an inflated layout and stores it in the matching
 * field, then clears those fields on unbind. ButterKnife.bind in the fragment's onCreateView
 * builds this object, and the fragment's onDestroyView calls unbind through the saved Unbinder.
 * The target field serves both to reach the fragment's fields and to mark whether unbinding has
 * already happened.
 */
package app.bratelor.ui.fragments.locations;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import app.bratelor.R;
import app.bratelor.ui.views.RippleView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.victor.loading.rotate.RotateLoading;
import com.zhy.android.percent.support.PercentLinearLayout;

public class MainMapMenuFragment_ViewBinding<T extends MainMapMenuFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if the id is missing from the layout or has another view type, and the
   * message names the field. A layout edit that drops or retypes a view therefore fails at bind
   * time, not later as a null.
   */
  @UiThread
  public MainMapMenuFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.makaRippleView = Utils.findRequiredViewAsType(source, R.id.makaRippleView, "field 'makaRippleView'", RippleView.class);
    target.mozdalefaRippleView = Utils.findRequiredViewAsType(source, R.id.mozdalefaRippleView, "field 'mozdalefaRippleView'", RippleView.class);
    target.monaRippleView = Utils.findRequiredViewAsType(source, R.id.monaRippleView, "field 'monaRippleView'", RippleView.class);
    target.arafatRippleView = Utils.findRequiredViewAsType(source, R.id.arafatRippleView, "field 'arafatRippleView'", RippleView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", RotateLoading.class);
    target.mainView = Utils.findRequiredViewAsType(source, R.id.mainView, "field 'mainView'", PercentLinearLayout.class);
    target.makaTextView = Utils.findRequiredViewAsType(source, R.id.makaTextView, "field 'makaTextView'", TextView.class);
    target.mozdalphaTextView = Utils.findRequiredViewAsType(source, R.id.mozdalphaTextView, "field 'mozdalphaTextView'", TextView.class);
    target.monaTextView = Utils.findRequiredViewAsType(source, R.id.monaTextView, "field 'monaTextView'", TextView.class);
    target.arafatTextView = Utils.findRequiredViewAsType(source, R.id.arafatTextView, "field 'arafatTextView'", TextView.class);
  }

  /**
   * Works once per binding: target is cleared at the end, so a second call throws. Subclasses
   * overriding it must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling drops the fragment's references to the old view tree; any later use of these fields
    // before the next bind throws NullPointerException.
    target.makaRippleView = null;
    target.mozdalefaRippleView = null;
    target.monaRippleView = null;
    target.arafatRippleView = null;
    target.progressBar = null;
    target.mainView = null;
    target.makaTextView = null;
    target.mozdalphaTextView = null;
    target.monaTextView = null;
    target.arafatTextView = null;

    this.target = null;
  }
}
