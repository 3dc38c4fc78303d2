/*
 * A read-only pair of an integer id and a name string.
 */
package app.bratelor.models.basics;

public class BasicsResponseEnquiry_types {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
