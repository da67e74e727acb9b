/*
 * Immutable one-flag argument that crosses a Bundle as a Parcelable. writeToParcel stores the flag
 * as a single int, and CREATOR rebuilds the object from it.
 */
package ui.passengerrequired;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Argument of the passenger-data dialog ("passengerRequiredDialogDtoTag"): whether the ticket
 * needs an identity document.
 */
public final class PassengerRequiredDialogDto implements Parcelable {
    public static final Parcelable.Creator<PassengerRequiredDialogDto> CREATOR = new Parcelable.Creator<PassengerRequiredDialogDto>() {
        @Override
        public PassengerRequiredDialogDto createFromParcel(Parcel parcel) {
            // Any nonzero int reads as true; writeToParcel only writes 1 or 0.
            return new PassengerRequiredDialogDto(parcel.readInt() != 0);
        }

        @Override
        public PassengerRequiredDialogDto[] newArray(int size) {
            return new PassengerRequiredDialogDto[size];
        }
    };

    private final boolean documentRequired;

    public PassengerRequiredDialogDto(boolean documentRequired) {
        this.documentRequired = documentRequired;
    }

    public boolean isDocumentRequired() {
        return this.documentRequired;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.documentRequired ? 1 : 0);
    }
}
