/*
 * Title list of BasicsResponseHadith_categories items labelled by name; rows use TitleAdapter's
 * default layout, and a tap passes the bound category to the listener.
 */
package app.bratelor.ui.adapters;

import app.bratelor.models.basics.BasicsResponseHadith_categories;

import java.util.List;

public class HadithsAdapter extends TitleAdapter<BasicsResponseHadith_categories> {
    public HadithsAdapter(AdapterListener listener, List<BasicsResponseHadith_categories> items) {
        super(listener, items);
    }

    @Override
    protected String getTitle(BasicsResponseHadith_categories item) {
        return item.getName();
    }

    public interface AdapterListener extends Listener<BasicsResponseHadith_categories> {
    }
}
