/*
 * Title list of plain strings shown as they are, one row per string, with taps passed to the
 * listener.
 */
package app.bratelor.ui.adapters;

import java.util.List;

public class HajTypesAdapter extends TitleAdapter<String> {
    public HajTypesAdapter(AdapterListener listener, List<String> items) {
        super(listener, items);
    }

    @Override
    protected String getTitle(String item) {
        return item;
    }

    public interface AdapterListener extends Listener<String> {
    }
}
