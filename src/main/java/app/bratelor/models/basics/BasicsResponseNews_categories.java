/*
 * A Serializable id and name pair, so it can be put into a Bundle.
 */
package app.bratelor.models.basics;

import java.io.Serializable;

public class BasicsResponseNews_categories implements Serializable {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
