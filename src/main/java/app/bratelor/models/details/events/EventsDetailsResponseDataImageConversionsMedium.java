/*
 * Serializable and memberless, so serializing it writes no field data.
 */
package app.bratelor.models.details.events;

import java.io.Serializable;

public class EventsDetailsResponseDataImageConversionsMedium implements Serializable {
}
