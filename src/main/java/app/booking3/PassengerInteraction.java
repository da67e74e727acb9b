/*
 * Defines the closed set of user actions for the passenger screen.
 * PassengerPresenter.onInteraction tells them apart with instanceof and reads their data through
 * the getters. Only the final classes nested here can extend the base type, so onInteraction can
 * handle every case. Actions without data are singletons reached through INSTANCE; because
 * matching is by type, a deserialized copy behaves the same. The other actions carry a discount id
 * with a company code that may be null, a list of card ids, a typed name or a typed company code.
 */
package app.booking3;

import java.io.Serializable;
import java.util.List;

public abstract class PassengerInteraction implements Serializable {

    /**
     * Private, so no subclass can be declared outside this class.
     */
    private PassengerInteraction() {
    }

    public static final class Discard extends PassengerInteraction {
        public static final Discard INSTANCE = new Discard();

        private Discard() {
            super();
        }
    }

    public static final class Confirm extends PassengerInteraction {
        public static final Confirm INSTANCE = new Confirm();

        private Confirm() {
            super();
        }
    }

    public static final class DiscountSelected extends PassengerInteraction {
        private final String companyCode;
        private final int discountId;

        public DiscountSelected(int discountId, String companyCode) {
            super();
            this.discountId = discountId;
            this.companyCode = companyCode;
        }

        public final String getCompanyCode() {
            return this.companyCode;
        }

        public final int getDiscountId() {
            return this.discountId;
        }
    }

    public static final class DiscountCardsSelected extends PassengerInteraction {
        /**
         * Stored as passed, not copied. selectDiscountCards calls contains on it, so it must be
         * non-null whenever discount cards are loaded.
         */
        private final List<Integer> discountCardIds;

        public DiscountCardsSelected(List<Integer> discountCardIds) {
            super();
            this.discountCardIds = discountCardIds;
        }

        public final List<Integer> getDiscountCardIds() {
            return this.discountCardIds;
        }
    }

    public static final class DiscountNameChanged extends PassengerInteraction {
        private final String name;

        public DiscountNameChanged(String name) {
            super();
            this.name = name;
        }

        public final String getName() {
            return this.name;
        }
    }

    public static final class NavigateBack extends PassengerInteraction {
        public static final NavigateBack INSTANCE = new NavigateBack();

        private NavigateBack() {
            super();
        }
    }

    public static final class CompanyCodeChanged extends PassengerInteraction {
        private final String companyCode;

        public CompanyCodeChanged(String code) {
            super();
            this.companyCode = code;
        }

        public final String getCompanyCode() {
            return this.companyCode;
        }
    }
}
