/*
 * Binds an inflated row under a ConstraintLayout root with a title, a subtitle, an image action
 * button and left and right labels. bind finds the five children by id in that order, each lookup
 * inside the success of the previous one. It builds the binding only when all five are present;
 * otherwise it throws naming the first absent view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextActionItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatTextView subtitleView;

    @NonNull
    public final ImageButton actionButton;

    @NonNull
    public final AppCompatTextView leftLabel;

    @NonNull
    public final AppCompatTextView rightLabel;

    private TextActionItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView titleView,
            @NonNull AppCompatTextView subtitleView,
            @NonNull ImageButton actionButton,
            @NonNull AppCompatTextView leftLabel,
            @NonNull AppCompatTextView rightLabel) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionButton = actionButton;
        this.leftLabel = leftLabel;
        this.rightLabel = rightLabel;
    }

    @NonNull
    public static TextActionItemBinding bind(@NonNull View rootView) {
        // Reassigning id before every find means the thrown message names the view that was
        // actually missing; with title, subtitle and button found but no left label, id is
        // textActionLeftLabel.
        int id = ResourceIds.textActionTitle;
        AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (titleView != null) {
            id = ResourceIds.textActionSubtitle;
            AppCompatTextView subtitleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleView != null) {
                id = ResourceIds.textActionButton;
                // Cast to ImageButton; any other view class under this id throws
                // ClassCastException instead of the missing-view message.
                ImageButton actionButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                if (actionButton != null) {
                    id = ResourceIds.textActionLeftLabel;
                    AppCompatTextView leftLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (leftLabel != null) {
                        id = ResourceIds.textActionRightLabel;
                        AppCompatTextView rightLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (rightLabel != null) {
                            // The root is cast to ConstraintLayout only after all five children
                            // were found.
                            return new TextActionItemBinding((ConstraintLayout) rootView, titleView, subtitleView, actionButton, leftLabel, rightLabel);
                        }
                    }
                }
            }
        }
        // Only a null lookup reaches here; getResourceName resolves id to its full resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
