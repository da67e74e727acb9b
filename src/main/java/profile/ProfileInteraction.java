package profile;

import L4.g_2;

import java.io.Serializable;

import pl.torrevex.domain.model.UpdateUser;

/**
 * User actions passed to ProfilePresenter.onInteraction, which tells them apart with instanceof.
 */
public abstract class ProfileInteraction implements Serializable {
    public ProfileInteraction(g_2 marker) {
        this();
    }

    private ProfileInteraction() {
    }

    public static final class UserChangedInteraction extends ProfileInteraction {
        private final UpdateUser user;

        /**
         * A null user is ignored by the presenter.
         */
        public UserChangedInteraction(UpdateUser user) {
            super((g_2)null);
            this.user = user;
        }

        public final UpdateUser getUser() {
            return this.user;
        }
    }

    public static final class DecrementInteraction extends ProfileInteraction {
        private final boolean confirmed;

        public DecrementInteraction(boolean confirmed) {
            super((g_2)null);
            this.confirmed = confirmed;
        }

        /**
         * Bit 1 of defaultsMask forces confirmed to false. The marker is ignored.
         */
        public DecrementInteraction(boolean confirmed, int defaultsMask, g_2 marker) {
            this((defaultsMask & 1) != 0 ? false : confirmed);
        }

        public final boolean isConfirmed() {
            return this.confirmed;
        }
    }

    public static final class IncrementInteraction extends ProfileInteraction {
        /**
         * Stateless, so one shared instance serves every increment.
         */
        public static final IncrementInteraction instance = new IncrementInteraction();

        private IncrementInteraction() {
            super((g_2)null);
        }
    }
}
