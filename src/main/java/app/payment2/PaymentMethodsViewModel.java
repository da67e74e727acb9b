/*
 * Immutable, serializable bundle of what a payment method choice needs: the offered methods, the
 * chosen one, the user, the payment id and a coupon value. equals, hashCode and toString all cover
 * the same five fields, so two instances with equal fields act as the same value.
 */
package app.payment2;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import pl.torrevex.domain.model.PaymentMethod;
import pl.torrevex.domain.model.User;

public final class PaymentMethodsViewModel implements Serializable {
    private final PaymentMethod chosenMethod;
    private final String couponValue;
    private final String paymentId;
    /**
     * Stored by reference, so serializing this object only succeeds if the list, its methods and
     * the user can be serialized too.
     */
    private final List<? extends PaymentMethod> paymentMethods;
    private final User user;

    /**
     * paymentMethods and paymentId must not be null; chosenMethod, user and couponValue may be
     * null.
     */
    public PaymentMethodsViewModel(List<? extends PaymentMethod> paymentMethods, PaymentMethod chosenMethod, User user, String paymentId, String couponValue) {
        Intrinsics.checkNotNullParameter(paymentMethods, "paymentMethods");
        Intrinsics.checkNotNullParameter(paymentId, "paymentId");
        this.paymentMethods = paymentMethods;
        this.chosenMethod = chosenMethod;
        this.user = user;
        this.paymentId = paymentId;
        this.couponValue = couponValue;
    }

    public final PaymentMethod getChosenMethod() {
        return this.chosenMethod;
    }

    public final String getCouponValue() {
        return this.couponValue;
    }

    public final String getPaymentId() {
        return this.paymentId;
    }

    public final List<? extends PaymentMethod> getPaymentMethods() {
        return this.paymentMethods;
    }

    public final User getUser() {
        return this.user;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentMethodsViewModel)) {
            return false;
        }
        PaymentMethodsViewModel paymentMethodsViewModel = (PaymentMethodsViewModel) other;
        // Compares field by field with null-safe equality, so two null coupon values count as
        // equal.
        return Intrinsics.areEqual(this.paymentMethods, paymentMethodsViewModel.paymentMethods) &&
                Intrinsics.areEqual(this.chosenMethod, paymentMethodsViewModel.chosenMethod) &&
                Intrinsics.areEqual(this.user, paymentMethodsViewModel.user) &&
                Intrinsics.areEqual(this.paymentId, paymentMethodsViewModel.paymentId) &&
                Intrinsics.areEqual(this.couponValue, paymentMethodsViewModel.couponValue);
    }

    public int hashCode() {
        // Each step multiplies by 31 and a null field adds 0: the result is (((list*31 +
        // chosen)*31 + user)*31 + id)*31 + coupon, where each name stands for that field's hash.
        int iHashCode = this.paymentMethods.hashCode() * 31;
        PaymentMethod paymentMethod = this.chosenMethod;
        int iHashCode2 = (iHashCode + (paymentMethod == null ? 0 : paymentMethod.hashCode())) * 31;
        User user = this.user;
        int iHashCode3 = (((iHashCode2 + (user == null ? 0 : user.hashCode())) * 31) + this.paymentId.hashCode()) * 31;
        String couponValue = this.couponValue;
        return iHashCode3 + (couponValue != null ? couponValue.hashCode() : 0);
    }

    public String toString() {
        return "PaymentMethodsViewModel(paymentMethods=" + this.paymentMethods + ", chosenMethod=" + this.chosenMethod + ", user=" + this.user + ", paymentId=" + this.paymentId + ", couponValue=" + this.couponValue + ")";
    }
}
