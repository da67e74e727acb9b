/*
 * Order list screen driven by NonSeasonOrdersPresenter, titled with TITLE_SECONDARY. The title is
 * applied on view creation and again in showOrderDetails, which also reveals the binding's layout.
 * Going back opens search on a MainActivity host, then replaces the screen with a normal search
 * fragment created with the Normal launch context, and clears the back stack. Its fields are
 * filled through SearchSecondaryConnectionFragmentFields.
 */
package ui.tickets;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.RefreshListBinding;
import app.ui.CalendarEventIntentBuilder;
import app.ui.util.UiExtensionsKt;
import resources.StringIds;
import order.presenter.NonSeasonOrdersPresenter;
import pl.melvoza.torrevex.ui.main.MainActivity;
import pl.torrevex.domain.model.SearchNormalConnectionLaunchContext;
import ui.fragments.FragmentFactory;

public final class SearchSecondaryConnectionFragment extends BaseTicketFragment<NonSeasonOrdersPresenter> {

    public CalendarEventIntentBuilder navigator;

    /**
     * Read only through getFragmentFactory, which throws when this field is still unset.
     */
    public FragmentFactory fragmentProvider;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        RefreshListBinding binding = getBinding();
        TextView textView = binding != null ? binding.textView : null;
        if (textView != null) {
            textView.setText(getString(StringIds.TITLE_SECONDARY));
        }
    }

    @Override
    public void showOrderDetails() {
        RefreshListBinding binding = getBinding();
        TextView textView = binding != null ? binding.textView : null;
        if (textView != null) {
            textView.setText(getString(StringIds.TITLE_SECONDARY));
        }
        RefreshListBinding binding2 = getBinding();
        LinearLayout linearLayout = binding2 != null ? binding2.layout : null;
        if (linearLayout != null) {
            UiExtensionsKt.showView(linearLayout);
        }
    }

    @Override
    public FragmentFactory getFragmentFactory() {
        FragmentFactory fragmentFactory = this.fragmentProvider;
        if (fragmentFactory != null) {
            return fragmentFactory;
        }
        // Throws UninitializedPropertyAccessException when no provider was injected, so the return
        // after it never runs.
        Intrinsics.throwUninitializedPropertyAccessException("fragmentProvider");
        return null;
    }

    @Override
    public void navigateBack() {
        androidx.fragment.app.FragmentActivity activity = getActivity();
        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
        if (mainActivity != null) {
            mainActivity.openSearch();
        }
        androidx.fragment.app.FragmentActivity hostActivity = getActivity();
        if (hostActivity != null) {
            UiExtensionsKt.replaceFragmentAndClearBackStack(hostActivity, getFragmentFactory().createNormalSearchFragment(SearchNormalConnectionLaunchContext.Normal.INSTANCE), "SearchNormalConnectionFragment");
        }
    }
}
