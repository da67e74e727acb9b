/*
 * Mutable dialog state that is both a PassengerPresentationModel, given the same five values
 * through super, and a Parcelable, so it can be saved and restored. It also keeps its own copies
 * of the five values, and every override here reads or writes only those copies, never the values
 * handed to super. writeToParcel stores documentRequired, the passenger count, each passenger, the
 * chosen passenger, the document type and nameRequired in that order. CREATOR reads them back in
 * the same order.
 */
package ui.passengerrequired;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import passengers2.PassengerPresentationModel;
import pl.torrevex.domain.model.Passenger;

/**
 * State of the passenger-data dialog (PassengerRequiredDialog): whether a document is needed, the
 * passengers to choose from, the chosen one, the document type, and whether the chosen
 * passenger's names still have to be entered (set by PassengerPresenter through setNameValid).
 */
public final class CarriageTypeDao extends PassengerPresentationModel implements Parcelable {
    public static final Parcelable.Creator<CarriageTypeDao> CREATOR = new Parcelable.Creator<CarriageTypeDao>() {
        @Override
        public CarriageTypeDao createFromParcel(Parcel parcel) {
            // Booleans travel as ints, 1 for true and 0 for false, matching writeToParcel.
            boolean documentRequired = parcel.readInt() != 0;
            // The count comes first so the loop knows how many passengers follow: with 3 written,
            // three serializables are read before the chosen passenger.
            int size = parcel.readInt();
            List<Passenger> passengers = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                passengers.add((Passenger) parcel.readSerializable());
            }
            // Reads back null when no passenger was chosen, as the two-argument constructor leaves
            // it.
            Passenger passenger = (Passenger) parcel.readSerializable();
            int documentTypeId = parcel.readInt();
            boolean nameRequired = parcel.readInt() != 0;
            return new CarriageTypeDao(documentRequired, passengers, passenger, documentTypeId, nameRequired);
        }

        @Override
        public CarriageTypeDao[] newArray(int size) {
            return new CarriageTypeDao[size];
        }
    };

    private final boolean documentRequired;
    private final List<Passenger> passengers;
    private Passenger passenger;
    private int documentTypeId;
    private boolean nameRequired;

    public CarriageTypeDao(boolean documentRequired, List<Passenger> passengers, Passenger passenger, int documentTypeId, boolean nameRequired) {
        super(documentRequired, passengers, passenger, documentTypeId, nameRequired);
        this.documentRequired = documentRequired;
        this.passengers = passengers;
        this.passenger = passenger;
        this.documentTypeId = documentTypeId;
        this.nameRequired = nameRequired;
    }

    /** No passenger chosen yet, document type 1, names not yet checked. */
    public CarriageTypeDao(boolean documentRequired, List<Passenger> passengers) {
        this(documentRequired, passengers, null, 1, false);
    }

    /**
     * Returns the same list that was passed in; changes to it show in this state and in the next
     * parcel.
     */
    @Override
    public List getPassengers() {
        return this.passengers;
    }

    @Override
    public int getDocumentTypeId() {
        return this.documentTypeId;
    }

    @Override
    public boolean isDocumentRequired() {
        return this.documentRequired;
    }

    @Override
    public boolean isNameRequired() {
        return this.nameRequired;
    }

    @Override
    public Passenger getPassenger() {
        return this.passenger;
    }

    @Override
    public void setDocumentTypeId(int documentTypeId) {
        this.documentTypeId = documentTypeId;
    }

    /** PassengerPresenter passes true when the chosen passenger's names are missing. */
    @Override
    public void setNameValid(boolean nameRequired) {
        this.nameRequired = nameRequired;
    }

    @Override
    public void setPassenger(Passenger passenger) {
        this.passenger = passenger;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.documentRequired ? 1 : 0);
        // passengers must not be null here, or size() throws; the two-argument constructor passes
        // its list through unchanged.
        out.writeInt(this.passengers.size());
        for (Passenger item : this.passengers) {
            out.writeSerializable((Serializable) item);
        }
        out.writeSerializable(this.passenger);
        out.writeInt(this.documentTypeId);
        out.writeInt(this.nameRequired ? 1 : 0);
    }
}
