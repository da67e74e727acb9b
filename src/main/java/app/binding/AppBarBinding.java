/*
 * Holds typed references to an app bar layout, a button and a title text found in one inflated
 * layout whose root is a ConstraintLayout. Callers either inflate the layout through one of the
 * inflate overloads, which both end in bind, or pass an existing root view straight to bind. bind
 * looks up each child by id and either builds the holder or throws an exception naming the first
 * id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AppBarBinding implements ViewBinding {
    public final AppBarLayout appBar;
    public final Button button;
    public final AppCompatTextView titleText;
    private final ConstraintLayout root;

    private AppBarBinding(ConstraintLayout constraintLayout, AppBarLayout appBarLayout, Button button, AppCompatTextView appCompatTextView) {
        this.root = constraintLayout;
        this.appBar = appBarLayout;
        this.button = button;
        this.titleText = appCompatTextView;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Inflates with no parent, so the root view gets no layout params from a parent and is not
     * attached anywhere.
     */
    public static AppBarBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static AppBarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params from it. Attaching is
        // left to the flag below, and a true flag with a null parent fails at addView.
        View view = layoutInflater.inflate(LayoutIds.J, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static AppBarBinding bind(View view) {
        int missingId;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, ResourceIds.resIdi);
        if (appBarLayout != null) {
            Button button = (Button) ViewBindings.findChildViewById(view, ResourceIds.resIdr1);
            if (button != null) {
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, ResourceIds.resIdV7);
                if (appCompatTextView != null) {
                    return new AppBarBinding((ConstraintLayout) view, appBarLayout, button, appCompatTextView);
                }
                missingId = ResourceIds.resIdV7;
            } else {
                missingId = ResourceIds.resIdr1;
            }
        } else {
            missingId = ResourceIds.resIdi;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
