/*
 * Lets a PaymentResponse travel in an Android Parcel. Only its orderIds list is carried, after one
 * identity int. writeToParcel and CREATOR each start a fresh IdentityCollection and pass it to the
 * static write and read, which must stay in step value for value. A response already written under
 * a shared collection is sent again as its identity int only. read assigns orderIds directly on
 * the object rather than through field injection.
 */
package pl.melvoza.garralix.model.payments;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class PaymentResponse$$Parcelable implements android.os.Parcelable, ParcelWrapper<PaymentResponse> {
	private PaymentResponse paymentResponse;
	public static final Creator<PaymentResponse$$Parcelable> CREATOR = new Creator<PaymentResponse$$Parcelable>() {
		@Override
		public pl.melvoza.garralix.model.payments.PaymentResponse$$Parcelable createFromParcel(android.os.Parcel parcel)
		{
			return new PaymentResponse$$Parcelable(pl.melvoza.garralix.model.payments.PaymentResponse$$Parcelable.read(parcel, new IdentityCollection()));
		}

		@Override
		public pl.melvoza.garralix.model.payments.PaymentResponse$$Parcelable[] newArray(int size)
		{
			return new pl.melvoza.garralix.model.payments.PaymentResponse$$Parcelable[size];
		}

	}
	;

	public PaymentResponse$$Parcelable(PaymentResponse response)
	{
		paymentResponse = response;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(android.os.Parcel parcel, int flags)
	{
		pl.melvoza.garralix.model.payments.PaymentResponse$$Parcelable.write(paymentResponse, parcel, flags, new IdentityCollection());
	}

	public static void write(PaymentResponse paymentResponse, android.os.Parcel parcel, int flags, IdentityCollection identityMap)
	{
		// getKey gives -1 for an unseen response, and anything else means only the identity int
		// needs to be written.
		int identity = identityMap .getKey( paymentResponse);
		if (( identity != -1 )) {
			parcel .writeInt( identity);
		} else {
			parcel .writeInt(identityMap .put( paymentResponse));
			// -1 marks a null list or a null element; 1 precedes a present element
			if(( paymentResponse .orderIds == null )) {
				parcel .writeInt( -1);
			} else {
				parcel .writeInt(( paymentResponse .orderIds .size()));
				for (java.lang.Integer element : paymentResponse .orderIds) {
					if(( element == null )) {
						parcel .writeInt( -1);
					} else {
						parcel .writeInt( 1);
						parcel .writeInt(( (java.lang.Integer) element).intValue());
					}
				}
			}
		}
	}

	public static pl.melvoza.garralix.model.payments.PaymentResponse read(android.os.Parcel parcel, IdentityCollection identityMap)
	{
		int identity = parcel .readInt();
		if(identityMap .containsKey( identity)) {
			if(identityMap .isReserved( identity)) {
				throw new org.parceler.ParcelerRuntimeException( "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return ((pl.melvoza.garralix.model.payments.PaymentResponse) identityMap .get( identity));
		}
		int reservation = identityMap .reserve();
		pl.melvoza.garralix.model.payments.PaymentResponse paymentResponse = new pl.melvoza.garralix.model.payments.PaymentResponse();
		identityMap .put( reservation,  paymentResponse);
		// A negative size means the list was null, so no list is created and no element ints are
		// read.
		int size = (parcel .readInt());
		java.util.ArrayList<java.lang.Integer> list = ((( size < 0 ))? null: new java.util.ArrayList<java.lang.Integer>( size));
		if( list != null) {
			for (int i = 0; ( i < size); i ++) {
				// The marker must be read before the value, or the ints for each element would be
				// taken out of order. For example, the ints 1 then 9 add 9, and -1 adds null
				// without reading further.
				if(( (parcel .readInt()) < 0 )) {
					list .add( null);
				} else {
					list .add((( parcel .readInt())));
				}
			}
			// Direct assignment works because orderIds is package-private and this wrapper is in
			// the same package.
			paymentResponse .orderIds = list;
		} else {
			paymentResponse .orderIds =  null;
		}
		// Registering under the identity read from the parcel lets a later reference to the same
		// int return this object.
		identityMap .put( identity,  paymentResponse);
		return paymentResponse;
	}

	@Override
	public pl.melvoza.garralix.model.payments.PaymentResponse getParcel()
	{
		return paymentResponse;
	}

}
