/*
 * Supplies the two auth pages to a ViewPager2: position 0 is an AuthLoginFragment and every other
 * position an auth.AuthSlideFragment. Each is created once through the FragmentFactory and cached
 * in a field. Before a page type is first created, leftover fragments of that type are removed
 * from the activity's fragment manager. Stable item ids 1 and 2 let containsItem tell whether a
 * page exists. setEnteredData keeps the current data for pages not yet built and pushes it into
 * built ones. Create and bind errors are reported through ErrorReporting; create errors are
 * rethrown, while bind errors are swallowed.
 */
package app.auth.slide;

import kotlin.jvm.internal.Intrinsics;

import app.auth.login.AuthLoginFragment;
import app.mvp.MvpFragment;
import i7.ErrorReporting;
import auth.AuthSlideFragment;
import app.auth.AuthRegisterEnteredData;
import ui.fragments.FragmentFactory;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class AuthSlidePagerAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {
    /**
     * Its support fragment manager is searched for stale pages.
     */
    private final androidx.fragment.app.FragmentActivity fragmentActivity;
    /**
     * Not final: setEnteredData replaces it, and pages created afterwards receive the newer value.
     */
    private AuthRegisterEnteredData enteredData;
    private final FragmentFactory fragmentProvider;
    private final String paymentId;

    /**
     * Cached pages stay null until createFragment first asks for them, and containsItem reads that
     * nullness.
     */
    private AuthLoginFragment loginFragment;

    private AuthSlideFragment registerFragment;

    public AuthSlidePagerAdapter(androidx.fragment.app.FragmentActivity fragmentActivity, AuthRegisterEnteredData enteredData, String paymentId, FragmentFactory fragmentProvider) {
        Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
        Intrinsics.checkNotNullParameter(enteredData, "enteredData");
        Intrinsics.checkNotNullParameter(fragmentProvider, "fragmentProvider");
        // super receives the activity, so the pages are managed by the activity's fragment manager
        // and lifecycle.
        super(fragmentActivity);
        this.fragmentActivity = fragmentActivity;
        this.enteredData = enteredData;
        this.paymentId = paymentId;
        this.fragmentProvider = fragmentProvider;
    }

    // Removes stale login fragments left in the activity before creating a new one.
    private final AuthLoginFragment getLoginFragment() {
        if (this.loginFragment == null) {
            FragmentManager fragmentManager = this.fragmentActivity.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            List<Fragment> fragments = fragmentManager.getFragments();
            Intrinsics.checkNotNullExpressionValue(fragments, "getFragments(...)");
            for (Fragment fragment : fragments) {
                if (fragment instanceof AuthLoginFragment) {
                    transaction.remove(fragment);
                }
            }
            // commit only schedules the removal. The new fragment is created straight after and
            // cached, so later calls skip this block.
            transaction.commit();
            this.loginFragment = this.fragmentProvider.createAuthLoginFragment(this.enteredData, this.paymentId);
        }
        AuthLoginFragment authLoginFragment = this.loginFragment;
        if (authLoginFragment != null) {
            return authLoginFragment;
        }
        // Reached only if the factory returned null.
        throw new IllegalStateException("Login fragment not initialized");
    }

    // Removes stale register fragments left in the activity before creating a new one.
    private final AuthSlideFragment getRegisterFragment() {
        if (this.registerFragment == null) {
            FragmentManager fragmentManager = this.fragmentActivity.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            List<Fragment> fragments = fragmentManager.getFragments();
            Intrinsics.checkNotNullExpressionValue(fragments, "getFragments(...)");
            for (Fragment fragment : fragments) {
                if (fragment instanceof AuthSlideFragment) {
                    transaction.remove(fragment);
                }
            }
            transaction.commit();
            this.registerFragment = this.fragmentProvider.createAuthRegisterFragment(this.enteredData, this.paymentId);
        }
        AuthSlideFragment authRegisterFragment = this.registerFragment;
        if (authRegisterFragment != null) {
            return authRegisterFragment;
        }
        // Reached only if the factory returned null.
        throw new IllegalStateException("Register fragment not initialized");
    }

    @Override
    public boolean containsItem(long itemId) {
        // An id counts as present only after its fragment was created. The ids match getItemId, so id 0 is
        // never reported.
        return (itemId == 1 && this.loginFragment != null) || (itemId == 2 && this.registerFragment != null);
    }

    @Override
    public MvpFragment createFragment(int position) {
        try {
            MvpFragment fragment;
            // Any position other than 0 yields the register page.
            if (position == 0) {
                AuthLoginFragment loginFragment = getLoginFragment();
                fragment = loginFragment;
                // The current entered data is pushed into the page each time the page is handed
                // out.
                loginFragment.showPresentationModel(this.enteredData);
            } else {
                AuthSlideFragment registerFragment = getRegisterFragment();
                fragment = registerFragment;
                registerFragment.showPresentationModel(this.enteredData);
            }
            return fragment;
        } catch (Throwable e) {
            // The error is logged with its position and then rethrown, so the pager still sees the
            // failure.
            ErrorReporting.INSTANCE.logNetworkError(new Exception("Error in creating auth fragment, position: " + position, e));
            throw e;
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at two pages, matching ids 1 and 2 from getItemId.
        return 2;
    }

    // Stable ids: 1 for the login page, 2 for the register page.
    @Override
    public long getItemId(int position) {
        if (position == 0) {
            return 1L;
        }
        // Positions outside 0 and 1 get id 0, which containsItem never reports as contained.
        return position != 1 ? 0L : 2L;
    }

    /**
     * Runs the standard FragmentStateAdapter binding but catches any Throwable, reporting it with
     * the position instead of letting it propagate.
     */
    public void bindHolderSafely(androidx.viewpager2.adapter.FragmentViewHolder holder, int position, List payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        try {
            super.onBindViewHolder(holder, position, payloads);
        } catch (Throwable e) {
            ErrorReporting.INSTANCE.logNetworkError(new Exception("Error in binding auth fragment #" + position, e));
        }
    }


    @Override
    public void onBindViewHolder(androidx.viewpager2.adapter.FragmentViewHolder holder, int position, List<Object> payloads) {
        // Every bind goes through bindHolderSafely.
        bindHolderSafely((androidx.viewpager2.adapter.FragmentViewHolder) holder, position, payloads);
    }

    /**
     * Pages not yet created get the new data when they are created; existing ones receive it now
     * through showPresentationModel.
     */
    public final void setEnteredData(AuthRegisterEnteredData enteredData) {
        Intrinsics.checkNotNullParameter(enteredData, "enteredData");
        this.enteredData = enteredData;
        AuthLoginFragment authLoginFragment = this.loginFragment;
        if (authLoginFragment != null) {
            authLoginFragment.showPresentationModel(enteredData);
        }
        AuthSlideFragment authRegisterFragment = this.registerFragment;
        if (authRegisterFragment != null) {
            authRegisterFragment.showPresentationModel(enteredData);
        }
    }
}
