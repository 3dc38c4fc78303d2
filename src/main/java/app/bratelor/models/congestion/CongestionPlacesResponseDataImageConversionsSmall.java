/*
 * Declares no members, so an instance carries only its type.
 */
package app.bratelor.models.congestion;

public class CongestionPlacesResponseDataImageConversionsSmall {
}
