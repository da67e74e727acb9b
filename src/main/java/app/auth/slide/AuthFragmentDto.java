/*
 * Immutable serializable holder that pairs required entered registration data with an optional
 * payment id and compares by value. The constructor rejects a null entered-data argument through
 * Kotlin's parameter check, while the payment id may be null. equals, hashCode and toString all
 * cover both fields.
 */
package app.auth.slide;

import app.auth.AuthRegisterEnteredData;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class AuthFragmentDto implements Serializable {
    private final AuthRegisterEnteredData authEnteredData;
    private final String paymentId;

    public AuthFragmentDto(AuthRegisterEnteredData authEnteredData, String paymentId) {
        Intrinsics.checkNotNullParameter(authEnteredData, "authEnteredData");
        this.authEnteredData = authEnteredData;
        this.paymentId = paymentId;
    }

    public final AuthRegisterEnteredData getAuthEnteredData() {
        return this.authEnteredData;
    }

    public final String getPaymentId() {
        return this.paymentId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthFragmentDto)) {
            return false;
        }
        AuthFragmentDto authFragmentDto = (AuthFragmentDto) obj;
        return Intrinsics.areEqual(this.authEnteredData, authFragmentDto.authEnteredData) && Intrinsics.areEqual(this.paymentId, authFragmentDto.paymentId);
    }

    public int hashCode() {
        // Entered data is never null here, so it is hashed directly, and a null payment id adds 0.
        // With an entered-data hash of 2 and no payment id, the result is 2 * 31 = 62.
        int result = this.authEnteredData.hashCode() * 31;
        String paymentId = this.paymentId;
        return result + (paymentId == null ? 0 : paymentId.hashCode());
    }

    public String toString() {
        return "AuthFragmentDTO(authEnteredData=" + this.authEnteredData + ", paymentId=" + this.paymentId + ")";
    }
}
