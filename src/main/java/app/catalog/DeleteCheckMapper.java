package app.catalog;

import K4.l_2;
import K4.r_2;

import L4.m_2;
import L4.n_2;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.List;

/**
 * Second round of deleteOrders. It runs only after the first seven deletes succeed, and it uses
 * the same id list.
 */
final class DeleteCheckMapper extends n_2 implements l_2 {

    private final OrderService service;

    private final List idsToDelete;

    DeleteCheckMapper(List idsToDelete, OrderService service) {
        super(1);

        this.idsToDelete = idsToDelete;
        this.service = service;
    }

    /**
     * The incoming Boolean is not used. Each of the four deletes must emit an Integer for the
     * combiner's casts.
     */
    public final SingleSource deleteAll(Boolean it) {
        m_2.g(it, "it");
        final Single deletedPtu = this.service.deletePtus(this.idsToDelete);
        final Single noExtras = this.service.deleteExtrasBy(this.idsToDelete);
        final Single deleted1 = this.service.deleteExtras(this.idsToDelete);
        final Single deleted = this.service.deleteOwners(this.idsToDelete);
        return Single.zip(deletedPtu, noExtras, deleted1, deleted,
               (__, ___, ____, ______) -> checkDeletes(ConstantTrueQuad.INSTANCE, __, ___, ____, ______));
    }

    /**
     * Passes the four results to the combiner unchanged.
     */
    private static Boolean checkDeletes(r_2 combiner, Object p1, Object p2, Object p3, Object p4) {
        m_2.g(combiner, "$tmp0");
        m_2.g(p1, "p0");
        m_2.g(p2, "p1");
        m_2.g(p3, "p2");
        m_2.g(p4, "p3");
        return ((Boolean) combiner.v(p1, p2, p3, p4));
    }

    @Override
    public Object m(Object o) {
        return deleteAll((Boolean) o);
    }
}
