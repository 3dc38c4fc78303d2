package app.bratelor.models.details.events;

public class EventsDetailsResponseDataImageConversionsSmall {
}
