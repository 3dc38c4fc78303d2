/*
 * Connects CongestionPlacesFragment's views to its fields. Labels, value texts, a layout, a
 * spinner and a header are looked up by id. Six clickable views, three buttons and three circles,
 * each get a listener that passes the clicked view to the fragment's onViewClicked. The
 * constructor keeps its own reference to each clickable view so that unbind can detach those
 * listeners. unbind clears the fragment's fields, detaches and forgets the six listeners, then
 * drops the target, and it must run once, after the constructor.
 */
package app.bratelor.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import app.bratelor.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.victor.loading.rotate.RotateLoading;
import com.zhy.android.percent.support.PercentLinearLayout;

/**
 * Binds the views of CongestionPlacesFragment by id and routes their clicks to onViewClicked.
 */
public class CongestionPlacesFragment_ViewBinding<T extends CongestionPlacesFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only for unbind. The listener set on this view refers to the fragment, so unbind removes
   * the listener and then drops this reference.
   */
  private View viewOneBtn;

  private View viewTowBtn;

  private View viewThreeBtn;

  /**
   * The circles have no field on the fragment, so this is the only reference the binder keeps to
   * them.
   */
  private View viewOneCircle;

  private View viewTowCircle;

  private View viewThreeCircle;

  @UiThread
  public CongestionPlacesFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // One local serves every clickable view in turn. Each block reads it, stores it and attaches
    // the listener before the next lookup replaces it.
    View view;
    target.mainView = Utils.findRequiredViewAsType(source, R.id.mainView, "field 'mainView'", PercentLinearLayout.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    target.textView1Value = Utils.findRequiredViewAsType(source, R.id.textView1Value, "field 'textView1Value'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.textView2Value = Utils.findRequiredViewAsType(source, R.id.textView2Value, "field 'textView2Value'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.textView3Value = Utils.findRequiredViewAsType(source, R.id.textView3Value, "field 'textView3Value'", TextView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    target.textView4Value = Utils.findRequiredViewAsType(source, R.id.textView4Value, "field 'textView4Value'", TextView.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    target.textView5Value = Utils.findRequiredViewAsType(source, R.id.textView5Value, "field 'textView5Value'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", RotateLoading.class);
    target.headerTextView = Utils.findRequiredViewAsType(source, R.id.headerTextView, "field 'headerTextView'", TextView.class);
    // findRequiredView checks only that the view is present. castView then checks its type, so
    // oneBtn fails with its own message if the id names something other than a TextView.
    view = Utils.findRequiredView(source, R.id.oneBtn, "field 'oneBtn' and method 'onViewClicked'");
    target.oneBtn = Utils.castView(view, R.id.oneBtn, "field 'oneBtn'", TextView.class);
    viewOneBtn = view;
    // After a click, DebouncingOnClickListener ignores clicks on every such listener until its
    // re-enable step has run on the main thread. A quick double tap therefore reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view that was clicked, so the one handler has to tell the six views apart
        // itself, for example by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.towBtn, "field 'towBtn' and method 'onViewClicked'");
    target.towBtn = Utils.castView(view, R.id.towBtn, "field 'towBtn'", TextView.class);
    viewTowBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.threeBtn, "field 'threeBtn' and method 'onViewClicked'");
    target.threeBtn = Utils.castView(view, R.id.threeBtn, "field 'threeBtn'", TextView.class);
    viewThreeBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is needed here. The description names just the method, and that text is what
    // the failure message reports if the id is missing.
    view = Utils.findRequiredView(source, R.id.oneCircle, "method 'onViewClicked'");
    viewOneCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.towCircle, "method 'onViewClicked'");
    viewTowCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.threeCircle, "method 'onViewClicked'");
    viewThreeCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the field into a local lets the null check and the clearing below act on the same
    // value.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.oneBtn = null;
    target.towBtn = null;
    target.threeBtn = null;
    target.mainView = null;
    target.textView1 = null;
    target.textView1Value = null;
    target.textView2 = null;
    target.textView2Value = null;
    target.textView3 = null;
    target.textView3Value = null;
    target.textView4 = null;
    target.textView4Value = null;
    target.textView5 = null;
    target.textView5Value = null;
    target.progressBar = null;
    target.headerTextView = null;

    // Each listener refers to the fragment, so removing it ends the view's hold on the fragment.
    // It also stops a later click from reaching a fragment whose fields are now null.
    viewOneBtn.setOnClickListener(null);
    viewOneBtn = null;
    viewTowBtn.setOnClickListener(null);
    viewTowBtn = null;
    viewThreeBtn.setOnClickListener(null);
    viewThreeBtn = null;
    viewOneCircle.setOnClickListener(null);
    viewOneCircle = null;
    viewTowCircle.setOnClickListener(null);
    viewTowCircle = null;
    viewThreeCircle.setOnClickListener(null);
    viewThreeCircle = null;

    // This is cleared last, so a repeated call is caught by the check at the top.
    this.target = null;
  }
}
