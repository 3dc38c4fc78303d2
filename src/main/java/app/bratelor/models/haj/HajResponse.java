/*
 * A list of entries plus an integer code. An instance made through the constructor holds only the
 * code, and its getData returns null.
 */
package app.bratelor.models.haj;

import java.util.List;

public class HajResponse {
    private List<HajResponseData> data;
    private int code;

    public HajResponse(int code) {
        this.code = code;
    }

    public List<HajResponseData> getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
