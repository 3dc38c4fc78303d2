/*
 * Title list of BasicsResponseHealth_guide_categories items labelled by name; TitleAdapter
 * inflates the default row, binds the name and passes a tapped category to the listener.
 */
package app.bratelor.ui.adapters;

import app.bratelor.models.basics.BasicsResponseHealth_guide_categories;

import java.util.List;

public class HealthAdapter extends TitleAdapter<BasicsResponseHealth_guide_categories> {
    public HealthAdapter(AdapterListener listener, List<BasicsResponseHealth_guide_categories> items) {
        super(listener, items);
    }

    @Override
    protected String getTitle(BasicsResponseHealth_guide_categories item) {
        return item.getName();
    }

    public interface AdapterListener extends Listener<BasicsResponseHealth_guide_categories> {
    }
}
