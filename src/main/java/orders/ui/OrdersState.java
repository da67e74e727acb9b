/*
 * Holds the orders screen's mutable state: active and archived order lists, login flag, an
 * optional archive id, the archive page, the scroll position and whether the archive has loaded.
 * The same values also go to the ReservationListModel superclass at construction. State survives
 * recreation through Parcelable: writeToParcel writes the fields in a fixed order, and
 * OrdersStateCreator reads them back in exactly that order. List elements travel as Serializable
 * objects.
 */
package orders.ui;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.reservation.ReservationListModel;

/**
 * Parcelable screen state. The getter names differ from the fields: getPageIndex is archivePage
 * and getPosition is archiveScrollPosition.
 */
public final class OrdersState extends ReservationListModel implements Parcelable {
    /**
     * The Creator that Android uses to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<OrdersState> CREATOR = new OrdersStateCreator();
    private List orders;
    private final boolean isUserLoggedIn;
    private Long archiveId;
    private int archivePage;
    private int archiveScrollPosition;
    private boolean isArchiveLoaded;
    private List archiveOrders;

    public OrdersState(List orders, boolean isUserLoggedIn, Long archiveId, List archiveOrders, int archivePage, int archiveScrollPosition, boolean isArchiveLoaded) {
        // The superclass takes the same values in a different argument order, so a reorder here
        // must match its signature.
        super(orders, archiveId, archiveOrders, archivePage, isUserLoggedIn, isArchiveLoaded, archiveScrollPosition);
        Intrinsics.checkNotNullParameter(orders, "orders");
        Intrinsics.checkNotNullParameter(archiveOrders, "archiveOrders");
        this.orders = orders;
        this.isUserLoggedIn = isUserLoggedIn;
        this.archiveId = archiveId;
        this.archiveOrders = archiveOrders;
        this.archivePage = archivePage;
        this.archiveScrollPosition = archiveScrollPosition;
        this.isArchiveLoaded = isArchiveLoaded;
    }

    public List getArchiveOrders() {
        return this.archiveOrders;
    }

    public int getPageIndex() {
        return this.archivePage;
    }

    public int getPosition() {
        return this.archiveScrollPosition;
    }

    public List getOrders() {
        return this.orders;
    }

    public int describeContents() {
        return 0;
    }

    public boolean isArchiveLoaded() {
        return this.isArchiveLoaded;
    }

    public boolean isUserLoggedIn() {
        return this.isUserLoggedIn;
    }

    /**
     * The setters assign only the fields of this class.
     */
    public void setArchiveOrders(List list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.archiveOrders = list;
    }

    public void setPageIndex(int i) {
        this.archivePage = i;
    }

    public void setPosition(int i) {
        this.archiveScrollPosition = i;
    }

    public void setArchiveLoaded(boolean z) {
        this.isArchiveLoaded = z;
    }

    public void setOrders(List list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.orders = list;
    }

    /**
     * The field order here is the wire format and must match createFromParcel exactly. Each list
     * is written as a count followed by its elements.
     */
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        List<Serializable> list = this.orders;
        out.writeInt(list.size());
        for (Serializable serializable : list) {
            // Each element is written with writeSerializable, so it has to be Serializable.
            // Otherwise the cast fails with a ClassCastException.
            out.writeSerializable(serializable);
        }
        out.writeInt(this.isUserLoggedIn ? 1 : 0);
        Long l = this.archiveId;
        // A nullable Long is written as a presence flag, then the value. For example, null writes
        // a single 0, and 42 writes 1 and then 42L.
        if (l == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeLong(l.longValue());
        }

        List list2 = this.archiveOrders;
        out.writeInt(list2.size());

        Iterator it = list2.iterator();
        while (it.hasNext()) {
            out.writeSerializable((Serializable) it.next());
        }

        out.writeInt(this.archivePage);
        out.writeInt(this.archiveScrollPosition);
        // Booleans travel as ints, 1 for true and 0 for false.
        out.writeInt(this.isArchiveLoaded ? 1 : 0);
    }

    public static final class OrdersStateCreator implements Parcelable.Creator {
        public final OrdersState createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int size = parcel.readInt();
            ArrayList arrayList = new ArrayList(size);
            // Reads the count written first, then that many elements, and builds a fresh
            // ArrayList.
            for (int i = 0; i != size; i++) {
                arrayList.add(parcel.readSerializable());
            }

            boolean z = parcel.readInt() != 0;
            // The presence flag decides whether a long follows. Zero means no long was written, so
            // none is read.
            Long lValueOf = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
            int size2 = parcel.readInt();
            ArrayList arrayList2 = new ArrayList(size2);
            for (int i2 = 0; i2 != size2; i2++) {
                arrayList2.add(parcel.readSerializable());
            }
            // Java evaluates arguments left to right, so the three trailing readInt calls yield
            // page, position and loaded flag in their written order.
            return new OrdersState(arrayList, z, lValueOf, arrayList2, parcel.readInt(), parcel.readInt(), parcel.readInt() != 0);
        }

        public final OrdersState[] newArray(int i) {
            return new OrdersState[i];
        }

    }

    // Default-argument constructor: bits in mask select defaults for orders, archiveId and isArchiveLoaded.
    public OrdersState(List orders, boolean isUserLoggedIn, Long archiveId,
                       List archiveOrders, int archivePage, int archiveScrollPosition, boolean isArchiveLoaded,
                       int mask, DefaultConstructorMarker marker) {
        // For example, createSavedState passes mask 64. That keeps the given orders and archiveId
        // and sets isArchiveLoaded to false.
        this((mask & 1) != 0 ? CollectionsKt.emptyList() : orders,
                isUserLoggedIn,
                (mask & 4) != 0 ? null : archiveId,
                archiveOrders,
                archivePage,
                archiveScrollPosition,
                (mask & 64) != 0 ? false : isArchiveLoaded);
    }
}
