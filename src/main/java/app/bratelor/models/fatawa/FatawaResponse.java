/*
 * Holds one fatawa reply: a list of data entries, meta and links objects and an int code, each
 * read and replaced through its own getter and setter.
 */
package app.bratelor.models.fatawa;

import java.util.List;

public class FatawaResponse {

    private List<FatawaResponseData> data;
    private FatawaResponseMeta meta;
    private FatawaResponseLinks links;
    private int code;

    /**
     * Code is the only constructor argument, so an instance cannot be made without one; data, meta
     * and links remain null until set.
     */
    public FatawaResponse(int code) {
        this.code = code;
    }

    public List<FatawaResponseData> getData() {
        return data;
    }

    public void setData(List<FatawaResponseData> data) {
        this.data = data;
    }

    public FatawaResponseMeta getMeta() {
        return meta;
    }

    public void setMeta(FatawaResponseMeta meta) {
        this.meta = meta;
    }

    public FatawaResponseLinks getLinks() {
        return links;
    }

    public void setLinks(FatawaResponseLinks links) {
        this.links = links;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
