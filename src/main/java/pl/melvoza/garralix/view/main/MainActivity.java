/*
 * Runs the app's main screen inside a navigation drawer. onCreate binds views, builds the drawer
 * header for a logged-in or logged-out session and starts following favourites. It then either
 * loads station and connection data for a notification or goes straight to showInitialScreen.
 * Drawer taps run the chosen navigation 350 ms later, and each destination replaces or adds a
 * fragment built by the Navigator, some only after a request made behind a progress dialog.
 * Handles returned by data calls go into the shared disposables field. navigationItemId tracks the
 * checked drawer item and survives recreation through MainActivity$$Icepick.
 */
package pl.melvoza.garralix.view.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.l_2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.iid.FirebaseInstanceId;

import i.b.m_2;
import i.b.o_2;

import java.util.List;

import core.app.common.api.BookingApi;
import core.app.common.api.ConnectionSearchService;
import core.app.common.session.DisposableHolder;
import core.app.common.util.CrashReporter;
import core.app.common.util.DateFormatter;
import core.app.common.util.DialogHelper;
import core.app.common.util.MoneyFormatter;
import core.domain.data.mapper.ConnectionMapper;
import core.domain.model.entity.DiscountCard;
import core.domain.model.entity.Favourite;
import core.domain.model.entity.Order2;
import core.domain.model.entity.notification.NotificationType;

import pl.melvoza.garralix.app.GarralixApp;
import pl.melvoza.garralix.domain.data.repository.DataRepository;
import pl.melvoza.garralix.manager.DataManager;
import pl.melvoza.garralix.manager.FavouritesManager;
import pl.melvoza.garralix.model.dto.SearchFragmentDTO;
import pl.melvoza.garralix.model.user.User;
import pl.melvoza.garralix.view.BaseActivity;
import pl.melvoza.garralix.view.navigation.Navigator;
import pl.garralix.data.database.AppDatabase;
import pl.torrevex.R;

public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, l_2.g_2,
    FavouritesManager.FavouritesListener {
  @BindView(R.id.navigation_view)
  NavigationView navigationView;
  @BindView(R.id.drawer_layout)
  DrawerLayout drawerLayout;
  DataManager dataManager;
  AppDatabase database;
  DataRepository dataRepository;
  BookingApi bookingApi;
  Navigator fragmentFactory;
  ConnectionSearchService userDataService;
  FavouritesManager favouritesManager;
  DisposableHolder userSession;
  /**
   * Id of the checked drawer item. It is package-private so MainActivity$$Icepick can save and
   * restore it, and onNavigationItemSelected compares taps against it.
   */
  int navigationItemId;
  private DialogHelper dialogHelper;
  private View logoutHeaderView;
  private View loginHeaderView;
  private i.b.t.a disposables = new i.b.t.a();
  /**
   * Only stored and returned through getCanCommit and setCanCommit; no method in this class reads
   * it otherwise.
   */
  private boolean canCommit;
  /**
   * Set only by setupDrawer for a logged-in session; setupLoginHeader and openUserData read it.
   */
  private User user;

  /**
   * Favourites reach populateFavourites by two routes: this listener registration (through
   * onFavouritesChanged) and the result of getFavourites. Errors from the second route go to
   * handleError.
   */
  private void observeFavourites() {
    favouritesManager.setListener(this);
    getLifecycle().a(favouritesManager);

    disposables.c(favouritesManager.getFavourites()
        .A(i.b.z.a.c())
        .u(i.b.s.b.a.a())
        .y(this::populateFavourites, this::handleError));
  }

  /**
   * In the logged-in branch, user is assigned before setupLoginHeader runs, because that method
   * reads it. In the other branch, the logout header view is stored first so setupLogoutHeader can
   * find its button. The item listener is set in both cases.
   */
  private void setupDrawer() {
    if (userSession.isLoggedIn()) {
      user = userSession.getUser();
      CrashReporter.setUser(user);
      setupLoginHeader();
    } else {
      logoutHeaderView = navigationView.g(R.layout.drawer_header_logout);
      setupLogoutHeader();
    }
    navigationView.setNavigationItemSelectedListener(this);
  }

  /**
   * Request code 999 is matched again in onActivityResult.
   */
  private void openAuthActivity() {
    startActivityForResult(new Intent(this, AuthActivity.class),
        999);
  }

  @Override
  public boolean onNavigationItemSelected(MenuItem item) {
    // Tapping the item that is already checked does no navigation. Any other item has
    // handleMenuItem run 350 ms later through a Handler bound to the current thread's looper.
    if (item.getItemId() == navigationItemId) {
      drawerLayout.d(GravityCompat.START);
      return true;
    }
    drawerLayout.d(GravityCompat.START);
    new Handler().postDelayed(() -> handleMenuItem(item), 350);
    return true;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A successful return from AuthActivity recreates this activity, so setupDrawer rebuilds the
    // header for the new session.
    if (requestCode == 999 && resultCode == RESULT_OK) {
      recreate();
    }
  }

  @Override
  public void onBackPressed() {
    // When c0() is zero and C(START) is false, back calls J(START) instead of the default
    // handling; every other state falls through to super.
    if(getSupportFragmentManager().c0() == 0 && !drawerLayout.C(GravityCompat.START)) {
      drawerLayout.J(GravityCompat.START);
    } else {
      super.onBackPressed();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    unbinder = ButterKnife.bind(this);

    dialogHelper = new DialogHelper(this);
    setupDrawer();

    // this is passed to e(), which takes the l_2.g_2 type this class implements; the z() override
    // then runs updateDrawerLock.
    getSupportFragmentManager().e(this);

    observeFavourites();

    // A notification type in the extras delays the first screen until station and connection data
    // have been loaded. Without one, the initial screen is shown at once.
    Bundle args = getIntent().getExtras();
    final NotificationType notificationType = args != null && args.get("notificationTypeTag") != null ? (NotificationType) args.get("notificationTypeTag") : null;
    if (notificationType != null) {
      loadNotificationData(notificationType, savedInstanceState);
    } else {
      showInitialScreen(null, savedInstanceState);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // A progress dialog still showing at destroy time is dismissed here.
    disposables.f();

    if (progressDialog != null) {
      progressDialog.dismiss();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // For the home item, C(START) decides between calling d(START) and J(START); in both cases the
    // item is still passed on to super.
    if (item.getItemId() == android.R.id.home) {
      if (drawerLayout.C(GravityCompat.START)) {
        drawerLayout.d(GravityCompat.START);
      } else {
        drawerLayout.J(GravityCompat.START);
      }
    }
    return super.onOptionsItemSelected(item);
  }

  private void openSearchScreen() {
    // The search item is marked current before any loading, even when the fragment is created
    // later from the database result.
    navigationItemId = R.id.drawer_search;
    String startingSearchArgs = getIntent().getStringExtra("mainActivitySearchExtra");
    // With a search extra, stored connections are read and mapped so SearchExtraParser can parse
    // the extra together with them before the fragment is built. Without the extra, a search
    // fragment with null arguments is created immediately.
    if (startingSearchArgs != null) {
      disposables.c(database.connectionDao().getAll()
          .A(i.b.z.a.c())
          .u(i.b.s.b.a.a())
          .y(connectionEntities ->
              replaceFragment(fragmentFactory.createSearchFragment(
                  SearchExtraParser
                      .parse(startingSearchArgs, ConnectionMapper.map(connectionEntities))), null), this::handleError
          ));
    } else {
      replaceFragment(fragmentFactory.createSearchFragment(null), null);
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Each pause marks the session as no longer in the foreground.
    userSession.setInForeground(false);
  }

  private void populateFavourites(List<Favourite> list) {
    // Returns early when the views are unbound or the list is null, which leaves the old entries
    // in place.
    if (navigationView == null)
      return;
    if (list == null)
      return;
    // The submenu is cleared first, so repeated updates rebuild the list instead of appending
    // duplicates.
    navigationView.getMenu()
        .findItem(R.id.drawer_favourites)
        .getSubMenu()
        .clear();
    // Each favourite becomes an item with an empty title whose action view shows its stations
    // label. Tapping it opens a search prefilled with the favourite's start and end stations.
    for (Favourite favourite : list) {
      navigationView.getMenu()
          .findItem(R.id.drawer_favourites)
          .getSubMenu()
          .add("")
          .setActionView(createFavouriteView(favourite))
          .setOnMenuItemClickListener((item) -> {
            openSearchDelayed(SearchFragmentDTO.Builder.aSearchFragmentDTO()
                .withStationFrom(favourite.getStartStation()
                    .toStation())
                .withStationTo(favourite.getEndStation()
                    .toStation())
                .build());

            return true;
          });
    }
  }

  private void readOpenerExtra() {
    // The opener extra is read but not acted upon.
    getIntent().getStringExtra("mainActivityOpenerExtra");
  }

  private void handleNotification(NotificationType notificationType) {
    // Only order notifications are handled; other types, and null, leave the screen unchanged.
    if (notificationType instanceof NotificationType.OrderNotification) {
      String orderId = ((NotificationType.OrderNotification) notificationType).getOrderId();
      Order2 order = userSession.findOrder(orderId);

      // A locally known order is shown directly. An unknown order is fetched only when
      // NetworkHelper reports a connection, and a failed fetch shows the not-available dialog;
      // offline, nothing happens.
      if (order == null) {
        if (NetworkHelper.isConnected()) {
          bookingApi.getOrder(orderId)
              .A(i.b.z.a.c())
              .u(i.b.s.b.a.a())
              .b(new o_2<Order2>() {
                @Override
                public void a(Order2 order) {
                  showTicket(order);
                }

                @Override
                public void b(Throwable e) {
                  dialogHelper.showDialog(getString(R.string.garralix_dialog_title_ticket_is_not_available),
                      getString(R.string.garralix_dialog_message_ticket_is_not_available));
                }

                @Override
                public void c(i.b.t.b disposable) {
                  disposables.c(disposable);
                }
              });
        }
      } else {
        showTicket(order);
      }
    }
  }

  private View createFavouriteView(Favourite favourite) {
    View view = LayoutInflater.from(this)
        .inflate(R.layout.favourite_item, null);
    TextView title = view.findViewById(R.id.favourite_item_stations);
    title.setText(favourite.getStationsLabel());
    return view;
  }

  private void loadNotificationData(NotificationType notificationType, Bundle savedInstanceState) {
    // Both results are stored on the application before the combiner returns true. The boolean
    // only signals completion. On error the second handler reports it and still calls
    // showInitialScreen.
    disposables.c(m_2
        .I(
            dataRepository.getStations()
                .g()
                .A(i.b.z.a.c()),
            dataRepository.getConnections()
                .g()
                .A(i.b.z.a.c()),
            (stations, connections) -> {
              ((GarralixApp) getApplication()).setStations(stations);
              ((GarralixApp) getApplication()).setConnections(connections);
              return true;
            })
        .u(i.b.s.b.a.a())
        .y(ignored -> {
              showInitialScreen(notificationType, savedInstanceState);
            },
            error -> {
              handleError(error);
              showInitialScreen(notificationType, savedInstanceState);
            }));
  }

  private void openUserData() {
    showProgressDialog(R.string.user_data_fragment_progress);
    // The year of the user's birthday, turned into a string, is the argument for the discount
    // cards request.
    Integer date = DateFormatter.getYear(user.getBirthday());
    disposables.c(userDataService.getDiscountCards(date.toString())
        .y(this::showUserData, this::handleError));
  }

  private void navigateToItem(int itemId) {
    // Ids not listed here do nothing. Search and orders go through replaceFragment, and about and
    // special event through addFragment. Payment cards, user data and logout each make a request
    // first.
    switch (itemId) {
      case R.id.drawer_search:
        replaceFragment(fragmentFactory.createSearchFragment(null), null);
        break;
      case R.id.drawer_payment_cards:
        openPaymentCards();
        break;
      case R.id.drawer_user_orders:
        replaceFragment(fragmentFactory.createOrdersFragment(), null);
        break;
      case R.id.drawer_about:
        addFragment(fragmentFactory.createAboutFragment(), null);
        break;
      case R.id.drawer_user_data:
        openUserData();
        break;
      case R.id.drawer_logout:
        logout();
        break;
      case R.id.drawer_special_event:
        addFragment(fragmentFactory.createSpecialEventFragment(), null);
        break;
    }
  }

  private void openPaymentCards() {
    showProgressDialog(R.string.payment_cards_get_progress);
    disposables.c(bookingApi.getPaymentCards()
        .y(paymentMethods -> {
          // The dialog from showProgressDialog is dismissed before the fragment is added.
          progressDialog.dismiss();
          addFragment(fragmentFactory.createPaymentCardsFragment(paymentMethods), null);
        }, this::handleError));
  }

  @Override
  public void z() {
    updateDrawerLock();
  }

  private void openSearchDelayed(SearchFragmentDTO params) {
    // The search item is checked at once, while the fragment swap waits 350 ms, like a drawer tap.
    selectSearchItem();
    drawerLayout.d(GravityCompat.START);
    new Handler().postDelayed(() -> {
      try {
        replaceFragment(fragmentFactory.createSearchFragment(params), null);
      } catch (Exception e) {
        // An IllegalStateException is dropped without a report; any other exception goes to
        // CrashReporter.
        if (!(e instanceof IllegalStateException)) {
          CrashReporter.logException(e);
        }
      }
    }, 350);
  }

  private void handleMenuItem(MenuItem item) {
    try {
      navigateToItem(item.getItemId());
      // navigationItemId changes only for checkable items, so a tap on a non-checkable item keeps
      // the previous selection as current.
      if (item.isCheckable()) {
        item.setChecked(true);
        navigationItemId = item.getItemId();
      }
    } catch (IllegalStateException exception) {
      o.a.a.c(exception, "exception occurs after onSaveInstanceState");
    }
  }

  private void showTicket(Order2 order) {
    // A null, refunded or exchanged status counts as unavailable. For example, status "refunded"
    // shows the dialog instead of the ticket fragment.
    if (order.getStatus() == null || order.getStatus()
        .equals("refunded") || order.getStatus()
        .equals("exchanged")) {
      dialogHelper.showDialog(getString(R.string.garralix_dialog_title_ticket_is_not_available),
          getString(R.string.garralix_dialog_message_ticket_is_not_available));
    } else {
      addFragment(fragmentFactory.createTicketFragment(order), null);
    }
  }

  private void showUserData(List<DiscountCard> discountCardsData) {
    progressDialog.dismiss();
    addFragment(fragmentFactory.createUserDataFragment(discountCardsData), null);
  }

  private void restartActivity() {
    // The new intent carries no extras, so the restarted activity goes through showInitialScreen
    // with no notification and opens a plain search screen.
    Intent intent = new Intent(this, MainActivity.class);
    finish();
    startActivity(intent);
  }

  private void logout() {
    // A value taken from the FirebaseInstanceId result is passed to bookingApi.logout. Local data
    // are cleared and the activity restarted only when that call completes.
    showProgressDialog(R.string.logout_progress);
    FirebaseInstanceId.c()
        .d()
        .b(x -> disposables.c(bookingApi.logout(x.k()
            .a())
            .p(() -> {
                  dataManager.clear();
                  progressDialog.dismiss();
                  restartActivity();
                },
                this::handleError)));
  }

  public boolean getCanCommit() {
    return canCommit;
  }

  public void setCanCommit(boolean canCommit) {
    this.canCommit = canCommit;
  }

  public void selectSearchItem() {
    // navigationView can be null after unbinding, so in that case only the id is updated.
    navigationItemId = R.id.drawer_search;
    if (navigationView != null) {
      navigationView.getMenu()
          .findItem(navigationItemId)
          .setChecked(true);
    }
  }

  private void setupLogoutHeader() {
    ConstraintLayout authActivityLaucherButton =
        logoutHeaderView.findViewById(R.id.drawer_header_logout);
    authActivityLaucherButton.setOnClickListener(view -> openAuthActivity());
  }

  private void updateDrawerLock() {
    // The drawer is locked closed while c0() is above zero and unlocked when it is zero.
    if (getSupportFragmentManager().c0() > 0) {
      drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    } else {
      drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }
  }

  private void showInitialScreen(NotificationType notificationType, Bundle savedInstanceState) {
    // Only a fresh start opens a screen; after recreation nothing is opened, and the restored
    // state stays in place.
    if (savedInstanceState == null) {
      openSearchScreen();
      // The search screen is set up first, then any ticket from the notification is handled, so
      // the ticket is added after the search fragment.
      handleNotification(notificationType);
      readOpenerExtra();

      // At this point navigationItemId is drawer_search, set by openSearchScreen just above.
      navigationView.getMenu()
          .findItem(navigationItemId)
          .setChecked(true);
    }
  }

  private void setupLoginHeader() {
    loginHeaderView = navigationView.g(R.layout.drawer_header_login);
    TextView emailView = loginHeaderView.findViewById(R.id.drawer_header_email);
    TextView userNameView = loginHeaderView.findViewById(R.id.drawer_header_username);

    emailView.setText(user.getEmail());
    userNameView.setText(MoneyFormatter.getUserName(user));

    // The logout, orders, user data and payment cards items are made visible only on this
    // logged-in path.
    showLoggedInMenuItems();
  }

  private void showLoggedInMenuItems() {
    navigationView.getMenu()
        .findItem(R.id.drawer_logout)
        .setVisible(true);
    navigationView.getMenu()
        .findItem(R.id.drawer_user_orders)
        .setVisible(true);
    navigationView.getMenu()
        .findItem(R.id.drawer_user_data)
        .setVisible(true);
    navigationView.getMenu()
        .findItem(R.id.drawer_payment_cards)
        .setVisible(true);
  }

  @Override
  public void onFavouritesChanged(List<Favourite> favourites) {
    populateFavourites(favourites);
  }
}
