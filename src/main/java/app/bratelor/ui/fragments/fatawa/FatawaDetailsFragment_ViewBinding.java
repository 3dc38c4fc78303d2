/*
 * Fills the fragment's list, spinner, two RippleView fields and list-end indicator from its
 * layout, and unbind nulls all five again. After that the fragment no longer holds views of a
 * layout that is gone.
 */
package app.bratelor.ui.fragments.fatawa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.bratelor.R;
import app.bratelor.ui.views.RippleView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.victor.loading.rotate.RotateLoading;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binds the views of FatawaDetailsFragment by id.
 */
public class FatawaDetailsFragment_ViewBinding<T extends FatawaDetailsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FatawaDetailsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups run in field order and stop at the first missing or mistyped view, which throws and
    // leaves any later fields unset.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", RotateLoading.class);
    target.maxRippleView = Utils.findRequiredViewAsType(source, R.id.maxRippleView, "field 'maxRippleView'", RippleView.class);
    target.minRippleView = Utils.findRequiredViewAsType(source, R.id.minRippleView, "field 'minRippleView'", RippleView.class);
    target.recycleViewIndicator = Utils.findRequiredViewAsType(source, R.id.recycleViewIndicator, "field 'recycleViewIndicator'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind already ran, and calling it again
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.progressBar = null;
    target.maxRippleView = null;
    target.minRippleView = null;
    target.recycleViewIndicator = null;

    // Cleared last, after the fields, so the check above trips on any later call.
    this.target = null;
  }
}
