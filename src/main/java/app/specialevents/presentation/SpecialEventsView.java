/*
 * Screen operations the presenter calls to draw the special-events list, its empty, progress and
 * error states, and the result of selecting an event.
 */
package app.specialevents.presentation;

import java.util.List;

import pl.torrevex.domain.model.SpecialEvent;

public interface SpecialEventsView {

    void clearError();

    void hideEventsList();

    void hideNoEventsMessage();

    void hideProgress();

    void resetView();

    void showError(Throwable th);

    void showEventDetails(SpecialEvent specialEvent);

    void showEventsList(List<SpecialEvent> list);

    void showNoEventsMessage();

    void showProgress();

    void showUpgradePrompt();
}
