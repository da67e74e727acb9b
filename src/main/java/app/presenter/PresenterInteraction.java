/*
 * Screen events passed to Presenter.handleInteraction, which picks the action by instanceof.
 * LoadMore asks for the next page, and Restore writes orders, offset and limit into the model.
 * ItemsLoaded replaces the items, PageChanged sets the page and LimitChanged the limit. The
 * private constructor means only the nested classes here can extend it.
 */
package app.presenter;

import java.io.Serializable;
import java.util.List;

/**
 * Описывает действия Presenter для МVP.
 */
public abstract class PresenterInteraction implements Serializable {

    private PresenterInteraction() {}

    /**
     * Пользователь запрашивает подгружку дополнительных элементов.
     */
    public static final class LoadMore extends PresenterInteraction {
        /**
         * Carries no data, so the one shared instance is all callers need. loadMore ignores it
         * while a page is loading or the user is signed out.
         */
        public static final LoadMore INSTANCE = new LoadMore();

        private LoadMore() {}
    }

    /**
     * Восстановление состояния экрана.
     */
    public static final class Restore extends PresenterInteraction {
        private final List orders;
        private final int offset;
        private final int limit;

        /**
         * Offset and limit are primitives, unlike the model's Integer fields, so a restore always
         * writes non-null values for them.
         */
        public Restore(List orders, int offset, int limit) {
            this.orders = orders;
            this.offset = offset;
            this.limit = limit;
        }

        public final List getOrders() { return orders; }

        public final int getOffset() { return offset; }

        public final int getLimit() { return limit; }
    }

    /**
     * Установка нового списка элементов.
     */
    public static final class ItemsLoaded extends PresenterInteraction {
        private final List orders;

        public ItemsLoaded(List orders) {
            this.orders = orders;
        }

        public final List getOrders() { return orders; }
    }

    /**
     * Выбор новой страницы.
     */
    public static final class PageChanged extends PresenterInteraction {
        private final int page;

        public PageChanged(int page) {
            this.page = page;
        }

        public final int getPage() { return page; }
    }

    /**
     * Установка нового лимита.
     */
    public static final class LimitChanged extends PresenterInteraction {
        private final int limit;

        public LimitChanged(int limit) {
            this.limit = limit;
        }

        public final int getLimit() { return limit; }
    }
}
