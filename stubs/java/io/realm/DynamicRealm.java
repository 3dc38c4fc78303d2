// Stand-in for Realm (not served by any registry): the untyped view of a Realm that a migration receives.
package io.realm;

public class DynamicRealm {
    private final RealmSchema schema = new RealmSchema();

    DynamicRealm() {
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
