/*
 * Lists the callbacks PassengerPresenter makes on the passenger screen: progress, error and
 * navigation signals, discount and card display, the company-code field, and the screens for a
 * discarded, saved or previewed passenger.
 */
package app.booking3;

import java.util.List;

import pl.torrevex.domain.model.Discount;
import pl.torrevex.domain.model.Passenger;

public interface PassengerView {
    void hideCompanyCode();

    void hideProgress();

    void navigateBack();

    /**
     * bind passes the model's isUpdate flag here.
     */
    void setCreateMode(boolean isReserved);

    void showCompanyCode(String companyCode);

    void showCreatingProgress();

    void showDiscardDialog();

    void showDiscountCardSummary(String selectedTicketName, int selectedCount);

    void showDiscountList(List<Discount> discounts, Discount selectedDiscount);

    /**
     * Both names are null when the selection matches the original discount or the passenger is not
     * selected.
     */
    void showDiscountPreview(Passenger passenger, String discountName, String discountShortName);

    void showError(Throwable error);

    void showFirstName(String firstName);

    void showLoadingDiscounts();

    void showNewPassengerForm();

    void showPassengerDetails(Passenger passenger, String discountName, String discountShortName);

    void showSavedPassenger(Passenger passenger, String discountName, String discountShortName);

    void showSavingProgress();

    void showUpdateProgress();
}
