/*
 * Holds a SearchNormalConnectionLaunchContext with loaded and flexible flags and makes them a
 * Parcelable. It keeps its own copies of the values and overrides the parent's launch-context and
 * loaded accessors to use them. writeToParcel and the nested creator must keep the same field
 * order.
 */
package app.search2;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import app.search.SearchPresentationModel;

import pl.torrevex.domain.model.SearchNormalConnectionLaunchContext;

public final class SearchNormalConnectionParams extends SearchPresentationModel implements Parcelable {
   private SearchNormalConnectionLaunchContext launchContext;
   private boolean isLoaded;
   private boolean isFlexible;
   public static final Parcelable.Creator<SearchNormalConnectionParams> CREATOR = new SearchNormalConnectionParamsCreator();

   public SearchNormalConnectionParams(SearchNormalConnectionLaunchContext launchContext, boolean isLoaded, boolean isFlexible) {
      Intrinsics.checkNotNullParameter(launchContext, "launchContext");
      super(launchContext, isLoaded, isFlexible, null, 8, null);
      this.launchContext = launchContext;
      this.isLoaded = isLoaded;
      this.isFlexible = isFlexible;
   }

   @Override
   public boolean isLoaded() {
      return this.isLoaded;
   }

   @Override
   public SearchNormalConnectionLaunchContext getLaunchContext() {
      return this.launchContext;
   }

   @Override
   public void setLoaded(boolean isLoaded) {
      this.isLoaded = isLoaded;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void setLaunchContext(SearchNormalConnectionLaunchContext launchContext) {
      // Rejects null, so the launch context can be replaced but never cleared.
      Intrinsics.checkNotNullParameter(launchContext, "<set-?>");
      this.launchContext = launchContext;
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      // The order is fixed: first the context as a Serializable, then loaded and flexible as the
      // ints 1 or 0; createFromParcel reads them back in that same order.
      out.writeSerializable(this.launchContext);
      out.writeInt(this.isLoaded ? 1 : 0);
      out.writeInt(this.isFlexible ? 1 : 0);
   }

   public SearchNormalConnectionParams(SearchNormalConnectionLaunchContext launchContext, boolean isLoaded, boolean isFlexible, int mask, DefaultConstructorMarker marker) {
      // Applies defaults by bitmask: bit 2 forces isLoaded to false and bit 4 forces isFlexible to
      // false. Mask 6 makes both false whatever is passed, while mask 0 keeps the given values.
      this(launchContext, (mask & 2) != 0 ? false : isLoaded, (mask & 4) != 0 ? false : isFlexible);
   }

   public static final class SearchNormalConnectionParamsCreator implements Parcelable.Creator {
      @Override
      public final SearchNormalConnectionParams createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         // Java evaluates arguments left to right, so the two readInt calls consume loaded and
         // then flexible; any nonzero int reads as true.
         return new SearchNormalConnectionParams((SearchNormalConnectionLaunchContext)parcel.readSerializable(), parcel.readInt() != 0, parcel.readInt() != 0);
      }

      @Override
      public final SearchNormalConnectionParams[] newArray(int size) {
         return new SearchNormalConnectionParams[size];
      }
   }
}
