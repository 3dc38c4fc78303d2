/*
 * Ties BookAddressFragment's progress spinner and list to its fields by id. unbind sets both
 * fields and the kept target back to null, and calling it twice throws IllegalStateException.
 */
package app.bratelor.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.bratelor.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.victor.loading.rotate.RotateLoading;

/**
 * Binds the views of BookAddressFragment by id.
 */
public class BookAddressFragment_ViewBinding<T extends BookAddressFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BookAddressFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", RotateLoading.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progressBar = null;
    target.recyclerView = null;

    // After this the binder no longer holds the fragment.
    this.target = null;
  }
}
