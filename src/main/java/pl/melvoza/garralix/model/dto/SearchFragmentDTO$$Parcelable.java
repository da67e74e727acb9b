/*
 * Writes a SearchFragmentDTO into an Android Parcel and rebuilds it, tracking instances in
 * Parceler's IdentityCollection so that a repeat of the same object in one pass becomes just its
 * id. For a new object the layout is its id followed by date, stationFrom and stationTo as
 * strings, and read consumes them in that order through the setters.
 */
package pl.melvoza.garralix.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SearchFragmentDTO$$Parcelable implements Parcelable, ParcelWrapper<SearchFragmentDTO> {
    private SearchFragmentDTO searchFragmentDTO$$0;

    public static final Creator<SearchFragmentDTO$$Parcelable> CREATOR = new Creator<SearchFragmentDTO$$Parcelable>() {
        @Override
        public SearchFragmentDTO$$Parcelable createFromParcel(Parcel parcel) {
            return new SearchFragmentDTO$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public SearchFragmentDTO$$Parcelable[] newArray(int size) {
            return new SearchFragmentDTO$$Parcelable[size];
        }
    };

    public SearchFragmentDTO$$Parcelable(SearchFragmentDTO searchFragmentDTO$$2) {
        searchFragmentDTO$$0 = searchFragmentDTO$$2;
    }

    @Override
    public SearchFragmentDTO getParcel() {
        return searchFragmentDTO$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        SearchFragmentDTO$$Parcelable.write(searchFragmentDTO$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(SearchFragmentDTO searchFragmentDTO, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(searchFragmentDTO);
        // -1 means the object is new to this pass; otherwise only its earlier id is written.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(searchFragmentDTO));
            // The field order here must match the setter order in read: date, stationFrom,
            // stationTo.
            parcel.writeString(searchFragmentDTO.getDate());
            parcel.writeString(searchFragmentDTO.getStationFrom());
            parcel.writeString(searchFragmentDTO.getStationTo());
        }
    }

    public static SearchFragmentDTO read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // A reserved id means the object is still being built, which signals a reference cycle, so
        // the reader throws instead of returning a half-filled instance.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SearchFragmentDTO) identityCollection.get(identity);
        }

        // reserve an id so nested references can resolve to this instance
        int reservation = identityCollection.reserve();
        SearchFragmentDTO searchFragmentDTO = new SearchFragmentDTO();

        // Registering the blank instance under the reservation first keeps the same pattern as the
        // other adapters, even though this type holds only strings.
        identityCollection.put(reservation, searchFragmentDTO);

        searchFragmentDTO.setDate(parcel.readString());
        searchFragmentDTO.setStationFrom(parcel.readString());
        searchFragmentDTO.setStationTo(parcel.readString());
        // Mapping the parcel's own id to the instance lets a later occurrence of that id return
        // this same object.
        identityCollection.put(identity, searchFragmentDTO);
        return searchFragmentDTO;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
