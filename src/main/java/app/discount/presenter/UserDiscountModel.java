/*
 * Serializable state the presenter keeps between binds: the current user and the loaded discount,
 * either of which may be null. The presenter uses them only through the abstract accessors, so
 * each subclass decides how they are stored.
 */
package app.discount.presenter;

import java.io.Serializable;

import pl.torrevex.domain.model.Discount;
import pl.torrevex.domain.model.UpdateUser;

public abstract class UserDiscountModel implements Serializable {

    private UpdateUser user;
    private Discount discount;

    public UserDiscountModel(UpdateUser user, Discount discount) {
        this.user = user;
        this.discount = discount;
    }

    public abstract UpdateUser getUser();

    public abstract void setUser(UpdateUser updateUser);

    public abstract Discount getDiscount();

    public abstract void setDiscount(Discount discount);

}
