/*
 * Display operations ProfilePresenter calls: a loading indicator around the card fetch, agreement
 * states, the user, discount cards and errors.
 */
package app.profile;

import java.util.List;

import pl.torrevex.domain.model.DiscountCard;
import pl.torrevex.domain.model.UpdateUser;

public interface ProfileView {
    void hideLoading();

    void resetState();

    void showAgreementDisabled();

    void showAgreementEnabled();

    void showDiscountCards(List<DiscountCard> list);

    void showError(Throwable th);

    void showLoading();

    void showUser(UpdateUser updateUser);

    void updateUser(UpdateUser updateUser);
}
