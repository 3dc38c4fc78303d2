// Stand-in for Realm (not served by any registry): the schema of a Realm (the stand-in store has no fixed schema).
package io.realm;

public class RealmSchema {
    RealmSchema() {
    }
}
