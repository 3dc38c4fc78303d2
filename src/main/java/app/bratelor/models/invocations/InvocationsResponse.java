/*
 * Holds an invocations reply as a data list, a meta object, a links object and an int code, each
 * with a plain getter and setter.
 */
package app.bratelor.models.invocations;

import java.util.List;

public class InvocationsResponse {

    private List<InvocationsResponseData> data;
    private InvocationsResponseMeta meta;
    private InvocationsResponseLinks links;
    private int code;

    /**
     * This is the sole constructor, so creating an instance needs a code; data, meta and links are
     * null until their setters are called.
     */
    public InvocationsResponse(int code) {
        this.code = code;
    }

    public List<InvocationsResponseData> getData() {
        return data;
    }

    public void setData(List<InvocationsResponseData> data) {
        this.data = data;
    }

    public InvocationsResponseMeta getMeta() {
        return meta;
    }

    public void setMeta(InvocationsResponseMeta meta) {
        this.meta = meta;
    }

    public InvocationsResponseLinks getLinks() {
        return links;
    }

    public void setLinks(InvocationsResponseLinks links) {
        this.links = links;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
