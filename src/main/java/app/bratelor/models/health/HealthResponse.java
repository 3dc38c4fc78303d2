/*
 * Carries one health reply: its data entries, meta, links and an int code, all reached through
 * matching getters and setters.
 */
package app.bratelor.models.health;

import java.util.List;

public class HealthResponse {

    private List<HealthResponseData> data;
    private HealthResponseMeta meta;
    private HealthResponseLinks links;
    private int code;


    /**
     * No default constructor exists, so callers must give a code; the other three fields start as
     * null until their setters run.
     */
    public HealthResponse(int code) {
        this.code = code;
    }

    public List<HealthResponseData> getData() {
        return data;
    }

    public void setData(List<HealthResponseData> data) {
        this.data = data;
    }

    public HealthResponseMeta getMeta() {
        return meta;
    }

    public void setMeta(HealthResponseMeta meta) {
        this.meta = meta;
    }

    public HealthResponseLinks getLinks() {
        return links;
    }

    public void setLinks(HealthResponseLinks links) {
        this.links = links;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
