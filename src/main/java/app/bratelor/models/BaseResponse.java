/*
 * Holds one integer code, set at construction and changeable through setCode.
 */
package app.bratelor.models;

public class BaseResponse {
    private int code;

    public BaseResponse(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
