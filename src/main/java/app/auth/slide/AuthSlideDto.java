/*
 * Serializable argument object that carries a nullable session-expired flag and a nullable payment
 * id, compared by value. AuthSlideFragment reads it from its arguments to build its initial saved
 * state.
 */
package app.auth.slide;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class AuthSlideDto implements Serializable {
    private final Boolean isSessionExpired;
    private final String paymentId;

    public AuthSlideDto(Boolean isSessionExpired, String paymentId) {
        this.isSessionExpired = isSessionExpired;
        this.paymentId = paymentId;
    }

    public final String getPaymentId() {
        return this.paymentId;
    }

    public final Boolean getIsSessionExpired() {
        return this.isSessionExpired;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthSlideDto)) {
            return false;
        }
        AuthSlideDto authSlideDto = (AuthSlideDto) obj;
        // Intrinsics.areEqual treats two nulls as equal, so two DTOs whose fields are all null
        // compare equal.
        return Intrinsics.areEqual(this.isSessionExpired, authSlideDto.isSessionExpired) && Intrinsics.areEqual(this.paymentId, authSlideDto.paymentId);
    }

    public int hashCode() {
        Boolean isSessionExpired = this.isSessionExpired;
        // Null fields hash to 0. With isSessionExpired TRUE (hash 1231) and no payment id, the
        // result is 1231 * 31 = 38161.
        int result = (isSessionExpired == null ? 0 : isSessionExpired.hashCode()) * 31;
        String paymentId = this.paymentId;
        return result + (paymentId != null ? paymentId.hashCode() : 0);
    }

    public String toString() {
        Boolean isSessionExpired = this.isSessionExpired;
        String paymentId = this.paymentId;
        return "AuthSlideDto(isSessionExpired=" + isSessionExpired + ", paymentId=" + paymentId + ")";
    }
}
