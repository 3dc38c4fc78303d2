package app.bratelor.models.basics;

public class BasicsResponseFatwa_categories {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
