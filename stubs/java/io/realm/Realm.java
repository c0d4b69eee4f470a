// Stand-in for the Realm database: the served library holds only Android-ABI native code, so
// Realm.init cannot run on the JVM. Nothing in the app stores data in it yet.
package io.realm;

import android.content.Context;

public class Realm {

    public static void init(Context context) {
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
    }
}
