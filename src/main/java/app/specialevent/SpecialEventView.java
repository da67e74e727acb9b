/*
 * Display callbacks the presenter drives; each loading indicator is cleared through hideLoading,
 * and errors arrive as throwables to show.
 */
package app.specialevent;

import pl.torrevex.domain.model.Price;
import pl.torrevex.domain.model.ReservationSummaryDto;
import pl.torrevex.domain.model.SpecialEvent;

public interface SpecialEventView {

	void showLoading();

	void hideContent();

	void showError(Throwable throwable);

	void hideLoading();

	void showDetailsLoading();

	void hideTariffs();

	void showTitle(String name);

	void showReservationSummary(ReservationSummaryDto reservation);

	void showPriceLoading();

	void showEmptyState();

	void showSpecialEvent(SpecialEvent event);

	void showPrice(Price price);
}
