/*
 * Holds an already inflated avatar row whose root is a ConstraintLayout, keeping its icon, title
 * and subtitle views as fields so callers don't look them up again. The static bind method is the
 * only way to build one. It finds each child by id, and the private constructor stores what bind
 * found.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AvatarItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatTextView subtitleView;

    private AvatarItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView iconView,
            @NonNull AppCompatTextView titleView,
            @NonNull AppCompatTextView subtitleView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @NonNull
    public static AvatarItemBinding bind(@NonNull View rootView) {
        // The id variable is reassigned before each lookup, so when a lookup returns null it still
        // holds the id that failed, and the error below names that view. For example, with the
        // icon and title present but no subtitle, id ends as avatarSubtitle.
        int id = ResourceIds.avatarIcon;
        AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconView != null) {
            id = ResourceIds.avatarTitle;
            AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView != null) {
                id = ResourceIds.avatarSubtitle;
                AppCompatTextView subtitleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (subtitleView != null) {
                    // The root is cast to ConstraintLayout only here, after all three children
                    // were found; a root of another class throws ClassCastException.
                    return new AvatarItemBinding((ConstraintLayout) rootView, iconView, titleView, subtitleView);
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the failed id into its
        // full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
