/*
 * Shows the search screen's app bar, and every way out of it leads to the normal connection
 * search. The toolbar's navigation click, the binding's button and the onReset callback from
 * MainViewCallback all call openNormalSearch. That replaces the current fragment with one made by
 * the injected FragmentFactory and clears the back stack. fragmentProvider is set by
 * FragmentInjector.inject in onAttach, so it must be in place before any of those paths run.
 */
package ui.search;

import ui.fragments.FragmentFactory;

import app.ui.util.UiExtensionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

import injection.FragmentInjector;

import app.presentation.main.MainViewCallback;

import app.binding.AppBarBinding;

import pl.torrevex.R;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import pl.melvoza.torrevex.ui.main.MainActivity;
import pl.torrevex.domain.model.SearchNormalConnectionLaunchContext;

public final class SearchConnectionFragment extends Fragment implements MainViewCallback {
    public static final Companion Companion = new Companion(null);
    /**
     * Written by SearchFragmentInjector.setFragmentProvider; null until injection has run.
     */
    public FragmentFactory fragmentProvider;
    private AppBarBinding binding;

    public final FragmentFactory getFragmentProvider() {
        return this.fragmentProvider;
    }

    private final void openNormalSearch() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The back stack is cleared, so pressing back afterwards does not return here; the tag
            // names the new fragment for later lookups.
            UiExtensionsKt.replaceFragmentAndClearBackStack(activity, getFragmentProvider().createNormalSearchFragment(SearchNormalConnectionLaunchContext.Normal.INSTANCE), "SearchNormalConnectionFragment");
        }
    }

    private final void setupToolbar() {
        AppBarBinding appBarBinding = this.binding;
        AppCompatActivity activity = null;
        View root;
        Toolbar toolbar;
        if (appBarBinding != null && (root = appBarBinding.getRoot()) != null) {
            // The toolbar is found by id inside the inflated root, not through a binding field.
            toolbar = (Toolbar) root.findViewById(R.id.toolbar);
        } else {
            toolbar = null;
        }
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity instanceof MainActivity) {
            activity = (MainActivity) fragmentActivity;
        }
        if (activity != null) {
            activity.setSupportActionBar(toolbar);
            ActionBar titleActionBar = activity.getSupportActionBar();
            if (titleActionBar != null) {
                // An empty title keeps the action bar from showing the activity label.
                titleActionBar.setTitle("");
            }
            ActionBar homeActionBar = activity.getSupportActionBar();
            if (homeActionBar != null) {
                homeActionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
        if (toolbar != null) {
            // The up arrow opens the normal search rather than popping the back stack.
            toolbar.setNavigationOnClickListener(view -> setupToolbar$lambda$3(this, view));
        }
    }

    private static final void setupToolbar$lambda$3(SearchConnectionFragment fragment, View view) {
        fragment.openNormalSearch();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupToolbar();
        AppBarBinding appBarBinding = this.binding;
        if (appBarBinding != null) {
            View button = appBarBinding.button;
            if (button != null) {
                button.setOnClickListener(clicked -> onViewCreated$lambda$1(this, clicked));
            }
        }
    }

    private static final void onViewCreated$lambda$1(SearchConnectionFragment fragment, View it) {
        fragment.openNormalSearch();
    }

    @Override
    public void onReset() {
        // Resetting from the main view resets the search to its normal starting screen.
        openNormalSearch();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens before any view exists, so fragmentProvider is ready for the handlers
        // set up in onViewCreated.
        FragmentInjector.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent container, so the layout's root layout parameters are not
        // resolved against the container.
        AppBarBinding appBarBinding = AppBarBinding.inflate(inflater);
        this.binding = appBarBinding;
        return appBarBinding != null ? appBarBinding.getRoot() : null;
    }

    @Override
    public void onDestroyView() {
        // Dropping the binding releases the view tree; handlers that run later see null and skip
        // their work.
        this.binding = null;
        super.onDestroyView();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
