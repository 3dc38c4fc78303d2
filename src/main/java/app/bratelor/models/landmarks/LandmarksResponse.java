/*
 * A list of landmarks plus an integer code. The constructor sets only the code, leaving getData
 * null until the list is filled by reflection.
 */
package app.bratelor.models.landmarks;

import java.util.List;

public class LandmarksResponse {
    private List<LandmarksResponseData> data;
    private int code;

    public LandmarksResponse(int code) {
        this.code = code;
    }

    public List<LandmarksResponseData> getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
