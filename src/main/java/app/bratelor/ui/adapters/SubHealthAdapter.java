/*
 * Title list of HealthResponseData items labelled by title, using the default row layout and
 * passing a tapped item to the listener.
 */
package app.bratelor.ui.adapters;

import app.bratelor.models.health.HealthResponseData;

import java.util.List;

public class SubHealthAdapter extends TitleAdapter<HealthResponseData> {
    public SubHealthAdapter(AdapterListener listener, List<HealthResponseData> items) {
        super(listener, items);
    }

    @Override
    protected String getTitle(HealthResponseData item) {
        return item.getTitle();
    }

    public interface AdapterListener extends Listener<HealthResponseData> {
    }
}
