package app.bratelor.models.tawaffTrips;

public class Audio {
    private String url;

    public String getUrl() {
        return url;
    }
}
