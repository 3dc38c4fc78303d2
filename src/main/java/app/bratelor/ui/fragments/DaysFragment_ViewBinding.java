/*
 * Binds ten views of the DaysFragment layout, bodyView among them, to the fragment's fields,
 * failing at once if an id is missing or has another type. unbind sets the same ten fields and its
 * own target to null, so any later read of them gets null and a second unbind throws
 * IllegalStateException.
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

import com.victor.loading.rotate.RotateLoading;
import com.zhy.android.percent.support.PercentLinearLayout;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class DaysFragment_ViewBinding<T extends DaysFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DaysFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.backRippleView = Utils.findRequiredViewAsType(source, R.id.backRippleView, "field 'backRippleView'", RippleView.class);
    target.circlesView = Utils.findRequiredViewAsType(source, R.id.circlesView, "field 'circlesView'", PercentLinearLayout.class);
    target.prevRippleView = Utils.findRequiredViewAsType(source, R.id.prevRippleView, "field 'prevRippleView'", RippleView.class);
    target.nextRippleView = Utils.findRequiredViewAsType(source, R.id.nextRippleView, "field 'nextRippleView'", RippleView.class);
    target.dataView = Utils.findRequiredViewAsType(source, R.id.dataView, "field 'dataView'", PercentRelativeLayout.class);
    target.screenTitleTextView = Utils.findRequiredViewAsType(source, R.id.screenTitleTextView, "field 'screenTitleTextView'", TextView.class);
    target.subHeaderTextView = Utils.findRequiredViewAsType(source, R.id.subHeaderTextView, "field 'subHeaderTextView'", TextView.class);
    target.footerView = Utils.findRequiredViewAsType(source, R.id.footerView, "field 'footerView'", PercentLinearLayout.class);
    // bodyView is the only binding here not shared with DaysDetailsFragment_ViewBinding.
    target.bodyView = Utils.findRequiredViewAsType(source, R.id.bodyView, "field 'bodyView'", PercentLinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", RotateLoading.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backRippleView = null;
    target.circlesView = null;
    target.prevRippleView = null;
    target.nextRippleView = null;
    target.dataView = null;
    target.screenTitleTextView = null;
    target.subHeaderTextView = null;
    target.footerView = null;
    target.bodyView = null;
    target.progressBar = null;

    this.target = null;
  }
}
