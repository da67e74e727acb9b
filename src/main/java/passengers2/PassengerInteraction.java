/*
 * Describes the user actions on the passenger screen as serializable value classes: choosing a
 * document type, selecting a passenger and submitting the form. PassengerPresenter.onInteraction
 * tells them apart with instanceof checks and reads their fields through the getters. Every field
 * is final, so each interaction keeps the values it was built with.
 */
package passengers2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import pl.torrevex.domain.model.Passenger;

public abstract class PassengerInteraction implements Serializable {
    /**
     * Private no-arg constructor; subclasses reach it through the marker constructor below by
     * passing null.
     */
    private PassengerInteraction() {
    }

    public PassengerInteraction(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class ChangeDocumentTypeInteraction extends PassengerInteraction {
        private final int documentTypeId;

        /**
         * Only the int id is carried; the presenter stores it in the presentation model, and a
         * later save copies it onto the passenger when a document is required.
         */
        public ChangeDocumentTypeInteraction(int documentTypeId) {
            super(null);
            this.documentTypeId = documentTypeId;
        }

        public final int getDocumentTypeId() {
            return this.documentTypeId;
        }
    }

    public static final class SelectPassengerInteraction extends PassengerInteraction {
        private final Passenger passenger;

        /**
         * A null passenger is rejected by the check below, which throws before the field is set.
         */
        public SelectPassengerInteraction(Passenger passenger) {
            super(null);
            Intrinsics.checkNotNullParameter(passenger, "passenger");
            this.passenger = passenger;
        }

        public final Passenger getPassenger() {
            return this.passenger;
        }
    }

    public static final class SubmitInteraction extends PassengerInteraction {
        private final String documentNumber;
        private final boolean documentRequired;
        private final String firstName;
        private final String lastName;
        private final boolean nameEditable;
        private final boolean nameRequired;

        /**
         * The presenter compares the three flags against the model's own requirements before
         * saving; the three strings must be non-null, though empty strings are accepted.
         */
        public SubmitInteraction(boolean documentRequired, boolean nameRequired, boolean nameEditable, String firstName, String lastName, String documentNumber) {
            super(null);
            Intrinsics.checkNotNullParameter(firstName, "firstName");
            Intrinsics.checkNotNullParameter(lastName, "lastName");
            Intrinsics.checkNotNullParameter(documentNumber, "documentNumber");
            this.documentRequired = documentRequired;
            this.nameRequired = nameRequired;
            this.nameEditable = nameEditable;
            this.firstName = firstName;
            this.lastName = lastName;
            this.documentNumber = documentNumber;
        }

        public final String getDocumentNumber() {
            return this.documentNumber;
        }

        public final String getFirstName() {
            return this.firstName;
        }

        public final String getLastName() {
            return this.lastName;
        }

        public final boolean isDocumentRequired() {
            return this.documentRequired;
        }

        public final boolean isNameRequired() {
            return this.nameRequired;
        }

        public final boolean isNameEditable() {
            return this.nameEditable;
        }
    }
}
