// Stand-in for Realm (not served by any registry): which store a Realm opens, a path under the files directory given to
// Realm.init. A store lives only as long as the process, so no stored data is ever of an older schema: the schema
// settings are accepted and need no action.
package io.realm;

import java.io.File;

public class RealmConfiguration {
    final String path;

    private RealmConfiguration(String path) {
        this.path = path;
    }

    public static class Builder {
        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public Builder migration(RealmMigration migration) {
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(new File(Realm.filesDir(), "default.realm").getAbsolutePath());
        }
    }
}
