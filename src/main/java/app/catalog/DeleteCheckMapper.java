/*
 * Second stage of OrderService.deleteOrders. It is built with the resolved ids and the service,
 * then applied to the first stage's result, and it starts four more deletes on the same ids. It
 * emits true once all four succeed; the incoming Boolean is only null-checked.
 */
package app.catalog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.List;

final class DeleteCheckMapper extends Lambda implements Function1 {

    private final OrderService service;

    private final List idsToDelete;

    DeleteCheckMapper(List idsToDelete, OrderService service) {
        super(1);

        this.idsToDelete = idsToDelete;
        this.service = service;
    }

    /**
     * Builds the four delete Singles and zips them, so they run concurrently and the first error
     * fails the whole stage.
     */
    public final SingleSource deleteAll(Boolean it) {
        Intrinsics.checkNotNullParameter(it, "it");
        final Single deletedPtu = this.service.deletePtus(this.idsToDelete);
        final Single noExtras = this.service.deleteExtrasBy(this.idsToDelete);
        final Single deleted1 = this.service.deleteExtras(this.idsToDelete);
        final Single deleted = this.service.deleteOwners(this.idsToDelete);
        return Single.zip(deletedPtu, noExtras, deleted1, deleted,
               (__, ___, ____, ______) -> checkDeletes(ConstantTrueQuad.INSTANCE, __, ___, ____, ______));
    }

    /**
     * Null-checks the combiner and all four values, then delegates to the combiner. With
     * ConstantTrueQuad, all four values must be Integers.
     */
    private static Boolean checkDeletes(Function4 combiner, Object p1, Object p2, Object p3, Object p4) {
        Intrinsics.checkNotNullParameter(combiner, "$tmp0");
        Intrinsics.checkNotNullParameter(p1, "p0");
        Intrinsics.checkNotNullParameter(p2, "p1");
        Intrinsics.checkNotNullParameter(p3, "p2");
        Intrinsics.checkNotNullParameter(p4, "p3");
        return ((Boolean) combiner.invoke(p1, p2, p3, p4));
    }

    @Override
    public Object invoke(Object o) {
        return deleteAll((Boolean) o);
    }
}
