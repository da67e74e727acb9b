/*
 * Abstract serializable payment session that keeps the user, alias list and card list given to its
 * constructor in private fields, while subclasses supply the user and the discount and
 * discount-card lists through the abstract getters and setters.
 */
package app.payment.session;

import java.io.Serializable;
import java.util.List;

import pl.torrevex.domain.model.User;

public abstract class PaymentSession implements Serializable {
    private List aliases;
    private List cards;
    private User user;

    public abstract List getDiscountCards();
    public abstract List getDiscounts();
    public abstract User getUser();
    public abstract void setDiscountCards(List discountCards);
    public abstract void setDiscounts(List discounts);
    public abstract void setUser(User user);

    public PaymentSession(User user, List aliases, List cards) {
        this.user = user;
        this.aliases = aliases;
        this.cards = cards;
    }
}
