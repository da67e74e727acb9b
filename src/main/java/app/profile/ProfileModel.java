/*
 * Serializable state of the profile screen, read and written by ProfilePresenter: the user being
 * edited, the discount cards loaded for that user, and the marketing consent. All access goes
 * through abstract getters and setters, so a concrete subclass decides where the values live.
 */
package app.profile;

import java.io.Serializable;
import java.util.List;

import pl.torrevex.domain.model.DiscountCard;
import pl.torrevex.domain.model.UpdateUser;

public abstract class ProfileModel implements Serializable {
    private List<DiscountCard> discountCards;
    private Boolean marketingConsent;
    private UpdateUser user;

    public ProfileModel(UpdateUser user, List<DiscountCard> discountCards, Boolean marketingConsent) {
        this.user = user;
        this.discountCards = discountCards;
        this.marketingConsent = marketingConsent;
    }

    public abstract List<DiscountCard> getDiscountCards();

    public abstract UpdateUser getUser();

    public abstract Boolean getMarketingConsent();

    public abstract void setDiscountCards(List<DiscountCard> list);

    public abstract void setUser(UpdateUser updateUser);

    public abstract void setMarketingConsent(Boolean bool);
}
