package app.bratelor.models.hadiths;

public class HadithsResponseData {
    private int id;
    private String title;
    private String text;
    private String narrator;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getNarrator() {
        return narrator;
    }
}
