/*
 * Fills and clears SingleHaj3ViewHolder's view fields for ButterKnife. The constructor looks up
 * each view in source by id and expected type, and unbind nulls every field and then refuses a
 * second call.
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

public class SingleHaj3ViewHolder_ViewBinding<T extends SingleHaj3ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public SingleHaj3ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or names a view that is not the
        // requested ImageView or TextView. The quoted field name goes into that error message.
        target.aImageView = Utils.findRequiredViewAsType(source, R.id.aImageView, "field 'aImageView'", ImageView.class);
        target.cImageView = Utils.findRequiredViewAsType(source, R.id.cImageView, "field 'cImageView'", ImageView.class);
        target.jImageView = Utils.findRequiredViewAsType(source, R.id.jImageView, "field 'jImageView'", ImageView.class);
        target.aTextView = Utils.findRequiredViewAsType(source, R.id.aTextView, "field 'aTextView'", TextView.class);
        target.cTextView = Utils.findRequiredViewAsType(source, R.id.cTextView, "field 'cTextView'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // target doubles as the bound flag: it is cleared at the end of the first call, so a
        // second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.aImageView = null;
        target.cImageView = null;
        target.jImageView = null;
        target.aTextView = null;
        target.cTextView = null;

        this.target = null;
    }
}
