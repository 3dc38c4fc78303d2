/*
 * Title list of BasicsResponseNews_categories items labelled by name; inflating, binding and
 * passing a tapped category to the listener all happen in TitleAdapter.
 */
package app.bratelor.ui.adapters;

import app.bratelor.models.basics.BasicsResponseNews_categories;

import java.util.List;

public class EventsAdapter extends TitleAdapter<BasicsResponseNews_categories> {
    public EventsAdapter(AdapterListener listener, List<BasicsResponseNews_categories> items) {
        super(listener, items);
    }

    @Override
    protected String getTitle(BasicsResponseNews_categories item) {
        return item.getName();
    }

    public interface AdapterListener extends Listener<BasicsResponseNews_categories> {
    }
}
