/*
 * One place with an integer id and an array of areas, each of which exposes a status.
 */
package app.bratelor.models.congestion;

public class CongestionPlacesResponseData {
    private int id;
    private CongestionPlacesResponseDataAreas[] areas;

    public int getId() {
        return id;
    }

    public CongestionPlacesResponseDataAreas[] getAreas() {
        return areas;
    }
}
