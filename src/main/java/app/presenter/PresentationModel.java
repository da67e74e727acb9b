/*
 * Holds the order-list screen state that Presenter reads and writes across binds: items, the login
 * flag, orders, offset, limit, the loading flag and the page. Every accessor is abstract, so a
 * subclass decides where the values are kept.
 */
package app.presenter;

import java.io.Serializable;
import java.util.List;

/**
 * Контейнер для данных, отображаемых в UI.
 * Содержит состояние списка заказов.
 */
public abstract class PresentationModel implements Serializable {

    public static final Companion Companion = new Companion();

    private Integer page;
    private List items;
    private boolean hasMore;
    private boolean loading;
    private List orders;
    private Integer offset;
    private Integer limit;

    public PresentationModel(Integer page, List items, boolean hasMore, boolean loading, List orders, Integer offset, Integer limit) {
        this.page = page;
        this.items = items;
        this.hasMore = hasMore;
        this.loading = loading;
        this.orders = orders;
        this.offset = offset;
        this.limit = limit;
    }

    // region Public API

    public abstract List getItems();
    /**
     * Presenter.bind treats a null items list as no saved state and starts the login check and
     * load. A non-null list, even an empty one, is redrawn as it is.
     */
    public abstract void setItems(List items);

    public abstract boolean isUserLoggedIn();
    public abstract void setUserLoggedIn(boolean isUserLoggedIn);

    public abstract List getOrders();
    public abstract void setOrders(List orders);

    public abstract Integer getOffset();
    public abstract void setOffset(Integer offset);

    public abstract Integer getLimit();
    public abstract void setLimit(Integer limit);

    /**
     * While this is true, loadMore starts no new page request. Presenter clears it on both the
     * success and the error path of that request.
     */
    public abstract boolean isLoading();
    public abstract void setLoading(boolean loading);
    // endregion

    // region Page ID Management

    /**
     * Текущая страница списка заказов.
     */
    public abstract void setPage(Integer page);
    // endregion

    public static final class Companion {
        private Companion() {}
    }
}
