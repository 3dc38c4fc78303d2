/*
 * A Realm-stored object with an integer id and two name strings.
 */
package app.bratelor.entities;

import io.realm.RealmObject;

public class HelloWordEntityResponse extends RealmObject {
    private int id;
    private String en_name;
    private String ar_name;
}
