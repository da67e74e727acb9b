/*
 * Holds one passenger's booking data as a serializable base class. The constructor stores every
 * argument in a private field and rejects a null passenger. The concrete accessors touch only two
 * of those fields: the ticket list, which they read and replace, and the seat count, which they
 * read. All other accessors are abstract, so each subclass decides where discount names, company
 * codes, new discount cards and change flags live.
 */
package app.booking3;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

import pl.torrevex.domain.model.Passenger;

public abstract class PassengerBooking implements Serializable {
    private final boolean returnTrip;
    private Passenger passenger;
    private List discounts;
    private List tickets;
    private boolean reserved;
    private Integer seatCount;
    private String firstName;
    private String lastName;
    private String email;
    private String phone;
    private String documentNumber;
    private String nationality;
    private Integer groupSize;
    private List extras;
    private String note;

    public PassengerBooking(
            boolean returnTrip,
            Passenger passenger,
            List discounts,
            List tickets,
            boolean reserved,
            Integer seatCount,
            String firstName,
            String lastName,
            String email,
            String phone,
            String documentNumber,
            String nationality,
            Integer groupSize,
            List extras,
            String note
    ) {
        // Throws before any field is assigned when passenger is null; every other reference
        // argument may be null and is stored as given.
        Intrinsics.checkNotNullParameter(passenger, "passenger");

        this.returnTrip = returnTrip;
        this.passenger = passenger;
        this.discounts = discounts;
        this.tickets = tickets;
        this.reserved = reserved;
        this.seatCount = seatCount;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.phone = phone;
        this.documentNumber = documentNumber;
        this.nationality = nationality;
        this.groupSize = groupSize;
        this.extras = extras;
        this.note = note;
    }

    /**
     * Returns the list stored from the tickets constructor argument, not the discounts one, and
     * hands out the same reference, so changes made through it affect this object.
     */
    public List getDiscountCards() {
        return this.tickets;
    }

    /**
     * PassengerPresentation overrides this; its constructor passes null for seatCount.
     */
    public Integer getNewDiscountId() {
        return this.seatCount;
    }

    /**
     * Replaces the list that getDiscountCards returns; null is accepted and returned later
     * unchanged.
     */
    public void setDiscountCards(List list) {
        this.tickets = list;
    }

    public abstract void setOldDiscountShortName(String str);

    public abstract List getDiscounts();

    public abstract String getNewCompanyCode();

    public abstract List getNewDiscountCards();

    public abstract String getOldDiscountName();

    public abstract String getNewName();

    public abstract String getNewDiscountName();

    /**
     * The passenger field is private, so subclasses cannot read it and each implementation must
     * supply its own passenger here.
     */
    public abstract Passenger getPassenger();

    public abstract boolean isUpdate();

    public abstract void setChanged(boolean z);

    public abstract void setDiscounts(List discounts);

    public abstract void setOldDiscountName(String str);

    public abstract void setNewDiscountCards(List<Integer> newDiscountCards);

    public abstract void setNewDiscountId(Integer newDiscountId);

    public abstract void setNewDiscountName(String str);

    public abstract void setNewDiscountShortName(String newDiscountShortName);

    public abstract String getOldDiscountShortName();

    public abstract String getNewDiscountShortName();

    public abstract void setNewCompanyCode(String newCompanyCode);

    public abstract void setNewName(String name);

    /** True once the user changed anything in the form. */
    public abstract boolean hasUnsavedChanges();
}
