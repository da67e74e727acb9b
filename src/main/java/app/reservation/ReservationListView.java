package app.reservation;

import tickets.OrderTicketsState;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import pl.torrevex.domain.model.ReservationSummaryDto;

/**
 * Lists the display operations a reservation presenter asks of its view: loading indicators,
 * orders and tickets, a reservation summary, errors and navigation. In ReservationPresenter each
 * call to one of them is guarded by a null check on the view fetched just before it.
 */
public interface ReservationListView
{
    void hideLoading();

    void hideLoading2();

    void navigateBack();

    void showProgress();

    void refresh();

    void showOrders(@NotNull List orders, boolean isUserLoggedIn);

    void showNoOrders();

    void showEmptyState();
    void showTicketsHeader();

    void showOrderTickets(@NotNull OrderTicketsState state);

    void showOrderDetails();

    void clearSelection();

    void showReservationLoading();

    void showConnectionDetails();

    void showReservationSummary(@NotNull ReservationSummaryDto summary);

    void showContent();

    void showTickets(@NotNull OrderTicketsState state);

    void showNextStep();

    void showError(@NotNull Throwable error);
    void showRetryPrompt();

    void dismiss();

    void hideFooter();
}
