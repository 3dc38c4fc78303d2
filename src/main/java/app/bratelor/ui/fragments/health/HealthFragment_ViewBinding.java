/*
 * Gives the fragment its list and progress spinner from the inflated layout and takes them back on
 * unbind.
 */
package app.bratelor.ui.fragments.health;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.bratelor.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.victor.loading.rotate.RotateLoading;

/**
 * Binds the views of HealthFragment by id.
 */
public class HealthFragment_ViewBinding<T extends HealthFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HealthFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Both ids must exist in source with matching view types, or the constructor throws before the
    // fragment can use them.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", RotateLoading.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because the first one ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.progressBar = null;

    this.target = null;
  }
}
