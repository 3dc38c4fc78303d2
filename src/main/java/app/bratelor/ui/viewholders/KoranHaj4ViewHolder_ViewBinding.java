/*
 * Binds KoranHaj4ViewHolder's seventeen view fields to views found by resource id in a source
 * view, and clears them again on unbind. The constructor fills every field at once. Each lookup
 * fails with an exception when its id is absent or the view has another type. unbind nulls the
 * same fields and then drops its target reference, so a second unbind is detected.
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

public class KoranHaj4ViewHolder_ViewBinding<T extends KoranHaj4ViewHolder> implements Unbinder {
  /**
   * Non-null from construction until unbind. The null it holds afterwards is how unbind recognises
   * a repeated call.
   */
  protected T target;

  @UiThread
  public KoranHaj4ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup passes a field description that appears only in the error message when the view
    // is missing or has the wrong type. The lookups run in order, so a failure stops binding and
    // leaves the earlier fields already assigned.
    target.aImageView = Utils.findRequiredViewAsType(source, R.id.aImageView, "field 'aImageView'", ImageView.class);
    target.bImageView = Utils.findRequiredViewAsType(source, R.id.bImageView, "field 'bImageView'", ImageView.class);
    target.cImageView = Utils.findRequiredViewAsType(source, R.id.cImageView, "field 'cImageView'", ImageView.class);
    target.dImageView = Utils.findRequiredViewAsType(source, R.id.dImageView, "field 'dImageView'", ImageView.class);
    target.eImageView = Utils.findRequiredViewAsType(source, R.id.eImageView, "field 'eImageView'", ImageView.class);
    target.fImageView = Utils.findRequiredViewAsType(source, R.id.fImageView, "field 'fImageView'", ImageView.class);
    target.gImageView = Utils.findRequiredViewAsType(source, R.id.gImageView, "field 'gImageView'", ImageView.class);
    target.hImageView = Utils.findRequiredViewAsType(source, R.id.hImageView, "field 'hImageView'", ImageView.class);
    target.iImageView = Utils.findRequiredViewAsType(source, R.id.iImageView, "field 'iImageView'", ImageView.class);
    target.aTextView = Utils.findRequiredViewAsType(source, R.id.aTextView, "field 'aTextView'", TextView.class);
    target.cTextView = Utils.findRequiredViewAsType(source, R.id.cTextView, "field 'cTextView'", TextView.class);
    target.eTextView = Utils.findRequiredViewAsType(source, R.id.eTextView, "field 'eTextView'", TextView.class);
    target.gTextView = Utils.findRequiredViewAsType(source, R.id.gTextView, "field 'gTextView'", TextView.class);
    target.iTextView = Utils.findRequiredViewAsType(source, R.id.iTextView, "field 'iTextView'", TextView.class);
    target.jImageView = Utils.findRequiredViewAsType(source, R.id.jImageView, "field 'jImageView'", ImageView.class);
    target.kImageView = Utils.findRequiredViewAsType(source, R.id.kImageView, "field 'kImageView'", ImageView.class);
    target.kTextView = Utils.findRequiredViewAsType(source, R.id.kTextView, "field 'kTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently succeeding, because the first call set target to
    // null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field releases the views, and any later use of these fields through the holder
    // meets null.
    target.aImageView = null;
    target.bImageView = null;
    target.cImageView = null;
    target.dImageView = null;
    target.eImageView = null;
    target.fImageView = null;
    target.gImageView = null;
    target.hImageView = null;
    target.iImageView = null;
    target.aTextView = null;
    target.cTextView = null;
    target.eTextView = null;
    target.gTextView = null;
    target.iTextView = null;
    target.jImageView = null;
    target.kImageView = null;
    target.kTextView = null;

    // Dropping the target last keeps the null check above valid for the next call. It also
    // releases the holder even if this binding object stays referenced.
    this.target = null;
  }
}
