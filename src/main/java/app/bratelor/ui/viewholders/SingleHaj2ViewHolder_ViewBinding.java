/*
 * Binds SingleHaj2ViewHolder's four fields, two images and two labels, from the source view by id,
 * and fails at the first missing or mistyped view. On unbind it nulls the fields and drops the
 * target, so a repeated unbind throws.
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

public class SingleHaj2ViewHolder_ViewBinding<T extends SingleHaj2ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SingleHaj2ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.aImageView = Utils.findRequiredViewAsType(source, R.id.aImageView, "field 'aImageView'", ImageView.class);
    target.cImageView = Utils.findRequiredViewAsType(source, R.id.cImageView, "field 'cImageView'", ImageView.class);
    target.aTextView = Utils.findRequiredViewAsType(source, R.id.aTextView, "field 'aTextView'", TextView.class);
    target.cTextView = Utils.findRequiredViewAsType(source, R.id.cTextView, "field 'cTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind has finished.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.aImageView = null;
    target.cImageView = null;
    target.aTextView = null;
    target.cTextView = null;

    this.target = null;
  }
}
