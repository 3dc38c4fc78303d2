/*
 * A list of place entries plus an integer code. An instance built with new has only the code, and
 * getData returns null until the list is filled by reflection.
 */
package app.bratelor.models.congestion;

import java.util.List;

public class CongestionPlacesResponse {
    private List<CongestionPlacesResponseData> data;
    private int code;

    public CongestionPlacesResponse(int code) {
        this.code = code;
    }

    public List<CongestionPlacesResponseData> getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
