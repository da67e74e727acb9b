/*
 * Error handler for one connection's price request. It clears the loadingPrice flag so that
 * loadPriceFor can request again, and marks the price as not available. It then rebuilds the whole
 * list through the presenter's static accessors so the row reflects the change. The prices stay
 * null, so the next loadMissingPrices tries this connection again.
 */
package app.connections2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import pl.torrevex.domain.model.Connection;

import kotlin.Unit;

final class PriceFailedConsumer extends Lambda implements Function1 {
    final Connection connection;
    final ConnectionListPresenter presenter;

    PriceFailedConsumer(Connection connection, ConnectionListPresenter presenter) {
        super(1);
        this.connection = connection;
        this.presenter = presenter;
    }

    public final void onPriceFailed(Throwable throwable) {
        connection.setLoadingPrice(false);
        connection.setPriceNotAvailable(true);
        ConnectionListView view = ConnectionListPresenter.accessView(presenter);
        if (view != null) {
            view.setListItems(ConnectionListPresenter.accessBuildListItems(presenter));
        }
    }

    @Override
    public Object invoke(Object object) {
        onPriceFailed((Throwable)object);
        return Unit.INSTANCE;
    }
}
