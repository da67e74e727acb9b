/*
 * Inputs the discount presenter reacts to: a singleton Refresh and a UserDataChanged that carries
 * a non-null user. DiscountPresenter.handleInteraction picks the action by checking which subclass
 * it got.
 */
package app.discount.presenter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import pl.torrevex.domain.model.UpdateUser;

public abstract class DiscountInteraction implements Serializable {

    public static final class Refresh extends DiscountInteraction {
        public static final Refresh INSTANCE = new Refresh();

        private Refresh() {
            super(null);
        }
    }

    public static final class UserDataChanged extends DiscountInteraction {
        private final UpdateUser userData;

        public UserDataChanged(UpdateUser userData) {
            super(null);
            Intrinsics.checkNotNullParameter(userData, "userData");
            this.userData = userData;
        }

        public final UpdateUser getUserData() {
            return this.userData;
        }
    }

    /**
     * Subclasses pass null here. The marker is ignored and construction goes on to the private
     * no-argument constructor.
     */
    public DiscountInteraction(DefaultConstructorMarker marker) {
        this();
    }

    private DiscountInteraction() {

    }
}
