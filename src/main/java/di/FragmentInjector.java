package di;

import androidx.fragment.app.Fragment;

import dagger.android.support.AndroidSupportInjection;

/**
 * How a screen (a fragment) asks for its fields: the application's component
 * (app.component.DaggerAppComponent, reached through TorrevexApp's android injector) fills the
 * fields the screen's class is registered for.
 */
public final class FragmentInjector {

    private FragmentInjector() {
    }

    public static void inject(Fragment fragment) {
        AndroidSupportInjection.inject(fragment);
    }
}
