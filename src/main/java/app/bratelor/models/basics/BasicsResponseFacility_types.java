package app.bratelor.models.basics;

public class BasicsResponseFacility_types {
    private int id;
    private String name;
    private BasicsResponseFacility_typesIcon icon;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public BasicsResponseFacility_typesIcon getIcon() {
        return icon;
    }
}
