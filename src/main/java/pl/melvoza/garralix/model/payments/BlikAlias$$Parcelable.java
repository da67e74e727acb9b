/*
 * Wraps a BlikAlias so it can travel in an Android Parcel: writeToParcel and CREATOR each start a
 * fresh IdentityCollection and hand off to the static write and read. The static pair can also be
 * called with a shared IdentityCollection. A BlikAlias met twice in one parcel is then written in
 * full once, and later references carry only its identity int. read must consume exactly the ints
 * and strings that write produced, in the same order, or every later value in the parcel is
 * misread.
 */
package pl.melvoza.garralix.model.payments;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

/**
 * The parcel carries one identity int per instance, the first time followed by appLabel and id.
 * read returns a new BlikAlias with both read back.
 */
public class BlikAlias$$Parcelable implements android.os.Parcelable, ParcelWrapper<BlikAlias> {
	private BlikAlias blikAlias;
	public static final Creator<BlikAlias$$Parcelable> CREATOR = new Creator<BlikAlias$$Parcelable>() {
		@Override
		public pl.melvoza.garralix.model.payments.BlikAlias$$Parcelable createFromParcel(android.os.Parcel parcel)
		{
			return new BlikAlias$$Parcelable(pl.melvoza.garralix.model.payments.BlikAlias$$Parcelable.read(parcel, new IdentityCollection()));
		}

		@Override
		public pl.melvoza.garralix.model.payments.BlikAlias$$Parcelable[] newArray(int size)
		{
			return new pl.melvoza.garralix.model.payments.BlikAlias$$Parcelable[size];
		}

	}
	;

	public BlikAlias$$Parcelable(BlikAlias alias)
	{
		blikAlias = alias;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(android.os.Parcel parcel, int flags)
	{
		pl.melvoza.garralix.model.payments.BlikAlias$$Parcelable.write(blikAlias, parcel, flags, new IdentityCollection());
	}

	public static void write(BlikAlias blikAlias, android.os.Parcel parcel, int flags, IdentityCollection identityMap)
	{
		// getKey yields -1 for an instance this collection has not seen. Any other value means the
		// fields were already written earlier in the parcel, so only the int is emitted.
		int identity = identityMap .getKey( blikAlias);
		if (( identity != -1 )) {
			parcel .writeInt( identity);
		} else {
			parcel .writeInt(identityMap .put( blikAlias));
			parcel .writeString( blikAlias .getAppLabel());
			// id is a nullable Integer, so a marker comes first: -1 alone means null, and 1 means
			// one more int with the value follows.
			if (( blikAlias .getId() == null )) {
				parcel .writeInt(-1);
			} else {
				parcel .writeInt(1);
				parcel .writeInt( blikAlias .getId());
			}
		}
	}

	public static pl.melvoza.garralix.model.payments.BlikAlias read(android.os.Parcel parcel, IdentityCollection identityMap)
	{
		int identity = parcel .readInt();
		if(identityMap .containsKey( identity)) {
			if(identityMap .isReserved( identity)) {
				throw new org.parceler.ParcelerRuntimeException( "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return ((pl.melvoza.garralix.model.payments.BlikAlias) identityMap .get( identity));
		}
		// A slot is reserved and filled before any field is read. A parcel whose identity points
		// back at a reserved slot then trips the isReserved check instead of returning a
		// half-built object.
		int reservation = identityMap .reserve();
		pl.melvoza.garralix.model.payments.BlikAlias blikAlias = new pl.melvoza.garralix.model.payments.BlikAlias();
		identityMap .put( reservation,  blikAlias);
		org.parceler.InjectionUtil.setField(pl.melvoza.garralix.model.payments.BlikAlias.class, blikAlias, "appLabel", parcel .readString());
		// The condition reads the marker first, and the value int is read only when the marker is
		// not negative. For example, the ints -1 restore null, while 1 then 7 restore 7, matching
		// what write emitted.
		org.parceler.InjectionUtil.setField(pl.melvoza.garralix.model.payments.BlikAlias.class, blikAlias, "id", (( parcel .readInt() < 0 ) ? null : Integer.valueOf( parcel .readInt())));
		// Registering the instance under the identity read from the parcel lets later references
		// to that same int return this object.
		identityMap .put( identity,  blikAlias);
		return blikAlias;
	}

	@Override
	public pl.melvoza.garralix.model.payments.BlikAlias getParcel()
	{
		return blikAlias;
	}

}
