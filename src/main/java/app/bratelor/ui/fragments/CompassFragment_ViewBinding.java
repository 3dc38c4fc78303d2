/*
 * Attaches CompassFragment's view fields to views in an inflated layout, and clears them again.
 * The constructor looks up each field by its id in source with Utils.findRequiredViewAsType, which
 * fails when a view is absent or has another type. unbind sets every one of those fields, and the
 * held target, to null.
 */
package app.bratelor.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.bratelor.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.android.percent.support.PercentRelativeLayout;

public class CompassFragment_ViewBinding<T extends CompassFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CompassFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.northTextView = Utils.findRequiredViewAsType(source, R.id.northTextView, "field 'northTextView'", TextView.class);
    target.westTextView = Utils.findRequiredViewAsType(source, R.id.westTextView, "field 'westTextView'", TextView.class);
    target.eastTextView = Utils.findRequiredViewAsType(source, R.id.eastTextView, "field 'eastTextView'", TextView.class);
    target.southTextView = Utils.findRequiredViewAsType(source, R.id.southTextView, "field 'southTextView'", TextView.class);
    target.compassImageView = Utils.findRequiredViewAsType(source, R.id.compassImageView, "field 'compassImageView'", ImageView.class);
    target.compassView = Utils.findRequiredViewAsType(source, R.id.compassView, "field 'compassView'", PercentRelativeLayout.class);
    // The field mainImageDial is bound to the view whose id is compass, not to a view named after
    // the field.
    target.mainImageDial = Utils.findRequiredViewAsType(source, R.id.compass, "field 'mainImageDial'", PercentRelativeLayout.class);
    target.markerImageView = Utils.findRequiredViewAsType(source, R.id.markerImageView, "field 'markerImageView'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Once target has been cleared, a second unbind throws IllegalStateException instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.northTextView = null;
    target.westTextView = null;
    target.eastTextView = null;
    target.southTextView = null;
    target.compassImageView = null;
    target.compassView = null;
    target.mainImageDial = null;
    target.markerImageView = null;

    this.target = null;
  }
}
