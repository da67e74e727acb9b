/*
 * Serializable user actions on the profile screen, each a final nested subclass that
 * ProfilePresenter.onInteraction tells apart with instanceof. AgreementChanged and
 * DiscountCardToggled carry the new state of a control, UserUpdated carries the edited user data,
 * and Refresh carries nothing, so it is one shared instance.
 */
package app.profile;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import pl.torrevex.domain.model.UpdateUser;

public abstract class ProfileInteraction implements Serializable {

    public ProfileInteraction(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    private ProfileInteraction() {
    }


    public static final class AgreementChanged extends ProfileInteraction {
        /**
         * Nullable; the presenter treats only TRUE as checked, so null behaves like false.
         */
        private final Boolean agreed;

        public AgreementChanged(Boolean agreed) {
            super(null);
            this.agreed = agreed;
        }

        public final Boolean getAgreed() {
            return this.agreed;
        }
    }

    public static final class DiscountCardToggled extends ProfileInteraction {
        /**
         * Id of the card whose state changed; selected tells whether it was turned on or off.
         */
        private final int cardId;
        private final boolean selected;

        public DiscountCardToggled(int cardId, boolean selected) {
            super(null);
            this.cardId = cardId;
            this.selected = selected;
        }

        public final int getCardId() {
            return this.cardId;
        }

        public final boolean isSelected() {
            return this.selected;
        }
    }


    public static final class Refresh extends ProfileInteraction {
        public static final Refresh INSTANCE = new Refresh();

        private Refresh() {
            super(null);
        }
    }


    public static final class UserUpdated extends ProfileInteraction {
        private final UpdateUser userData;

        public UserUpdated(UpdateUser userData) {
            super(null);
            // userData must not be null; the presenter stores it as the profile's user.
            Intrinsics.checkNotNullParameter(userData, "userData");
            this.userData = userData;
        }

        public final UpdateUser getUserData() {
            return this.userData;
        }
    }
}
