/*
 * Turns a store name into its file by appending ".preferences_pb" and passing the context and that
 * file name to G.a_2.a. For example, "settings" becomes "settings.preferences_pb".
 */
package preferences.datastore;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.io.File;

public abstract class PreferenceFilesKt {
    public static final File preferencesFile(Context context, String name) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(name, "name");
        return G.a_2.a(context, Intrinsics.stringPlus(name, ".preferences_pb"));
    }
}
