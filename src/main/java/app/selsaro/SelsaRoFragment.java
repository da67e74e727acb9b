/*
 * Shows a discount-details screen whose view binding is set in onCreateView and cleared in
 * onDestroyView. Every view method reaches its widgets through a null check on that binding, so
 * presenter calls made outside the view's lifetime do nothing. A button click sends a Refresh
 * interaction to the presenter, and user data changed elsewhere arrives through submitUserData as
 * a UserDataChanged interaction. The presenter answers through the DiscountView callbacks, which
 * fill or hide the name and percentage texts, toggle the progress overlay, show an error dialog,
 * or pass user data to the host's UserUpdateListener.
 */
package app.selsaro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.binding.DetailsBinding;
import app.discount.presenter.DiscountInteraction;
import app.discount.presenter.DiscountPresenter;
import app.discount.presenter.DiscountView;
import app.resources3.StringIds2;
import app.ui.DialogHelper;
import app.ui.util.UiExtensionsKt;
import app.usercreator.BaseUserCreatorFragment;
import app.usercreator.UserUpdateListener;

import kotlin.jvm.internal.Intrinsics;

import pl.melvoza.torrevex.view.ProgressOverlayView;
import pl.torrevex.domain.model.UpdateUser;

public final class SelsaRoFragment extends BaseUserCreatorFragment<SelsaRoModel, DiscountView, DiscountPresenter> implements DiscountView {
    /**
     * Non-null only between onCreateView and onDestroyView, and every reader checks it for null.
     */
    private DetailsBinding binding;

    /**
     * Called from onViewCreated, after onCreateView has set the binding. If the binding or its
     * button is absent, no listener is attached.
     */
    private final void bindClickListeners() {
        DetailsBinding binding = this.binding;
        View button = binding != null ? binding.button : null;
        if (button != null) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    SelsaRoFragment.onDetailsClicked(SelsaRoFragment.this, view);
                }
            });
        }
    }

    /**
     * Ignores the clicked view and casts the presenter to DiscountPresenter, so every click on the
     * button requests a Refresh.
     */
    private static final void onDetailsClicked(SelsaRoFragment selsaRoFragment, View view) {
        Intrinsics.checkNotNullParameter(selsaRoFragment, "this$0");
        ((DiscountPresenter) selsaRoFragment.getPresenter()).handleInteraction(DiscountInteraction.Refresh.INSTANCE);
    }

    @Override
    public void showError() {
        // The host activity serves as the DialogHelper. Title and message are both fixed strings,
        // because no error detail is passed into this method.
        DialogHelper dialogHelper = getHostActivity();
        String title = getString(StringIds2.errorDialogTitle);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        String message = getString(StringIds2.errorDialogMessage);
        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        dialogHelper.showTitledMessage(title, message);
    }

    /**
     * Writes the normal value into text8, the flyer value into text4 and the express value into
     * text2, then makes rightColumn visible. hidePercentages undoes that visibility change.
     */
    @Override
    public void showPercentages(String normalTrainDiscount, String expressTrainDiscount, String flyerTrainDiscount) {
        Intrinsics.checkNotNullParameter(normalTrainDiscount, "normalTrainDiscount");
        Intrinsics.checkNotNullParameter(expressTrainDiscount, "expressTrainDiscount");
        Intrinsics.checkNotNullParameter(flyerTrainDiscount, "flyerTrainDiscount");
        DetailsBinding binding = this.binding;
        // Starts as null so that it stays null when there is no binding, and the express text is
        // then skipped.
        TextView textView = null;
        TextView normalView = binding != null ? binding.text8 : null;
        if (normalView != null) {
            normalView.setText(normalTrainDiscount);
        }
        DetailsBinding binding2 = this.binding;
        TextView flyerView = binding2 != null ? binding2.text4 : null;
        if (flyerView != null) {
            flyerView.setText(flyerTrainDiscount);
        }
        DetailsBinding binding3 = this.binding;
        if (binding3 != null) {
            textView = binding3.text2;
        }
        if (textView != null) {
            textView.setText(expressTrainDiscount);
        }
        DetailsBinding binding4 = this.binding;
        LinearLayout linearLayout = binding4 != null ? binding4.rightColumn : null;
        if (linearLayout != null) {
            UiExtensionsKt.showView(linearLayout);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        bindClickListeners();
    }

    /**
     * Restores the user from the fragment arguments under the UserCreatorUserDataTag key. Mask 2
     * leaves the discount null, and with no arguments the user is null as well.
     */
    @Override
    public SelsaRoModel createSavedState() {
        Bundle arguments = getArguments();
        return new SelsaRoModel(arguments != null ? (UpdateUser) getSerializableCompat(arguments, "UserCreatorUserDataTag", UpdateUser.class) : null, null, 2, null);
    }

    @Override
    public void hideProgress() {
        ProgressOverlayView progressOverlayView;
        DetailsBinding binding = this.binding;
        if (binding == null || (progressOverlayView = binding.progressOverlay) == null) {
            return;
        }
        progressOverlayView.hide();
    }

    /**
     * Shows the overlay with the fixed progress message. Like hideProgress, it does nothing when
     * the binding or the overlay is missing.
     */
    @Override
    public void showProgress() {
        ProgressOverlayView progressOverlayView;
        DetailsBinding binding = this.binding;
        if (binding == null || (progressOverlayView = binding.progressOverlay) == null) {
            return;
        }
        progressOverlayView.showMessageRes(StringIds2.progressMessage);
    }

    /**
     * Hands the data to the callback's saveUserData, whereas showUpdatedUser calls submitUserData.
     * With no callback, both methods do nothing.
     */
    @Override
    public void showUserData(UpdateUser userData) {
        Intrinsics.checkNotNullParameter(userData, "userData");
        UserUpdateListener callback = getCallback();
        if (callback != null) {
            callback.saveUserData(userData);
        }
    }

    @Override
    public void showName(String discount) {
        Intrinsics.checkNotNullParameter(discount, "discount");
        DetailsBinding binding = this.binding;
        TextView textView = binding != null ? binding.text9 : null;
        if (textView != null) {
            textView.setText(discount);
        }
    }

    @Override
    public void showUpdatedUser(UpdateUser userData) {
        Intrinsics.checkNotNullParameter(userData, "userData");
        UserUpdateListener callback = getCallback();
        if (callback != null) {
            callback.submitUserData(userData);
        }
    }

    /**
     * Sets rightColumn to gone, so it takes up no space, and shows text10 in its place.
     */
    @Override
    public void hidePercentages() {
        DetailsBinding binding = this.binding;
        LinearLayout linearLayout = binding != null ? binding.rightColumn : null;
        if (linearLayout != null) {
            UiExtensionsKt.goneView(linearLayout);
        }
        DetailsBinding binding2 = this.binding;
        AppCompatTextView appCompatTextView = binding2 != null ? binding2.text10 : null;
        if (appCompatTextView != null) {
            UiExtensionsKt.showView(appCompatTextView);
        }
    }

    /**
     * Resets text9 to the placeholder string rather than leaving it empty.
     */
    @Override
    public void hideName() {
        DetailsBinding binding = this.binding;
        TextView textView = binding != null ? binding.text9 : null;
        if (textView == null) {
            return;
        }
        textView.setText(getString(StringIds2.discountNamePlaceholder));
    }

    /**
     * Does nothing until a presenter exists, so changes that arrive before then are not passed on.
     */
    @Override
    public void submitUserData(UpdateUser userData) {
        Intrinsics.checkNotNullParameter(userData, "userData");
        if (hasPresenter()) {
            ((DiscountPresenter) getPresenter()).handleInteraction(new DiscountInteraction.UserDataChanged(userData));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        DetailsBinding inflated = DetailsBinding.inflate(inflater, container, false);
        this.binding = inflated;
        if (inflated != null) {
            return inflated.getRoot();
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        // Dropping the binding lets the view tree be released, and the null checks in the view
        // methods rely on this field becoming null.
        this.binding = null;
        super.onDestroyView();
    }
}
