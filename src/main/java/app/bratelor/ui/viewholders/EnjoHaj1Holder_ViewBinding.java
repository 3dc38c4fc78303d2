/*
 * Fills in and later clears the view fields of an EnjoHaj1Holder. The constructor looks up each of
 * the 23 ids in the source view and assigns the result to the matching field, and unbind sets
 * every one of them back to null. ButterKnife.bind creates this class for the holder, and the
 * holder keeps it as its Unbinder, so this unbind runs when the holder unbinds.
 */
package app.bratelor.ui.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.bratelor.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * The type parameter lets a subclass of EnjoHaj1Holder reuse these bindings; target becomes null
 * once unbind has run.
 */
public class EnjoHaj1Holder_ViewBinding<T extends EnjoHaj1Holder> implements Unbinder {
  protected T target;

  /**
   * Must run on the UI thread. Each lookup throws, with a message built from the field string
   * given here, if the id is absent or its view is of another type, so a layout missing any of
   * these ids cannot produce a holder.
   */
  @UiThread
  public EnjoHaj1Holder_ViewBinding(T target, View source) {
    this.target = target;

    target.aImageView = Utils.findRequiredViewAsType(source, R.id.aImageView, "field 'aImageView'", ImageView.class);
    target.bImageView = Utils.findRequiredViewAsType(source, R.id.bImageView, "field 'bImageView'", ImageView.class);
    target.cImageView = Utils.findRequiredViewAsType(source, R.id.cImageView, "field 'cImageView'", ImageView.class);
    target.dImageView = Utils.findRequiredViewAsType(source, R.id.dImageView, "field 'dImageView'", ImageView.class);
    target.eImageView = Utils.findRequiredViewAsType(source, R.id.eImageView, "field 'eImageView'", ImageView.class);
    target.fImageView = Utils.findRequiredViewAsType(source, R.id.fImageView, "field 'fImageView'", ImageView.class);
    target.gImageView = Utils.findRequiredViewAsType(source, R.id.gImageView, "field 'gImageView'", ImageView.class);
    target.hImageView = Utils.findRequiredViewAsType(source, R.id.hImageView, "field 'hImageView'", ImageView.class);
    target.iImageView = Utils.findRequiredViewAsType(source, R.id.iImageView, "field 'iImageView'", ImageView.class);
    target.jImageView = Utils.findRequiredViewAsType(source, R.id.jImageView, "field 'jImageView'", ImageView.class);
    target.kImageView = Utils.findRequiredViewAsType(source, R.id.kImageView, "field 'kImageView'", ImageView.class);
    target.lImageView = Utils.findRequiredViewAsType(source, R.id.lImageView, "field 'lImageView'", ImageView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.mImageView, "field 'mImageView'", ImageView.class);
    target.aTextView = Utils.findRequiredViewAsType(source, R.id.aTextView, "field 'aTextView'", TextView.class);
    target.cTextView = Utils.findRequiredViewAsType(source, R.id.cTextView, "field 'cTextView'", TextView.class);
    target.eTextView = Utils.findRequiredViewAsType(source, R.id.eTextView, "field 'eTextView'", TextView.class);
    target.gTextView = Utils.findRequiredViewAsType(source, R.id.gTextView, "field 'gTextView'", TextView.class);
    target.iTextView = Utils.findRequiredViewAsType(source, R.id.iTextView, "field 'iTextView'", TextView.class);
    target.kTextView = Utils.findRequiredViewAsType(source, R.id.kTextView, "field 'kTextView'", TextView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.mTextView, "field 'mTextView'", TextView.class);
    target.nImageView = Utils.findRequiredViewAsType(source, R.id.nImageView, "field 'nImageView'", ImageView.class);
    target.oImageView = Utils.findRequiredViewAsType(source, R.id.oImageView, "field 'oImageView'", ImageView.class);
    target.oTextView = Utils.findRequiredViewAsType(source, R.id.oTextView, "field 'oTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means the bindings were already cleared, so a second call throws instead of
    // quietly doing nothing.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping these references lets the views be released even while the holder object lives on;
    // the holder must not touch them afterwards.
    target.aImageView = null;
    target.bImageView = null;
    target.cImageView = null;
    target.dImageView = null;
    target.eImageView = null;
    target.fImageView = null;
    target.gImageView = null;
    target.hImageView = null;
    target.iImageView = null;
    target.jImageView = null;
    target.kImageView = null;
    target.lImageView = null;
    target.mImageView = null;
    target.aTextView = null;
    target.cTextView = null;
    target.eTextView = null;
    target.gTextView = null;
    target.iTextView = null;
    target.kTextView = null;
    target.mTextView = null;
    target.nImageView = null;
    target.oImageView = null;
    target.oTextView = null;

    // Clearing target is what makes the check above fire on any later call.
    this.target = null;
  }
}
