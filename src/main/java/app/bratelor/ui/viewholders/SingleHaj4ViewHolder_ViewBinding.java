/*
 * Fills and clears SingleHaj4ViewHolder's nine image fields and five text fields for ButterKnife.
 * The constructor looks up each view in source by id and checks its type. unbind nulls every field
 * and then marks the binding spent, so a repeat call throws.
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

public class SingleHaj4ViewHolder_ViewBinding<T extends SingleHaj4ViewHolder> implements Unbinder {
    protected T target;

    /**
     * ButterKnife.bind invokes this constructor, so every field is set before the holder's
     * constructor touches any of them.
     */
    @UiThread
    public SingleHaj4ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or names a view of another type,
        // with the quoted field name in the message. The holder therefore needs a layout that has
        // all fourteen ids.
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
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call throws here, because target is nulled at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Once these fields are cleared, any later access through the holder, such as a late
        // animation callback, sees null and lands in that callback's catch block.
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

        this.target = null;
    }
}
