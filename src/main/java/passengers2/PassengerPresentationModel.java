/*
 * Abstract, serializable state for the passenger screen: the passengers to offer, the chosen
 * passenger, the document type id and the editing flags. PassengerPresenter reads and updates it
 * only through the abstract accessors, so concrete subclasses decide where the values live.
 */
package passengers2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

import pl.torrevex.domain.model.Passenger;

public abstract class PassengerPresentationModel implements Serializable {
    private int documentTypeId;
    private boolean isEditable;
    private boolean isNameEditable;
    private Passenger passenger;
    private List passengers;
    public static final Companion Companion = new Companion(null);

    /**
     * passengers must be non-null, while passenger may be null.
     */
    public PassengerPresentationModel(boolean isEditable, List passengers, Passenger passenger, int documentTypeId, boolean isNameEditable) {
        Intrinsics.checkNotNullParameter(passengers, "passengers");
        this.isEditable = isEditable;
        this.passengers = passengers;
        this.passenger = passenger;
        this.documentTypeId = documentTypeId;
        this.isNameEditable = isNameEditable;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    public abstract List getPassengers();

    public abstract int getDocumentTypeId();

    public abstract boolean isDocumentRequired();

    public abstract boolean isNameRequired();

    public abstract Passenger getPassenger();

    /**
     * Called by the presenter on each ChangeDocumentTypeInteraction.
     */
    public abstract void setDocumentTypeId(int documentTypeId);

    public abstract void setNameValid(boolean nameValid);

    public abstract void setPassenger(Passenger passenger);
}
