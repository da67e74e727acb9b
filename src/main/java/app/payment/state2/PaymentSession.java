/*
 * Holds the state of a payment session (session id, alias and card lists, user, optional
 * timestamp, seven flags and a message) and lets Android pass it between components as a
 * Parcelable. The full constructor hands every value to PresentationModel and also stores it in
 * this class's fields, which the overridden getters and setters read and write. writeToParcel and
 * Creator.createFromParcel must visit the fields in the same order: id, aliases, cards, user,
 * timestamp, the seven flags, then message. The flag-masked constructor puts default values in
 * place of skipped arguments and then calls the full constructor.
 */
package app.payment.state2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import app.checkout.PresentationModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pl.torrevex.domain.model.User;

public final class PaymentSession extends PresentationModel implements Parcelable {

    /**
     * Android rebuilds instances from a Parcel through this object; the Parcelable contract needs
     * it to be a public static field named CREATOR.
     */
    public static final Parcelable.Creator<PaymentSession> CREATOR = new Creator();
    /**
     * Nullable; null and an empty list are written differently to the parcel, so a rebuilt session
     * keeps that difference.
     */
    private List<?> blikAliases;
    private boolean enabled;
    private boolean locked;
    private String message;
    private boolean cancelled;
    private boolean deleted;
    private String sessionId;
    private List<?> paymentCards;
    private User user;
    /**
     * Nullable boxed value; in the parcel a presence int comes before the long.
     */
    private Long timestamp;
    private boolean verified;
    private boolean pendingConfirmation;
    private boolean retryable;

    @Override
    public int describeContents() {
        // Zero declares that the written data holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(sessionId);
        // Each list is written as a presence int (0 for null, 1 otherwise), then its size, then
        // its elements; every element must be Serializable or the cast fails with
        // ClassCastException. For example, a list of two aliases writes 1, 2 and then two
        // serialized objects.
        List<?> blikAliases = this.blikAliases;
        if (blikAliases == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(blikAliases.size());
            for (Object alias : blikAliases) {
                out.writeSerializable((Serializable) alias);
            }
        }
        List<?> paymentCards = this.paymentCards;
        if (paymentCards == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(paymentCards.size());
            for (Object card : paymentCards) {
                out.writeSerializable((Serializable) card);
            }
        }
        // The user is written directly, with no presence int before it.
        out.writeSerializable(user);
        Long timestamp = this.timestamp;
        if (timestamp == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeLong(timestamp);
        }
        // Booleans go out as ints 1 or 0 in this fixed order, which createFromParcel reads back
        // one by one; adding or reordering a value here without changing the reader to match
        // shifts every later value.
        out.writeInt(enabled ? 1 : 0);
        out.writeInt(verified ? 1 : 0);
        out.writeInt(locked ? 1 : 0);
        out.writeInt(pendingConfirmation ? 1 : 0);
        out.writeInt(deleted ? 1 : 0);
        out.writeInt(retryable ? 1 : 0);
        out.writeInt(cancelled ? 1 : 0);
        out.writeString(message);
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public List<?> getPaymentCards() {
        return paymentCards;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public boolean isPendingConfirmation() {
        return pendingConfirmation;
    }

    @Override
    public boolean isVerified() {
        return verified;
    }

    @Override
    public List<?> getBlikAliases() {
        return blikAliases;
    }

    // Each set bit of flags replaces the matching argument with its default value.
    public PaymentSession(String sessionId, List<?> aliases, List<?> cards, User user, Long timestamp,
                          boolean enabled, boolean verified, boolean locked, boolean pending,
                          boolean deleted, boolean retryable, boolean cancelled, String message,
                          int flags, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits map by argument position: 1 sessionId, 2 aliases, 4 cards, 8 user, 16 timestamp, 32
        // enabled, 64 verified, 128 locked, 256 pending, 512 deleted, 1024 retryable, 2048
        // cancelled, 4096 message; references default to null and booleans to false. For example,
        // flags 36 (4 plus 32) gives null cards and enabled false and passes every other argument
        // through. The marker argument is never read; it only gives this overload a distinct
        // signature.
        this((flags & 1) != 0 ? null : sessionId,
                (flags & 2) != 0 ? null : aliases,
                (flags & 4) != 0 ? null : cards,
                (flags & 8) != 0 ? null : user,
                (flags & 16) != 0 ? null : timestamp,
                (flags & 32) != 0 ? false : enabled,
                (flags & 64) != 0 ? false : verified,
                (flags & 128) != 0 ? false : locked,
                (flags & 256) != 0 ? false : pending,
                (flags & 512) != 0 ? false : deleted,
                (flags & 1024) != 0 ? false : retryable,
                (flags & 2048) == 0 ? cancelled : false,
                (flags & 4096) == 0 ? message : null);
    }

    public PaymentSession(String sessionId, List<?> aliases, List<?> cards, User user, Long timestamp,
                          boolean enabled, boolean verified, boolean locked, boolean pending,
                          boolean deleted, boolean retryable, boolean cancelled, String message) {
        // The superclass receives the same values; the fields below are what this class's getters,
        // setters and writeToParcel use.
        super(sessionId, aliases, cards, user, timestamp, enabled, verified, locked, pending, deleted,
                retryable, cancelled, message);
        this.sessionId = sessionId;
        this.blikAliases = aliases;
        this.paymentCards = cards;
        this.user = user;
        this.timestamp = timestamp;
        this.enabled = enabled;
        this.verified = verified;
        this.locked = locked;
        this.pendingConfirmation = pending;
        this.deleted = deleted;
        this.retryable = retryable;
        this.cancelled = cancelled;
        this.message = message;
    }

    @Override
    public User getUser() {
        return user;
    }

    @Override
    public boolean isRetryable() {
        return retryable;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public boolean isLocked() {
        return locked;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Within this class only retryable, cancelled, message, pendingConfirmation, locked and user
     * have setters; the other fields are set only by the constructor.
     */
    @Override
    public void setRetryable(boolean value) {
        retryable = value;
    }

    @Override
    public void setCancelled(boolean value) {
        cancelled = value;
    }

    @Override
    public void setMessage(String msg) {
        message = msg;
    }

    @Override
    public void setPendingConfirmation(boolean value) {
        pendingConfirmation = value;
    }

    @Override
    public void setLocked(boolean value) {
        locked = value;
    }

    @Override
    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them and passes them to the full
     * constructor.
     */
    public static final class Creator implements Parcelable.Creator<PaymentSession> {
        @Override
        public final PaymentSession createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String sessionId = parcel.readString();
            ArrayList<Object> aliases = null;
            // A presence int of zero leaves the list null; otherwise the next int is the count, so
            // a count of 0 gives an empty list rather than null.
            int aliasFlag = parcel.readInt();
            if (aliasFlag != 0) {
                int aliasCount = parcel.readInt();
                aliases = new ArrayList<>(aliasCount);
                int i = 0;
                while (true) {
                    // Stops once i reaches the count; for a count of 3 it reads three serialized
                    // objects while i goes 0, 1, 2.
                    if (!(i != aliasCount)) {
                        break;
                    }
                    aliases.add(parcel.readSerializable());
                    i++;
                }
            }
            ArrayList<Object> cards = null;
            // Cards follow the same presence, count and elements layout as aliases.
            if (parcel.readInt() != 0) {
                int cardCount = parcel.readInt();
                cards = new ArrayList<>(cardCount);
                int i = 0;
                while (true) {
                    if (!(i != cardCount)) {
                        break;
                    }
                    cards.add(parcel.readSerializable());
                    i++;
                }
            }
            // The cast fails with ClassCastException if the stored object is not a User.
            User user = (User) parcel.readSerializable();
            // A presence int of 0 gives null; otherwise the following long is read and boxed.
            Long timestamp = parcel.readInt() != 0 ? parcel.readLong() : null;
            boolean enabled = parcel.readInt() != 0;
            boolean verified = parcel.readInt() != 0;
            boolean locked = parcel.readInt() != 0;
            boolean pending = parcel.readInt() != 0;
            boolean deleted = parcel.readInt() != 0;
            boolean retryable = parcel.readInt() != 0;
            boolean cancelled = parcel.readInt() != 0;
            String message = parcel.readString();
            return new PaymentSession(sessionId, aliases, cards, user, timestamp, enabled, verified,
                    locked, pending, deleted, retryable, cancelled, message);
        }

        @Override
        public final PaymentSession[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new PaymentSession[size];
        }
    }

}
