/*
 * Declares no members, so an instance carries nothing beyond its type.
 */
package app.bratelor.events;

public class NetworkOperationEvent {
}
