/*
 * A list of entries plus an integer code. The constructor sets only the code, so getData returns
 * null on such an instance.
 */
package app.bratelor.models.umrah;

import java.util.List;

public class UmrahResponse {
    private List<UmrahResponseData> data;
    private int code;

    public UmrahResponse(int code) {
        this.code = code;
    }

    public List<UmrahResponseData> getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
