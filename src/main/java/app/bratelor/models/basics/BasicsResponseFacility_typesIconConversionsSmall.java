package app.bratelor.models.basics;

public class BasicsResponseFacility_typesIconConversionsSmall {
    private String url;

    public String getUrl() {
        return url;
    }
}
