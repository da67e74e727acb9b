/*
 * Lets a Payment travel in an Android Parcel. writeToParcel and CREATOR each start with a fresh
 * IdentityCollection and hand off to the static write and read. Those two methods form one
 * contract: every int and string write emits, read must take back in the same order. Nullable
 * Integers and the orderIds list use a -1 marker for null. A Payment already written under a
 * shared IdentityCollection is sent again as its identity int alone.
 */
package pl.melvoza.garralix.model.payments;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

/**
 * An identity int is written per Payment, the first time followed by its fields in declaration
 * order. read returns a new Payment with the fields read back.
 */
public class Payment$$Parcelable implements android.os.Parcelable, ParcelWrapper<Payment> {
	private Payment payment;
	public static final Creator<Payment$$Parcelable> CREATOR = new Creator<Payment$$Parcelable>() {
		@Override
		public pl.melvoza.garralix.model.payments.Payment$$Parcelable createFromParcel(android.os.Parcel parcel)
		{
			return new Payment$$Parcelable(pl.melvoza.garralix.model.payments.Payment$$Parcelable.read(parcel, new IdentityCollection()));
		}

		@Override
		public pl.melvoza.garralix.model.payments.Payment$$Parcelable[] newArray(int size)
		{
			return new pl.melvoza.garralix.model.payments.Payment$$Parcelable[size];
		}

	}
	;

	public Payment$$Parcelable(Payment payment)
	{
		this.payment = payment;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(android.os.Parcel parcel, int flags)
	{
		pl.melvoza.garralix.model.payments.Payment$$Parcelable.write(payment, parcel, flags, new IdentityCollection());
	}

	public static void write(Payment payment, android.os.Parcel parcel, int flags, IdentityCollection identityMap)
	{
		// A result of -1 means this Payment is new to the collection. Any other key means its
		// fields are already earlier in the parcel, so only the int is written.
		int identity = identityMap .getKey( payment);
		if (( identity != -1 )) {
			parcel .writeInt( identity);
		} else {
			parcel .writeInt(identityMap .put( payment));
			parcel .writeString( payment .getCreatedAt());
			// id is nullable, so -1 alone stands for null, and 1 is followed by the value.
			if (( payment .getId() == null )) {
				parcel .writeInt(-1);
			} else {
				parcel .writeInt(1);
				parcel .writeInt( payment .getId());
			}
			// The list goes out as its size, or -1 for a null list, and then one marker per
			// element with the value after a 1. For example, [4, null] becomes 2, 1, 4, -1.
			if (( payment .getOrderIds() == null )) {
				parcel .writeInt(-1);
			} else {
				parcel .writeInt( payment .getOrderIds() .size());
				for (Integer orderId : payment .getOrderIds()) {
					if (( orderId == null )) {
						parcel .writeInt(-1);
					} else {
						parcel .writeInt(1);
						parcel .writeInt( orderId);
					}
				}
			}
			// The last four strings follow the order that read sets them: paidAt,
			// paymentDeclineReason, status, sum. Changing either side alone shifts every later
			// field.
			parcel .writeString( payment .getPaidAt());
			parcel .writeString( payment .getPaymentDeclineReason());
			parcel .writeString( payment .getStatus());
			parcel .writeString( payment .getSum());
		}
	}

	public static pl.melvoza.garralix.model.payments.Payment read(android.os.Parcel parcel, IdentityCollection identityMap)
	{
		int identity = parcel .readInt();
		if(identityMap .containsKey( identity)) {
			if(identityMap .isReserved( identity)) {
				throw new org.parceler.ParcelerRuntimeException( "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return ((pl.melvoza.garralix.model.payments.Payment) identityMap .get( identity));
		}
		// Reserving and filling a slot before the fields are read lets a reference back to a
		// Payment still being built hit the isReserved check.
		int reservation = identityMap .reserve();
		pl.melvoza.garralix.model.payments.Payment payment = new pl.melvoza.garralix.model.payments.Payment();
		identityMap .put( reservation,  payment);
		org.parceler.InjectionUtil.setField(pl.melvoza.garralix.model.payments.Payment.class, payment, "createdAt", parcel .readString());
		// The marker is read before the value, and the value int is read only for a non-negative
		// marker. So the ints -1 give null, and 1 then 12 give 12.
		org.parceler.InjectionUtil.setField(pl.melvoza.garralix.model.payments.Payment.class, payment, "id", (( parcel .readInt() < 0 ) ? null : Integer.valueOf( parcel .readInt())));
		int size = parcel .readInt();
		java.util.ArrayList<Integer> orderIds;
		// A negative size restores null rather than an empty list, so null and empty come back as
		// different values. A size of 0 gives an empty list.
		if (( size < 0 )) {
			orderIds = null;
		} else {
			orderIds = new java.util.ArrayList<Integer>(size);
			for (int i = 0; i < size; i++) {
				// Each element repeats the marker check, so the ints 2, 1, 4, -1 rebuild [4,
				// null].
				orderIds .add((( parcel .readInt() < 0 ) ? null : Integer.valueOf( parcel .readInt())));
			}
		}
		org.parceler.InjectionUtil.setField(pl.melvoza.garralix.model.payments.Payment.class, payment, "orderIds", orderIds);
		org.parceler.InjectionUtil.setField(pl.melvoza.garralix.model.payments.Payment.class, payment, "paidAt", parcel .readString());
		org.parceler.InjectionUtil.setField(pl.melvoza.garralix.model.payments.Payment.class, payment, "paymentDeclineReason", parcel .readString());
		org.parceler.InjectionUtil.setField(pl.melvoza.garralix.model.payments.Payment.class, payment, "status", parcel .readString());
		org.parceler.InjectionUtil.setField(pl.melvoza.garralix.model.payments.Payment.class, payment, "sum", parcel .readString());
		// Registering under the identity from the parcel lets later references to that int return
		// this same Payment.
		identityMap .put( identity,  payment);
		return payment;
	}

	@Override
	public pl.melvoza.garralix.model.payments.Payment getParcel()
	{
		return payment;
	}

}
