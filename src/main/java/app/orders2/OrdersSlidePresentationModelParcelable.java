/*
 * Holds the orders screen's state for the presenter and writes it to and reads it from a Parcel.
 * writeToParcel and the creator use one fixed field order. Each nullable value has a 0/1 int
 * before it, and each list has a size before its Serializable items. The seven-argument
 * constructor passes its values both to PresentationModel and to this class's own fields, which
 * all accessors here use. equals, hashCode and toString cover the same seven fields.
 */
package app.orders2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import app.presenter.PresentationModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Orders screen state that can be written to a Parcel. The base-class accessors map onto
 * differently named fields: getItems and getOrders return active and archive orders, getLimit
 * returns archiveScrollIndex, getOffset returns archiveOrdersPage, isLoading returns
 * isRefreshingOrders, and setPage sets selectedTab. Setters
 * change only the fields in this class.
 */
public final class OrdersSlidePresentationModelParcelable extends PresentationModel implements Parcelable {
    /**
     * Used by Android to rebuild instances; it must read values in exactly the order writeToParcel
     * writes them.
     */
    public static final Parcelable.Creator<OrdersSlidePresentationModelParcelable> CREATOR = new OrdersSlidePresentationModelCreator();
    private List activeOrders;
    private Integer archiveOrdersPage;
    private Integer archiveScrollIndex;
    private List archiveOrders;
    private boolean isRefreshingOrders;
    private boolean isUserLoggedIn;
    private Integer selectedTab;

    public static final class OrdersSlidePresentationModelCreator implements Parcelable.Creator {
        @Override
        public final OrdersSlidePresentationModelParcelable createFromParcel(Parcel parcel) {
            ArrayList activeOrders;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            Integer archiveOrdersPage = null;
            int selectedTabFlag = parcel.readInt();
            Integer selectedTabValue = selectedTabFlag == 0 ? null : Integer.valueOf(parcel.readInt());
            int activeOrdersFlag = parcel.readInt();
            if (activeOrdersFlag == 0) {
                activeOrders = null;
            } else {
                // A list is read as its size followed by that many items. For example 1, 2, a, b
                // gives a two-item list, and a lone 0 gives null.
                int activeOrdersSize = parcel.readInt();
                activeOrders = new ArrayList(activeOrdersSize);
                int index = 0;
                while (index != activeOrdersSize) {
                    activeOrders.add(parcel.readSerializable());
                    index++;
                }
            }
            // Booleans are stored as ints, and any nonzero value reads as true.
            boolean isRefreshingOrders = parcel.readInt() != 0;
            boolean isUserLoggedIn = parcel.readInt() != 0;
            ArrayList archiveOrders;
            if (parcel.readInt() == 0) {
                archiveOrders = null;
            } else {
                int archiveOrdersSize = parcel.readInt();
                archiveOrders = new ArrayList(archiveOrdersSize);
                int index = 0;
                while (index != archiveOrdersSize) {
                    archiveOrders.add(parcel.readSerializable());
                    index++;
                }
            }
            Integer archiveScrollIndex = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            if (parcel.readInt() != 0) {
                archiveOrdersPage = Integer.valueOf(parcel.readInt());
            }
            return new OrdersSlidePresentationModelParcelable(selectedTabValue, activeOrders, isRefreshingOrders, isUserLoggedIn, archiveOrders, archiveScrollIndex, archiveOrdersPage);
        }

        @Override
        public final OrdersSlidePresentationModelParcelable[] newArray(int size) {
            return new OrdersSlidePresentationModelParcelable[size];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Default-arguments constructor: each set bit in defaultsMask replaces the matching argument with its default
    public OrdersSlidePresentationModelParcelable(Integer selectedTab2, List activeOrders2, boolean isRefreshingOrders2, boolean isUserLoggedIn2, List archiveOrders2, Integer archiveScrollIndex2, Integer archiveOrdersPage2, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit values are 1 selectedTab, 2 activeOrders, 4 isRefreshingOrders, 8 isUserLoggedIn,
        // 0x10 archiveOrders, 0x20 archiveScrollIndex and 0x40 archiveOrdersPage. For example,
        // mask 0x21 resets only selectedTab and archiveScrollIndex.
        this((defaultsMask & 1) != 0 ? null : selectedTab2, (defaultsMask & 2) != 0 ? null : activeOrders2,
                (defaultsMask & 4) != 0 ? false : isRefreshingOrders2, (defaultsMask & 8) != 0 ? false : isUserLoggedIn2,
                (defaultsMask & 0x10) != 0 ? null : archiveOrders2, (defaultsMask & 0x20) != 0 ? null : archiveScrollIndex2,
                (defaultsMask & 0x40) != 0 ? null : archiveOrdersPage2);
    }

    @Override
    public String toString() {
        Integer tab = this.selectedTab;
        List activeOrders = this.activeOrders;
        boolean isRefreshingOrders = this.isRefreshingOrders;
        boolean isUserLoggedIn = this.isUserLoggedIn;
        List archiveOrders = this.archiveOrders;
        Integer archiveScrollIndex = this.archiveScrollIndex;
        Integer archiveOrdersPage = this.archiveOrdersPage;
        return "OrdersSlidePresentationModelParcelable(selectedTab=" + tab + ", activeOrders=" + activeOrders + ", isRefreshingOrders=" + isRefreshingOrders + ", isUserLoggedIn=" + isUserLoggedIn + ", archiveOrders=" + archiveOrders + ", archiveScrollIndex=" + archiveScrollIndex + ", archiveOrdersPage=" + archiveOrdersPage + ")";
    }

    @Override
    public int hashCode() {
        Integer tab = this.selectedTab;
        // Folds the seven fields in constructor order with a multiplier of 31, using 0 for each
        // null, so equal instances hash the same.
        int result = (tab == null ? 0 : tab.hashCode()) * 31;
        List activeOrders = this.activeOrders;
        int result2 = (((result + (activeOrders == null ? 0 : activeOrders.hashCode())) * 31 + Boolean.hashCode(this.isRefreshingOrders)) * 31 + Boolean.hashCode(this.isUserLoggedIn)) * 31;
        List archiveOrders = this.archiveOrders;
        int result3 = (result2 + (archiveOrders == null ? 0 : archiveOrders.hashCode())) * 31;
        Integer archiveScrollIndex = this.archiveScrollIndex;
        int result4 = (result3 + (archiveScrollIndex == null ? 0 : archiveScrollIndex.hashCode())) * 31;
        Integer archiveOrdersPage = this.archiveOrdersPage;
        return result4 + (archiveOrdersPage == null ? 0 : archiveOrdersPage.hashCode());
    }

    @Override
    public boolean equals(Object other) {
        // Compares all seven fields; Intrinsics.areEqual treats two nulls as equal.
        if (this == other) {
            return true;
        }
        if (!(other instanceof OrdersSlidePresentationModelParcelable)) {
            return false;
        }
        OrdersSlidePresentationModelParcelable that = (OrdersSlidePresentationModelParcelable) other;
        if (!Intrinsics.areEqual(this.selectedTab, that.selectedTab)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.activeOrders, that.activeOrders)) {
            return false;
        }
        if (this.isRefreshingOrders != that.isRefreshingOrders) {
            return false;
        }
        if (this.isUserLoggedIn != that.isUserLoggedIn) {
            return false;
        }
        if (!Intrinsics.areEqual(this.archiveOrders, that.archiveOrders)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.archiveScrollIndex, that.archiveScrollIndex)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.archiveOrdersPage, that.archiveOrdersPage)) {
            return false;
        }
        return true;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes the fields in the order createFromParcel reads them. For example, selectedTab 2
        // is written as 1 then 2, and null as a single 0. Every list item must be Serializable for
        // the cast in the loops to succeed.
        Intrinsics.checkNotNullParameter(out, "out");
        Integer num = this.selectedTab;
        if (num == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(num.intValue());
        }
        List listOrNull = this.activeOrders;
        if (listOrNull == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(listOrNull.size());
            for (Serializable item : (List<Serializable>) listOrNull) {
                out.writeSerializable(item);
            }
        }
        out.writeInt(this.isRefreshingOrders ? 1 : 0);
        out.writeInt(this.isUserLoggedIn ? 1 : 0);
        List listOrNull2 = this.archiveOrders;
        if (listOrNull2 == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(listOrNull2.size());
            for (Serializable item2 : (List<Serializable>) listOrNull2) {
                out.writeSerializable(item2);
            }
        }
        Integer num2 = this.archiveScrollIndex;
        if (num2 == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(num2.intValue());
        }
        Integer num3 = this.archiveOrdersPage;
        if (num3 == null) {
            out.writeInt(0);
            return;
        }
        out.writeInt(1);
        out.writeInt(num3.intValue());
    }

    public OrdersSlidePresentationModelParcelable(Integer selectedTab2, List activeOrders2, boolean isRefreshingOrders2, boolean isUserLoggedIn2, List archiveOrders2, Integer archiveScrollIndex2, Integer archiveOrdersPage2) {
        // The base class and the fields here start from the same values.
        super(selectedTab2, activeOrders2, isRefreshingOrders2, isUserLoggedIn2, archiveOrders2, archiveScrollIndex2, archiveOrdersPage2);
        this.selectedTab = selectedTab2;
        this.activeOrders = activeOrders2;
        this.isRefreshingOrders = isRefreshingOrders2;
        this.isUserLoggedIn = isUserLoggedIn2;
        this.archiveOrders = archiveOrders2;
        this.archiveScrollIndex = archiveScrollIndex2;
        this.archiveOrdersPage = archiveOrdersPage2;
    }

    @Override
    public List getItems() {
        return this.activeOrders;
    }

    @Override
    public List getOrders() {
        return this.archiveOrders;
    }

    @Override
    public Integer getLimit() {
        return this.archiveScrollIndex;
    }

    @Override
    public Integer getOffset() {
        return this.archiveOrdersPage;
    }

    @Override
    public boolean isUserLoggedIn() {
        return this.isUserLoggedIn;
    }

    @Override
    public boolean isLoading() {
        return this.isRefreshingOrders;
    }

    @Override
    public void setItems(List list) {
        this.activeOrders = list;
    }

    @Override
    public void setOrders(List list) {
        this.archiveOrders = list;
    }

    @Override
    public void setLimit(Integer num) {
        this.archiveScrollIndex = num;
    }

    @Override
    public void setOffset(Integer num) {
        this.archiveOrdersPage = num;
    }

    @Override
    public void setUserLoggedIn(boolean z) {
        this.isUserLoggedIn = z;
    }

    @Override
    public void setLoading(boolean z) {
        this.isRefreshingOrders = z;
    }

    @Override
    public void setPage(Integer num) {
        this.selectedTab = num;
    }
}
