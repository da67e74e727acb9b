/*
 * Holds the state of a passenger form as two parallel sets of fields. The plain set (first name,
 * last name, discount id, company code, discount-card flag) is filled from the ticket owner. The
 * edited set is filled from the passenger, and the edit-mode flag picks which of the two sets the
 * presenter reads, writes and saves. The model also keeps the loaded discount list. The presenter
 * reaches everything only through the abstract accessors, which a subclass supplies. The
 * constructor stores all fourteen values as given and rejects only a null ticket owner.
 */
package ticket.presentation2;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

import pl.torrevex.domain.model.Passenger;

/**
 * Serializable, so a model whose discounts or field values are already set can be passed back in
 * on a later bind, and the presenter then keeps those values instead of reloading or overwriting
 * them.
 */
public abstract class TicketFormModel implements Serializable {
    /**
     * A null result means the discounts are not loaded yet. The presenter uses that to choose
     * between fetching discounts and going straight to loading the user.
     */
    public abstract List getDiscounts();

    public abstract String getCompanyCode();

    /**
     * A null value is replaced by the discount id 22 when the presenter fills or displays the
     * form.
     */
    public abstract Integer getDiscountId();

    public abstract String getFirstName();

    public abstract String getLastName();

    /**
     * Only the constructor rejects null here. The presenter may later replace the owner with an
     * empty Passenger whose fields are all unset.
     */
    public abstract Passenger getTicketOwner();

    public abstract Boolean getHasDiscountCards();

    public abstract String getEditedCompanyCode();

    public abstract Integer getEditedDiscountId();

    public abstract String getEditedFirstName();

    public abstract String getEditedLastName();

    public abstract Passenger getPassenger();

    public abstract Boolean getEditedHasDiscountCards();

    /**
     * When true, the presenter routes field changes and display to the edited getters and setters.
     * Otherwise it uses the plain ones.
     */
    public abstract boolean isEditMode();

    public abstract void setDiscounts(List discounts);

    public abstract void setEditMode(boolean editMode);

    public abstract void setCompanyCode(String companyCode);

    public abstract void setDiscountId(Integer discountId);

    public abstract void setFirstName(String firstName);

    public abstract void setLastName(String lastName);

    public abstract void setTicketOwner(Passenger ticketOwner);

    public abstract void setHasDiscountCards(Boolean hasDiscountCards);

    public abstract void setEditedCompanyCode(String editedCompanyCode);

    public abstract void setEditedDiscountId(Integer editedDiscountId);

    public abstract void setEditedFirstName(String editedFirstName);

    public abstract void setEditedLastName(String editedLastName);

    public abstract void setPassenger(Passenger passenger);

    public abstract void setEditedHasDiscountCards(Boolean editedHasDiscountCards);
    private Passenger ticketOwner;
    private Passenger passenger;
    private boolean editMode;
    private String editedFirstName;
    private String editedLastName;
    private Integer editedDiscountId;
    private String editedCompanyCode;
    private Boolean editedHasDiscountCards;
    private String firstName;
    private String lastName;
    private Integer discountId;
    private String companyCode;
    private Boolean hasDiscountCards;
    private List discounts;

    /**
     * Every argument except the ticket owner may be null. The presenter treats a null field as
     * "not yet filled" and falls back to the owner's or passenger's value.
     */
    public TicketFormModel(Passenger newTicketOwner, Passenger passenger, boolean isEditMode, String editedFirstName,
                           String editedLastName, Integer editedDiscountId, String editedCompanyCode,
                           Boolean editedHasDiscountCards, String firstName, String lastName, Integer discountId,
                           String companyCode, Boolean hasDiscountCards, List discounts) {
        // Fails fast on a null owner, because the presenter dereferences the owner without null
        // checks.
        Intrinsics.checkNotNullParameter(newTicketOwner, "newTicketOwner");
        this.ticketOwner = newTicketOwner;
        this.passenger = passenger;
        this.editMode = isEditMode;
        this.editedFirstName = editedFirstName;
        this.editedLastName = editedLastName;
        this.editedDiscountId = editedDiscountId;
        this.editedCompanyCode = editedCompanyCode;
        this.editedHasDiscountCards = editedHasDiscountCards;
        this.firstName = firstName;
        this.lastName = lastName;
        this.discountId = discountId;
        this.companyCode = companyCode;
        this.hasDiscountCards = hasDiscountCards;
        this.discounts = discounts;
    }
}
