/*
 * Assigns the holder's two required views by id from the source view. unbind clears those fields
 * and its own target reference.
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

public class SingleHaj6ViewHolder_ViewBinding<T extends SingleHaj6ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SingleHaj6ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is used in the error raised when the id is absent or the view has
    // another type.
    target.aImageView = Utils.findRequiredViewAsType(source, R.id.aImageView, "field 'aImageView'", ImageView.class);
    target.aTextView = Utils.findRequiredViewAsType(source, R.id.aTextView, "field 'aTextView'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.aImageView = null;
    target.aTextView = null;

    this.target = null;
  }
}
