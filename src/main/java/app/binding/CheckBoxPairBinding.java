/*
 * Binds a layout of two checkbox-and-label pairs under a ConstraintLayout root, and can also
 * inflate that layout itself. Both inflate overloads end in bind, which looks up the four children
 * by id in order and throws if one is absent. The constructor stores each view under one name and
 * then again under a second name. Both fields of a pair therefore hold the same object, and
 * changing the view through either field affects the other.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckBoxPairBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCheckBox firstCheckBox;

    @NonNull
    public final MaterialTextView firstLabel;

    @NonNull
    public final MaterialCheckBox secondCheckBox;

    @NonNull
    public final MaterialTextView secondLabel;

  // The names its callers read the same views by.
  public final MaterialCheckBox termsCheckBox;
  public final MaterialTextView termsText;
  public final MaterialCheckBox privacyCheckBox;
  public final MaterialTextView privacyText;


    private CheckBoxPairBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCheckBox firstCheckBox,
            @NonNull MaterialTextView firstLabel,
            @NonNull MaterialCheckBox secondCheckBox,
            @NonNull MaterialTextView secondLabel) {
        this.rootView = rootView;
        this.firstCheckBox = firstCheckBox;
        this.firstLabel = firstLabel;
        this.secondCheckBox = secondCheckBox;
        this.secondLabel = secondLabel;
        // These four assignments must follow the ones above, since they copy the fields just set;
        // for example termsCheckBox and firstCheckBox end as the same MaterialCheckBox instance.
        this.termsCheckBox = this.firstCheckBox;
        this.termsText = this.firstLabel;
        this.privacyCheckBox = this.secondCheckBox;
        this.privacyText = this.secondLabel;
    }

    @NonNull
    public static CheckBoxPairBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress. If only secondCheckBox is absent, the nested checks
        // stop there and id still holds checkBoxPairSecondCheckBox for the message below.
        int id = ResourceIds.checkBoxPairFirstCheckBox;
        MaterialCheckBox firstCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
        if (firstCheckBox != null) {
            id = ResourceIds.checkBoxPairFirstLabel;
            MaterialTextView firstLabel = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (firstLabel != null) {
                id = ResourceIds.checkBoxPairSecondCheckBox;
                MaterialCheckBox secondCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
                if (secondCheckBox != null) {
                    id = ResourceIds.checkBoxPairSecondLabel;
                    MaterialTextView secondLabel = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                    if (secondLabel != null) {
                        // The root is cast to ConstraintLayout only after all four children were
                        // found.
                        return new CheckBoxPairBinding((ConstraintLayout) rootView, firstCheckBox, firstLabel, secondCheckBox, secondLabel);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CheckBoxPairBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout params from a parent and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckBoxPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false lets the parent supply layout params while keeping the
        // root detached. The optional addView below is then the only attachment, and bind always
        // receives the layout's own root rather than the parent; attachToParent true needs a
        // non-null parent for that call.
        View root = inflater.inflate(LayoutIds.checkBoxPair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
