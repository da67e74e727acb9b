/*
 * Closed set of form events. The private constructor means only the nested classes can extend it,
 * so a handler can branch over all of them. Each change event carries one new value in a final
 * field set once. ConfirmClicked carries nothing and is a single shared instance.
 */
package ticket.presentation2;

import java.io.Serializable;

/**
 * What the ticket owner form (ticket.owner.TicketOwnerDialogFragment) reports to
 * TicketFormPresenter.handleInteraction. Events without data are single instances.
 */
public abstract class PresenterInteraction implements Serializable {

    /**
     * Private, so no class outside this file can subclass it, though the nested classes still can.
     */
    private PresenterInteraction() {
    }

    /** The confirm button; the presenter decides whether the dialog closes. */
    public static final class ConfirmClicked extends PresenterInteraction {
        /**
         * Compare against INSTANCE or with instanceof. Deserializing still creates a new object,
         * since no readResolve is declared, so an identity check fails on a deserialized copy.
         */
        public static final ConfirmClicked INSTANCE = new ConfirmClicked();

        private ConfirmClicked() {
        }
    }

    public static final class FirstNameChanged extends PresenterInteraction {
        /**
         * Stored as given, null or empty included; the event does no checking of the text.
         */
        private final String firstName;

        public FirstNameChanged(String firstName) {
            this.firstName = firstName;
        }

        public final String getFirstName() {
            return this.firstName;
        }
    }

    public static final class LastNameChanged extends PresenterInteraction {
        private final String lastName;

        public LastNameChanged(String lastName) {
            this.lastName = lastName;
        }

        public final String getLastName() {
            return this.lastName;
        }
    }

    public static final class CompanyCodeChanged extends PresenterInteraction {
        private final String companyCode;

        public CompanyCodeChanged(String companyCode) {
            this.companyCode = companyCode;
        }

        public final String getCompanyCode() {
            return this.companyCode;
        }
    }

    public static final class DiscountIdChanged extends PresenterInteraction {
        /**
         * Any int is stored as given; no range check is made here.
         */
        private final int discountId;

        public DiscountIdChanged(int discountId) {
            this.discountId = discountId;
        }

        public final int getDiscountId() {
            return this.discountId;
        }
    }

    /** The "has discount cards" box. */
    public static final class DiscountCardsChanged extends PresenterInteraction {
        private final boolean hasDiscountCards;

        public DiscountCardsChanged(boolean hasDiscountCards) {
            this.hasDiscountCards = hasDiscountCards;
        }

        public final boolean getHasDiscountCards() {
            return this.hasDiscountCards;
        }
    }

    /** The form's edit-mode flag (TicketFormModel.isEditMode). */
    public static final class EditModeChanged extends PresenterInteraction {
        private final boolean editMode;

        public EditModeChanged(boolean editMode) {
            this.editMode = editMode;
        }

        public final boolean isEditMode() {
            return this.editMode;
        }
    }
}
