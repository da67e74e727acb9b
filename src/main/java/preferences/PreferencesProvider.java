package preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings store: the default shared preferences of the package, where the chosen app
 * language is kept.
 */
public final class PreferencesProvider {

    private PreferencesProvider() {
    }

    public static SharedPreferences get(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
