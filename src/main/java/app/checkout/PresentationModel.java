package app.checkout;

import java.io.Serializable;
import java.util.List;

import pl.torrevex.domain.model.Connection;
import pl.torrevex.domain.model.ReservationResponse;
import pl.torrevex.domain.model.User;

/**
 * Checkout state as CheckoutPresenter reads it. PaymentSession keeps the values; the concrete
 * methods here are the presenter's names for them. The session id is the reservation (payment)
 * id, the first list holds the reservation responses and the second the connections, the enabled
 * flag marks a season ticket (no journey to show), the verified flag a changed price, and the
 * message is the applied discount code, which the analytics events carry as their label.
 */
public abstract class PresentationModel implements Serializable {

    public PresentationModel(String sessionId, List<?> aliases, List<?> cards, User user, Long timestamp,
                             boolean enabled, boolean verified, boolean locked, boolean pending,
                             boolean deleted, boolean retryable, boolean cancelled, String message) {
    }

    public abstract String getSessionId();

    public abstract List<?> getBlikAliases();

    public abstract List<?> getPaymentCards();

    public abstract User getUser();

    public abstract void setUser(User user);

    public abstract String getMessage();

    public abstract void setMessage(String message);

    public abstract boolean isEnabled();

    public abstract boolean isVerified();

    public abstract boolean isLocked();

    public abstract void setLocked(boolean value);

    public abstract boolean isPendingConfirmation();

    public abstract void setPendingConfirmation(boolean value);

    public abstract boolean isRetryable();

    public abstract void setRetryable(boolean value);

    public abstract boolean isCancelled();

    public abstract void setCancelled(boolean value);

    public String getReservationId() {
        return getSessionId();
    }

    @SuppressWarnings("unchecked")
    public List<ReservationResponse> getReservations() {
        return (List<ReservationResponse>) getBlikAliases();
    }

    @SuppressWarnings("unchecked")
    public List<Connection> getConnections() {
        return (List<Connection>) getPaymentCards();
    }

    /** True for a season ticket: the summary then shows no journey plan. */
    public boolean getSummary() {
        return isEnabled();
    }

    public boolean shouldShowReservationNotice() {
        return isVerified();
    }

    public void setDiscountCode(String code) {
        setMessage(code);
    }

    public String getAnalyticsLabel() {
        return getMessage();
    }

    public boolean isBikeWarningShown() {
        return isLocked();
    }

    public void setBikeWarningShown(boolean shown) {
        setLocked(shown);
    }

    public boolean isRefreshRequired() {
        return isPendingConfirmation();
    }

    public void setRefreshRequired(boolean required) {
        setPendingConfirmation(required);
    }

    public boolean isGuestCheckoutTracked() {
        return isRetryable();
    }

    public void setGuestCheckoutTracked(boolean tracked) {
        setRetryable(tracked);
    }

    public boolean isUserCheckoutTracked() {
        return isCancelled();
    }

    public void setUserCheckoutTracked(boolean tracked) {
        setCancelled(tracked);
    }
}
