/*
 * Finds SplashFragment's spinner, its header and version texts, its language layout and its logo
 * by id, and stores them on the fragment. unbind clears those fields and the held target, and may
 * run only once.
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

import com.victor.loading.rotate.RotateLoading;
import com.zhy.android.percent.support.PercentLinearLayout;

/**
 * Binds the views of SplashFragment by id.
 */
public class SplashFragment_ViewBinding<T extends SplashFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SplashFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Every view is required: a missing id or a view of another type makes binding throw, with the
    // field's name in the message.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", RotateLoading.class);
    target.headerTextView = Utils.findRequiredViewAsType(source, R.id.headerTextView, "field 'headerTextView'", TextView.class);
    target.versionTextView = Utils.findRequiredViewAsType(source, R.id.versionTextView, "field 'versionTextView'", TextView.class);
    target.languagesView = Utils.findRequiredViewAsType(source, R.id.languagesView, "field 'languagesView'", PercentLinearLayout.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reading the target into a local lets this check and the clearing below act on one value.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progressBar = null;
    target.headerTextView = null;
    target.versionTextView = null;
    target.languagesView = null;
    target.logo = null;

    this.target = null;
  }
}
