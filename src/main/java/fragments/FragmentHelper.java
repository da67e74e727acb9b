package fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.ui.util.UiExtensionsKt;

/**
 * Adds and removes the main screen's content fragments. Each is tagged with its class name, so a
 * screen asked for again with reuse is not stacked a second time.
 */
public final class FragmentHelper {

    private FragmentHelper() {
    }

    public static void addFragment(FragmentActivity activity, Fragment fragment, boolean reuse) {
        String tag = fragment.getClass().getName();
        if (reuse && activity.getSupportFragmentManager().findFragmentByTag(tag) != null) {
            return;
        }
        UiExtensionsKt.replaceFragmentWithBackStack(activity, fragment, tag);
    }

    /** Takes the fragment off the screen; without reuse its back stack entry goes too. */
    public static void removeFragment(FragmentActivity activity, Fragment fragment, boolean reuse) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (!reuse && fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            return;
        }
        fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
    }
}
