/*
 * Lets a LoggedOutRequest travel in an Android Parcel, with writeToParcel and CREATOR each handing
 * off to static write and read under a fresh IdentityCollection. The PassengerJson values inside
 * are not tracked by that collection. Each one goes through Java serialization on its own. Because
 * of this, the same PassengerJson used as both ticketOwner and a passenger comes back as two
 * separate objects. read must take values in the order write emitted them.
 */
package pl.melvoza.garralix.model.torrevex;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

/**
 * The parcel holds one identity int per request, the first time followed by ticketOwner and the
 * passengers list. read returns a new request with both read back.
 */
public class LoggedOutRequest$$Parcelable implements android.os.Parcelable, ParcelWrapper<LoggedOutRequest> {
	private LoggedOutRequest loggedOutRequest;
	public static final Creator<LoggedOutRequest$$Parcelable> CREATOR = new Creator<LoggedOutRequest$$Parcelable>() {
		@Override
		public pl.melvoza.garralix.model.torrevex.LoggedOutRequest$$Parcelable createFromParcel(android.os.Parcel parcel)
		{
			return new LoggedOutRequest$$Parcelable(pl.melvoza.garralix.model.torrevex.LoggedOutRequest$$Parcelable.read(parcel, new IdentityCollection()));
		}

		@Override
		public pl.melvoza.garralix.model.torrevex.LoggedOutRequest$$Parcelable[] newArray(int size)
		{
			return new pl.melvoza.garralix.model.torrevex.LoggedOutRequest$$Parcelable[size];
		}

	}
	;

	public LoggedOutRequest$$Parcelable(LoggedOutRequest request)
	{
		loggedOutRequest = request;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(android.os.Parcel parcel, int flags)
	{
		pl.melvoza.garralix.model.torrevex.LoggedOutRequest$$Parcelable.write(loggedOutRequest, parcel, flags, new IdentityCollection());
	}

	public static void write(LoggedOutRequest loggedOutRequest, android.os.Parcel parcel, int flags, IdentityCollection identityMap)
	{
		// A result of -1 means this request is new to the collection, and any other key is written
		// alone as a back reference.
		int identity = identityMap .getKey( loggedOutRequest);
		if (( identity != -1 )) {
			parcel .writeInt( identity);
		} else {
			parcel .writeInt(identityMap .put( loggedOutRequest));
			// writeSerializable needs the runtime PassengerJson object to be Serializable, or the
			// write fails.
			parcel .writeSerializable( loggedOutRequest .getTicketOwner());
			// The list is framed by its size, or -1 for null, and the elements follow with no
			// markers of their own.
			if (( loggedOutRequest .getPassengers() == null )) {
				parcel .writeInt(-1);
			} else {
				parcel .writeInt( loggedOutRequest .getPassengers() .size());
				for (pl.torrevex.data.rest.model.PassengerJson passenger : loggedOutRequest .getPassengers()) {
					parcel .writeSerializable( passenger);
				}
			}
		}
	}

	public static pl.melvoza.garralix.model.torrevex.LoggedOutRequest read(android.os.Parcel parcel, IdentityCollection identityMap)
	{
		int identity = parcel .readInt();
		if(identityMap .containsKey( identity)) {
			if(identityMap .isReserved( identity)) {
				throw new org.parceler.ParcelerRuntimeException( "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return ((pl.melvoza.garralix.model.torrevex.LoggedOutRequest) identityMap .get( identity));
		}
		// Reserving and filling a slot before the fields are read lets a loop back to this request
		// hit the isReserved check.
		int reservation = identityMap .reserve();
		pl.melvoza.garralix.model.torrevex.LoggedOutRequest loggedOutRequest = new pl.melvoza.garralix.model.torrevex.LoggedOutRequest();
		identityMap .put( reservation,  loggedOutRequest);
		// The cast assumes the serialized object is a PassengerJson, and any other type fails here
		// with a ClassCastException.
		org.parceler.InjectionUtil.setField(pl.melvoza.garralix.model.torrevex.LoggedOutRequest.class, loggedOutRequest, "ticketOwner", ((pl.torrevex.data.rest.model.PassengerJson) parcel .readSerializable()));
		int size = parcel .readInt();
		java.util.ArrayList<pl.torrevex.data.rest.model.PassengerJson> passengers;
		// A negative size restores a null list, while 0 restores an empty one.
		if (( size < 0 )) {
			passengers = null;
		} else {
			passengers = new java.util.ArrayList<pl.torrevex.data.rest.model.PassengerJson>(size);
			// Exactly size objects are read, one per passenger written, which keeps the parcel
			// aligned for anything that follows.
			for (int i = 0; i < size; i++) {
				passengers .add(((pl.torrevex.data.rest.model.PassengerJson) parcel .readSerializable()));
			}
		}
		org.parceler.InjectionUtil.setField(pl.melvoza.garralix.model.torrevex.LoggedOutRequest.class, loggedOutRequest, "passengers", passengers);
		// Registering under the identity read from the parcel lets later references to that int
		// return this request.
		identityMap .put( identity,  loggedOutRequest);
		return loggedOutRequest;
	}

	@Override
	public pl.melvoza.garralix.model.torrevex.LoggedOutRequest getParcel()
	{
		return loggedOutRequest;
	}

}
