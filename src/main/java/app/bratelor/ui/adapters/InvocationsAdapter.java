/*
 * Title list of InvocationsResponseData items labelled by title, which can be narrowed with a
 * case-insensitive search over those titles.
 */
package app.bratelor.ui.adapters;

import app.bratelor.models.invocations.InvocationsResponseData;

import java.util.List;

public class InvocationsAdapter extends TitleAdapter<InvocationsResponseData> {
    public InvocationsAdapter(AdapterListener listener, List<InvocationsResponseData> items) {
        super(listener, items);
    }

    @Override
    protected String getTitle(InvocationsResponseData item) {
        return item.getTitle();
    }

    /**
     * Rebuilds items from the full list each time, so a shorter query widens the results again; an
     * empty query matches every title, and query must not be null.
     */
    public void filter(String query) {
        items.clear();
        for (InvocationsResponseData item : all) {
            if (item.getTitle().toLowerCase().contains(query.toLowerCase())) {
                items.add(item);
            }
        }
        notifyDataSetChanged();
    }

    public interface AdapterListener extends Listener<InvocationsResponseData> {
    }
}
