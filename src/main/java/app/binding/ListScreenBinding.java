/*
 * Binds or inflates a screen rooted at a FrameLayout. It holds a checkbox, two buttons, a switch,
 * two RecyclerViews, a separator, and linear, relative and nested-scroll containers. bind looks up
 * these ten children by id in a fixed nested order, and each later lookup only runs if the earlier
 * ones found a view. When one is absent, the shared id variable names it in the exception; inflate
 * always ends in bind, so an inflated screen lacking any of the ten fails at once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListScreenBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final SwitchCompat switchCompat;

    @NonNull
    public final RecyclerView primaryList;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final View separator;

    @NonNull
    public final RecyclerView secondaryList;

    private ListScreenBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatCheckBox checkBox,
            @NonNull Button firstButton,
            @NonNull LinearLayout linearLayout,
            @NonNull Button secondButton,
            @NonNull SwitchCompat switchCompat,
            @NonNull RecyclerView primaryList,
            @NonNull RelativeLayout relativeLayout,
            @NonNull NestedScrollView nestedScrollView,
            @NonNull View separator,
            @NonNull RecyclerView secondaryList) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.firstButton = firstButton;
        this.linearLayout = linearLayout;
        this.secondButton = secondButton;
        this.switchCompat = switchCompat;
        this.primaryList = primaryList;
        this.relativeLayout = relativeLayout;
        this.nestedScrollView = nestedScrollView;
        this.separator = separator;
        this.secondaryList = secondaryList;
    }

    @NonNull
    public static ListScreenBinding bind(@NonNull View rootView) {
        // Order is checkbox, first button, linear layout, second button, switch, primary list,
        // relative layout, scroll view, separator, secondary list. Because id is reassigned just
        // before each find, a screen missing only the separator throws with listSeparator's name
        // even though eight views were already found.
        int id = ResourceIds.listCheckBox;
        AppCompatCheckBox checkBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
        if (checkBox != null) {
            id = ResourceIds.listFirstButton;
            Button firstButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (firstButton != null) {
                id = ResourceIds.listLinearLayout;
                // Container views are bound by id like leaf widgets, and every lookup starts from
                // rootView, not from a container found earlier.
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (linearLayout != null) {
                    id = ResourceIds.listSecondButton;
                    Button secondButton = (Button) ViewBindings.findChildViewById(rootView, id);
                    if (secondButton != null) {
                        id = ResourceIds.listSwitch;
                        SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
                        if (switchCompat != null) {
                            id = ResourceIds.listPrimaryRecycler;
                            RecyclerView primaryList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                            if (primaryList != null) {
                                id = ResourceIds.listRelativeLayout;
                                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                if (relativeLayout != null) {
                                    id = ResourceIds.listScrollView;
                                    NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
                                    if (nestedScrollView != null) {
                                        id = ResourceIds.listSeparator;
                                        // Kept as a plain View, so any class under this id is
                                        // accepted; every other lookup casts and throws
                                        // ClassCastException on a mismatch.
                                        View separator = ViewBindings.findChildViewById(rootView, id);
                                        if (separator != null) {
                                            id = ResourceIds.listSecondaryRecycler;
                                            RecyclerView secondaryList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                            if (secondaryList != null) {
                                                // The root is cast to FrameLayout only after all ten
                                                // lookups succeed.
                                                return new ListScreenBinding((FrameLayout) rootView, checkBox, firstButton, linearLayout, secondButton, switchCompat, primaryList, relativeLayout, nestedScrollView, separator, secondaryList);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; getResourceName converts id into the full resource
        // name shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so there are no parent layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating detached keeps the returned view as the screen's own root, which bind casts.
        // attachToParent true then adds it via addView and needs a non-null parent.
        View root = inflater.inflate(LayoutIds.listScreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
