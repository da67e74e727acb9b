/*
 * Search-station state that can be written to and rebuilt from an Android Parcel, holding the
 * launch context, the favourite and all-stations presentation models, the search phrase, an
 * optional error and the selected tab. writeToParcel and ParcelCreator.createFromParcel must agree
 * on field order, and every field except the phrase and tab goes through Java serialization.
 * equals, hashCode and toString cover all six fields, so changing the phrase, error or tab through
 * a setter changes equality and hash.
 */
package search.station;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.search.SearchViewState;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NormalSearchStationPresentationModelParcelable extends app.search.presentation.SearchStationState implements Parcelable {
    /**
     * Android uses this creator to rebuild instances written by writeToParcel.
     */
    public static final Parcelable.Creator<NormalSearchStationPresentationModelParcelable> CREATOR = new ParcelCreator();
    private final SearchViewState searchStationLaunchContext;
    private final app.search.presentation.SearchStationState.FavouriteStationsPresentationModel favouriteStationsPresentationModel;
    private final app.search.presentation.SearchStationState.StationsPresentationModel stationsPresentationModel;
    /**
     * Phrase, error and tab can change through setters; the launch context and both models are
     * final.
     */
    private String searchPhrase;
    private Throwable error;
    private int selectedTab;

    public NormalSearchStationPresentationModelParcelable(SearchViewState searchStationLaunchContext, app.search.presentation.SearchStationState.FavouriteStationsPresentationModel favouriteStationsPresentationModel, app.search.presentation.SearchStationState.StationsPresentationModel stationsPresentationModel, String searchPhrase, Throwable error, int selectedTab) {
        // Values go both to the superclass and into this class's own fields, which the overridden
        // getters return.
        super(searchStationLaunchContext, favouriteStationsPresentationModel, stationsPresentationModel, searchPhrase, error, selectedTab);
        Intrinsics.checkNotNullParameter(searchStationLaunchContext, "searchStationLaunchContext");
        // error is the only nullable argument; a null in any other object argument throws here.
        Intrinsics.checkNotNullParameter(favouriteStationsPresentationModel, "favouriteStationsPresentationModel");
        Intrinsics.checkNotNullParameter(stationsPresentationModel, "stationsPresentationModel");
        Intrinsics.checkNotNullParameter(searchPhrase, "searchPhrase");
        this.searchStationLaunchContext = searchStationLaunchContext;
        this.favouriteStationsPresentationModel = favouriteStationsPresentationModel;
        this.stationsPresentationModel = stationsPresentationModel;
        this.searchPhrase = searchPhrase;
        this.error = error;
        this.selectedTab = selectedTab;
    }

    @Override
    public app.search.presentation.SearchStationState.FavouriteStationsPresentationModel getFavouriteStationsPresentationModel() {
        return this.favouriteStationsPresentationModel;
    }

    @Override
    public String getSearchPhrase() {
        return this.searchPhrase;
    }

    @Override
    public SearchViewState getSearchStationLaunchContext() {
        return this.searchStationLaunchContext;
    }

    @Override
    public int getSelectedTab() {
        return this.selectedTab;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Compares all six fields in declaration order, rejecting objects of any other class;
     * Intrinsics.areEqual treats two null errors as equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof NormalSearchStationPresentationModelParcelable)) {
            return false;
        }

        NormalSearchStationPresentationModelParcelable otherAsNormalSearchStationPresentationModelParcelable = (NormalSearchStationPresentationModelParcelable) other;

        if (!Intrinsics.areEqual(this.searchStationLaunchContext, otherAsNormalSearchStationPresentationModelParcelable.searchStationLaunchContext)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.favouriteStationsPresentationModel, otherAsNormalSearchStationPresentationModelParcelable.favouriteStationsPresentationModel)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.stationsPresentationModel, otherAsNormalSearchStationPresentationModelParcelable.stationsPresentationModel)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.searchPhrase, otherAsNormalSearchStationPresentationModelParcelable.searchPhrase)) {
            return false;
        }

        // Throwable does not override equals, so two states match here only when they hold the
        // same error instance or both hold none.
        if (!Intrinsics.areEqual(this.error, otherAsNormalSearchStationPresentationModelParcelable.error)) {
            return false;
        }

        if (this.selectedTab != otherAsNormalSearchStationPresentationModelParcelable.selectedTab) {
            return false;
        }

        return true;
    }

    @Override
    public app.search.presentation.SearchStationState.StationsPresentationModel getStationsPresentationModel() {
        return this.stationsPresentationModel;
    }

    @Override
    public void setError(Throwable value) {
        this.error = value;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier over the same six fields as equals, with a null error
        // adding 0, so equal states hash alike.
        int result = this.searchStationLaunchContext.hashCode();
        result = 31 * result + this.favouriteStationsPresentationModel.hashCode();
        result = 31 * result + this.stationsPresentationModel.hashCode();
        result = 31 * result + this.searchPhrase.hashCode();
        result = 31 * result + (this.error == null ? 0 : this.error.hashCode());
        result = 31 * result + this.selectedTab;
        return result;
    }

    @Override
    public void setSearchPhrase(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.searchPhrase = value;
    }

    @Override
    public void setSelectedTab(int value) {
        this.selectedTab = value;
    }

    @Override
    public String toString() {
        return "NormalSearchStationPresentationModelParcelable(searchStationLaunchContext=" + this.searchStationLaunchContext + ", favouriteStationsPresentationModel=" + this.favouriteStationsPresentationModel + ", stationsPresentationModel=" + this.stationsPresentationModel + ", searchPhrase=" + this.searchPhrase + ", error=" + this.error + ", selectedTab=" + this.selectedTab + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeSerializable(this.searchStationLaunchContext);
        out.writeSerializable(this.favouriteStationsPresentationModel);
        out.writeSerializable(this.stationsPresentationModel);
        out.writeString(this.searchPhrase);
        // A null error is written as a null serializable and comes back as null.
        out.writeSerializable(this.error);
        out.writeInt(this.selectedTab);
    }

    // Default-arguments constructor: each bit of mask selects the default value for one parameter.
    public NormalSearchStationPresentationModelParcelable(SearchViewState searchViewState, app.search.presentation.SearchStationState.FavouriteStationsPresentationModel favouriteStationsPresentationModel, app.search.presentation.SearchStationState.StationsPresentationModel stationsPresentationModel, String searchPhrase, Throwable error, int selectedTab, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 is never tested, so the launch context always comes from the argument; for example
        // mask 6 keeps the given phrase, error and tab but replaces both models with empty lists
        // in the Initial stage.
        this(searchViewState, (mask & 2) != 0 ? new app.search.presentation.SearchStationState.FavouriteStationsPresentationModel(new ArrayList(), app.search.presentation.SearchStationState.PresentationStage.Initial) : favouriteStationsPresentationModel, (mask & 4) != 0 ? new app.search.presentation.SearchStationState.StationsPresentationModel(new ArrayList(), new ArrayList(), null, app.search.presentation.SearchStationState.PresentationStage.Initial) : stationsPresentationModel, (mask & 8) != 0 ? "" : searchPhrase, (mask & 16) != 0 ? null : error, (mask & 32) != 0 ? 0 : selectedTab);
    }

    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public final NormalSearchStationPresentationModelParcelable createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // readSerializable returns Object, so each value is cast back to its field type in
            // write order.
            return new NormalSearchStationPresentationModelParcelable((SearchViewState) parcel.readSerializable(), (app.search.presentation.SearchStationState.FavouriteStationsPresentationModel) parcel.readSerializable(), (app.search.presentation.SearchStationState.StationsPresentationModel) parcel.readSerializable(), parcel.readString(), (Throwable) parcel.readSerializable(), parcel.readInt());
        }

        @Override
        public final NormalSearchStationPresentationModelParcelable[] newArray(int i) {
            // Slots start as null, as Parcelable.Creator expects for a typed array.
            return new NormalSearchStationPresentationModelParcelable[i];
        }
    }
}
