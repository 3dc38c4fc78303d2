/*
 * Wraps one status object, which getStatus returns as held.
 */
package app.bratelor.models.congestion;

public class CongestionPlacesResponseDataAreas {
    private CongestionPlacesResponseDataAreasStatus status;

    public CongestionPlacesResponseDataAreasStatus getStatus() {
        return status;
    }
}
