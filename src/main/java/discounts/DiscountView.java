/*
 * Callbacks the discount presenter uses to drive the screen: loading state, full and filtered
 * lists, errors, the user, the company code hint and a discount id.
 */
package discounts;

import java.util.List;

import pl.torrevex.domain.model.Discount;
import pl.torrevex.domain.model.UpdateUser;

public interface DiscountView {
    void hideLoading();

    void setDiscountId(int i);

    void showCompanyCodeHint();

    void showDiscounts(List<Discount> list);

    void showError(Throwable th);

    void showFilteredDiscounts(List<Discount> list);

    void showLoading();

    void showUser(UpdateUser updateUser);
}
