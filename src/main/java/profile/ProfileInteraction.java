/*
 * Closed set of user actions sent to ProfilePresenter.onInteraction: move forward, move back
 * (optionally confirmed), or report a changed user. The no-argument constructor is private, so
 * only the nested classes can extend this class, through the marker constructor.
 */
package profile;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.Serializable;

import pl.torrevex.domain.model.UpdateUser;

public abstract class ProfileInteraction implements Serializable {
    public ProfileInteraction(DefaultConstructorMarker marker) {
        this();
    }

    private ProfileInteraction() {
    }

    public static final class UserChangedInteraction extends ProfileInteraction {
        private final UpdateUser user;

        public UserChangedInteraction(UpdateUser user) {
            // The marker only tags the constructor signature; null is passed.
            super((DefaultConstructorMarker)null);
            this.user = user;
        }

        public final UpdateUser getUser() {
            return this.user;
        }
    }

    public static final class DecrementInteraction extends ProfileInteraction {
        private final boolean confirmed;

        public DecrementInteraction(boolean confirmed) {
            super((DefaultConstructorMarker)null);
            this.confirmed = confirmed;
        }

        public DecrementInteraction(boolean confirmed, int defaultsMask, DefaultConstructorMarker marker) {
            // Bit 1 of defaultsMask selects the default, false, for confirmed.
            this((defaultsMask & 1) != 0 ? false : confirmed);
        }

        public final boolean isConfirmed() {
            return this.confirmed;
        }
    }

    public static final class IncrementInteraction extends ProfileInteraction {
        /**
         * Carries no data, so one shared instance serves every forward move.
         */
        public static final IncrementInteraction instance = new IncrementInteraction();

        private IncrementInteraction() {
            super((DefaultConstructorMarker)null);
        }
    }
}
