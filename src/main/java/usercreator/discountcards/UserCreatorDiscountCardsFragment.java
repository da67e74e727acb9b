/*
 * Hosts a discount-card step of the user creator: a list of cards plus three buttons, with every
 * user action turned into a ProfileInteraction sent to the presenter. The presenter calls back
 * through the ProfileView methods to refill the adapter, toggle card selection, show or hide the
 * progress overlay, and pass user data to the host callback. The view binding lives only between
 * onCreateView and onDestroyView, so each access to it is null-checked and view calls arriving
 * outside that window do nothing. The adapter outlives the view and is reattached to each new
 * recycler.
 */
package usercreator.discountcards;

import app.binding.ResultsBinding;
import app.profile.ProfileInteraction;
import app.profile.ProfilePresenter;
import app.profile.ProfileView;
import app.resources3.StringIds2;
import app.usercreator.BaseUserCreatorFragment;
import app.usercreator.UserUpdateListener;

import discountcards.ui.DiscountCardAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.util.UiExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import pl.melvoza.torrevex.view.ProgressOverlayView;
import pl.torrevex.domain.model.UpdateUser;

public final class UserCreatorDiscountCardsFragment extends BaseUserCreatorFragment<UserCreatorDiscountCardsPresentationModel, ProfileView, ProfilePresenter> implements ProfileView {
    /**
     * Set in onCreateView and cleared in onDestroyView; null whenever no view exists.
     */
    private ResultsBinding binding;
    /**
     * Built once per fragment with a handler bound to this instance, so card clicks reach
     * onItemClicked; keeping it in a field lets it survive view recreation and keep its cards.
     */
    private final DiscountCardAdapter discountCardsAdapter = new DiscountCardAdapter(new DiscountCardClickHandler(this));

    /**
     * Static bridge that lets the click handler class reach the private onItemClicked of the given
     * fragment.
     */
    public static final void access$onItemClicked(UserCreatorDiscountCardsFragment userCreatorDiscountCardsFragment, int i, boolean z) {
        userCreatorDiscountCardsFragment.onItemClicked(i, z);
    }

    /**
     * Wraps the int and boolean supplied by the adapter into DiscountCardToggled, e.g. (2, true),
     * and hands it to the presenter.
     */
    private final void onItemClicked(int i, boolean z) {
        getPresenter().onInteraction(new ProfileInteraction.DiscountCardToggled(i, z));
    }

    /**
     * Wires the three buttons; it must run after onCreateView has set the binding, otherwise no
     * listener is attached.
     */
    private final void bindClickListeners() {
        ResultsBinding resultsBinding = this.binding;
        if (resultsBinding != null) {
            View view = resultsBinding.firstButton;
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view2) {
                        UserCreatorDiscountCardsFragment.onSelectAllClicked(UserCreatorDiscountCardsFragment.this, view2);
                    }
                });
            }
        }
        ResultsBinding resultsBinding2 = this.binding;
        if (resultsBinding2 != null) {
            View view2 = resultsBinding2.secondaryButton;
            if (view2 != null) {
                view2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view3) {
                        UserCreatorDiscountCardsFragment.onYesClicked(UserCreatorDiscountCardsFragment.this, view3);
                    }
                });
            }
        }
        ResultsBinding resultsBinding3 = this.binding;
        if (resultsBinding3 != null) {
            View view3 = resultsBinding3.actionButton;
            if (view3 != null) {
                view3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view4) {
                        UserCreatorDiscountCardsFragment.onNoClicked(UserCreatorDiscountCardsFragment.this, view4);
                    }
                });
            }
        }
    }

    /**
     * The first button asks the presenter to refresh; the clicked view is not used.
     */
    private static final void onSelectAllClicked(UserCreatorDiscountCardsFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getPresenter().onInteraction(ProfileInteraction.Refresh.INSTANCE);
    }

    /**
     * Marks the secondary button selected and the action button unselected, so the two behave as
     * an exclusive pair, then sends AgreementChanged(false).
     */
    private static final void onYesClicked(UserCreatorDiscountCardsFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ResultsBinding resultsBinding = fragment.binding;
        View view2 = resultsBinding == null ? null : resultsBinding.secondaryButton;
        if (view2 != null) {
            view2.setSelected(true);
        }
        ResultsBinding resultsBinding2 = fragment.binding;
        View view3 = resultsBinding2 == null ? null : resultsBinding2.actionButton;
        if (view3 != null) {
            view3.setSelected(false);
        }
        fragment.getPresenter().onInteraction(new ProfileInteraction.AgreementChanged(false));
    }

    /**
     * Mirror of onYesClicked: selects the action button, deselects the secondary one and sends
     * AgreementChanged(true).
     */
    private static final void onNoClicked(UserCreatorDiscountCardsFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ResultsBinding resultsBinding = fragment.binding;
        View view2 = resultsBinding == null ? null : resultsBinding.secondaryButton;
        if (view2 != null) {
            view2.setSelected(false);
        }
        ResultsBinding resultsBinding2 = fragment.binding;
        View view3 = resultsBinding2 == null ? null : resultsBinding2.actionButton;
        if (view3 != null) {
            view3.setSelected(true);
        }
        fragment.getPresenter().onInteraction(new ProfileInteraction.AgreementChanged(true));
    }

    /**
     * Attaches the shared adapter to the new recycler; fixed size tells RecyclerView that content
     * changes do not alter its own dimensions, so it can skip a full layout pass.
     */
    private final void setupRecyclerView() {
        ResultsBinding resultsBinding = this.binding;
        RecyclerView recyclerView = null;
        RecyclerView recyclerView2 = resultsBinding == null ? null : resultsBinding.recycler;
        if (recyclerView2 != null) {
            recyclerView2.setAdapter(this.discountCardsAdapter);
        }
        ResultsBinding resultsBinding2 = this.binding;
        if (resultsBinding2 != null) {
            recyclerView = resultsBinding2.recycler;
        }
        if (recyclerView != null) {
            recyclerView.setHasFixedSize(true);
        }
    }

    /**
     * Re-enables the first button; does nothing when no view exists.
     */
    @Override
    public void resetState() {
        Button button;
        ResultsBinding resultsBinding = this.binding;
        if (resultsBinding != null && (button = resultsBinding.firstButton) != null) {
            UiExtensionsKt.enableView(button);
        }
    }

    /**
     * Replaces the adapter's cards; the adapter belongs to the fragment, so this works even before
     * the recycler is set up.
     */
    @Override
    public void showDiscountCards(List discountCards) {
        Intrinsics.checkNotNullParameter(discountCards, "discountCards");
        this.discountCardsAdapter.setDiscountCards(discountCards);
    }

    /**
     * The base class runs first, then the recycler and buttons are set up; both rely on the
     * binding assigned in onCreateView.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        setupRecyclerView();
        bindClickListeners();
    }

    /**
     * Turns off card selection in the adapter; showAgreementEnabled turns it back on.
     */
    @Override
    public void showAgreementDisabled() {
        this.discountCardsAdapter.setSelectionEnabled(false);
    }

    /**
     * Delegates to the base class's shared error handling.
     */
    @Override
    public void showError(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        handleError(error);
    }

    /**
     * Builds the initial model from the UpdateUser stored in the fragment arguments under
     * "UserCreatorUserDataTag"; with no arguments the user is null. The mask 6 (bits 2 and 4)
     * makes the list and consent default to null.
     */
    @Override
    public UserCreatorDiscountCardsPresentationModel createSavedState() {
        UserCreatorDiscountCardsPresentationModel userCreatorDiscountCardsPresentationModel;
        Bundle arguments = getArguments();
        UpdateUser updateUser = null;
        if (arguments != null) {
            updateUser = (UpdateUser) getSerializableCompat(arguments, "UserCreatorUserDataTag", UpdateUser.class);
        }
        userCreatorDiscountCardsPresentationModel = new UserCreatorDiscountCardsPresentationModel(updateUser, null, null, 6, null);
        return userCreatorDiscountCardsPresentationModel;
    }

    /**
     * Hands the data to the host's saveUserData; it is dropped if no callback is attached.
     */
    @Override
    public void showUser(UpdateUser userData) {
        Intrinsics.checkNotNullParameter(userData, "userData");
        UserUpdateListener callback = getCallback();
        if (callback != null) {
            callback.saveUserData(userData);
        }
    }

    /**
     * Like showUser, but calls submitUserData on the host.
     */
    @Override
    public void updateUser(UpdateUser userData) {
        Intrinsics.checkNotNullParameter(userData, "userData");
        UserUpdateListener callback = getCallback();
        if (callback != null) {
            callback.submitUserData(userData);
        }
    }

    /**
     * No-op if the view is gone.
     */
    @Override
    public void hideLoading() {
        ResultsBinding resultsBinding = this.binding;
        ProgressOverlayView progressOverlayView = resultsBinding == null ? null : resultsBinding.progressOverlay;
        if (progressOverlayView == null) {
            return;
        }
        progressOverlayView.hide();
    }

    /**
     * Shows the overlay with a fixed message resource; no-op without a view.
     */
    @Override
    public void showLoading() {
        ResultsBinding resultsBinding = this.binding;
        ProgressOverlayView progressOverlayView = resultsBinding == null ? null : resultsBinding.progressOverlay;
        if (progressOverlayView == null) {
            return;
        }
        progressOverlayView.showMessageRes(StringIds2.R);
    }

    /**
     * Entry point for data coming from the host; it is ignored until a presenter exists, so
     * callers cannot rely on it before the presenter is attached.
     */
    @Override
    public void submitUserData(UpdateUser userData) {
        Intrinsics.checkNotNullParameter(userData, "userData");
        if (hasPresenter()) {
            getPresenter().onInteraction(new ProfileInteraction.UserUpdated(userData));
        }
    }

    @Override
    public void showAgreementEnabled() {
        this.discountCardsAdapter.setSelectionEnabled(true);
    }

    /**
     * Inflates without attaching to the container, as the fragment manager adds the root itself;
     * the binding is kept for later lookups.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ResultsBinding inflate = ResultsBinding.inflate(inflater, viewGroup, false);
        this.binding = inflate;
        if (inflate == null) {
            return null;
        }
        return inflate.getRoot();
    }

    /**
     * Clears the binding before the base teardown so late presenter callbacks find no view instead
     * of touching destroyed widgets.
     */
    @Override
    public void onDestroyView() {
        this.binding = null;
        super.onDestroyView();
    }
}
