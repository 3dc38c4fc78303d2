/*
 * Connects a MotaoefFragment to its inflated layout. The constructor looks up each required view
 * under the source view, stores it in the matching fragment field, and attaches debounced click
 * listeners to the left and right bottom buttons, which both forward to the fragment's
 * onViewClicked. Those two buttons are also kept in this object so that unbind can detach their
 * listeners. unbind reverses the constructor's work by nulling every field it set and the stored
 * target, and a second call throws.
 */
package app.bratelor.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.bratelor.R;
import app.bratelor.ui.views.RippleView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.victor.loading.rotate.RotateLoading;
import com.zhy.android.percent.support.PercentLinearLayout;
import com.zhy.android.percent.support.PercentRelativeLayout;

/**
 * Generic over T so that any subclass of MotaoefFragment gets the same bindings. The fragment
 * fields are written directly, so they must be accessible from this package.
 */
public class MotaoefFragment_ViewBinding<T extends MotaoefFragment> implements Unbinder {
  /**
   * Holds the bound fragment until unbind clears it. Afterwards null means the binding is
   * released, which is what unbind checks.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the left bottom button's listener, because the fragment has no
   * field for that button.
   */
  private View view2131821302;

  /**
   * Same role as the previous field, for the right bottom button.
   */
  private View view2131821318;

  /**
   * Must run on the UI thread after a layout containing every id below has been inflated into
   * source. A lookup that finds no view, or a view of another class, fails with the quoted
   * description in its message, and the fields assigned before it stay set.
   */
  @UiThread
  public MotaoefFragment_ViewBinding(final T target, View source) {
    // Stored first so that unbind later clears this same fragment.
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", RotateLoading.class);
    target.backRippleView = Utils.findRequiredViewAsType(source, R.id.backRippleView, "field 'backRippleView'", RippleView.class);
    target.circleRippleView = Utils.findRequiredViewAsType(source, R.id.circleRippleView, "field 'circleRippleView'", RippleView.class);
    target.rotateImageView = Utils.findRequiredViewAsType(source, R.id.rotateImageView, "field 'rotateImageView'", ImageView.class);
    target.counterTextView = Utils.findRequiredViewAsType(source, R.id.counterTextView, "field 'counterTextView'", TextView.class);
    target.screenTitleTextView = Utils.findRequiredViewAsType(source, R.id.screenTitleTextView, "field 'screenTitleTextView'", TextView.class);
    target.prevRippleView = Utils.findRequiredViewAsType(source, R.id.prevRippleView, "field 'prevRippleView'", RippleView.class);
    target.nextRippleView = Utils.findRequiredViewAsType(source, R.id.nextRippleView, "field 'nextRippleView'", RippleView.class);
    // The circle views are assigned in the order 0, 1, 7, 2, 6, 3, 5, 4. Each lookup is
    // independent, so the order only affects which missing view is reported first.
    target.circle0 = Utils.findRequiredViewAsType(source, R.id.circle0, "field 'circle0'", ImageView.class);
    target.circle1 = Utils.findRequiredViewAsType(source, R.id.circle1, "field 'circle1'", ImageView.class);
    target.circle7 = Utils.findRequiredViewAsType(source, R.id.circle7, "field 'circle7'", ImageView.class);
    target.circle2 = Utils.findRequiredViewAsType(source, R.id.circle2, "field 'circle2'", ImageView.class);
    target.circle6 = Utils.findRequiredViewAsType(source, R.id.circle6, "field 'circle6'", ImageView.class);
    target.circle3 = Utils.findRequiredViewAsType(source, R.id.circle3, "field 'circle3'", ImageView.class);
    target.circle5 = Utils.findRequiredViewAsType(source, R.id.circle5, "field 'circle5'", ImageView.class);
    target.circle4 = Utils.findRequiredViewAsType(source, R.id.circle4, "field 'circle4'", ImageView.class);
    target.slideView = Utils.findRequiredViewAsType(source, R.id.slideView, "field 'slideView'", PercentRelativeLayout.class);
    target.manskSlideView = Utils.findRequiredViewAsType(source, R.id.manskSlideView, "field 'manskSlideView'", PercentRelativeLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", PercentRelativeLayout.class);
    target.minRippleView = Utils.findRequiredViewAsType(source, R.id.minRippleView, "field 'minRippleView'", RippleView.class);
    target.maxRippleView = Utils.findRequiredViewAsType(source, R.id.maxRippleView, "field 'maxRippleView'", RippleView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.manskTextView = Utils.findRequiredViewAsType(source, R.id.manskTextView, "field 'manskTextView'", TextView.class);
    target.minusRippleView = Utils.findRequiredViewAsType(source, R.id.minusRippleView, "field 'minusRippleView'", RippleView.class);
    target.plusRippleView = Utils.findRequiredViewAsType(source, R.id.plusRippleView, "field 'plusRippleView'", RippleView.class);
    target.fotterView = Utils.findRequiredViewAsType(source, R.id.fotterView, "field 'fotterView'", PercentLinearLayout.class);
    target.leftRippleView = Utils.findRequiredViewAsType(source, R.id.leftRippleView, "field 'leftRippleView'", RippleView.class);
    target.rightRippleView = Utils.findRequiredViewAsType(source, R.id.rightRippleView, "field 'rightRippleView'", RippleView.class);
    target.mainImageView = Utils.findRequiredViewAsType(source, R.id.mainImageView, "field 'mainImageView'", ImageView.class);
    target.doaaDisableView = Utils.findRequiredViewAsType(source, R.id.doaaDisableView, "field 'doaaDisableView'", ImageView.class);
    target.doaaLabelTextView = Utils.findRequiredViewAsType(source, R.id.doaaLabelTextView, "field 'doaaLabelTextView'", TextView.class);
    target.manskDisableView = Utils.findRequiredViewAsType(source, R.id.manskDisableView, "field 'manskDisableView'", ImageView.class);
    target.manskLabelTextView = Utils.findRequiredViewAsType(source, R.id.manskLabelTextView, "field 'manskLabelTextView'", TextView.class);
    target.saeeTextView = Utils.findRequiredViewAsType(source, R.id.saeeTextView, "field 'saeeTextView'", TextView.class);
    target.tawafTextView = Utils.findRequiredViewAsType(source, R.id.tawafTextView, "field 'tawafTextView'", TextView.class);
    target.soundRippleView = Utils.findRequiredViewAsType(source, R.id.soundRippleView, "field 'soundRippleView'", RippleView.class);
    target.stopIconBtn = Utils.findRequiredViewAsType(source, R.id.stopIconBtn, "field 'stopIconBtn'", ImageView.class);
    target.audioRunTextView = Utils.findRequiredViewAsType(source, R.id.audioRunTextView, "field 'audioRunTextView'", TextView.class);
    // The bottom buttons have no fragment field. They are looked up as plain Views only to receive
    // listeners, so the description names the handler rather than a field.
    View view = Utils.findRequiredView(source, R.id.leftBottomBtn, "method 'onViewClicked'");
    view2131821302 = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked. Both
    // buttons call the same method, so the fragment can tell them apart only through the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Reusing the local is harmless because the left button is already saved in its own field.
    view = Utils.findRequiredView(source, R.id.rightBottomBtn, "method 'onViewClicked'");
    view2131821318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // Read into a local so the null check and all the clears below use one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every field the constructor set, so the fragment no longer refers to the old view
    // hierarchy. Any later use of these fields fails with NullPointerException.
    target.progressBar = null;
    target.backRippleView = null;
    target.circleRippleView = null;
    target.rotateImageView = null;
    target.counterTextView = null;
    target.screenTitleTextView = null;
    target.prevRippleView = null;
    target.nextRippleView = null;
    target.circle0 = null;
    target.circle1 = null;
    target.circle7 = null;
    target.circle2 = null;
    target.circle6 = null;
    target.circle3 = null;
    target.circle5 = null;
    target.circle4 = null;
    target.slideView = null;
    target.manskSlideView = null;
    target.rootView = null;
    target.minRippleView = null;
    target.maxRippleView = null;
    target.textView = null;
    target.manskTextView = null;
    target.minusRippleView = null;
    target.plusRippleView = null;
    target.fotterView = null;
    target.leftRippleView = null;
    target.rightRippleView = null;
    target.mainImageView = null;
    target.doaaDisableView = null;
    target.doaaLabelTextView = null;
    target.manskDisableView = null;
    target.manskLabelTextView = null;
    target.saeeTextView = null;
    target.tawafTextView = null;
    target.soundRippleView = null;
    target.stopIconBtn = null;
    target.audioRunTextView = null;

    // Removing each listener breaks the link from the button, through the anonymous listener, back
    // to the fragment.
    view2131821302.setOnClickListener(null);
    view2131821302 = null;
    view2131821318.setOnClickListener(null);
    view2131821318 = null;

    // Cleared last, so a later unbind call sees null and throws.
    this.target = null;
  }
}
