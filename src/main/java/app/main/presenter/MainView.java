package app.main.presenter;

import androidx.fragment.app.Fragment;

import pl.torrevex.domain.model.Connection;
import pl.torrevex.domain.model.ReservationSummaryDto;
import pl.torrevex.domain.model.SearchNormalConnectionLaunchContext;
import pl.torrevex.domain.model.User;

import tickets.OrderTicketsState;

/**
 * The main screen as MainPresenter drives it. The screen (MainActivity) implements the first
 * group; the presenter calls the second group, each of which is the screen's matching action.
 */
public interface MainView {

    void onFragmentAdded(Fragment fragment, boolean reuse);

    void onFragmentRemoved(Fragment fragment, boolean reuse);

    void showErrorMessage(String message);

    void showConnectionError();

    void showProgress();

    void showMessageRes();

    void hideProgress();

    void pushMenu();

    void setSearchChecked(boolean checked);

    void setOrdersChecked(boolean checked);

    void setStationsChecked(boolean checked);

    void openAuth();

    void openOrdersSlide();

    void onUserLoaded(User user, boolean accountVisible);

    void maybeShowDiscountQuery(User user);

    void restartActivity();

    void openTicket(OrderTicketsState ticketDto);

    void openConnectionDetails(Connection connection);

    void openSearchConnections(SearchNormalConnectionLaunchContext launchContext);

    void openStationTimetables();

    void openSummary(ReservationSummaryDto dto);

    void openSpecialEvents();

    void showError(Throwable error);

    // The presenter's names.

    default void showUserState(User user, boolean accountVisible) {
        onUserLoaded(user, accountVisible);
    }

    /** A signed-in user whose data is incomplete is asked for it. */
    default void showIncompleteUser(User user) {
        maybeShowDiscountQuery(user);
    }

    /** After a section is picked the drawer closes. */
    default void onTabSelected() {
        pushMenu();
    }

    default void openSearch(SearchNormalConnectionLaunchContext launchContext) {
        openSearchConnections(launchContext);
    }

    default void openOrders() {
        openOrdersSlide();
    }

    default void openStations() {
        openStationTimetables();
    }

    default void setSearchTabSelected(boolean selected) {
        setSearchChecked(selected);
    }

    default void setStationsTabSelected(boolean selected) {
        setStationsChecked(selected);
    }

    default void setOrdersTabSelected(boolean selected) {
        setOrdersChecked(selected);
    }

    /** The orders shortcut was used with nobody signed in: sign-in comes first. */
    default void onOrdersRedirectSkipped() {
        openAuth();
    }

    default void showLoading() {
        showProgress();
    }

    default void hideLoading() {
        hideProgress();
    }

    /** The connection of a deep link could not be loaded; null shows the generic text. */
    default void showConnectionError(String message) {
        showErrorMessage(message);
    }

    default void openTickets(OrderTicketsState ticketDto) {
        openTicket(ticketDto);
    }

    /** The order of a push message could not be had (it is neither stored nor reachable). */
    default void showOrderNotAvailable() {
        showConnectionError();
    }

    /** The session ended (sign-out): the screen starts again without the user. */
    default void onPermissionsLoaded() {
        restartActivity();
    }

    /** An opener link only opens the app, which already shows its start section. */
    default void onOpenerLink() {
    }

    /** The season-ticket renewal is being prepared; the overlay shows while it loads. */
    default void showReservationLoading() {
        showMessageRes();
    }

    default void openReservationSummary(ReservationSummaryDto summary) {
        openSummary(summary);
    }
}
