/*
 * Parcelable screen state holding the user, an optional discount list and the search phrase, kept
 * in local fields that the overridden getters and setters use. writeToParcel and
 * SearchStateCreator must stay in the same field order.
 */
package app.discounts.search;

import discounts.DiscountModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pl.torrevex.domain.model.UpdateUser;

public class SearchState extends DiscountModel implements Parcelable {

    public static final Parcelable.Creator<SearchState> CREATOR = new SearchStateCreator();

    /**
     * These fields back every overridden accessor, so a setter changes these fields and not the
     * values passed to the superclass constructor.
     */
    private UpdateUser user; private List discounts; private String searchPhrase;

    public SearchState(UpdateUser userdata, List discounts, String searchPhrase) {
        // The phrase must be non-null; the default-argument constructor substitutes "" when mask
        // bit 4 is set.
        super(userdata, discounts, searchPhrase, false, 8, null); Intrinsics.checkNotNullParameter(searchPhrase, "searchPhrase");
        user = userdata; this.discounts = discounts; this.searchPhrase = searchPhrase;
    }

    // Default-arguments constructor: mask bit 2 drops the list, bit 4 the search phrase
    public SearchState(UpdateUser userdata, List discounts, String searchPhrase, int mask, DefaultConstructorMarker marker) {
        this(userdata, (mask & 2) != 0 ? null : discounts, (mask & 4) != 0 ? "" : searchPhrase);
    }

    @Override
    public List getDiscounts() { return discounts; }

    @Override
    public String getSearchPhrase() { return searchPhrase; }

    @Override
    public UpdateUser getUser() { return user; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void setDiscounts(List list) { discounts = list; }

    @Override
    public void setSearchPhrase(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>"); searchPhrase = str;
    }

    @Override
    public void setUser(UpdateUser updateuser) { user = updateuser; }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order: user, a presence flag (0 for a null list, 1 otherwise), the size, each
        // element, then the phrase. For a three-item list this writes 1, 3, then three
        // serializables.
        Intrinsics.checkNotNullParameter(parcel, "out"); parcel.writeSerializable(user);
        List list = discounts;
        if (list == null) { parcel.writeInt(0); } else {
            parcel.writeInt(1);
            parcel.writeInt(list.size());

            // Every element must be Serializable, or this cast throws.
            for (Serializable serializable : (List<Serializable>) list) { parcel.writeSerializable(serializable); }
        }
        parcel.writeString(searchPhrase);
    }

    public static final class SearchStateCreator implements Parcelable.Creator<SearchState> {

        @Override
        public final SearchState createFromParcel(Parcel parcel) {
            ArrayList arraylist = null; Intrinsics.checkNotNullParameter(parcel, "parcel");
            UpdateUser updateuser = (UpdateUser) parcel.readSerializable();

            // A 0 flag leaves the list null, so a null list stays distinct from an empty one after
            // a round trip.
            if (parcel.readInt() != 0) {
                int readInt = parcel.readInt(); arraylist = new ArrayList(readInt);

                // Reads exactly the size written, so the phrase is read from the right position.
                for (int i = 0; i != readInt; i++) {
                    arraylist.add(parcel.readSerializable());
                }
            }

            String readString = parcel.readString(); SearchState dataState = new SearchState(updateuser, arraylist, readString);

            return dataState;
        }

        @Override
        public final SearchState[] newArray(int i) { return new SearchState[i]; }

    }

}
