/*
 * Links InvocationsFragment's progress spinner, its list and a second loading indicator to the
 * fragment's fields by id. unbind clears them again, together with the held target.
 */
package app.bratelor.ui.fragments.doaa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.bratelor.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.victor.loading.rotate.RotateLoading;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binds the views of InvocationsFragment by id.
 */
public class InvocationsFragment_ViewBinding<T extends InvocationsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public InvocationsFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", RotateLoading.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // This indicator is a separate loading view from progressBar. Both are required, so the layout
    // must contain each id.
    target.recycleViewIndicator = Utils.findRequiredViewAsType(source, R.id.recycleViewIndicator, "field 'recycleViewIndicator'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind leaves target null, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progressBar = null;
    target.recyclerView = null;
    target.recycleViewIndicator = null;

    this.target = null;
  }
}
