package app.bratelor.ui.adapters;

import app.bratelor.models.details.events.EventsDetailsResponseData;

import java.util.List;

/**
 * The news of one category, shown like the latest news.
 */
public class SubEventsAdapter extends LastNewsAdapter {
    public SubEventsAdapter(AdapterListener listener, List<EventsDetailsResponseData> items) {
        super(listener, items);
    }

    public interface AdapterListener extends LastNewsAdapter.AdapterListener {
    }
}
