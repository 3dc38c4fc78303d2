/*
 * A Serializable holder of one url string, exposed through getUrl.
 */
package app.bratelor.models.basics;

import java.io.Serializable;

public class BasicsResponseFacility_typesIconConversionsSmall implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }
}
