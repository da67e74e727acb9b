/*
 * Lists the operations OrdersSlideFragment implements to show orders and progress and to report
 * page and refresh events.
 */
package app.orders2;

import java.util.List;

public interface OrdersSlideView {
    void onPageSelected(int i);

    void hideProgress();

    void showOrders(List list);

    void showProgress();

    void showArchiveOrders(List list, int i, int i2);

    void onRefreshRequested();
}
