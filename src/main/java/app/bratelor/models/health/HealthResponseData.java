package app.bratelor.models.health;

public class HealthResponseData {
    private String title;
    private String text;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }
}
