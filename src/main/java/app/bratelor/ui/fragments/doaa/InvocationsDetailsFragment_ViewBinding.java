/*
 * Connects the fragment's @BindView fields to the inflated layout and disconnects them again. The
 * constructor looks up each of the eight views by id and stores it in the matching field of the
 * target fragment. unbind sets each of those fields back to null and drops the target. The
 * fragment keeps this object as the Unbinder returned by ButterKnife.bind and calls unbind in
 * onDestroyView.
 */
package app.bratelor.ui.fragments.doaa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.bratelor.R;
import app.bratelor.ui.views.RippleView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class InvocationsDetailsFragment_ViewBinding<T extends InvocationsDetailsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public InvocationsDetailsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is absent from the layout or the
    // view is not of the given class; the quoted field name is used in that error message.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.audioRunTextView = Utils.findRequiredViewAsType(source, R.id.audioRunTextView, "field 'audioRunTextView'", TextView.class);
    target.minRippleView = Utils.findRequiredViewAsType(source, R.id.minRippleView, "field 'minRippleView'", RippleView.class);
    target.maxRippleView = Utils.findRequiredViewAsType(source, R.id.maxRippleView, "field 'maxRippleView'", RippleView.class);
    target.prevRippleView = Utils.findRequiredViewAsType(source, R.id.prevRippleView, "field 'prevRippleView'", RippleView.class);
    target.nextRippleView = Utils.findRequiredViewAsType(source, R.id.nextRippleView, "field 'nextRippleView'", RippleView.class);
    target.soundRippleView = Utils.findRequiredViewAsType(source, R.id.soundRippleView, "field 'soundRippleView'", RippleView.class);
    target.stopIconBtn = Utils.findRequiredViewAsType(source, R.id.stopIconBtn, "field 'stopIconBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind clears target, so a second call on the same binding throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textView = null;
    target.audioRunTextView = null;
    target.minRippleView = null;
    target.maxRippleView = null;
    target.prevRippleView = null;
    target.nextRippleView = null;
    target.soundRippleView = null;
    target.stopIconBtn = null;

    this.target = null;
  }
}
