/*
 * Holds a reply with two lists of the same ContentData type, tawaff and saee, plus an int code,
 * each with a getter and setter.
 */
package app.bratelor.models.tawaffTrips;

import java.util.List;

public class TawaffTripsResponse {

    private List<ContentData> tawaff;
    private List<ContentData> saee;
    private int code;

    public int getCode() {
        return code;
    }

    /**
     * Only constructor; it sets the code and leaves both lists null until their setters run.
     */
    public TawaffTripsResponse(int code) {
        this.code = code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<ContentData> getSaee() {
        return saee;
    }

    public void setSaee(List<ContentData> saee) {
        this.saee = saee;
    }

    public List<ContentData> getTawaff() {
        return tawaff;
    }

    public void setTawaff(List<ContentData> tawaff) {
        this.tawaff = tawaff;
    }
}
