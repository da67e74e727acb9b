package card;

import java.io.Serializable;

import pl.torrevex.domain.model.SelectedCardOperator;

/**
 * Serializable, so the SelectedCardOperator held here and every non-transient subclass field must
 * be serializable too. Otherwise writing an instance fails with NotSerializableException.
 */
public abstract class AbstractCardProduct implements Serializable {

    private String number;
    private String holderName;
    private String holderSurname;
    private boolean active;
    private String code;
    private SelectedCardOperator operator;
    private int id;
    private int ticketCount;
    private int validityCount;

    public AbstractCardProduct(int id, String number, String holderName, String holderSurname,
                                  boolean active, String code, SelectedCardOperator operator, int ticketCount,
                                  int validityCount) {
        this.id = id;
        this.number = number;
        this.holderName = holderName;
        this.holderSurname = holderSurname;
        this.active = active;
        this.code = code;
        this.operator = operator;
        this.ticketCount = ticketCount;
        this.validityCount = validityCount;
    }

    /** Default-arguments form: mask bits 0x80 and 0x100 give ticketCount and validityCount 0. */
    public AbstractCardProduct(int id, String number, String holderName, String holderSurname,
                                  boolean active, String code, SelectedCardOperator operator, int ticketCount,
                                  int validityCount, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(id, number, holderName, holderSurname, active, code, operator, (mask & 0x80) != 0 ? 0 : ticketCount,
                (mask & 0x100) != 0 ? 0 : validityCount);
    }

    public abstract String getNumber();

    public abstract String getHolderName();

    public abstract String getHolderSurname();

    public abstract String getCode();

    public abstract int getId();

    public abstract SelectedCardOperator getOperator();

    /**
     * Final and backed by this class's own field, unlike the abstract accessors that subclasses
     * implement.
     */
    public final int getValidityCount() {
        return validityCount;
    }

    public final int getTicketCount() {
        return ticketCount;
    }

    public abstract void setHolderName(String holderName);

    public abstract void setHolderSurname(String holderSurname);

    public abstract void setCode(String code);

    public abstract void setNumber(String number);

    public final void setValidityCount(int validityCount) {
        this.validityCount = validityCount;
    }

    public final void setTicketCount(int ticketCount) {
        this.ticketCount = ticketCount;
    }

    public abstract void setActive(boolean active);

    /**
     * No field in this class holds a passenger count; subclasses decide where it is kept.
     */
    public abstract void setPassengerCount(int passengerCount);
}
