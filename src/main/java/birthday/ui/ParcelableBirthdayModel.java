/*
 * Holds the birthday step's UpdateUser in a form that can be stored in a Parcel. The only value
 * written is userData, through Java serialization, and CREATOR rebuilds the model from that single
 * value. Equality, hashing and toString depend only on userData.
 */
package birthday.ui;

import android.os.Parcel;
import android.os.Parcelable;

import birthday.presentation.BirthdayPresentationModel;

import kotlin.jvm.internal.Intrinsics;

import pl.torrevex.domain.model.UpdateUser;

public final class ParcelableBirthdayModel extends BirthdayPresentationModel implements Parcelable {
   public static final Creator<ParcelableBirthdayModel> CREATOR = new Creator<ParcelableBirthdayModel>() {
      @Override
      public ParcelableBirthdayModel createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         // Reads exactly the one serializable value that writeToParcel writes, so both methods
         // must change together.
         return new ParcelableBirthdayModel((UpdateUser)parcel.readSerializable());
      }

      @Override
      public ParcelableBirthdayModel[] newArray(int size) {
         return new ParcelableBirthdayModel[size];
      }
   };
   /**
    * The value is passed to the superclass constructor and also kept here, and the overridden
    * accessors below read and write only this field.
    */
   private UpdateUser userData;

   public ParcelableBirthdayModel(UpdateUser userData) {
      super(userData);
      this.userData = userData;
   }

   @Override
   public UpdateUser getUserData() {
      return this.userData;
   }

   @Override
   public void setUserData(UpdateUser userData) {
      this.userData = userData;
   }

   @Override
   public int describeContents() {
      // Returns 0 because the parcel carries no file descriptors.
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ParcelableBirthdayModel)) {
         return false;
      } else {
         ParcelableBirthdayModel model = (ParcelableBirthdayModel)other;
         // Intrinsics.areEqual accepts nulls, so two models that both hold null userData are
         // equal.
         return Intrinsics.areEqual(this.userData, model.userData);
      }
   }

   @Override
   public int hashCode() {
      UpdateUser user = this.userData;
      int hash;
      // A null userData hashes to 0, which keeps hashing consistent with equals for null-holding
      // models.
      if (user == null) {
         hash = 0;
      } else {
         hash = user.hashCode();
      }

      return hash;
   }

   @Override
   public String toString() {
      return "UserCreatorBirthdayPresentationModelParcelable(userData=" + this.userData + ")";
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      // The user data goes in as a single serializable value, which createFromParcel reads back as
      // UpdateUser.
      out.writeSerializable(this.userData);
   }
}
