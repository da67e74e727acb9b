/*
 * Holds the fragment's screen state, the selected tab and the train, and lets Android save and
 * restore it as a Parcelable. writeToParcel writes the tab as an int and then the train as a
 * Serializable, and ParcelCreator reads them back in that same order, so the two must change
 * together. Equality and the hash both use these two fields.
 */
package traindetails.ui;

import android.os.Parcel;
import android.os.Parcelable;

import app.train.ui.TrainModel;

import kotlin.jvm.internal.Intrinsics;

import pl.torrevex.domain.model.Train;

public final class TrainDetailsState extends TrainModel implements Parcelable {
   /**
    * Android looks up this static field by the name CREATOR to rebuild instances from a Parcel.
    */
   public static final Parcelable.Creator<TrainDetailsState> CREATOR = new ParcelCreator();
   private int selectedTab;
   private final Train train;

   public TrainDetailsState(int selectedTab, Train train) {
      super(selectedTab, train);
      this.selectedTab = selectedTab;
      this.train = train;
   }

   @Override
   public Train getTrain() {
      return this.train;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TrainDetailsState)) {
         return false;
      } else {
         TrainDetailsState state = (TrainDetailsState) other;
         if (this.selectedTab != state.selectedTab) {
            return false;
         } else if (!Intrinsics.areEqual(this.train, state.train)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      int result = this.selectedTab * 31;
      Train currentTrain = this.train;
      // Example: tab 2 with a null train gives 62, since a null train adds 0.
      return result + (currentTrain == null ? 0 : currentTrain.hashCode());
   }

   @Override
   public String toString() {
      return "TrainDetailsPresentationModelParcelable(selectedTab=" + this.selectedTab + ", train=" + this.train + ")";
   }

   @Override
   public void writeToParcel(Parcel target, int flags) {
      target.writeInt(this.selectedTab);
      target.writeSerializable(this.train);
   }

   public static final class ParcelCreator implements Parcelable.Creator {
      @Override
      public final TrainDetailsState createFromParcel(Parcel parcel) {
         // A train written as null by writeSerializable reads back as null, which gives the same
         // state as a fragment without arguments.
         return new TrainDetailsState(parcel.readInt(), (Train) parcel.readSerializable());
      }

      @Override
      public final TrainDetailsState[] newArray(int size) {
         return new TrainDetailsState[size];
      }
   }
}
