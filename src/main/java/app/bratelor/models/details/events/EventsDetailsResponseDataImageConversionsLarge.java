package app.bratelor.models.details.events;

public class EventsDetailsResponseDataImageConversionsLarge {
    private String url;

    public String getUrl() {
        return url;
    }
}
