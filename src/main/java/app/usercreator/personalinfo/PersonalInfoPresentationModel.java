/*
 * Parcelable screen state for the personal-info step that holds one UpdateUser, written to and
 * read from a Parcel as a Serializable. Equality and hashing depend only on that user data.
 */
package app.usercreator.personalinfo;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import d8.PresentationModel;

import pl.torrevex.domain.model.UpdateUser;

public final class PersonalInfoPresentationModel extends PresentationModel implements Parcelable {
    public static final Creator<PersonalInfoPresentationModel> CREATOR = new PersonalInfoCreator();
    /**
     * Kept here as well as passed to the superclass; the overridden getter and setter read and
     * write only this field.
     */
    private UpdateUser userData;

    public PersonalInfoPresentationModel(UpdateUser updateUser) {
        super(updateUser);
        userData = updateUser;
    }

    @Override
    public UpdateUser getUserData() {
        return this.userData;
    }

    @Override
    public void setUserData(UpdateUser updateUser) {
        this.userData = updateUser;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof PersonalInfoPresentationModel)) {
                return false;
            }
            PersonalInfoPresentationModel userCreatorPersonalInfoPresentationModelParcelable = (PersonalInfoPresentationModel) other;
            if (!Intrinsics.areEqual(userData, userCreatorPersonalInfoPresentationModelParcelable.userData)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        UpdateUser userData = this.userData;
        return userData == null ? 0 : userData.hashCode();
    }

    public String toString() {
        return "UserCreatorPersonalInfoPresentationModelParcelable(userData=" + this.userData + ')';
    }

    /**
     * Writes exactly one value, which createFromParcel reads back from the same position. Both
     * sides must change together, or restored state will be misread.
     */
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeSerializable(this.userData);
    }

    public static final class PersonalInfoCreator implements Creator<PersonalInfoPresentationModel> {
        public final PersonalInfoPresentationModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // A null userData written by writeToParcel comes back as null, producing a model with
            // no user data.
            return new PersonalInfoPresentationModel((UpdateUser) parcel.readSerializable());
        }

        public final PersonalInfoPresentationModel[] newArray(int i) {
            // Returns an array of i null slots for the Parcelable framework to fill.
            return new PersonalInfoPresentationModel[i];
        }
    }
}
