/*
 * Everything the presenter can tell the owner form: the edit-mode switch, the discount list and
 * its choice, the name, card and company-code values, the company-code field, progress, errors, a
 * saved passenger and closing.
 */
package ticket.presentation2;

import java.util.List;

import pl.torrevex.domain.model.Discount;
import pl.torrevex.domain.model.Passenger;

/**
 * The ticket owner form as TicketFormPresenter drives it (implemented by
 * ticket.owner.TicketOwnerDialogFragment).
 */
public interface PassengerFormView {
    void showEditModeSwitch();

    void setEditMode(boolean editMode);

    void showDiscounts(List<Discount> discounts);

    void selectDiscount(int discountId);

    void showFirstName(String firstName);

    void showLastName(String lastName);

    void showHasDiscountCards(boolean hasDiscountCards);

    void showCompanyCode(String companyCode);

    void showCompanyCodeField();

    void hideCompanyCodeField();

    void showCompanyCodeRequired();

    void showProgress();

    void hideProgress();

    void showError(Throwable error);

    void onPassengerSaved(Passenger passenger);

    /**
     * In ticket.owner.TicketOwnerView this forwards to dismissDialog, and onPassengerSaved
     * forwards to returnTicketOwner.
     */
    void close();
}
