/*
 * Carries one hadiths reply made of a data list, meta and links objects and an int code, with a
 * plain getter and setter for each.
 */
package app.bratelor.models.hadiths;

import java.util.List;

public class HadithsResponse {

    private List<HadithsResponseData> data;
    private HadithsResponseMeta meta;
    private HadithsResponseLinks links;
    private int code;

    /**
     * Because this is the only constructor, an instance always starts with a code and with null
     * data, meta and links.
     */
    public HadithsResponse(int code) {
        this.code = code;
    }

    public List<HadithsResponseData> getData() {
        return data;
    }

    public void setData(List<HadithsResponseData> data) {
        this.data = data;
    }

    public HadithsResponseMeta getMeta() {
        return meta;
    }

    public void setMeta(HadithsResponseMeta meta) {
        this.meta = meta;
    }

    public HadithsResponseLinks getLinks() {
        return links;
    }

    public void setLinks(HadithsResponseLinks links) {
        this.links = links;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
