/*
 * Receives every screen update that UserProfilePresenter produces: user details with the selected
 * discount, discount and card lists, progress states, errors, the birthday picker and name
 * results.
 */
package app.payment.session;

import java.util.List;

import pl.torrevex.domain.model.Discount;
import pl.torrevex.domain.model.User;

public interface UserProfileView {

    void showUser(User user, Discount discount);

    void showDiscounts(List discounts);

    /**
     * The second list holds the user's selected card ids, and it is empty rather than null when
     * there are none.
     */
    void showDiscountCards(List discounts, List selectedIds);

    void showSaving();

    void showSaved();

    void showError(Throwable error);

    void hideProgress();

    void showProgress();

    void showEmpty();

    void showLoadingProfile();

    void showNameAvailable(String name);

    void showBirthdayPicker(int year, int month, int day);

    void showBirthday(String date);
}
