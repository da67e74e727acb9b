/*
 * Abstract serializable base for a single payment's record. The constructor keeps the method,
 * reference, description, state and two error codes in private fields. Subclasses must supply the
 * payment id, method, state and screen height and width through the abstract accessors.
 */
package app.payment.state;

import java.io.Serializable;

import pl.torrevex.domain.model.PaymentMethod;

public abstract class PaymentRecord implements Serializable {
    private String description;
    private Integer errorCode;
    private Integer errorSubcode;
    private PaymentMethod paymentMethod;
    private PaymentState paymentState;
    private String reference;

    public abstract String getPaymentId();

    public abstract PaymentMethod getPaymentMethod();

    public abstract PaymentState getPaymentState();

    public abstract Integer getScreenHeight();

    public abstract Integer getScreenWidth();

    public abstract void setPaymentMethod(PaymentMethod paymentMethod);

    public abstract void setPaymentState(PaymentState paymentState);

    public abstract void setScreenHeight(Integer num);

    public abstract void setScreenWidth(Integer num);

    /**
     * Every value is stored exactly as passed, with no checks; the error code and subcode are
     * boxed Integers, so either may be null.
     */
    public PaymentRecord(PaymentMethod paymentMethod, String reference, String description, PaymentState paymentState, Integer errorCode, Integer errorSubcode) {
        this.paymentMethod = paymentMethod;
        this.reference = reference;
        this.description = description;
        this.paymentState = paymentState;
        this.errorCode = errorCode;
        this.errorSubcode = errorSubcode;
    }
}
