/*
 * Fills and clears SingleHaj5ViewHolder's seven view fields for ButterKnife. The constructor looks
 * up each view in source by id and expected type, and unbind nulls them all and marks the binding
 * spent.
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

public class SingleHaj5ViewHolder_ViewBinding<T extends SingleHaj5ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public SingleHaj5ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the layout lacks that id or the view has another type. The lookups
        // are independent of one another, so their order does not change the result.
        target.aImageView = Utils.findRequiredViewAsType(source, R.id.aImageView, "field 'aImageView'", ImageView.class);
        target.cImageView = Utils.findRequiredViewAsType(source, R.id.cImageView, "field 'cImageView'", ImageView.class);
        target.bImageView = Utils.findRequiredViewAsType(source, R.id.bImageView, "field 'bImageView'", ImageView.class);
        target.aTextView = Utils.findRequiredViewAsType(source, R.id.aTextView, "field 'aTextView'", TextView.class);
        target.cTextView = Utils.findRequiredViewAsType(source, R.id.cTextView, "field 'cTextView'", TextView.class);
        target.dTextView = Utils.findRequiredViewAsType(source, R.id.dTextView, "field 'dTextView'", TextView.class);
        target.dImageView = Utils.findRequiredViewAsType(source, R.id.dImageView, "field 'dImageView'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // target doubles as the bound flag, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After this the holder's fields are null. A late onStart callback that touches them lands
        // in its own catch block.
        target.aImageView = null;
        target.cImageView = null;
        target.bImageView = null;
        target.aTextView = null;
        target.cTextView = null;
        target.dTextView = null;
        target.dImageView = null;

        this.target = null;
    }
}
