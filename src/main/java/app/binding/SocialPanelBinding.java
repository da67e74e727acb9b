package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The social sign-in panel of the login form. The form only needs it present; its code looks up
 * no view inside it.
 */
public final class SocialPanelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private SocialPanelBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SocialPanelBinding bind(@NonNull View rootView) {
        return new SocialPanelBinding((LinearLayout) rootView);
    }
}
