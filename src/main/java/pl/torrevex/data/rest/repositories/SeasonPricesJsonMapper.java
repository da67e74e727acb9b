package pl.torrevex.data.rest.repositories;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.data.rest.model.SeasonPricesJson;
import pl.torrevex.domain.model.SeasonPrices;

/**
 * Converts the season prices JSON to SeasonPrices. It holds no state, so one shared INSTANCE
 * serves every request.
 */
final class SeasonPricesJsonMapper extends Lambda implements Function1 {

    public static final SeasonPricesJsonMapper INSTANCE = new SeasonPricesJsonMapper();



    public final SeasonPrices invoke(SeasonPricesJson it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.toDomain();
    }

    @Override
    public Object invoke(Object o) {
        return invoke((SeasonPricesJson) o);
    }

    SeasonPricesJsonMapper() {
        super(1);
    }
}
