/*
 * Binds ChannelsFragment's six view fields by finding each id under the given root view and
 * checking its type, and clears them again on unbind. Each lookup is required, so a layout that
 * lacks one of these ids, or has a view of another type there, makes the constructor throw instead
 * of leaving a null field. After unbind the target is dropped, so a second unbind throws
 * IllegalStateException.
 */
package app.bratelor.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import app.bratelor.R;
import app.bratelor.ui.views.RippleView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.victor.loading.rotate.RotateLoading;

public class ChannelsFragment_ViewBinding<T extends ChannelsFragment> implements Unbinder {
  protected T target;

  /**
   * Must be constructed on the main thread after the layout is inflated, since it reads views from
   * source.
   */
  @UiThread
  public ChannelsFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.secondChannelRippleView = Utils.findRequiredViewAsType(source, R.id.secondChannelRippleView, "field 'secondChannelRippleView'", RippleView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", RotateLoading.class);
    target.mainView = Utils.findRequiredViewAsType(source, R.id.mainView, "field 'mainView'", ScrollView.class);
    target.firstChannelRippleView = Utils.findRequiredViewAsType(source, R.id.firstChannelRippleView, "field 'firstChannelRippleView'", RippleView.class);
    target.firstChannelTextView = Utils.findRequiredViewAsType(source, R.id.firstChannelTextView, "field 'firstChannelTextView'", TextView.class);
    target.secondChannelTextView = Utils.findRequiredViewAsType(source, R.id.secondChannelTextView, "field 'secondChannelTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field lets the views be collected once the fragment's view is destroyed.
    target.secondChannelRippleView = null;
    target.progressBar = null;
    target.mainView = null;
    target.firstChannelRippleView = null;
    target.firstChannelTextView = null;
    target.secondChannelTextView = null;

    // Clearing target marks the binding as released; this is what makes a repeated unbind fail.
    this.target = null;
  }
}
