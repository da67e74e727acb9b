/*
 * Serializable carrier of a payment method, an optional coupon value and an optional payment id.
 * PaymentDialogFragment.createSavedState reads it back from the fragment arguments. equals,
 * hashCode and toString are value-based over all three fields.
 */
package app.payment3;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import pl.torrevex.domain.model.PaymentMethod;

public final class PaymentDto implements Serializable {

    private String couponValue;

    private String paymentId;

    private final PaymentMethod paymentMethod;

    public PaymentDto(PaymentMethod paymentMethod, String couponValue, String paymentId) {
        // The payment method is mandatory; coupon and id may be null.
        Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
        this.paymentMethod = paymentMethod;
        this.couponValue = couponValue;
        this.paymentId = paymentId;
    }

    public final String getCouponValue() {
        return this.couponValue;
    }

    public final String getPaymentId() {
        return this.paymentId;
    }

    public final PaymentMethod getPaymentMethod() {
        return this.paymentMethod;
    }

    @Override
    public int hashCode() {
        // Combines the three fields with multiplier 31 and counts a null string as 0. With both
        // strings null the result is paymentMethod.hashCode() * 961.
        int hashCode = this.paymentMethod.hashCode() * 31;
        String str = this.couponValue;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.paymentId;
        return hashCode2 + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public String toString() {
        PaymentMethod paymentMethod = this.paymentMethod;
        String str = this.couponValue;
        String str2 = this.paymentId;
        return "PaymentDTO(paymentMethod=" + paymentMethod + ", couponValue=" + str + ", paymentId=" + str2 + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentDto)) {
            return false;
        }
        PaymentDto paymentDto = (PaymentDto) other;
        // Null-aware comparison of the same three fields hashCode uses, so equal DTOs hash alike.
        if (!Intrinsics.areEqual(this.paymentMethod, paymentDto.paymentMethod) || !Intrinsics.areEqual(this.couponValue, paymentDto.couponValue) || !Intrinsics.areEqual(this.paymentId, paymentDto.paymentId)) {
            return false;
        }
        return true;
    }
}
