package app.bratelor.models.basics;

public class BasicsResponseFacility_typesIconConversionsMedium {
    private String url;

    public String getUrl() {
        return url;
    }
}
