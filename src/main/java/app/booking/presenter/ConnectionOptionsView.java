/*
 * Declares what the connection options screen does, plus default methods that turn the presenter's
 * call names into those operations. An implementation writes only the abstract methods. Each
 * default makes exactly one call and passes its arguments on unchanged, so its behaviour is
 * whatever the abstract method it reaches does.
 */
package app.booking.presenter;

import java.util.List;

import pl.torrevex.domain.model.ReservationSummaryDto;
import pl.torrevex.domain.model.TariffExtra;

/**
 * The connection options screen. ConnectionOptionsFragment implements the abstract methods; the
 * default ones are the names ReservationPresenter calls for the same jobs.
 */
public interface ConnectionOptionsView {
    void showProgress();

    void hideProgress();

    void showTicketNumber(String number, boolean enabled);

    void showSection();

    void hideSection();

    void showTariffExtras(List extras);

    void hideExtrasNote();

    void showError(Throwable error);

    void navigateBack();

    void showWarnings(boolean showFirst, boolean showSecond, boolean showThird);

    void showSummary(ReservationSummaryDto dto);

    void showDate(String date);

    void showStations(String startStation, String endStation);

    void showPrice(double price);

    void showPrices(List prices);

    /** Opens the dialog asking for the main ticket number. */
    void openTravelOptions();

    default void setDepartureDate(String date) {
        showDate(date);
    }

    default void showExtras() {
        showSection();
    }

    default void hideExtras() {
        hideSection();
    }

    default void showNoExtras() {
        hideExtrasNote();
    }

    default void setExtras(List<TariffExtra> extras) {
        showTariffExtras(extras);
    }

    /**
     * The prefix goes into the ticket-number field and the enabled flag is passed on as is, so the
     * presenter alone decides whether the field can be edited.
     */
    default void showPriceListPrefix(String prefix, boolean enabled) {
        showTicketNumber(prefix, enabled);
    }

    default void showTotalPrice(double price) {
        showPrice(price);
    }

    /** A state the screen cannot show: it is left. */
    default void showErrorState() {
        navigateBack();
    }

    default void showMainTicketRequired() {
        openTravelOptions();
    }

    default void showLoading() {
        showProgress();
    }

    default void hideLoading() {
        hideProgress();
    }

    default void showReservationSummary(ReservationSummaryDto summary) {
        showSummary(summary);
    }

    /**
     * The three flags map by position: bikes to the first warning, dogs to the second and luggage
     * to the third. Reordering either parameter list changes which warning appears.
     */
    default void showExtraAvailability(boolean bikes, boolean dogs, boolean luggage) {
        showWarnings(bikes, dogs, luggage);
    }
}
