/*
 * Looks up each @BindView view of MapFragment in an inflated layout and stores it in the matching
 * fragment field. unbind later clears those same fields. ButterKnife.bind in onCreateView returns
 * an Unbinder of this kind, and onDestroyView calls its unbind, so the fields are only valid
 * between those two points.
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

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.victor.loading.rotate.RotateLoading;
import com.zhy.android.percent.support.PercentLinearLayout;

public class MapFragment_ViewBinding<T extends MapFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required: a view missing from the layout, or of the wrong type, makes Utils
   * throw with the field name in the message. The binder keeps the fragment as target until
   * unbind.
   */
  @UiThread
  public MapFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.backRippleView = Utils.findRequiredViewAsType(source, R.id.backRippleView, "field 'backRippleView'", RippleView.class);
    target.myLocationRippleView = Utils.findRequiredViewAsType(source, R.id.myLocationRippleView, "field 'myLocationRippleView'", RippleView.class);
    target.filterRippleView = Utils.findRequiredViewAsType(source, R.id.filterRippleView, "field 'filterRippleView'", RippleView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", PercentLinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", RotateLoading.class);
    target.searchRippleView = Utils.findRequiredViewAsType(source, R.id.searchRippleView, "field 'searchRippleView'", RippleView.class);
    target.screenTitleTextView = Utils.findRequiredViewAsType(source, R.id.screenTitleTextView, "field 'screenTitleTextView'", TextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", MaterialSearchView.class);
  }

  /**
   * Nulls every bound field so the fragment holds no views once its view is gone. A second call
   * throws IllegalStateException, because target was already cleared by the first.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backRippleView = null;
    target.myLocationRippleView = null;
    target.filterRippleView = null;
    target.rootView = null;
    target.progressBar = null;
    target.searchRippleView = null;
    target.screenTitleTextView = null;
    target.searchView = null;

    this.target = null;
  }
}
