/*
 * Holds the orders and the optional payment shown on the payment success screen, and carries them
 * through a Parcel. writeToParcel writes the order count, then each order, then the payment, all
 * as Serializable. The creator reads them back in the same order to build a new instance, so the
 * two methods must change together.
 */
package app.ui.paymentsuccess;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pl.torrevex.domain.model.Payment;

import presentation.order.OrderPresentationModel;

public final class PaymentSuccessArgs extends OrderPresentationModel implements Parcelable {

    public static final Parcelable.Creator<PaymentSuccessArgs> CREATOR = new PaymentSuccessArgsCreator();

    private List orders;

    private Payment payment;

    public PaymentSuccessArgs(List orders, Payment payment) {
        // The same orders and payment are also given to the base class. Orders must be non-null,
        // while payment may be null.
        super(orders, payment, false, 4, (DefaultConstructorMarker) null);
        Intrinsics.checkNotNullParameter(orders, "orders");
        this.orders = orders;
        this.payment = payment;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override // presentation.order.OrderPresentationModel
    public List getOrders() {
        return this.orders;
    }

    @Override // presentation.order.OrderPresentationModel
    public Payment getPayment() {
        return this.payment;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        List<?> orders = this.orders;
        out.writeInt(orders.size());
        Iterator it = orders.iterator();
        while (it.hasNext()) {
            // Each order must be Serializable, or the cast throws ClassCastException.
            out.writeSerializable((Serializable) it.next());
        }
        out.writeSerializable(this.payment);
    }

    public static final class PaymentSuccessArgsCreator implements Parcelable.Creator<PaymentSuccessArgs> {

        @Override
        public final PaymentSuccessArgs createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int size = parcel.readInt();
            List arrayList = new ArrayList(size);
            // Rebuilds the list from the written count; for example, a count of 2 reads two items
            // before the payment.
            for (int i3 = 0; i3 != size; i3++) {
                arrayList.add(parcel.readSerializable());
            }
            // A null payment written by writeToParcel is read back as null.
            return new PaymentSuccessArgs(arrayList, (Payment) parcel.readSerializable());
        }

        @Override
        public final PaymentSuccessArgs[] newArray(int i3) {
            return new PaymentSuccessArgs[i3];
        }
    }
}
