/*
 * Serves as the base for a serializable card payment product that carries card number, cvv,
 * expiry, holder name, a save-card flag, the selected operator, the last form page and ticket and
 * validity counts. The card fields and the page are stored privately and reached only through
 * abstract accessors that subclasses implement. The two counts have final accessors in this class.
 */
package card;

import java.io.Serializable;

import pl.torrevex.domain.model.SelectedCardOperator;

public abstract class AbstractCardProduct implements Serializable {

    /**
     * Written only by the constructors here; the accessors for these fields are abstract.
     */
    private String cardNumber;
    private String cvv;
    private String expiry;
    private boolean saveCard;
    private String cardHolderNameValue;
    private SelectedCardOperator operator;
    private int lastPageSelected;
    private int ticketCount;
    private int validityCount;

    /**
     * Stores each argument as given, with no null or range checks.
     */
    public AbstractCardProduct(int lastPageSelected, String cardNumber, String cvv, String expiry,
                                  boolean saveCard, String cardHolderNameValue, SelectedCardOperator operator, int ticketCount,
                                  int validityCount) {
        this.lastPageSelected = lastPageSelected;
        this.cardNumber = cardNumber;
        this.cvv = cvv;
        this.expiry = expiry;
        this.saveCard = saveCard;
        this.cardHolderNameValue = cardHolderNameValue;
        this.operator = operator;
        this.ticketCount = ticketCount;
        this.validityCount = validityCount;
    }

    /** Default-arguments form: mask bits 0x80 and 0x100 give ticketCount and validityCount 0. */
    public AbstractCardProduct(int lastPageSelected, String cardNumber, String cvv, String expiry,
                                  boolean saveCard, String cardHolderNameValue, SelectedCardOperator operator, int ticketCount,
                                  int validityCount, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Example: a mask of 0x180 sets both counts to 0 whatever values are passed, while other
        // mask bits change nothing here.
        this(lastPageSelected, cardNumber, cvv, expiry, saveCard, cardHolderNameValue, operator, (mask & 0x80) != 0 ? 0 : ticketCount,
                (mask & 0x100) != 0 ? 0 : validityCount);
    }

    public abstract String getCardHolderName();

    public abstract String getCardNumber();

    public abstract String getCvv();

    public abstract String getExpiry();

    public abstract int getLastPageSelected();

    public abstract SelectedCardOperator getOperator();

    /**
     * Unlike the card-field accessors, the counts are read and written in this class and cannot be
     * overridden.
     */
    public final int getValidityCount() {
        return validityCount;
    }

    public final int getTicketCount() {
        return ticketCount;
    }

    public abstract void setCardHolderName(String cardHolderName);

    public abstract void setCardNumber(String cardNumber);

    public abstract void setCvv(String cvv);

    public abstract void setExpiry(String expiry);

    /**
     * No range check is made, so negative counts are stored as given.
     */
    public final void setValidityCount(int validityCount) {
        this.validityCount = validityCount;
    }

    public final void setTicketCount(int ticketCount) {
        this.ticketCount = ticketCount;
    }

    public abstract void setSaveCard(boolean saveCard);

    public abstract void setLastPageSelected(int lastPageSelected);
}
