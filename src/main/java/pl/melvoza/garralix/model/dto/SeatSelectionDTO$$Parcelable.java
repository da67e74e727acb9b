/*
 * Serializes a SeatSelectionDTO to an Android Parcel and back. The seats reservation is copied
 * with Java serialization and the passenger count as an int. Because SeatSelectionDTO exposes no
 * setters, read creates the object with the no-argument constructor and then fills its private
 * fields through Parceler's InjectionUtil. IdentityCollection collapses repeated instances within
 * one pass into ids.
 */
package pl.melvoza.garralix.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.domain.model.SeatsReservation;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SeatSelectionDTO$$Parcelable implements Parcelable, ParcelWrapper<SeatSelectionDTO> {
    private SeatSelectionDTO seatSelectionDTO$$0;

    public static final Creator<SeatSelectionDTO$$Parcelable> CREATOR = new Creator<SeatSelectionDTO$$Parcelable>() {
        @Override
        public SeatSelectionDTO$$Parcelable createFromParcel(Parcel parcel) {
            return new SeatSelectionDTO$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public SeatSelectionDTO$$Parcelable[] newArray(int size) {
            return new SeatSelectionDTO$$Parcelable[size];
        }
    };

    public SeatSelectionDTO$$Parcelable(SeatSelectionDTO seatSelectionDTO$$2) {
        seatSelectionDTO$$0 = seatSelectionDTO$$2;
    }

    @Override
    public SeatSelectionDTO getParcel() {
        return seatSelectionDTO$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        SeatSelectionDTO$$Parcelable.write(seatSelectionDTO$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(SeatSelectionDTO seatSelectionDTO, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(seatSelectionDTO);
        // A key other than -1 means this DTO was already written in the same pass, so only its id
        // goes out.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(seatSelectionDTO));
            // The reservation goes first and the count second; read must take them in the same
            // order.
            parcel.writeSerializable(seatSelectionDTO.getSeatsReservation());
            parcel.writeInt(seatSelectionDTO.getPassengersCount());
        }
    }

    public static SeatSelectionDTO read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // A reserved id is an object still being read, so meeting it again is a cycle and the
        // reader throws.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SeatSelectionDTO) identityCollection.get(identity);
        }

        // reserve an id so nested references can resolve to this instance
        int reservation = identityCollection.reserve();
        SeatSelectionDTO seatSelectionDTO = new SeatSelectionDTO();

        identityCollection.put(reservation, seatSelectionDTO);

        // Field names are passed as strings, so renaming seatsReservation or passengersCount in
        // SeatSelectionDTO breaks this read at runtime rather than at compile time.
        InjectionUtil.setField(SeatSelectionDTO.class, seatSelectionDTO, "seatsReservation", (SeatsReservation) parcel.readSerializable());
        InjectionUtil.setField(SeatSelectionDTO.class, seatSelectionDTO, "passengersCount", parcel.readInt());
        identityCollection.put(identity, seatSelectionDTO);
        return seatSelectionDTO;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
