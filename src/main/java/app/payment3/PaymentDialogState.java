/*
 * Holds the dialog's presenter state: payment method, coupon, payment id, current PaymentState,
 * and screen width and height. It moves this state across a Parcel. writeToParcel and the CREATOR
 * handle the six values in the same order, and each nullable Integer is written as a presence flag
 * followed by its value.
 */
package app.payment3;

import app.payment.state.PaymentRecord;
import app.payment.state.PaymentState;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import pl.torrevex.domain.model.PaymentMethod;

public final class PaymentDialogState extends PaymentRecord implements Parcelable {
    public static final Parcelable.Creator<PaymentDialogState> CREATOR = new PaymentStateCreator();
    private PaymentMethod paymentMethod2;
    private String couponValue;
    private String paymentId;
    private PaymentState paymentState2;
    private Integer amount;
    private Integer total;

    public static final class PaymentStateCreator implements Parcelable.Creator<PaymentDialogState> {
        @Override
        public final PaymentDialogState createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates these arguments left to right, matching the write order. A flag of 0
            // means null; otherwise the next int is the value. For example, width 1080 with a null
            // height is written as 1, 1080, 0 and read back as 1080 and null.
            return new PaymentDialogState((PaymentMethod) parcel.readSerializable(), parcel.readString(), parcel.readString(),
                    (PaymentState) parcel.readSerializable(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
                    parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()));
        }

        @Override
        public final PaymentDialogState[] newArray(int size) {
            return new PaymentDialogState[size];
        }
    }

    /**
     * Passes every value to PaymentRecord and also keeps its own copies, which the accessors in
     * this class read and write; paymentState must not be null.
     */
    public PaymentDialogState(PaymentMethod paymentMethod, String couponValue, String paymentId, PaymentState paymentState, Integer amount, Integer total) {
        super(paymentMethod, couponValue, paymentId, paymentState, amount, total);
        Intrinsics.checkNotNullParameter(paymentState, "paymentState");
        this.paymentMethod2 = paymentMethod;
        this.couponValue = couponValue;
        this.paymentId = paymentId;
        this.paymentState2 = paymentState;
        this.amount = amount;
        this.total = total;
    }

    /**
     * Bit 0x10 of mask forces amount to null and bit 0x20 forces total to null; with mask 48 both
     * are null.
     */
    public PaymentDialogState(PaymentMethod paymentMethod, String couponValue, String paymentId, PaymentState paymentState, Integer amount, Integer total, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(paymentMethod, couponValue, paymentId, paymentState, (mask & 0x10) != 0 ? null : amount, (mask & 0x20) != 0 ? null : total);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public PaymentMethod getPaymentMethod() {
        return this.paymentMethod2;
    }

    @Override
    public String getPaymentId() {
        return this.paymentId;
    }

    @Override
    public PaymentState getPaymentState() {
        return this.paymentState2;
    }

    /**
     * The screen height is kept in total and the width in amount; the setters below keep the same
     * pairing.
     */
    @Override
    public Integer getScreenHeight() {
        return this.total;
    }

    @Override
    public Integer getScreenWidth() {
        return this.amount;
    }

    @Override
    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod2 = paymentMethod;
    }

    @Override
    public void setPaymentState(PaymentState paymentState) {
        // Rejects null, keeping the rule the constructor enforces.
        Intrinsics.checkNotNullParameter(paymentState, "<set-?>");
        this.paymentState2 = paymentState;
    }

    @Override
    public void setScreenHeight(Integer screenHeight) {
        this.total = screenHeight;
    }

    @Override
    public void setScreenWidth(Integer screenWidth) {
        this.amount = screenWidth;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeSerializable(this.paymentMethod2);
        out.writeString(this.couponValue);
        out.writeString(this.paymentId);
        out.writeSerializable(this.paymentState2);
        Integer num = this.amount;
        if (num == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(num.intValue());
        }
        Integer num2 = this.total;
        if (num2 == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(num2.intValue());
        }
    }
}
