/*
 * Records in the shared ClientApi.flags whether a loaded page of orders is non-empty, acting only
 * when constructed with page 1.
 */
package pl.torrevex.data.rest.repositories;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;

import app.data.api.ClientApi;

final class OrdersNonEmptyReporter extends Lambda implements Function1 {
    final int page;

    OrdersNonEmptyReporter(int i) {
        super(1);
        this.page = i;
    }

    public final void reportOrdersNonEmpty(List list) {
        // Only the first page tells whether any orders exist.
        if (this.page == 1) {
            ClientApi.ClientApiFlags flags = ClientApi.flags;
            // Page 1 must carry a non-null list; later pages skip this check.
            Intrinsics.checkNotNull(list);
            flags.setHasOrders(!((Collection) list).isEmpty());
        }
    }

    @Override
    public Object invoke(Object obj) {
        reportOrdersNonEmpty((List) obj);
        // Returns Unit because Function1 requires a result, which doOnSuccess ignores.
        return Unit.INSTANCE;
    }
}
