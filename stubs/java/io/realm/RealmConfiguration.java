// Stand-in for Realm's configuration (see Realm): the builder takes the app's settings.
package io.realm;

public class RealmConfiguration {

    public static class Builder {

        public Builder schemaVersion(long version) {
            return this;
        }

        public Builder migration(RealmMigration migration) {
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
