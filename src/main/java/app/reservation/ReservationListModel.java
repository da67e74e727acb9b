/*
 * Abstract serializable state for a reservation list: current orders, archive orders, selected
 * order id, page index, archive flag, loading flag and scroll position. The constructor sets the
 * fields; reading and changing them goes through abstract accessors that subclasses implement, and
 * ReservationPresenter works only through those accessors.
 */
package app.reservation;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ReservationListModel implements Serializable {
    @NotNull
    private List orders;
    @Nullable
    private Long selectedOrderId;
    @NotNull
    private List archiveOrders;
    private int pageIndex;
    private final boolean showArchive;

    public abstract boolean isArchiveLoaded();

    private boolean loading;
    private int position;

    /**
     * Both order lists must be non-null or the constructor throws; selectedOrderId may be null
     * when no order is selected.
     */
    public ReservationListModel(@NotNull List orders, @Nullable Long selectedOrderId, @NotNull List archiveOrders, int pageIndex, boolean showArchive, boolean isLoading, int position) {
        Intrinsics.checkNotNullParameter(orders, "orders");
        Intrinsics.checkNotNullParameter(archiveOrders, "archiveOrders");
        this.orders = orders;
        this.selectedOrderId = selectedOrderId;
        this.archiveOrders = archiveOrders;
        this.pageIndex = pageIndex;
        this.showArchive = showArchive;
        this.loading = isLoading;
        this.position = position;
    }

    public abstract List getOrders();

    public abstract void setOrders(List orders);

    public abstract List getArchiveOrders();

    public abstract void setArchiveOrders(List archiveOrders);

    public abstract int getPosition();

    public abstract void setPosition(int position);

    public abstract int getPageIndex();

    public abstract void setPageIndex(int pageIndex);

    public abstract boolean isUserLoggedIn();

    public abstract void setArchiveLoaded(boolean archiveLoaded);
}
