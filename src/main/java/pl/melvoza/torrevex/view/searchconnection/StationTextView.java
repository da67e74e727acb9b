/*
 * Builds a station input row by inflating its own layout into this ConstraintLayout, reading a
 * hint, icon and icon description from XML, and letting callers replace them, set the station text
 * directly or behind a fade, attach click handlers, and show or hide the whole row with 250 ms
 * animations. Every child is reached through the nullable binding, so each setter does nothing
 * when the binding or the child it needs is null. The constructor must bind before applying
 * attributes, because that step reads the bound children.
 */
package pl.melvoza.torrevex.view.searchconnection;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;

import animation.ViewAnimator;
import animation.ViewAnimatorBuilder;

import app.binding.ImageTextInputBinding;

import androidx.appcompat.content.res.AppCompatResources;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.resources3.DrawableIds;
import app.resources3.LayoutIds;
import app.resources3.StyleableIds;

public final class StationTextView extends ConstraintLayout {
    public static final Companion companion = new Companion(null);
    @Nullable
    private ImageTextInputBinding binding;

    public StationTextView(@NotNull Context context, @NotNull AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attributeSet");
        // The layout is attached to this view and bound first; applyAttributes and every later
        // setter read children through this binding.
        this.binding = ImageTextInputBinding.bind(View.inflate(context, LayoutIds.layoutStationText, this));
        applyAttributes(attributeSet);
        // The background comes from a fixed drawable, while the next call puts the theme's
        // selectable-item drawable in the foreground so touch feedback draws over the children.
        setBackground(ContextCompat.getDrawable(context, DrawableIds.drawableWide17));
        setupRippleForeground();
    }

    private final void applyAttributes(AttributeSet attributeSet) {
        // Unset attributes read back as null. The hint is read twice so the floating hint and this
        // view's content description carry the same label.
        TypedArray obtainStyledAttributes = getContext().getTheme().obtainStyledAttributes(attributeSet, StyleableIds.StationTextView, 0, 0);
        TextInputLayout inputLayout;
        if (this.binding != null) {
            inputLayout = this.binding.inputLayout;
        } else {
            inputLayout = null;
        }
        if (inputLayout != null) {
            inputLayout.setHint(obtainStyledAttributes.getString(StyleableIds.hint));
        }
        setContentDescription(obtainStyledAttributes.getString(StyleableIds.hint));

        View leadingIcon;
        if (this.binding != null) {
            leadingIcon = this.binding.leadingIcon;
        } else {
            leadingIcon = null;
        }
        if (leadingIcon != null) {
            leadingIcon.setContentDescription(obtainStyledAttributes.getString(StyleableIds.iconContentDescription));
        }

        AppCompatImageView leadingIcon1;

        if (this.binding != null) {
            leadingIcon1 = this.binding.leadingIcon;
        } else {
            leadingIcon1 = null;
        }
        if (leadingIcon1 != null) {
            leadingIcon1.setImageDrawable(obtainStyledAttributes.getDrawable(StyleableIds.icon));
        }
        // The TypedArray is returned to the system here, so no attribute may be read after this
        // line.
        obtainStyledAttributes.recycle();
    }

    /**
     * Visibility 0 is View.VISIBLE, so a click on the container while it is INVISIBLE or GONE does
     * not run the lambda.
     */
    private static final void invokeIfVisible(Function0 lambda, View view) {
        Intrinsics.checkNotNullParameter(lambda, "$lambda");
        Intrinsics.checkNotNull(view);
        if (view.getVisibility() == 0) {
            lambda.invoke();
        }
    }

    /**
     * Bit 4 of mask marks the icon description as omitted. For example, mask 4 forces
     * iconDescription to null, which setHintAndIcon then turns into an empty description. Other
     * bits are ignored.
     */
    public static void setHintAndIconDefault(StationTextView stationTextView, String hint, int iconRes, String iconDescription, int mask, Object marker) {
        if ((mask & 4) != 0) {
            iconDescription = null;
        }
        stationTextView.setHintAndIcon(hint, iconRes, iconDescription);
    }

    private final void setupRippleForeground() {
        TypedValue typedValue = new TypedValue();
        // Passing true resolves references, so resourceId holds the drawable id that the theme
        // attribute points to.
        getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
        setForeground(AppCompatResources.getDrawable(getContext(), typedValue.resourceId));
    }

    /**
     * Runs a 250 ms animation on this row; when it stops, the row is set GONE and only then is the
     * caller's lambda run, so the callback sees it already out of the layout.
     */
    public final void hideWithAnimation(@NotNull Function0 lambda) {
        Intrinsics.checkNotNullParameter(lambda, "lambda");

        final class HideAction extends Lambda implements Function0 {
            HideAction() {
                super(0);
            }

            public final void hide() {
                setVisibility(GONE);
                lambda.invoke();
            }

            @Override
            public Object invoke() {
                hide();
                return Unit.INSTANCE;
            }
        }
        ViewAnimator.Companion.animate(this).setStopListener(new HideAction()).setDuration(250).start();
    }

    /**
     * Replaces the hint, which is also used as the row's content description, the icon's
     * description and the icon drawable. A null description clears any earlier one by becoming an
     * empty string.
     */
    public final void setHintAndIcon(@NotNull String hint, int iconRes, @Nullable String iconDescription) {
        Intrinsics.checkNotNullParameter(hint, "hint");
        TextInputLayout textInputLayout;
        if (this.binding != null) {
            textInputLayout = this.binding.inputLayout;
        } else {
            textInputLayout = null;
        }
        if (textInputLayout != null) {
            textInputLayout.setHint(hint);
        }
        setContentDescription(hint);
        ImageTextInputBinding imageTextInputBinding = this.binding;
        if (imageTextInputBinding != null) {
            AppCompatImageView appCompatImageView = imageTextInputBinding.leadingIcon;
            if (appCompatImageView != null) {
                if (iconDescription == null) {
                    iconDescription = "";
                }
                appCompatImageView.setContentDescription(iconDescription);
            }
        }

        AppCompatImageView leadingIcon1;

        if (this.binding != null) {
            leadingIcon1 = this.binding.leadingIcon;
        } else {
            leadingIcon1 = null;
        }
        if (leadingIcon1 != null) {
            leadingIcon1.setImageDrawable(AppCompatResources.getDrawable(getContext(), iconRes));
        }
    }

    /**
     * The row is made VISIBLE in the start listener, so it appears as soon as the 250 ms animation
     * begins.
     */
    public final void showWithAnimation() {

        final class ShowAction extends Lambda implements Function0 {

            public final void show() {
                setVisibility(VISIBLE);
            }

            @Override
            public Object invoke() {
                show();
                return Unit.INSTANCE;
            }

            ShowAction() {
                super(0);
            }
        }
        ViewAnimator.Companion.animate(this).setStartListener(new ShowAction()).setDuration(250).start();
    }

    /**
     * Attaches the lambda to the input field through ClickListener, replacing any listener set
     * before. Nothing is attached when the binding or the field is null.
     */
    public final void setListener(@NotNull Function0 lambda) {
        View inputField;
        Intrinsics.checkNotNullParameter(lambda, "lambda");
        ImageTextInputBinding binding = this.binding;
        if (binding != null && (inputField = binding.inputField) != null) {
            inputField.setOnClickListener(new ClickListener(lambda));
        }
    }

    public final void setOnRightClickListener(@NotNull Function0 lambda) {
        Intrinsics.checkNotNullParameter(lambda, "lambda");
        ImageTextInputBinding binding = this.binding;
        if (binding != null) {
            View container = binding.container;
            if (container != null) {
                // The clicked container is passed as view, so its own visibility decides whether
                // the lambda runs.
                container.setOnClickListener(view -> invokeIfVisible(lambda, view));
            }
        }
    }

    /**
     * Sets the text at once, with no animation; a null binding or field leaves it unchanged.
     */
    public final void setStationText(@NotNull String station) {
        Intrinsics.checkNotNullParameter(station, "station");
        ImageTextInputBinding binding = this.binding;
        if (binding != null) {
            TextView textView = binding.inputField;
            if (textView != null) {
                textView.setText(station);
            }
        }
    }

    /**
     * The chain fades the input field out over 250 ms and swaps in the new text in that step's
     * stop listener. It then adds the same field as the target of a 250 ms fade-in.
     */
    public final void setStationTextWithAnimation(@NotNull final String station) {
        Intrinsics.checkNotNullParameter(station, "station");

        ViewAnimatorBuilder animator = ViewAnimator.Companion.animate(binding != null ? binding.inputField : null);
        final class UpdateTextAction extends Lambda implements Function0 {
            UpdateTextAction() {
                super(0);
            }

            public final void update() {
                // The binding is read again when the listener fires, not taken from the time the
                // animation was built.
                ImageTextInputBinding binding = StationTextView.this.binding;
                if (binding != null) {
                    TextView textView = binding.inputField;
                    if (textView != null) {
                        textView.setText(station);
                    }
                }
            }

            @Override
            public Object invoke() {
                update();
                return Unit.INSTANCE;
            }
        }
        animator.fadeOut().setDuration(250).setStopListener(new UpdateTextAction()).addTargets(binding != null ? binding.inputField : null).fadeIn().setDuration(250).start();
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
