/*
 * Connects HajTypesFragment's list, its type text view and its header layout to the fragment's
 * fields by id. unbind releases them and the held target again, and may run only once.
 */
package app.bratelor.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.bratelor.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.android.percent.support.PercentRelativeLayout;

/**
 * Binds the views of HajTypesFragment by id.
 */
public class HajTypesFragment_ViewBinding<T extends HajTypesFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HajTypesFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if source lacks the id or the view has
    // another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.hajTypeTextView = Utils.findRequiredViewAsType(source, R.id.hajTypeTextView, "field 'hajTypeTextView'", TextView.class);
    target.hajTypeHeaderView = Utils.findRequiredViewAsType(source, R.id.hajTypeHeaderView, "field 'hajTypeHeaderView'", PercentRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws if unbind already ran, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.hajTypeTextView = null;
    target.hajTypeHeaderView = null;

    this.target = null;
  }
}
