/*
 * Wraps a TravelOptionsDTO so it can be sent through an Android Parcel. writeToParcel and CREATOR
 * hand off to the static write and read, which share one IdentityCollection for each pass. Both
 * handle the three fields in the same fixed order, and nested objects go to their own Parcelable
 * helpers.
 */
package pl.melvoza.garralix.model.dto

import android.os.Parcel
import android.os.Parcelable

import core.domain.model.entity.Connection

import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

import pl.melvoza.garralix.model.connection.options.`ConnectionOptions$$Parcelable`
import pl.melvoza.garralix.model.torrevex.`LoggedOutRequest$$Parcelable`

class `TravelOptionsDTO$$Parcelable`(
    private val travelOptionsDTO: TravelOptionsDTO?
) : Parcelable, ParcelWrapper<TravelOptionsDTO> {

  override fun getParcel(): TravelOptionsDTO? {
    return travelOptionsDTO
  }

  /**
   * No special contents such as file descriptors are flagged, so this returns 0.
   */
  override fun describeContents() = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    write(travelOptionsDTO, parcel, flags, IdentityCollection())
  }

  companion object {

    @JvmField
    val CREATOR = object : Parcelable.Creator<`TravelOptionsDTO$$Parcelable`> {

      override fun createFromParcel(parcel: Parcel) = `TravelOptionsDTO$$Parcelable`(read(parcel, IdentityCollection()))

      override fun newArray(size: Int) = arrayOfNulls<`TravelOptionsDTO$$Parcelable`>(size)
    }

    @JvmStatic
    fun read(parcel: Parcel, identityMap: IdentityCollection): TravelOptionsDTO {
      val workaround = parcel.readInt()
      // The leading int is a key into the identity map. If a holds for it, no fields are read: the
      // call either throws when d also holds, or returns the object from b.
      if (identityMap.a(workaround)) {
        if (identityMap.d(workaround))
          throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
        else
          return identityMap.b(workaround) as TravelOptionsDTO
      }
      val identity = identityMap.g()
      val instance = TravelOptionsDTO()
      // The empty instance is handed to the map before its fields are read, then again under the
      // leading key once all fields are filled.
      identityMap.f(identity, instance)
      instance.connectionOptions = `ConnectionOptions$$Parcelable`.read(parcel, identityMap)
      // Connection goes through Java serialization rather than a generated helper, so it must stay
      // Serializable.
      instance.connection = parcel.readSerializable() as Connection?
      instance.loggedOutRequest = `LoggedOutRequest$$Parcelable`.read(parcel, identityMap)
      identityMap.f(workaround, instance)
      return instance
    }

    @JvmStatic
    fun write(travelOptionsDTO: TravelOptionsDTO?, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
      val identity = identityMap.c(travelOptionsDTO)
      // When c returns anything but -1, only that int is written and no fields follow.
      if (identity != -1) {
        parcel.writeInt(identity)
      } else {
        parcel.writeInt(identityMap.e(travelOptionsDTO))
        // Field order here must match read: options, then connection, then logged-out request.
        // Changing one side alone misaligns the parcel.
        `ConnectionOptions$$Parcelable`.write(travelOptionsDTO!!.connectionOptions, parcel, flags, identityMap)
        parcel.writeSerializable(travelOptionsDTO.connection)
        `LoggedOutRequest$$Parcelable`.write(travelOptionsDTO.loggedOutRequest, parcel, flags, identityMap)
      }
    }
  }
}
