/*
 * Hosts the login and register pages in a ViewPager2 with tabs and a toolbar, driven by an MVP
 * presenter. The view binding exists only from onCreateView to onDestroyView, and the methods that
 * use it check it for null. onViewCreated wires tab selection to the presenter, listens for
 * entered-data results and sets up the toolbar. showSlides creates the pager adapter once, then
 * setupTabs links the tabs to the pager. Entered data that arrives as a fragment result goes to
 * both the presenter and the adapter, and onReset, reached from the navigation button, clears the
 * child pages and pops the back stack.
 */
package app.auth.slide;

import app.auth.AuthRegisterEnteredData;
import auth.model.AuthSlidePresenter;
import auth.model.AuthSlideView;

import app.auth.login.AuthLoginFragment;
import app.binding.MainPagerBinding;
import app.mvp.MvpFragment;
import app.presentation.main.MainViewCallback;
import app.resources3.StringIds2;
import app.ui.DialogHelper;
import ui.fragments.FragmentFactory;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import pl.melvoza.torrevex.ui.main.MainActivity;

public final class AuthSlideFragment extends MvpFragment<AuthPresentationModelParcelable, AuthSlideView, AuthSlidePresenter> implements AuthSlideView, MainViewCallback {
    public static final Companion companion = new Companion(null);
    /**
     * Public so that AuthSlideFragmentFieldInjector can assign it; it is read through
     * getFragmentProvider.
     */
    public FragmentFactory fragmentProvider;
    private MainPagerBinding binding;
    /**
     * Kept so that a later setupTabs call can detach the previous mediator before it attaches a
     * new one.
     */
    private com.google.android.material.tabs.TabLayoutMediator tabLayoutMediator;

    /**
     * Static accessors that let the anonymous tab listener reach the private binding and the
     * presenter.
     */
    public static final MainPagerBinding getBinding(AuthSlideFragment authSlideFragment) {
        return authSlideFragment.binding;
    }

    public static final AuthSlidePresenter accessPresenter(AuthSlideFragment authSlideFragment) {
        return (AuthSlidePresenter) authSlideFragment.getPresenter();
    }

    private final void setupTabs() {
        TabLayout tabLayout;
        ViewPager2 viewPager;
        // Does nothing while the binding, tab layout or pager is missing. Detaching the old
        // mediator first stops two mediators from driving the same tab layout. attach needs the
        // pager to have an adapter already, and showSlides sets one before it calls here.
        MainPagerBinding mainPagerBinding = this.binding;
        if (mainPagerBinding != null && (tabLayout = mainPagerBinding.tabLayout) != null && (viewPager = mainPagerBinding.viewPager) != null) {
            if (this.tabLayoutMediator != null) {
                this.tabLayoutMediator.detach();
            }
            // The mediator calls configureTab for each position to set that tab's title.
            this.tabLayoutMediator = new com.google.android.material.tabs.TabLayoutMediator(tabLayout, viewPager, (tab, position) -> configureTab(this, tab, position));
            this.tabLayoutMediator.attach();
        }
    }

    // Tab 0 is login, tab 1 is register.
    private static final void configureTab(AuthSlideFragment authSlideFragment, TabLayout.Tab tab, int position) {
        Intrinsics.checkNotNullParameter(authSlideFragment, "this$0");
        Intrinsics.checkNotNullParameter(tab, "tab");
        if (position == 0) {
            tab.setText(authSlideFragment.getString(StringIds2.loginTabTitle));
        } else {
            // Any position other than 0 or 1 gets no title.
            if (position != 1) {
                return;
            }
            tab.setText(authSlideFragment.getString(StringIds2.registerTabTitle));
        }
    }

    private static final void handleFragmentResult(AuthSlideFragment authSlideFragment, String key, Bundle bundle) {
        Intrinsics.checkNotNullParameter(authSlideFragment, "this$0");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Other keys are ignored.
        if (key.equals("AuthSlideFragmentRequestKey")) {
            // A null value under the entered-data key is ignored, which leaves both the presenter
            // and the pages unchanged.
            AuthRegisterEnteredData authRegisterEnteredData = (AuthRegisterEnteredData) authSlideFragment.getSerializableCompat(bundle, "AuthSlideFragmentEnteredDataKey", AuthRegisterEnteredData.class);
            if (authRegisterEnteredData != null) {
                authSlideFragment.applyEnteredData(authRegisterEnteredData);
            }
        }
    }

    /**
     * Removes both kinds of auth page fragment, AuthLoginFragment and auth.AuthSlideFragment, from
     * the activity's fragment manager in one transaction. Any Throwable is caught and dropped, so
     * onReset still goes on to pop the back stack.
     */
    private final void removeChildFragments() {
        try {
            androidx.fragment.app.FragmentActivity activity = getActivity();
            if (activity != null) {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                if (fragmentManager != null) {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    List<Fragment> fragments = fragmentManager.getFragments();
                    Intrinsics.checkNotNullExpressionValue(fragments, "getFragments(...)");
                    for (Fragment fragment : fragments) {
                        if ((fragment instanceof AuthLoginFragment) || (fragment instanceof auth.AuthSlideFragment)) {
                            transaction.remove(fragment);
                        }
                    }
                    // commit schedules the removal to run later instead of running it at once.
                    transaction.commit();
                }
            }
        } catch (Throwable ignored) {
        }
    }

    private final void setupToolbar() {
        MainPagerBinding mainPagerBinding = this.binding;
        androidx.appcompat.app.AppCompatActivity appCompatActivity = null;
        // The toolbar becomes the support action bar only when the host is MainActivity. Other
        // hosts still get the navigation click listener if the toolbar exists.
        Toolbar toolbar = mainPagerBinding != null ? mainPagerBinding.toolbar : null;
        androidx.fragment.app.FragmentActivity activity = getActivity();

        androidx.appcompat.app.AppCompatActivity mainActivity;
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        } else {
            mainActivity = null;
        }
        if (mainActivity != null) {
            mainActivity.setSupportActionBar(toolbar);
        }
        androidx.fragment.app.FragmentActivity activity2 = getActivity();

        if (activity2 instanceof MainActivity) {
            appCompatActivity = (MainActivity) activity2;
        }
        if (appCompatActivity != null) {

            androidx.appcompat.app.ActionBar actionBar = appCompatActivity.getSupportActionBar();
            if (actionBar != null) {
                // Shows the up arrow, whose click onNavigationClick handles.
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(v -> onNavigationClick(this, v));
        }
    }

    private static final void onNavigationClick(AuthSlideFragment authSlideFragment, View view) {
        Intrinsics.checkNotNullParameter(authSlideFragment, "this$0");
        // The up button resets the screen: child pages are removed and the back stack is popped.
        authSlideFragment.onReset();
    }

    /**
     * The presenter is updated first, then the adapter if the pager currently holds an
     * AuthSlidePagerAdapter. With no view or no adapter, only the presenter changes.
     */
    private final void applyEnteredData(AuthRegisterEnteredData authRegisterEnteredData) {
        ((AuthSlidePresenter) getPresenter()).updateEnteredData(authRegisterEnteredData);
        AuthSlidePagerAdapter authSlidePagerAdapter = null;
        ViewPager2 viewPager2;
        RecyclerView.Adapter adapter;
        MainPagerBinding mainPagerBinding = this.binding;
        if (mainPagerBinding != null && (viewPager2 = mainPagerBinding.viewPager) != null) {
            adapter = viewPager2.getAdapter();
        } else {
            adapter = null;
        }
        if (adapter instanceof AuthSlidePagerAdapter) {
            authSlidePagerAdapter = (AuthSlidePagerAdapter) adapter;
        }
        if (authSlidePagerAdapter != null) {
            // The adapter stores the data for pages it builds later and pushes it into pages it
            // has already created.
            authSlidePagerAdapter.setEnteredData(authRegisterEnteredData);
        }
    }

    @Override
    public void showErrorMessage() {
        // Shows the generic error string through the host activity's showMessage.
        DialogHelper hostActivity = getHostActivity();
        String message = getString(StringIds2.errorMessage);
        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        hostActivity.showMessage(message);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        TabLayout tabLayout;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        MainPagerBinding mainPagerBinding = this.binding;
        if (mainPagerBinding != null && (tabLayout = mainPagerBinding.tabLayout) != null) {
            // Only selection matters here; reselect and unselect do nothing.
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabReselected(TabLayout.Tab tab) {}

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {}

                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The binding is read again when the callback fires because onDestroyView may have
                    // cleared it since registration. The selected position goes to the presenter.
                    MainPagerBinding binding = AuthSlideFragment.getBinding(AuthSlideFragment.this);
                    TabLayout tabLayout2 = binding != null ? binding.tabLayout : null;
                    if (tabLayout2 != null) {
                        AuthSlidePresenter presenter = AuthSlideFragment.accessPresenter(AuthSlideFragment.this);
                        presenter.selectTab(tabLayout2.getSelectedTabPosition());
                    }
                }
            });
        }
        androidx.fragment.app.FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
                // Registered with this fragment as lifecycle owner, so results arrive only while
                // it is at least started, and the listener is removed when the fragment is
                // destroyed.
                fragmentManager.setFragmentResultListener("AuthSlideFragmentRequestKey", this, (key, resultBundle) -> handleFragmentResult(this, key, resultBundle));
            }
        }
        // setupToolbar reads the binding, so it must run after onCreateView has set it.
        setupToolbar();
    }

    @Override
    public void showSlides(AuthRegisterEnteredData enteredData, int i, String paymentId) {
        Intrinsics.checkNotNullParameter(enteredData, "enteredData");
        ViewPager2 viewPager2 = null;
        ViewPager2 currentViewPager;
        RecyclerView.Adapter adapter;
        MainPagerBinding mainPagerBinding = this.binding;
        if (mainPagerBinding != null && (currentViewPager = mainPagerBinding.viewPager) != null) {
            adapter = currentViewPager.getAdapter();
        } else {
            adapter = null;
        }
        // The adapter is created only when the pager has none, so later calls keep the first
        // adapter with its original entered data and payment id. If the fragment has no activity,
        // the adapter is set to null.
        if (adapter == null) {
            MainPagerBinding mainPagerBinding2 = this.binding;
            ViewPager2 viewPager3 = mainPagerBinding2 != null ? mainPagerBinding2.viewPager : null;
            if (viewPager3 != null) {
                androidx.fragment.app.FragmentActivity activity = getActivity();
                viewPager3.setAdapter(activity != null ? new AuthSlidePagerAdapter(activity, enteredData, paymentId, getFragmentProvider()) : null);
            }
        }
        MainPagerBinding mainPagerBinding3 = this.binding;
        if (mainPagerBinding3 != null) {
            viewPager2 = mainPagerBinding3.viewPager;
        }
        if (viewPager2 != null) {
            // Stops the pager from saving and restoring its own page state, so after recreation
            // the pages come from the adapter.
            viewPager2.setSaveEnabled(false);
        }
        // Tabs are linked after the adapter is set, because TabLayoutMediator.attach requires one.
        setupTabs();
    }

    @Override
    public void onReset() {
        // Child page fragments are cleared first, then popBackStack runs on the activity's manager. With no
        // activity only the cleanup happens.
        removeChildFragments();
        androidx.fragment.app.FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
                fragmentManager.popBackStack();
            }
        }
    }

    @Override
    public AuthPresentationModelParcelable createSavedState() {
        // Builds the initial state from the AuthSlideDto argument: tab 0 and a new
        // AuthRegisterEnteredData. Session expired is true only when the DTO flag is Boolean.TRUE,
        // so a missing DTO or a null flag gives false. Without a DTO the payment id is null.
        Bundle bundle = getArguments();
        AuthSlideDto dto = bundle != null ? (AuthSlideDto) getSerializableCompat(bundle, "AuthSlideFragmentDtoKey", AuthSlideDto.class) : null;
        return new AuthPresentationModelParcelable(0, new AuthRegisterEnteredData(null, null, 3, null), dto != null ? Intrinsics.areEqual(dto.getIsSessionExpired(), Boolean.TRUE) : false, dto != null ? dto.getPaymentId() : null);
    }

    public final FragmentFactory getFragmentProvider() {
        FragmentFactory fragmentFactory = this.fragmentProvider;
        // Filled by AuthSlideFragmentFieldInjector. If that never ran, throwUninitializedPropertyAccessException is called with the
        // field name before null is returned.
        if (fragmentFactory != null) {
            return fragmentFactory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("fragmentProvider");
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Keeps the binding so that other methods can reach the tab layout, pager and toolbar
        // until onDestroyView.
        MainPagerBinding inflated = MainPagerBinding.inflate(inflater, container, false);
        this.binding = inflated;
        return inflated != null ? inflated.getRoot() : null;
    }

    @Override
    public void onDestroyView() {
        // Cleared before super, so callbacks that arrive after the view is gone find null and do
        // nothing.
        this.binding = null;
        super.onDestroyView();
    }


    public static final class Companion {

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
