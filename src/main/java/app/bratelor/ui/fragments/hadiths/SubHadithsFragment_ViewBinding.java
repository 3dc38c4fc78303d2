/*
 * Stores the list, progress spinner and list-end AVLoadingIndicatorView from the layout in the
 * fragment. unbind clears the same three fields before dropping the fragment reference.
 */
package app.bratelor.ui.fragments.hadiths;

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
 * Binds the views of SubHadithsFragment by id.
 */
public class SubHadithsFragment_ViewBinding<T extends SubHadithsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SubHadithsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // These lookups are required: if any of the three ids is missing, or holds another view type,
    // binding stops with an exception.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", RotateLoading.class);
    target.recycleViewIndicator = Utils.findRequiredViewAsType(source, R.id.recycleViewIndicator, "field 'recycleViewIndicator'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Checked first so that a repeated unbind throws instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.progressBar = null;
    target.recycleViewIndicator = null;

    this.target = null;
  }
}
