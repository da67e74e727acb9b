/*
 * Binds a detail row under a ConstraintLayout root. It holds a divider, title, icon, value and
 * caption found by id, plus the root exposed a second time as container. bind checks the children
 * in a fixed order and throws naming the first missing one; callers pass it an already inflated
 * row.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final AppCompatTextView valueView;

    @NonNull
    public final AppCompatTextView captionView;

    private DetailItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull View dividerView,
            @NonNull AppCompatTextView titleView,
            @NonNull ConstraintLayout container,
            @NonNull ImageView iconView,
            @NonNull AppCompatTextView valueView,
            @NonNull AppCompatTextView captionView) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.titleView = titleView;
        this.container = container;
        this.iconView = iconView;
        this.valueView = valueView;
        this.captionView = captionView;
    }

    @NonNull
    public static DetailItemBinding bind(@NonNull View rootView) {
        int id = ResourceIds.detailDivider;
        // The divider is kept as a plain View, so a view of any class with this id passes; the
        // other lookups cast to a specific class and throw ClassCastException on a mismatch.
        View dividerView = ViewBindings.findChildViewById(rootView, id);
        if (dividerView != null) {
            id = ResourceIds.detailTitle;
            AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView != null) {
                // container is the root itself, cast here rather than looked up, so it and getRoot
                // return the same ConstraintLayout. The cast sits after two lookups, so a wrong
                // root class is only reported if the divider and title were found.
                ConstraintLayout container = (ConstraintLayout) rootView;
                id = ResourceIds.detailIcon;
                ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (iconView != null) {
                    id = ResourceIds.detailValue;
                    AppCompatTextView valueView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (valueView != null) {
                        id = ResourceIds.detailCaption;
                        AppCompatTextView captionView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (captionView != null) {
                            return new DetailItemBinding((ConstraintLayout) rootView, dividerView, titleView, container, iconView, valueView, captionView);
                        }
                    }
                }
            }
        }
        // id still holds whichever lookup returned null, e.g. detailValue when the icon was found
        // but the value was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
