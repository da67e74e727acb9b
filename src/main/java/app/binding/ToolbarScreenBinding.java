/*
 * Binds a screen whose root ConstraintLayout also serves as mainLayout, with a toolbar, a progress
 * overlay, two text views and two buttons found by ID. inflate builds the layout from
 * LayoutIds.toolbarScreen and passes the root to bind. bind casts the root, looks up the children
 * in a fixed order, and throws, naming the first missing ID. The constructor also copies the two
 * buttons into agreeButton and declineButton, so each button is reachable under two names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import pl.melvoza.torrevex.view.ProgressOverlayView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

public final class ToolbarScreenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final ProgressOverlayView progressOverlay;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final Button secondaryButton;

  // The names its callers read the same views by.
  public final Button agreeButton;
  public final Button declineButton;


    private ToolbarScreenBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout mainLayout, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText, @NonNull Button primaryButton,
            @NonNull ProgressOverlayView progressOverlay, @NonNull Toolbar toolbar,
            @NonNull Button secondaryButton) {
        this.rootView = rootView;
        this.mainLayout = mainLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.primaryButton = primaryButton;
        this.progressOverlay = progressOverlay;
        this.toolbar = toolbar;
        this.secondaryButton = secondaryButton;
        // agreeButton and declineButton get the same Button objects as primaryButton and
        // secondaryButton; they carry no @NonNull mark but always hold the same values as those
        // @NonNull fields.
        this.agreeButton = this.primaryButton;
        this.declineButton = this.secondaryButton;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the inflated root rather than parent; the root
        // is attached below only on request, which then needs a non-null parent.
        View root = inflater.inflate(LayoutIds.toolbarScreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarScreenBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            // mainLayout is the root itself, cast before any lookup, so a root that is not a
            // ConstraintLayout throws ClassCastException here before any missing view can be
            // reported.
            ConstraintLayout mainLayout = (ConstraintLayout) rootView;

            id = ResourceIds.toolbarScreenTitleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.toolbarScreenSubtitleText;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ResourceIds.toolbarScreenPrimaryButton;
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = ResourceIds.toolbarScreenProgressOverlay;
            ProgressOverlayView progressOverlay = ViewBindings.findChildViewById(rootView, id);
            if (progressOverlay == null) {
                break missingId;
            }

            id = ResourceIds.toolbarScreenToolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ResourceIds.toolbarScreenSecondaryButton;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as mainLayout, so getRoot() and
            // mainLayout return the same object.
            return new ToolbarScreenBinding((ConstraintLayout) rootView, mainLayout, titleText,
                    subtitleText, primaryButton, progressOverlay, toolbar, secondaryButton);
        }
        // id names the lookup that failed; for example, with the title and subtitle present but no
        // primary button, the message carries the resource name behind toolbarScreenPrimaryButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
