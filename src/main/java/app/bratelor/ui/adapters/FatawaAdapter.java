/*
 * Title list of BasicsResponseFatwa_categories items labelled by name with the default item_title
 * row; TitleAdapter binds them and hands a tapped category to the listener.
 */
package app.bratelor.ui.adapters;

import app.bratelor.models.basics.BasicsResponseFatwa_categories;

import java.util.List;

public class FatawaAdapter extends TitleAdapter<BasicsResponseFatwa_categories> {
    public FatawaAdapter(AdapterListener listener, List<BasicsResponseFatwa_categories> items) {
        super(listener, items);
    }

    @Override
    protected String getTitle(BasicsResponseFatwa_categories item) {
        return item.getName();
    }

    public interface AdapterListener extends Listener<BasicsResponseFatwa_categories> {
    }
}
