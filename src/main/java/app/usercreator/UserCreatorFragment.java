/*
 * Hosts the user creator: a ViewPager2 of page fragments under a tab strip, driven by
 * ProfilePresenter through the ProfileView methods. The presenter first calls showNewUserForm or
 * showPersonalInfoForm, which builds the pager and its adapter, then showStep, which hands the
 * current UpdateUser to every page and moves to the requested page. Pages answer through
 * UserUpdateListener, implemented here, and each answer becomes a ProfileInteraction sent to the
 * presenter. The view binding exists only between onCreateView and onDestroyView, so each use of
 * it is null-checked, while the adapter outlives the view.
 */
package app.usercreator;

import app.binding.TabbedPagerBinding2;
import app.binding.ToolbarBinding2;
import app.mvp.MvpFragment;
import app.presentation.main.MainViewCallback;
import app.resources3.DimenIds;
import app.resources3.DrawableIds;
import app.resources3.StringIds2;
import app.ui.util.UiExtensionsKt;
import keyboard.KeyboardResizer;
import profile.ProfileInteraction;
import profile.ProfilePresenter;
import profile.ProfileView;
import ui.fragments.FragmentFactory;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.Iterator;
import java.util.List;

import pl.melvoza.torrevex.ui.main.MainActivity;
import pl.torrevex.domain.model.SearchNormalConnectionLaunchContext;
import pl.torrevex.domain.model.UpdateUser;
import pl.torrevex.domain.model.User;
import pl.torrevex.domain.model.UserCreatorDto;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class UserCreatorFragment extends MvpFragment<UserCreatorPresentationModelParcelable, ProfileView, ProfilePresenter> implements ProfileView, UserUpdateListener, MainViewCallback {
    public static final Companion Companion = new Companion(null);
    /**
     * Set from outside by UserCreatorFragmentMembersInjector.injectFragmentProvider and read
     * through getFragmentProvider, which throws if injection has not happened yet.
     */
    public FragmentFactory fragmentProvider;
    /**
     * Built by the first setupPager call that has an activity, and kept across view recreation
     * because onDestroyView clears only binding. While it is null, showCardRequired and
     * showUpdateError do nothing and showStep only moves the page.
     */
    private UserCreatorPagerAdapter pagerAdapter;
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private TabbedPagerBinding2 binding;

    /**
     * Static accessor the page-change callback calls on each event, so it reads the binding
     * current at that moment, including null after onDestroyView, rather than one captured at
     * registration.
     */
    public static final TabbedPagerBinding2 getBinding(UserCreatorFragment userCreatorFragment) {
        return userCreatorFragment.binding;
    }

    /**
     * The two lists are parallel: entry i of drawableResIds becomes the icon of the tab for page i
     * of fragments. With no activity the adapter stays null, so the pager gets no adapter.
     */
    private final void setupPager(List fragments, List drawableResIds) {
        ViewPager2 viewPager2;
        RecyclerView.Adapter adapter;
        if (this.binding != null && (viewPager2 = this.binding.pager) != null) {
            adapter = viewPager2.getAdapter();
        } else {
            adapter = null;
        }
        // The pager is set up only once
        if (adapter != null) {
            return;
        }
        // An adapter kept from an earlier view is reused as is; in that case the fragments passed
        // in now are not used and the pages stay those built the first time.
        UserCreatorPagerAdapter userCreatorPagerAdapter = this.pagerAdapter;
        if (userCreatorPagerAdapter == null) {
            androidx.fragment.app.FragmentActivity activity = getActivity();
            userCreatorPagerAdapter = activity != null ? new UserCreatorPagerAdapter(activity, fragments) : null;
        }
        this.pagerAdapter = userCreatorPagerAdapter;
        if (this.binding != null && this.binding.pager != null) {
            this.binding.pager.setAdapter(userCreatorPagerAdapter);
        }
        if (this.binding != null && this.binding.pager != null) {
            // Swiping is off, so pages change only through setCurrentItem in showStep.
            this.binding.pager.setUserInputEnabled(false);
        }
        if (this.binding != null) {
            ViewPager2 callbackPager = this.binding.pager;
            if (callbackPager != null) {
                callbackPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        AppBarLayout appBarLayout;
                        super.onPageSelected(position);
                        TabbedPagerBinding2 currentBinding = UserCreatorFragment.getBinding(UserCreatorFragment.this);
                        if (currentBinding != null && (appBarLayout = currentBinding.appBar) != null) {
                            // Example: selecting page 0 gives the app bar the firstPageElevation
                            // dimension; pages 1 and up all use pageElevation.
                            ViewCompat.setElevation(appBarLayout, UserCreatorFragment.this.getResources().getDimension(position == 0 ? DimenIds.firstPageElevation : DimenIds.pageElevation));
                        }
                    }
                });
            }
        }
        if (this.binding != null) {
            ViewPager2 transformedPager = this.binding.pager;
            if (transformedPager != null) {
                // The transformer ignores position: every call it receives restarts the fade on
                // that page.
                transformedPager.setPageTransformer((view, position) -> fadeInPage(view, position));
            }
        }
        if (this.binding != null) {
            TabLayout tabLayout = this.binding.tabLayout;
            if (tabLayout != null && this.binding != null) {
                ViewPager2 pager = this.binding.pager;
                if (pager != null) {
                    // The mediator makes one tab per adapter item and calls configureTab for each;
                    // attach also ties tab selection to the pager's current page.
                    new com.google.android.material.tabs.TabLayoutMediator(tabLayout, pager, (tab, position) -> configureTab(drawableResIds, this, tab, position)).attach();
                }
            }
        }
    }

    /**
     * Makes the page transparent, shows it through showView, then animates alpha back to 1 over
     * 250 ms.
     */
    private static final void fadeInPage(View page, float position) {
        Intrinsics.checkNotNullParameter(page, "page");
        page.setAlpha(0.0f);
        UiExtensionsKt.showView(page);
        page.animate().alpha(1.0f).setDuration(250L).start();
    }

    /**
     * Walks the drawable list with a running index to find the entry at the tab's position, sets
     * it as the tab icon, and makes the tab view neither clickable nor focusable, so tabs only
     * show progress and cannot switch pages. Example: position 2 in the five-page form gets
     * drawableSmall17. A position past the end of the list matches nothing, leaving that tab
     * without an icon and still clickable.
     */
    private static final void configureTab(List drawablesResList, UserCreatorFragment fragment, TabLayout.Tab tab, int position) {
        Intrinsics.checkNotNullParameter(drawablesResList, "$drawablesResList");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(tab, "tab");
        Iterator it = drawablesResList.iterator();
        int index = 0;
        while (it.hasNext()) {
            int nextIndex = index + 1;
            // Throws once the index has wrapped below zero, which takes more than
            // Integer.MAX_VALUE elements.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            int intValue = ((Number) it.next()).intValue();
            if (index == position) {
                Context context = fragment.requireContext();
                tab.setIcon(context != null ? androidx.core.content.ContextCompat.getDrawable(context, intValue) : null);
                tab.view.setClickable(false);
                tab.view.setFocusable(false);
            }
            index = nextIndex;
        }
    }

    /**
     * Only a MainActivity host gets its action bar replaced and KeyboardResizer attached; the
     * navigation click listener at the end is attached whatever the host is.
     */
    private final void setupToolbar() {
        ToolbarBinding2 toolbarBinding;
        MainActivity mainActivity;
        Toolbar toolbar;
        Toolbar navigationToolbar;
        androidx.fragment.app.FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        } else {
            mainActivity = null;
        }
        if (mainActivity != null) {
            if (this.binding != null && (toolbarBinding = this.binding.includedFooter) != null) {
                toolbar = toolbarBinding.toolbar;
            } else {
                toolbar = null;
            }
            // Called even when the footer toolbar is null.
            mainActivity.setSupportActionBar(toolbar);
            if (toolbar != null) {
                // The pager layout is shared with the orders screen, whose toolbar is the top one
                // (hidden here); the creator's toolbar is the footer, gone until shown here.
                UiExtensionsKt.showView(toolbar);
                UiExtensionsKt.goneView(this.binding.getRoot().findViewById(app.resources3.ResourceIds.tabbedPagerToolbar));
            }
            androidx.appcompat.app.ActionBar actionBar = mainActivity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayShowTitleEnabled(false);
            }
            androidx.appcompat.app.ActionBar supportActionBar = mainActivity.getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setDisplayHomeAsUpEnabled(true);
            }
            KeyboardResizer.instance.attach(mainActivity);
        }
        if (this.binding != null && (toolbarBinding = this.binding.includedFooter) != null && (navigationToolbar = toolbarBinding.toolbar) != null) {
            // The up arrow sends the same DecrementInteraction as onReset.
            navigationToolbar.setNavigationOnClickListener(view -> onNavigationClick(this, view));
        }
    }

    /**
     * Asks the presenter to step back by sending a DecrementInteraction.
     */
    private static final void onNavigationClick(UserCreatorFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ((ProfilePresenter) fragment.getPresenter()).onInteraction(new ProfileInteraction.DecrementInteraction(false, 1, null));
    }

    /**
     * Leaves the creator by popping the host's back stack; with a host that is not MainActivity
     * nothing happens.
     */
    @Override
    public void showInvalidStep() {
        MainActivity mainActivity;
        FragmentManager fragmentManager;
        androidx.fragment.app.FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        } else {
            mainActivity = null;
        }
        if (mainActivity != null && (fragmentManager = mainActivity.getSupportFragmentManager()) != null) {
            fragmentManager.popBackStack();
        }
    }

    /**
     * Only the toolbar is set up here; the pager waits until the presenter calls one of the form
     * methods.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        setupToolbar();
    }

    /**
     * Delegates to the adapter's checkNoPendingFragments; does nothing before the adapter exists.
     */
    @Override
    public void showCardRequired() {
        UserCreatorPagerAdapter userCreatorPagerAdapter = this.pagerAdapter;
        if (userCreatorPagerAdapter != null) {
            userCreatorPagerAdapter.checkNoPendingFragments();
        }
    }

    /**
     * Asks the first DiscountSearchFragment page, if the adapter holds one, to retry; otherwise
     * nothing happens.
     */
    @Override
    public void showUpdateError() {
        UserCreatorPagerAdapter userCreatorPagerAdapter = this.pagerAdapter;
        if (userCreatorPagerAdapter != null) {
            userCreatorPagerAdapter.refreshTypedFragment();
        }
    }

    /**
     * Whatever isEnabled is, this closes the creator: a MainActivity host first gets openHome,
     * then any attached host has its content replaced through replaceFragmentAndClearBackStack by
     * a new normal search fragment tagged SearchNormalConnectionFragment.
     */
    @Override
    public void setNextEnabled(boolean isEnabled) {
        MainActivity mainActivity;
        androidx.fragment.app.FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        } else {
            mainActivity = null;
        }
        if (mainActivity != null) {
            mainActivity.openHome();
        }
        androidx.fragment.app.FragmentActivity currentActivity = getActivity();
        if (currentActivity != null) {
            UiExtensionsKt.replaceFragmentAndClearBackStack(currentActivity, getFragmentProvider().createNormalSearchFragment(SearchNormalConnectionLaunchContext.Normal.INSTANCE), "SearchNormalConnectionFragment");
        }
    }

    /**
     * Shows the overlay with the progressMessage string; skipped while there is no view.
     */
    @Override
    public void showProgress() {
        TabbedPagerBinding2 tabbedPagerBinding2 = this.binding;
        if (tabbedPagerBinding2 != null && tabbedPagerBinding2.progressOverlay != null) {
            tabbedPagerBinding2.progressOverlay.showMessageRes(StringIds2.progressMessage);
        }
    }

    /**
     * Errors go to handleError, inherited from the fragment's superclasses.
     */
    @Override
    public void showError(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        handleError(error);
    }

    /**
     * Data first, then page: propagateUserData makes this fragment every page's callback and gives
     * each the same UpdateUser before the pager jumps, without a smooth scroll, to step.
     */
    @Override
    public void showStep(int step, UpdateUser userData) {
        Intrinsics.checkNotNullParameter(userData, "userData");
        UserCreatorPagerAdapter userCreatorPagerAdapter = this.pagerAdapter;
        if (userCreatorPagerAdapter != null) {
            userCreatorPagerAdapter.propagateUserData(userData, this);
        }
        try {
            TabbedPagerBinding2 tabbedPagerBinding2 = this.binding;
            if (tabbedPagerBinding2 != null && tabbedPagerBinding2.pager != null) {
                tabbedPagerBinding2.pager.setCurrentItem(step, false);
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void hideProgress() {
        TabbedPagerBinding2 tabbedPagerBinding2 = this.binding;
        if (tabbedPagerBinding2 != null && tabbedPagerBinding2.progressOverlay != null) {
            tabbedPagerBinding2.progressOverlay.hide();
        }
    }

    @Override
    public void onReset() {
        ((ProfilePresenter) getPresenter()).onInteraction(new ProfileInteraction.DecrementInteraction(false, 1, null));
    }

    /**
     * Builds the starting model from the UserCreatorDto stored under UserCreatorDtoTag in the
     * arguments. Missing arguments or a missing DTO give isWithDiscount false and an UpdateUser
     * built from a null User.
     */
    @Override
    public UserCreatorPresentationModelParcelable createSavedState() {
        UserCreatorDto userCreatorDto;
        User user;
        UpdateUser updateUser;
        Bundle arguments = getArguments();
        if (arguments != null) {
            userCreatorDto = (UserCreatorDto) getSerializableCompat(arguments, "UserCreatorDtoTag", UserCreatorDto.class);
        } else {
            userCreatorDto = null;
        }
        boolean isWithDiscount = userCreatorDto != null && userCreatorDto.isWithDiscount();
        if (userCreatorDto != null && (user = userCreatorDto.getUser()) != null) {
            updateUser = new UpdateUser(user);
        } else {
            updateUser = new UpdateUser((User) null);
        }
        // The mask 60 is 4+8+16+32, so the four trailing values take their defaults:
        // userDataChanged false, currentPageIndex null, maxPageIndex 0, isFromConnectionDetails
        // false.
        return new UserCreatorPresentationModelParcelable(isWithDiscount, updateUser, false, null, 0, false, 60, null);
    }

    /**
     * throwUninitializedPropertyAccessException always throws, so the return null after it is
     * never reached.
     */
    public final FragmentFactory getFragmentProvider() {
        FragmentFactory fragmentFactory = this.fragmentProvider;
        if (fragmentFactory != null) {
            return fragmentFactory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("fragmentProvider");
        return null;
    }

    /**
     * Five pages, each built by the factory from the same userData, with five icons in matching
     * order. Since an existing adapter is reused, whichever form method first reaches setupPager
     * with an activity fixes the page set.
     */
    @Override
    public void showNewUserForm(UpdateUser userData) {
        Intrinsics.checkNotNullParameter(userData, "userData");
        setupPager(CollectionsKt.listOf(new BaseUserCreatorFragment[]{getFragmentProvider().createUserDataPreviewFragment(userData), getFragmentProvider().createUserDataFragment(userData), getFragmentProvider().createUserDataEditFragment(userData), getFragmentProvider().createUserDataSummaryFragment(userData), getFragmentProvider().createUserDataConfirmFragment(userData)}), CollectionsKt.listOf(new Integer[]{DrawableIds.drawableSmall16, DrawableIds.drawableSmall12, DrawableIds.drawableSmall17, DrawableIds.drawableWide12, DrawableIds.drawableWide13}));
    }

    /**
     * Two pages, from createUserDataFragment and createUserDataConfirmFragment, with the same
     * icons those two pages get in the five-page form.
     */
    @Override
    public void showPersonalInfoForm(UpdateUser userData) {
        Intrinsics.checkNotNullParameter(userData, "userData");
        setupPager(CollectionsKt.listOf(new BaseUserCreatorFragment[]{getFragmentProvider().createUserDataFragment(userData), getFragmentProvider().createUserDataConfirmFragment(userData)}), CollectionsKt.listOf(new Integer[]{DrawableIds.drawableSmall12, DrawableIds.drawableWide13}));
    }

    /**
     * Only reports the changed data; unlike saveUserData it sends no IncrementInteraction.
     */
    @Override
    public void submitUserData(UpdateUser userData) {
        Intrinsics.checkNotNullParameter(userData, "userData");
        ((ProfilePresenter) getPresenter()).onInteraction(new ProfileInteraction.UserChangedInteraction(userData));
    }

    /**
     * The presenter receives UserChangedInteraction before IncrementInteraction, so the change is
     * sent ahead of the step forward.
     */
    @Override
    public void saveUserData(UpdateUser user) {
        ((ProfilePresenter) getPresenter()).onInteraction(new ProfileInteraction.UserChangedInteraction(user));
        ((ProfilePresenter) getPresenter()).onInteraction(ProfileInteraction.IncrementInteraction.instance);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        TabbedPagerBinding2 tabbedPagerBinding2 = TabbedPagerBinding2.inflate(inflater);
        // Kept until onDestroyView clears it.
        this.binding = tabbedPagerBinding2;
        return tabbedPagerBinding2 != null ? tabbedPagerBinding2.getRoot() : null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view binding; pagerAdapter and its page fragments are kept.
        this.binding = null;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
