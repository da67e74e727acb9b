/*
 * Success handler for one connection's price request. It stores the emitted list as the
 * connection's prices and clears loadingPrice and priceNotAvailable. It then rebuilds the whole
 * list through the presenter's accessors, so the cheapest-price marks in buildListItems are
 * recomputed. A stored list, even an empty one, stops loadMissingPrices from requesting this
 * connection again.
 */
package app.connections2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.List;

import pl.torrevex.domain.model.Connection;

import kotlin.Unit;

final class PricesLoadedConsumer extends Lambda implements Function1 {
    final Connection connection;
    final ConnectionListPresenter presenter;

    PricesLoadedConsumer(Connection connection, ConnectionListPresenter presenter) {
        super(1);
        this.connection = connection;
        this.presenter = presenter;
    }

    public final void onPricesLoaded(List prices) {
        connection.setLoadingPrice(false);
        connection.setPrices(prices);
        connection.setPriceNotAvailable(false);
        ConnectionListView view = ConnectionListPresenter.accessView(presenter);
        if (view != null) {
            view.setListItems(ConnectionListPresenter.accessBuildListItems(presenter));
        }
    }

    @Override
    public Object invoke(Object object) {
        onPricesLoaded((List)object);
        return Unit.INSTANCE;
    }
}
