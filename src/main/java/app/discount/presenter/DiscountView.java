/*
 * Display operations the discount presenter calls to render the name, percentages, progress,
 * errors and user data.
 */
package app.discount.presenter;

import pl.torrevex.domain.model.UpdateUser;

public interface DiscountView {
    void hidePercentages();

    void hideName();

    void showError();

    void showName(String name);

    void showPercentages(String pass, String express, String flyer);

    void showProgress();

    void showUserData(UpdateUser updateUser);

    void showUpdatedUser(UpdateUser user);

    void hideProgress();
}
