/*
 * Shows a searchable discount list, passes each user action to the presenter as a
 * DiscountInteraction, and updates the list, progress overlay and action button when the presenter
 * calls back through DiscountView. onCreateView creates the binding, onViewCreated wires the
 * toolbar, list and button, and onDestroyView clears the binding. Every method that touches a view
 * checks the binding for null first, so presenter calls made while no view exists do nothing.
 * Search text and item clicks reach private handlers through SearchTextHandler, ItemClickHandler
 * and the static dispatch methods. retry and onResume share the pendingLoad flag.
 */
package app.discounts.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SearchToolbarListBinding;
import app.discounts.adapter.DiscountListAdapter;
import app.usercreator.BaseUserCreatorFragment;
import app.resources.StringIds;
import app.ui.DialogHelper;
import app.ui.util.UiExtensionsKt;
import app.usercreator.UserUpdateListener;

import discounts.DiscountInteraction;
import discounts.DiscountPresenter;
import discounts.DiscountView;

import java.util.List;

import kotlin.UninitializedPropertyAccessException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import pl.melvoza.torrevex.view.TorrevexSearchToolbarView;
import pl.melvoza.torrevex.view.ProgressOverlayView;
import pl.torrevex.domain.model.UpdateUser;

public final class DiscountSearchFragment extends BaseUserCreatorFragment<SearchState, DiscountView, DiscountPresenter> implements DiscountView {

    /**
     * The binding is non-null only between onCreateView and onDestroyView. pendingLoad is set by
     * retry when the presenter is not ready and is cleared by onResume once the deferred Dismiss
     * has been sent.
     */
    private SearchToolbarListBinding binding; private boolean pendingLoad;
    /**
     * The adapter is created once with the fragment, so the same instance and its items outlive
     * view recreation and are attached again in setupRecyclerView.
     */
    private final DiscountListAdapter discountAdapter = new DiscountListAdapter(new ItemClickHandler(this));

    // Entry points used by the function-reference handlers
    public static final void dispatchItemClick(DiscountSearchFragment fragment, int i) {
        fragment.onItemClicked(i);
    }

    public static final void dispatchSearch(DiscountSearchFragment fragment, String str) {
        fragment.updateSearchResult(str);
    }

    private final void onItemClicked(int i) {
        // Sends only the item index; the null and 2 arguments use the default-argument
        // constructor, so the second value keeps its default, unlike setDiscountId, which passes
        // the entered text.
        getPresenter().onInteraction(new DiscountInteraction.DiscountSelected(i, null, 2, null));
    }

    private final void setupButtonListener() {
        Button button;
        SearchToolbarListBinding binding = this.binding;
        if (binding != null && (button = binding.actionButton) != null) {
            // The lambda goes through the static onButtonClick, which sends Apply regardless of
            // the clicked view.
            button.setOnClickListener(view -> onButtonClick(this, view));
        }
    }

    private static final void onButtonClick(DiscountSearchFragment fragment2, View view) {
        Intrinsics.checkNotNullParameter(fragment2, "this$0");
        fragment2.getPresenter().onInteraction(DiscountInteraction.Apply.instance);
    }

    private final void setupRecyclerView() {
        RecyclerView listView;
        RecyclerView recyclerview;
        SearchToolbarListBinding binding = this.binding;
        if (binding != null) {
            listView = binding.recyclerView;
        } else {
            listView = null;
        }
        if (listView != null) {
            listView.setAdapter(discountAdapter);
        }
        SearchToolbarListBinding binding2 = this.binding;
        // The RecyclerView may skip re-measuring itself when the adapter's contents change.
        if (binding2 != null && (recyclerview = binding2.recyclerView) != null) {
            recyclerview.setHasFixedSize(true);
        }
    }

    private final void setupToolbar() {
        TorrevexSearchToolbarView polregiosearchtoolbarview;
        SearchToolbarListBinding binding = this.binding;
        if (binding != null && (polregiosearchtoolbarview = binding.searchToolbar) != null) {
            // Sets the title, turns on search, then registers the listener; every text change then
            // runs SearchTextHandler, which calls updateSearchResult.
            String string = getString(StringIds.searchTitle);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            polregiosearchtoolbarview.setTitle(string);
            polregiosearchtoolbarview.enableSearch();
            polregiosearchtoolbarview.setSearchTextChangeListener(new SearchTextHandler(this));
        }
    }

    private final void updateSearchResult(String str) {
        // Each text change is sent to the presenter as is, with no filtering done here.
        getPresenter().onInteraction(new DiscountInteraction.SearchPhraseChanged(str));
    }

    @Override
    public void showLoading() {
        ProgressOverlayView progressOverlayView;
        SearchToolbarListBinding binding = this.binding;
        if (binding != null && (progressOverlayView = binding.progressOverlay) != null) {
            progressOverlayView.showMessageRes(StringIds.loadingMessage);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends the Dismiss interaction that retry could not send, and clears the flag so it goes
        // out only once.
        if (pendingLoad) {
            getPresenter().onInteraction(DiscountInteraction.Dismiss.instance);
            pendingLoad = false;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // These must run after onCreateView has set the binding; if the binding were null, all
        // three would silently skip their setup.
        setupToolbar();
        setupRecyclerView();
        setupButtonListener();
    }

    public final void retry() {
        try {
            getPresenter().onInteraction(DiscountInteraction.Dismiss.instance);
        } catch (UninitializedPropertyAccessException ignored) {
            // Presenter not ready yet; the interaction is sent from onResume instead
            pendingLoad = true;
        }
    }

    @Override
    public void setDiscountId(int i) {
        // Captures the discount id i, so the text entered in the dialog is sent with the matching
        // discount.
        Function1<String, Unit> invoke = (String str) -> {
            Intrinsics.checkNotNullParameter(str, "it");
            getPresenter().onInteraction(new DiscountInteraction.DiscountSelected(i, str));
            return Unit.INSTANCE;
        };
        // Opens an input dialog on the host activity; confirming it runs the callback above with
        // the entered text.
        DialogHelper.showInputDialog$default(getHostActivity(), StringIds.inputTitle, StringIds.inputHint, StringIds.inputConfirm, StringIds.inputNeutral, StringIds.inputCancel, 2, invoke, null, 128, null);
    }

    @Override
    public void showError(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        handleError(error);
    }

    @Override
    public void showFilteredDiscounts(List list) {
        Intrinsics.checkNotNullParameter(list, "discountList");
        discountAdapter.setFilteredItems(list);
    }

    @Override
    public SearchState createSavedState() {
        Bundle args;
        SearchState searchState;
        // Mask 6 sets bits 2 and 4, so the list becomes null and the phrase becomes "". Only the
        // user comes from the arguments, and it is null when the fragment has no arguments.
        searchState = new SearchState((args = getArguments()) != null ? (UpdateUser) getSerializableCompat(args, "UserCreatorUserDataTag", UpdateUser.class) : null, null, null, 6, null);
        return searchState;
    }

    @Override
    public void showUser(UpdateUser userData) {
        Intrinsics.checkNotNullParameter(userData, "userData");
        UserUpdateListener userupdatelistener = getCallback();
        if (userupdatelistener != null) {
            // Forwards the user data to the host callback, and does nothing when no callback is
            // set.
            userupdatelistener.saveUserData(userData);
        }
    }

    @Override
    public void hideLoading() {
        ProgressOverlayView progressOverlayView;
        SearchToolbarListBinding binding = this.binding;
        if (binding != null && (progressOverlayView = binding.progressOverlay) != null) {
            progressOverlayView.hide();
        }
    }

    @Override
    public void showDiscounts(List discountList) {
        Intrinsics.checkNotNullParameter(discountList, "discountList");
        DiscountListAdapter.setItems$default(discountAdapter, discountList, false, 2, null);
    }

    @Override
    public void submitUserData(UpdateUser userData) {
        Intrinsics.checkNotNullParameter(userData, "userData");
        // Data that arrives before the presenter exists is dropped here, not forwarded.
        if (hasPresenter()) {
            getPresenter().onInteraction(new DiscountInteraction.UserDataChanged(userData));
        }
    }

    @Override
    public void showCompanyCodeHint() {
        Button button;
        SearchToolbarListBinding binding = this.binding;
        if (binding != null && (button = binding.actionButton) != null) {
            // The action button is only ever enabled here; nothing in this class disables it.
            UiExtensionsKt.enableView(button);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        View return_value;
        Intrinsics.checkNotNullParameter(layoutinflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned root itself;
        // the binding is stored for later view access.
        SearchToolbarListBinding inflate = binding = SearchToolbarListBinding.inflate(layoutinflater, viewgroup, false);
        return_value = (inflate != null ? inflate.getRoot() : null);
        return return_value;
    }

    @Override
    public void onDestroyView() {
        // Cleared before super so that later presenter callbacks find no binding and touch no
        // destroyed views.
        binding = null;
        super.onDestroyView();
    }
}
