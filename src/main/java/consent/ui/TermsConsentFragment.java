/*
 * Fragment for the terms-consent screen that turns taps into TermsInteraction messages for its
 * TermsPresenter and shows what the presenter asks for through TermsView. createSavedState seeds a
 * ConsentPresentationModel from a User argument. onCreateView keeps the view binding, and
 * onViewCreated wires three views to accept, decline and load requests. The presenter then calls
 * back for progress overlays, a two-checkbox consent dialog, navigation to user creation or to
 * search, and errors. Navigation reads fragmentProvider, which must be injected before those
 * callbacks run.
 */
package consent.ui;

import app.binding.CheckBoxPairBinding;
import app.binding.ToolbarScreenBinding;
import app.mvp.MvpFragment;
import app.resources3.StringIds2;
import app.terms.TermsInteraction;
import app.terms.TermsPresenter;
import app.terms.TermsView;
import app.ui.util.UiExtensionsKt;
import ui.fragments.FragmentFactory;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

import java.util.Optional;

import pl.melvoza.torrevex.ui.main.MainActivity;
import pl.melvoza.torrevex.view.ProgressOverlayView;
import pl.torrevex.domain.model.SearchNormalConnectionLaunchContext;
import pl.torrevex.domain.model.User;
import pl.torrevex.domain.model.UserCreatorDto;

public final class TermsConsentFragment extends MvpFragment<ConsentPresentationModel, TermsView, TermsPresenter> implements TermsView {

    /**
     * Holds no members; instantiated once as a static.
     */
    public static final Companion companion = new Companion(null);

    /**
     * Written by SearchFragmentInjector; read only through getFragmentProvider, which throws while
     * it is still null.
     */
    public FragmentFactory fragmentProvider;

    /**
     * Set only between onCreateView and onDestroyView, so each view method checks it and does
     * nothing outside that window.
     */
    private ToolbarScreenBinding binding;

    @Override
    public ConsentPresentationModel createSavedState() {
        // Optional.map yields empty when arguments are missing or getSerializableCompat returns
        // null, so the model then gets a null user and both consent flags false.
        final Optional<User> user = Optional.ofNullable(getArguments())
                .map(arguments -> (User) getSerializableCompat(
                        arguments,
                        "registerFragmentsDtoTag",
                        User.class));


        // The connection-details flag always starts false here, whatever the argument holds.
        return new ConsentPresentationModel(
                user.orElse(null),
                user.map(User::getAgreedToTerms).orElse(false),
                user.map(User::getPrivacyAccepted).orElse(false),
                false
        );
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Kept in a field so later callbacks can reach the views; onDestroyView clears it.
        ToolbarScreenBinding binding = ToolbarScreenBinding.inflate(inflater, container, false);
        this.binding = binding;
        // Returns the inflated root, which the fragment framework attaches as this fragment's
        // view.
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Listeners are bound after super and after onCreateView has stored the binding; with no
        // binding none are set.
        super.onViewCreated(view, savedInstanceState);
        bindClickListeners();
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }

    /**
     * Wires the primary button to accept, the secondary button to decline and the subtitle text to
     * a load request, each only if binding and view exist.
     */
    private void bindClickListeners() {
        ToolbarScreenBinding toolbarScreenBinding = this.binding;
        View firstButton = null;
        if (toolbarScreenBinding != null) {
            firstButton = toolbarScreenBinding.primaryButton;
        }

        if (firstButton != null) {
            firstButton.setOnClickListener(v -> onAgreeClicked(this, v));
        }

        ToolbarScreenBinding toolbarScreenBinding2 = this.binding;
        View secondButton = null;
        if (toolbarScreenBinding2 != null) {
            secondButton = toolbarScreenBinding2.secondaryButton;
        }

        if (secondButton != null) {
            secondButton.setOnClickListener(v -> onDeclineClicked(this, v));
        }

        if (this.binding != null) {
            View thirdButton = this.binding.subtitleText;
            if (thirdButton != null) {
                thirdButton.setOnClickListener(v -> onSkipClicked(this, v));
            }
        }
    }

    /**
     * Sends AcceptTermsRequest(true); the presenter decides what follows, such as showing the
     * consent dialog.
     */
    private static void onAgreeClicked(final TermsConsentFragment fragment, final View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ((TermsPresenter) (fragment.getPresenter())).handleInteraction(new TermsInteraction.AcceptTermsRequest(true));
    }

    /**
     * Same request as accepting but with false.
     */
    private static void onDeclineClicked(final TermsConsentFragment fragment, final View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ((TermsPresenter) fragment.getPresenter()).handleInteraction(new TermsInteraction.AcceptTermsRequest(false));
    }

    /**
     * Sends the shared LoadRequest singleton rather than a new object.
     */
    private static void onSkipClicked(final TermsConsentFragment fragment, final View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ((TermsPresenter) fragment.getPresenter()).handleInteraction(TermsInteraction.LoadRequest.instance);
    }

    /**
     * Differs from showSavingProgress only in the message resource shown on the overlay.
     */
    @Override
    public void showLoadingProgress() {
        ToolbarScreenBinding toolbarScreenBinding = this.binding;
        ProgressOverlayView mivProgress = null;
        if (toolbarScreenBinding != null) {
            mivProgress = toolbarScreenBinding.progressOverlay;
        }
        if (mivProgress != null) {
            mivProgress.showMessageRes(StringIds2.loadingMessage);
        }
    }

    @Override
    public void showSavingProgress() {
        ToolbarScreenBinding toolbarScreenBinding = this.binding;
        ProgressOverlayView mivProgress = null;
        if (toolbarScreenBinding != null) {
            mivProgress = toolbarScreenBinding.progressOverlay;
        }
        if (mivProgress != null) {
            mivProgress.showMessageRes(StringIds2.savingMessage);
        }
    }

    /**
     * Hides the same overlay used by both progress methods.
     */
    @Override
    public void hideProgress() {
        ToolbarScreenBinding toolbarScreenBinding = this.binding;

        ProgressOverlayView mivProgress = null;
        if (toolbarScreenBinding != null) {
            mivProgress = toolbarScreenBinding.progressOverlay;
        }
        if (mivProgress != null) {
            mivProgress.hide();
        }
    }

    /**
     * Inflates a new dialog layout on every call, so nothing from an earlier dialog is reused.
     * LinkMovementMethod lets links inside both labels respond to taps.
     */
    @Override
    public void showTermsDialog() {
        final CheckBoxPairBinding dialogBinding = CheckBoxPairBinding.inflate(LayoutInflater.from(getContext()));
        dialogBinding.firstLabel.setMovementMethod(LinkMovementMethod.getInstance());
        dialogBinding.secondLabel.setMovementMethod(LinkMovementMethod.getInstance());
        Intrinsics.checkNotNullExpressionValue(dialogBinding, "apply(...)");

        Context context = getContext();
        // Without a context no dialog can be built, so the call ends without showing anything.
        if (context == null) {
            return;
        }

        // show() comes before getButton because an AlertDialog creates its buttons only when
        // shown; fetched earlier, the button would be null.
        Button positiveButton = new AlertDialog.Builder(context)
                .setTitle(StringIds2.consentsDialogTitle)
                .setView(dialogBinding.getRoot())
                .setPositiveButton(StringIds2.consentsDialogConfirm, (dialog, which) -> onDialogConfirmed(this, dialog, which))

                .show()
                .getButton(DialogInterface.BUTTON_POSITIVE);

        // the confirm button is enabled only while both consents are checked
        if (dialogBinding.firstCheckBox.isChecked() && dialogBinding.secondCheckBox.isChecked()) {
            // At this point the checked state comes from the inflated layout, since no listener
            // has been set yet.
            Intrinsics.checkNotNull(positiveButton);
            UiExtensionsKt.enableView(positiveButton);
        }
        else {
            Intrinsics.checkNotNull(positiveButton);
            UiExtensionsKt.disableView(positiveButton);
        }

        // Both listeners capture the same binding and button, so either checkbox change
        // re-evaluates both boxes together.
        dialogBinding.firstCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onTermsCheckedChanged(this, dialogBinding, positiveButton, buttonView, isChecked));

        dialogBinding.secondCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onPrivacyCheckedChanged(this, dialogBinding, positiveButton, buttonView, isChecked));
    }

    /**
     * Reads both checkboxes from the binding instead of the isChecked argument, so the presenter
     * always gets the full pair; for example first checked and second unchecked sends
     * ConsentsChanged(true, false) and disables confirm.
     */
    private static final void onTermsCheckedChanged(
            final TermsConsentFragment fragment,
            final CheckBoxPairBinding $dialogBinding,
            final Button $positiveButton,
            final CompoundButton buttonView,
            final boolean isChecked
    ) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter($dialogBinding, "$binding");
        ((TermsPresenter) (fragment.getPresenter())).handleInteraction(new TermsInteraction.ConsentsChanged($dialogBinding.firstCheckBox.isChecked(), $dialogBinding.secondCheckBox.isChecked()));
        if ($dialogBinding.firstCheckBox.isChecked() && $dialogBinding.secondCheckBox.isChecked()) {
            Intrinsics.checkNotNull($positiveButton);
            UiExtensionsKt.enableView($positiveButton);
        } else {
            Intrinsics.checkNotNull($positiveButton);
            UiExtensionsKt.disableView($positiveButton);
        }
    }

    /**
     * Identical to onTermsCheckedChanged; kept separate for the second checkbox's listener.
     */
    private static final void onPrivacyCheckedChanged(
            final TermsConsentFragment fragment,
            final CheckBoxPairBinding $dialogBinding,
            final Button $positiveButton,
            final CompoundButton buttonView,
            final boolean isChecked
    ) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter($dialogBinding, "$binding");
        ((TermsPresenter) (fragment.getPresenter())).handleInteraction(new TermsInteraction.ConsentsChanged($dialogBinding.firstCheckBox.isChecked(), $dialogBinding.secondCheckBox.isChecked()));
        if ($dialogBinding.firstCheckBox.isChecked() && $dialogBinding.secondCheckBox.isChecked()) {
            Intrinsics.checkNotNull($positiveButton);
            UiExtensionsKt.enableView($positiveButton);
        }
        else {
            Intrinsics.checkNotNull($positiveButton);
            UiExtensionsKt.disableView($positiveButton);
        }
    }

    /**
     * Only sends SaveConsentsRequest; closing the dialog is left to AlertDialog's default
     * positive-button handling.
     */
    private static final void onDialogConfirmed(final TermsConsentFragment fragment, final DialogInterface dialog, final int which) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ((TermsPresenter) fragment.getPresenter()).handleInteraction(TermsInteraction.SaveConsentsRequest.instance);
    }

    /**
     * Replaces this screen with the user-creator fragment, tagged "USER_CREATOR_FRAGMENT", on the
     * back stack so Back returns here; skipped when the fragment has no activity.
     */
    @Override
    public void showUser(boolean usedPromocode, User user, boolean fromConnectionDetails) {
        FragmentActivity it = getActivity();
        if (it != null) {
            UiExtensionsKt.replaceFragmentWithBackStack(it, TermsConsentFragment.this.getFragmentProvider().createUserCreatorFragment(new UserCreatorDto(usedPromocode, user, fromConnectionDetails)), "USER_CREATOR_FRAGMENT");
        }

    }

    /**
     * Acts only when hosted by MainActivity: calls openHome then openSearch, then puts the normal
     * search fragment in place and clears the back stack, so Back cannot return to this screen.
     * Any other host gets no navigation.
     */
    @Override
    public void showEmptyState() {
        FragmentActivity fragmentActivity = this.getActivity();
        MainActivity act = null;

        if (fragmentActivity instanceof MainActivity) {
            act = (MainActivity) fragmentActivity;
        }

        if (act != null) {
            act.openHome();
            act.openSearch();

            UiExtensionsKt.replaceFragmentAndClearBackStack(act, this.getFragmentProvider().createNormalSearchFragment(SearchNormalConnectionLaunchContext.Normal.INSTANCE),
                    "SearchNormalConnectionFragment");
        }

    }


    /**
     * Passes the error to MvpFragment's shared handleError.
     */
    @Override
    public void showError(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        this.handleError(error);
    }

    /**
     * Behaves like a Kotlin lateinit getter: throwUninitializedPropertyAccessException always
     * throws, so the return null below is never reached.
     */
    public final FragmentFactory getFragmentProvider() {
        FragmentFactory provider = this.fragmentProvider;
        if (provider != null) {
            return provider;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentProvider");
            return null;
        }
    }

    /**
     * Holds no members; the constructor taking a marker just delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
