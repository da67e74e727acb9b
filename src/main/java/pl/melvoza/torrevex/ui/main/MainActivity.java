/*
 * Hosts the app's main screen: a navigation drawer around one content area whose fragments are
 * swapped on MainPresenter's instructions. Drawer taps, the toolbar home button and back presses
 * become MainRoute interactions for the presenter, which calls back through the MainView methods
 * here to open screens, tick drawer items, show progress or errors, and rebuild the drawer header
 * once the user is loaded. Top-level sections replace the content and clear the back stack, while
 * detail screens are pushed onto it, and each back-stack change locks or unlocks the drawer. The
 * shared binding is set in onCreate and every use null-checks it, and firstStart carries a fresh
 * start from onCreate to the first onStart.
 */
package pl.melvoza.torrevex.ui.main;

import app.ui.util.UiExtensionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import fragments.FragmentHelper;

import mvp.MvpActivity;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.navigation.NavigationView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.main.presenter.MainPresenter;
import app.main.presenter.MainRoute;
import app.main.presenter.MainScreen;
import app.main.presenter.MainView;

import app.presentation.main.MainPresentationModelParcelable;
import app.presentation.main.MainViewCallback;
import app.ui.DialogHelper;
import app.ui.TextFormatter;
import app.usercreator.UserCreatorFragment;
import consent.ui.TermsConsentFragment;

import pl.melvoza.torrevex.view.ProgressOverlayView;
import pl.torrevex.domain.model.Connection;
import pl.torrevex.domain.model.DeepLink;
import pl.torrevex.domain.model.Notification;
import pl.torrevex.domain.model.ReservationSummaryDto;
import pl.torrevex.domain.model.SearchNormalConnectionLaunchContext;
import pl.torrevex.domain.model.User;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;
import resources.StringIds;

import app.binding.DrawerMainBinding;

import tickets.OrderTicketsState;

/**
 * Acts as its own drawer item listener and back-stack listener: the first is attached in
 * onUserLoaded and the second in onCreate.
 */
public final class MainActivity extends MvpActivity<MainPresenter> implements MainView, NavigationView.OnNavigationItemSelectedListener, FragmentManager.OnBackStackChangedListener {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Passed as the tag when the discount query is pushed, and compared with the top back-stack
     * entry's name in popBackStackSafely, so that a back press does not remove that screen.
     */
    private static final String DISCOUNT_QUERY_FRAGMENT = "DISCOUNT_QUERY_FRAGMENT";
    /**
     * Inflated in onCreate and null before that; each method that touches it does nothing when it,
     * or the view it needs, is missing.
     */
    private DrawerMainBinding binding;
    /**
     * True only from a creation without saved state until the next onStart, so the search route is
     * restored once and not again after a recreation from saved state.
     */
    private boolean firstStart;
    /**
     * Registered as a field initialiser, so it exists before the activity is started, as the
     * activity result API requires; requestNotificationPermission launches it and
     * onNotificationPermissionResult receives the grant flag.
     */
    private final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> onNotificationPermissionResult(granted));

    /**
     * Builds the presenter's start arguments from the launching intent: the deep link route and
     * the notification message, each null when its extra is missing or of another type.
     */
    @Override
    public MainPresentationModelParcelable getScreenArgs() {
        // From API 33 the typed getSerializableExtra does the type check; older releases read the
        // raw extra and cast it only after an instanceof check, so a wrong type gives null instead
        // of a ClassCastException.
        if (Build.VERSION.SDK_INT >= 33) {
            return new MainPresentationModelParcelable(readDeepLink(), getIntent().getSerializableExtra("notificationTypeTag", Notification.Message.class), false, (MainScreen) null, (User) null, 24, (DefaultConstructorMarker) null);
        }
        Serializable it = getIntent().getSerializableExtra("notificationTypeTag");
        Notification.Message it2 = !(it instanceof Notification.Message) ? null : (Notification.Message) it;
        return new MainPresentationModelParcelable(readDeepLink(), it2, false, (MainScreen) null, (User) null, 24, (DefaultConstructorMarker) null);
    }

    /**
     * The deep link StartScreenActivity resolved and passed on ("mainActivityDeepLinkExtra"); only
     * a route is something to open, anything else gives null.
     */
    private DeepLink.Route readDeepLink() {
        Serializable extra = getIntent().getSerializableExtra("mainActivityDeepLinkExtra");
        return extra instanceof DeepLink.Route ? (DeepLink.Route) extra : null;
    }

    /**
     * Holds no members of its own; its one instance is the static Companion field.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    // The outcome is not used; the user is only asked once.
    private static void onNotificationPermissionResult(Boolean granted) {
    }

    /**
     * Asks for POST_NOTIFICATIONS only on API 33 or later and only when the notification manager
     * reports notifications turned off. If the manager cannot be obtained, null is compared with
     * FALSE, the comparison fails and nothing is launched. Example: on API 34 with notifications
     * disabled the request is launched; with them enabled the method returns without asking.
     */
    private final void requestNotificationPermission() {
        Object systemService = getSystemService("notification");
        NotificationManager notificationManager;
        if (systemService instanceof NotificationManager) {
            notificationManager = (NotificationManager) systemService;
        } else {
            notificationManager = null;
        }
        if (Build.VERSION.SDK_INT >= 33
                && Intrinsics.areEqual(notificationManager != null ? Boolean.valueOf(notificationManager.areNotificationsEnabled()) : null, Boolean.FALSE)) {
            this.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NavigationView navigationView;
        Menu menu;
        MenuItem menuItem;
        super.onCreate(savedInstanceState);
        DrawerMainBinding inflate = DrawerMainBinding.inflate(getLayoutInflater(), null, false);
        this.binding = inflate;
        setContentView(inflate != null ? inflate.getRoot() : null);
        // Registered before any fragment transaction, so the drawer lock mode follows every later
        // push and pop.
        getSupportFragmentManager().addOnBackStackChangedListener(this);
        // Only on a fresh start: after a recreation the fragment manager restores the content
        // itself, and opening search here would clear that restored back stack.
        if (savedInstanceState == null) {
            this.firstStart = true;
            DrawerMainBinding drawerMainBinding = this.binding;
            if (!(drawerMainBinding == null || (navigationView = drawerMainBinding.navigationView) == null || (menu = navigationView.getMenu()) == null)) {
                menuItem = menu.findItem(ResourceIds.pesquisar);
            } else {
                menuItem = null;
            }
            if (menuItem != null) {
                menuItem.setChecked(true);
            }
            // A null launch context opens the search screen in its Normal mode and clears the back
            // stack.
            openSearchConnections(null);
        }
        // Runs on every creation, recreation included, so the request is made again whenever
        // notifications are still disabled.
        if (Build.VERSION.SDK_INT >= 33) {
            requestNotificationPermission();
        }
        // Back is resolved in order. A content fragment implementing MainViewCallback takes it
        // through onReset, and nothing is popped. Otherwise a non-empty back stack loses its top
        // entry. With an empty back stack the drawer is opened, and a back press while it is open
        // finishes the activity. Example: at the root, a first back opens the drawer and a second
        // one closes the app.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // The fragment in ResourceIds.LayoutContent is taken as the screen currently
                // shown.
                Fragment f = MainActivity.this.getSupportFragmentManager().findFragmentById(ResourceIds.LayoutContent);
                if (f instanceof MainViewCallback) {
                    ((MainViewCallback) f).onReset();
                } else if (MainActivity.this.getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    // Any exception from popping is dropped, so this back press then has no
                    // effect.
                    try {
                        MainActivity.this.popBackStackSafely();
                    } catch (Throwable th) {
                    }
                } else {
                    DrawerMainBinding currentBinding = MainActivity.this.binding;
                    if (currentBinding != null) {
                        DrawerLayout drawerLayout = currentBinding.drawerLayout;
                        if (drawerLayout != null && drawerLayout.isDrawerOpen((int) GravityCompat.START)) {
                            MainActivity.this.finish();
                            return;
                        }
                    }
                    DrawerMainBinding currentBinding2 = MainActivity.this.binding;
                    if (currentBinding2 != null) {
                        DrawerLayout drawerLayout2 = currentBinding2.drawerLayout;
                        if (drawerLayout2 != null) {
                            drawerLayout2.openDrawer((int) GravityCompat.START);
                        }
                    }
                }
            }
        });
    }

    /**
     * The home button toggles the drawer: it opens the drawer when closed and closes it when open,
     * and with no drawer it does nothing. Every item, home included, then goes to the superclass,
     * whose result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            DrawerMainBinding drawerMainBinding = this.binding;
            DrawerLayout drawerLayout = drawerMainBinding != null ? drawerMainBinding.drawerLayout : null;
            if (drawerLayout == null || !drawerLayout.isDrawerOpen((int) GravityCompat.START)) {
                DrawerMainBinding drawerMainBinding2 = this.binding;
                DrawerLayout drawerLayout2 = drawerMainBinding2 != null ? drawerMainBinding2.drawerLayout : null;
                if (drawerLayout2 != null) {
                    drawerLayout2.openDrawer((int) GravityCompat.START);
                }
            } else {
                DrawerMainBinding drawerMainBinding3 = this.binding;
                DrawerLayout drawerLayout3 = drawerMainBinding3 != null ? drawerMainBinding3.drawerLayout : null;
                if (drawerLayout3 != null) {
                    drawerLayout3.closeDrawer((int) GravityCompat.START);
                }
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Sends RestoreRoute(SEARCH) once after a fresh creation, so the presenter's state matches
        // the search screen that onCreate opened. Clearing the flag first keeps later onStart
        // calls from repeating it.
        if (this.firstStart) {
            this.firstStart = false;
            ((MainPresenter) presenter()).onInteraction(new MainRoute.RestoreRoute(MainScreen.SEARCH));
        }
    }

    /**
     * Needs at least one back-stack entry, since it reads the entry at count minus one; the back
     * handler calls it only after checking the count.
     */
    private final void popBackStackSafely() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        String name = fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName();
        // The discount query is not dismissed with back.
        if (!Intrinsics.areEqual(name, DISCOUNT_QUERY_FRAGMENT)) {
            // popBackStackImmediate carries out the pop at once, so it is done before back
            // handling returns.
            getSupportFragmentManager().popBackStackImmediate();
        }
    }

    /**
     * Both fragment callbacks hand this activity, the fragment and the reuse flag to
     * FragmentHelper, which performs the add or the removal.
     */
    @Override
    public void onFragmentAdded(Fragment fragment, boolean reuse) {
        FragmentHelper.addFragment(this, fragment, reuse);
    }

    @Override
    public void onFragmentRemoved(Fragment fragment, boolean reuse) {
        FragmentHelper.removeFragment(this, fragment, reuse);
    }

    /**
     * Search, stations and orders go to the presenter as NavigateTo routes and leave the drawer as
     * it is here. Any other item closes the drawer first and is handled by handleMenuItem.
     * Returning true marks the tapped item as the selected one.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == ResourceIds.pesquisar) {
            ((MainPresenter) presenter()).onInteraction(new MainRoute.NavigateTo(MainScreen.SEARCH));
        } else if (itemId == ResourceIds.estacoes) {
            ((MainPresenter) presenter()).onInteraction(new MainRoute.NavigateTo(MainScreen.STATIONS));
        } else if (itemId == ResourceIds.encomendas) {
            ((MainPresenter) presenter()).onInteraction(new MainRoute.NavigateTo(MainScreen.ORDERS));
        } else {
            DrawerMainBinding drawerMainBinding = this.binding;
            DrawerLayout drawerLayout = drawerMainBinding != null ? drawerMainBinding.drawerLayout : null;
            if (drawerLayout != null) {
                drawerLayout.closeDrawer((int) GravityCompat.START);
            }
            handleMenuItem(item.getItemId());
        }
        return true;
    }

    /**
     * Payment cards, user data and about are pushed onto the back stack under their own tags,
     * events opens the special-event list, and login sends NavigateUp. An id matched by no branch
     * throws IllegalStateException, so each new drawer item needs a branch here.
     */
    private final void handleMenuItem(int itemId) {
        if (itemId == ResourceIds.pesquisar) {
            ((MainPresenter) presenter()).onInteraction(new MainRoute.NavigateTo(MainScreen.SEARCH));
        } else if (itemId == ResourceIds.estacoes) {
            ((MainPresenter) presenter()).onInteraction(new MainRoute.NavigateTo(MainScreen.STATIONS));
        } else if (itemId == ResourceIds.encomendas) {
            ((MainPresenter) presenter()).onInteraction(new MainRoute.NavigateTo(MainScreen.ORDERS));
        } else if (itemId == ResourceIds.cartoes) {
            UiExtensionsKt.replaceFragmentWithBackStack(this, getUseCaseFactory().createPaymentCardsFragment(), "PAYMENT_CARDS_FRAGMENT");
        } else if (itemId == ResourceIds.dados_user) {
            UiExtensionsKt.replaceFragmentWithBackStack(this, getUseCaseFactory().createUserDataFragment(), "USER_DATA_FRAGMENT");
        } else if (itemId == ResourceIds.eventos) {
            openSpecialEvents();
        } else if (itemId == ResourceIds.sobre) {
            UiExtensionsKt.replaceFragmentWithBackStack(this, getUseCaseFactory().createAboutFragment(), "ABOUT_FRAGMENT");
        } else if (itemId == ResourceIds.login) {
            ((MainPresenter) presenter()).onInteraction(MainRoute.NavigateUp.INSTANCE);
        } else {
            throw new IllegalStateException("Unknown menu item");
        }
    }

    /**
     * A null message falls back to the generic unknown-error text, which is shown under the error
     * title like any other message.
     */
    @Override
    public void showErrorMessage(String message) {
        DialogHelper dialogHelper = dialogHelper();
        String string = getString(StringIds.TITULO_ERRO);
        if (message == null) {
            message = getString(StringIds.ERROR_MSG_DESCONHECIDO);
        }
        dialogHelper.showTitledMessage(string, message);
    }

    /**
     * Uses fixed internet-error title and text, so it needs no message from the caller.
     */
    @Override
    public void showConnectionError() {
        DialogHelper dialogHelper = dialogHelper();
        String string = getString(StringIds.TITULO_ERRO_INTERNET);
        String string2 = getString(StringIds.ERROR_INTERNET);
        dialogHelper.showTitledMessage(string, string2);
    }

    /**
     * showProgress and showMessageRes drive the same overlay with different texts, loading versus
     * credential check; hideProgress sets the overlay to gone whichever text it showed.
     */
    @Override
    public void showProgress() {
        DrawerMainBinding drawerMainBinding = this.binding;
        if (drawerMainBinding != null) {
            ProgressOverlayView progressOverlayView = drawerMainBinding.progressOverlay;
            if (progressOverlayView != null) {
                progressOverlayView.showMessageRes(StringIds.loading_message);
            }
        }
    }

    @Override
    public void showMessageRes() {
        DrawerMainBinding drawerMainBinding = this.binding;
        if (drawerMainBinding != null) {
            ProgressOverlayView progressOverlayView = drawerMainBinding.progressOverlay;
            if (progressOverlayView != null) {
                progressOverlayView.showMessageRes(StringIds.check_credentials);
            }
        }
    }

    @Override
    public void hideProgress() {
        DrawerMainBinding drawerMainBinding = this.binding;
        if (drawerMainBinding != null) {
            ProgressOverlayView progressOverlayView = drawerMainBinding.progressOverlay;
            if (progressOverlayView != null) {
                UiExtensionsKt.goneView(progressOverlayView);
            }
        }
    }

    /**
     * Closes the drawer, and does nothing when the binding or the drawer is missing.
     */
    @Override
    public void pushMenu() {
        DrawerMainBinding drawerMainBinding = this.binding;
        DrawerLayout drawerLayout = drawerMainBinding != null ? drawerMainBinding.drawerLayout : null;
        if (drawerLayout != null) {
            drawerLayout.closeDrawer((int) GravityCompat.START);
        }
    }

    /**
     * Called for every push and pop, which keeps the drawer lock in step with the back stack.
     */
    @Override
    public void onBackStackChanged() {
        updateDrawerLockMode();
    }

    /**
     * openSearch, resetNavigation and openHome let code holding this activity send a route to the
     * presenter without reaching the presenter itself.
     */
    public final void openSearch() {
        ((MainPresenter) presenter()).onInteraction(new MainRoute.NavigateTo(MainScreen.SEARCH));
    }

    /**
     * The checkout has cleared the screens down to the search section (payment done): the
     * presenter takes search as the section shown, so the drawer's other sections open again.
     */
    public final void resetNavigation() {
        ((MainPresenter) presenter()).onInteraction(new MainRoute.RestoreRoute(MainScreen.SEARCH));
    }

    /**
     * OpenHome names no screen; the choice of screen stays with the presenter.
     */
    public final void openHome() {
        ((MainPresenter) presenter()).onInteraction(MainRoute.OpenHome.INSTANCE);
    }

    /**
     * The three check setters look their item up in the drawer menu on each call and skip silently
     * when the binding, the menu or the item is absent; the presenter uses them to tick the
     * section being shown.
     */
    @Override
    public void setSearchChecked(boolean checked) {
        NavigationView navigationView;
        Menu menu;
        MenuItem menuItem;
        DrawerMainBinding drawerMainBinding = this.binding;
        if (drawerMainBinding != null && (navigationView = drawerMainBinding.navigationView) != null && (menu = navigationView.getMenu()) != null) {
            menuItem = menu.findItem(ResourceIds.pesquisar);
        } else {
            menuItem = null;
        }
        if (menuItem != null) {
            menuItem.setChecked(checked);
        }
    }

    @Override
    public void setOrdersChecked(boolean checked) {
        NavigationView navigationView;
        Menu menu;
        MenuItem menuItem;
        DrawerMainBinding drawerMainBinding = this.binding;
        if (drawerMainBinding != null && (navigationView = drawerMainBinding.navigationView) != null && (menu = navigationView.getMenu()) != null) {
            menuItem = menu.findItem(ResourceIds.encomendas);
        } else {
            menuItem = null;
        }
        if (menuItem != null) {
            menuItem.setChecked(checked);
        }
    }

    @Override
    public void setStationsChecked(boolean checked) {
        NavigationView navigationView;
        Menu menu;
        MenuItem menuItem;
        DrawerMainBinding drawerMainBinding = this.binding;
        if (drawerMainBinding != null && (navigationView = drawerMainBinding.navigationView) != null && (menu = navigationView.getMenu()) != null) {
            menuItem = menu.findItem(ResourceIds.estacoes);
        } else {
            menuItem = null;
        }
        if (menuItem != null) {
            menuItem.setChecked(checked);
        }
    }

    /**
     * Makes login, orders, user data and cards visible again, undoing what
     * setAccountMenuVisibility hid; bindUserHeader calls it after the signed-in header is filled.
     */
    private final void showAllMenuItems() {
        DrawerMainBinding drawerMainBinding = this.binding;
        if (drawerMainBinding != null) {
            NavigationView navigationView = drawerMainBinding.navigationView;
            if (navigationView != null) {
                Menu menu = navigationView.getMenu();
                if (menu != null) {
                    MenuItem menuItem = menu.findItem(ResourceIds.login);
                    if (menuItem != null) {
                        menuItem.setVisible(true);
                    }
                    MenuItem menuItem2 = menu.findItem(ResourceIds.encomendas);
                    if (menuItem2 != null) {
                        menuItem2.setVisible(true);
                    }
                    MenuItem menuItem3 = menu.findItem(ResourceIds.dados_user);
                    if (menuItem3 != null) {
                        menuItem3.setVisible(true);
                    }
                    MenuItem menuItem4 = menu.findItem(ResourceIds.cartoes);
                    if (menuItem4 != null) {
                        menuItem4.setVisible(true);
                    }
                }
            }
        }
    }

    /**
     * Example: with one pushed screen the count is 1 and the mode is 1 (locked closed), so a swipe
     * cannot open the drawer; back at the root the count is 0 and the mode is 0 (unlocked).
     */
    private final void updateDrawerLockMode() {
        int drawerLockMode;
        DrawerMainBinding drawerMainBinding = this.binding;
        DrawerLayout drawerLayout = drawerMainBinding != null ? drawerMainBinding.drawerLayout : null;
        if (drawerLayout != null) {
            // The drawer is locked closed while a screen is on the back stack.
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                drawerLockMode = 1;
            } else {
                drawerLockMode = 0;
            }
            drawerLayout.setDrawerLockMode(drawerLockMode);
        }
    }

    /**
     * Used for the signed-out drawer: login, user data and cards are hidden whatever the flag
     * says, and only orders follows it. Example: true leaves orders as the one account item shown,
     * and false hides all four.
     */
    private final void setAccountMenuVisibility(boolean visible) {
        MenuItem menuItem;
        MenuItem menuItem2;
        MenuItem menuItem3;
        MenuItem menuItem4;
        NavigationView navigationView;
        DrawerMainBinding drawerMainBinding = this.binding;
        if (!(drawerMainBinding == null || (navigationView = drawerMainBinding.navigationView) == null)) {
            Menu menu = navigationView.getMenu();
            if (menu != null) {
                menuItem4 = menu.findItem(ResourceIds.login);
            } else {
                menuItem4 = null;
            }
            if (menuItem4 != null) {
                menuItem4.setVisible(false);
            }
            Menu menu2 = navigationView.getMenu();
            if (menu2 != null) {
                menuItem3 = menu2.findItem(ResourceIds.encomendas);
            } else {
                menuItem3 = null;
            }
            if (menuItem3 != null) {
                menuItem3.setVisible(visible);
            }
            Menu menu3 = navigationView.getMenu();
            if (menu3 != null) {
                menuItem2 = menu3.findItem(ResourceIds.dados_user);
            } else {
                menuItem2 = null;
            }
            if (menuItem2 != null) {
                menuItem2.setVisible(false);
            }
            Menu menu4 = navigationView.getMenu();
            if (menu4 != null) {
                menuItem = menu4.findItem(ResourceIds.cartoes);
            } else {
                menuItem = null;
            }
            if (menuItem != null) {
                menuItem.setVisible(false);
            }
        }
    }

    /**
     * Swaps whatever header the drawer has (signed-out, or a signed-in one from an earlier user
     * load) for the signed-in one and shows all four account items, so one header is shown.
     */
    private final void bindUserHeader(User user) {
        NavigationView navigationView;
        DrawerMainBinding drawerMainBinding = this.binding;
        if (drawerMainBinding != null && (navigationView = drawerMainBinding.navigationView) != null) {
            // Each pass removes the first header. Once getHeaderCount reaches zero, the else
            // branch inflates and fills the new header and returns, which ends the loop.
            while (true) {
                View findViewById = navigationView.getHeaderCount() > 0 ? navigationView.getHeaderView(0) : null;
                if (findViewById != null) {
                    navigationView.removeHeaderView(findViewById);
                } else {
                    View headerView = navigationView.inflateHeaderView(LayoutIds.drawer_header);
                    if (headerView != null) {
                        TextView textView = (TextView) headerView.findViewById(ResourceIds.userEmail);
                        if (textView != null) {
                            textView.setText(user.getEmail());
                        }
                        TextView textView2 = (TextView) headerView.findViewById(ResourceIds.user_name);
                        if (textView2 != null) {
                            // The displayed name comes from TextFormatter applied to the whole
                            // user, while the email is shown as stored.
                            textView2.setText(TextFormatter.INSTANCE.getFullName(user));
                        }
                    }
                    showAllMenuItems();
                    return;
                }
            }
        }
    }

    /**
     * Builds the signed-out header: every existing header (signed-out or signed-in) is removed
     * first, so only one is present. Tapping the new header opens the auth screen.
     */
    private final void configureNavigation(boolean accountVisible) {
        ConstraintLayout constraintLayout;
        NavigationView navigationView;
        NavigationView navigationView2;
        // Loops until no header is left; with no binding or navigation view the first read gives
        // null and the loop ends at once.
        while (true) {
            View findViewById = this.binding == null || this.binding.navigationView == null || this.binding.navigationView.getHeaderCount() == 0 ? null : this.binding.navigationView.getHeaderView(0);
            if (findViewById == null) {
                break;
            }
            DrawerMainBinding drawerMainBinding = this.binding;
            if (!(drawerMainBinding == null || (navigationView2 = drawerMainBinding.navigationView) == null)) {
                navigationView2.removeHeaderView(findViewById);
            }
        }
        DrawerMainBinding drawerMainBinding2 = this.binding;
        if (!(drawerMainBinding2 == null || (navigationView = drawerMainBinding2.navigationView) == null)) {
            View headerView = navigationView.inflateHeaderView(LayoutIds.header_close);
            if (headerView != null) {
                constraintLayout = (ConstraintLayout) headerView.findViewById(ResourceIds.header_close_session);
            } else {
                constraintLayout = null;
            }
            if (constraintLayout != null) {
                // The click goes through onHeaderClicked to openAuth, which pushes the auth screen
                // onto the back stack.
                constraintLayout.setOnClickListener(view -> onHeaderClicked(this, view));
            }
        }
        // Applied after the new header is in place, so the account items match the signed-out
        // state.
        setAccountMenuVisibility(accountVisible);
    }

    private static final void onHeaderClicked(MainActivity activity, View view) {
        activity.openAuth();
    }

    @Override
    public void openAuth() {
        // Passes FALSE and a null second argument to the auth slide, and pushes it under its tag
        // so back returns to the previous screen.
        UiExtensionsKt.replaceFragmentWithBackStack(this, getUseCaseFactory().createAuthSlideFragment(Boolean.FALSE, null), "AUTH_SLIDE_FRAGMENT");
    }

    @Override
    public void openOrdersSlide() {
        // The orders slide is a top-level section, so it clears the back stack instead of being
        // stacked on it.
        UiExtensionsKt.replaceFragmentAndClearBackStack(this, getUseCaseFactory().createOrdersSlideFragment(), "ORDERS_SLIDE_FRAGMENT");
    }

    @Override
    public void onUserLoaded(User user, boolean accountVisible) {
        // A non-null user gets the signed-in header; null gets the signed-out one, where
        // accountVisible decides the orders item.
        if (user != null) {
            bindUserHeader(user);
        } else {
            configureNavigation(accountVisible);
        }
        DrawerMainBinding drawerMainBinding = this.binding;
        if (!(drawerMainBinding == null || drawerMainBinding.navigationView == null)) {
            // The drawer's item listener is attached after the header on every call.
            drawerMainBinding.navigationView.setNavigationItemSelectedListener(this);
        }
    }

    @Override
    public void maybeShowDiscountQuery(User user) {
        // Shows the discount query only when the fragment manager holds neither a
        // UserCreatorFragment nor a TermsConsentFragment, so it is never placed over account
        // creation or terms consent. Example: with consent on screen nothing happens; with only
        // the search screen, the query is pushed under DISCOUNT_QUERY_FRAGMENT, which back will
        // then not pop.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        List<Fragment> userCreatorFragments = new ArrayList<>();
        for (Fragment fragment : fragments) {
            if (fragment instanceof UserCreatorFragment) {
                userCreatorFragments.add(fragment);
            }
        }
        if (userCreatorFragments.isEmpty()) {
            List<Fragment> fragments2 = getSupportFragmentManager().getFragments();
            List<Fragment> consentFragments = new ArrayList<>();
            for (Fragment fragment : fragments2) {
                if (fragment instanceof TermsConsentFragment) {
                    consentFragments.add(fragment);
                }
            }
            if (consentFragments.isEmpty()) {
                UiExtensionsKt.replaceFragmentWithBackStack(this, getUseCaseFactory().createDiscountQueryFragment(user), DISCOUNT_QUERY_FRAGMENT);
            }
        }
    }

    @Override
    public void restartActivity() {
        // The new intent carries no extras, so in the restarted activity getScreenArgs finds no
        // deep link and no notification message.
        Intent intent = new Intent(this, MainActivity.class);
        finish();
        startActivity(intent);
    }

    @Override
    public void openTicket(OrderTicketsState ticketDto) {
        // Tickets, connection details, summary and special events are detail screens, each pushed
        // under its own tag so back returns to the screen below.
        UiExtensionsKt.replaceFragmentWithBackStack(this, getUseCaseFactory().createTicketFragment(ticketDto), "TICKET_FRAGMENT");
    }

    @Override
    public void openConnectionDetails(Connection connection) {
        UiExtensionsKt.replaceFragmentWithBackStack(this, getUseCaseFactory().createConnectionDetailsFragment(connection), "CONNECTION_DETAILS_FRAGMENT");
    }

    @Override
    public void openSearchConnections(SearchNormalConnectionLaunchContext launchContext) {
        // Clearing the back stack makes search the root screen, which lets updateDrawerLockMode
        // unlock the drawer.
        UiExtensionsKt.replaceFragmentAndClearBackStack(this, getUseCaseFactory().createSearchNormalConnectionFragment(launchContext == null ? SearchNormalConnectionLaunchContext.Normal.INSTANCE : launchContext), "SearchNormalConnectionFragment");
    }

    @Override
    public void openStationTimetables() {
        // Station timetables is a top-level section too, so it also clears the back stack.
        UiExtensionsKt.replaceFragmentAndClearBackStack(this, getUseCaseFactory().createStationTimetablesFragment(), "StationTimetablesFragmentTag");
    }

    @Override
    public void openSummary(ReservationSummaryDto dto) {
        UiExtensionsKt.replaceFragmentWithBackStack(this, getUseCaseFactory().createSummaryFragment(dto), "SUMMARY_FRAGMENT");
    }

    @Override
    public void openSpecialEvents() {
        UiExtensionsKt.replaceFragmentWithBackStack(this, getUseCaseFactory().createSpecialEventListFragment(), "SPECIAL_EVENT_LIST_FRAGMENT");
    }

    @Override
    public void showError(Throwable error) {
        // Errors passed as a Throwable go to handleError, unlike showErrorMessage and
        // showConnectionError, which show dialogs here.
        handleError(error);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        // Returning true without adding any text marks the event as fully populated, so text from
        // child views is not added to accessibility events dispatched through this activity.
        return true;
    }
}
