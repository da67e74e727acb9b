/*
 * Reads discounts from DictionariesDb through the DAO returned by getPostalCodeDao and turns the
 * stored rows into Discount values inside RxJava Single streams. getSeatsByCount converts one row
 * with DiscountMapper, and getSeatMap converts the whole list with DiscountListMapper. The
 * repository keeps no state beyond the database handle it is given.
 */
package app.discount;

import app.data.api.SeatsApi;

import io.reactivex.Single;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import pl.torrevex.data.database.DictionariesDb;
import pl.torrevex.domain.model.Discount;

public final class DiscountRepository implements SeatsApi {

    private final DictionariesDb dictionariesDb;

    public DiscountRepository(DictionariesDb dictionariesDb) {
        Intrinsics.checkNotNullParameter(dictionariesDb, "dictionariesDb");
        this.dictionariesDb = dictionariesDb;
    }

    /**
     * Adapters called inside the map lambdas: each rejects a null mapper or value, then casts the
     * mapper's result, so a result of another type fails with ClassCastException inside the
     * stream.
     */
    private static final Discount mapDiscount(Function1 mapper, Object obj) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        Intrinsics.checkNotNullParameter(obj, "p0");
        return (Discount) mapper.invoke(obj);
    }

    private static final List mapDiscountList(Function1 mapper, Object obj) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        Intrinsics.checkNotNullParameter(obj, "p0");
        return (List) mapper.invoke(obj);
    }

    @Override
    public Single getSeatsByCount(int i) {
        // The int argument is passed unchanged to the DAO as the row id.
        Single byId = this.dictionariesDb.getPostalCodeDao().getById(i);
        final DiscountMapper discountMapper = DiscountMapper.INSTANCE;
        Single map = byId.map(obj -> mapDiscount(discountMapper, obj));
        Intrinsics.checkNotNullExpressionValue(map, "map(...)");
        return map;
    }

    @Override
    public Single getSeatMap() {
        Single all = this.dictionariesDb.getPostalCodeDao().getAll();
        final DiscountListMapper discountListMapper = DiscountListMapper.INSTANCE;
        Single map = all.map(obj -> mapDiscountList(discountListMapper, obj));
        Intrinsics.checkNotNullExpressionValue(map, "map(...)");
        return map;
    }
}
