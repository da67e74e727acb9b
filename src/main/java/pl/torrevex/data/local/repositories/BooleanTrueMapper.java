/*
 * Function object that discards the Integer it receives and returns true;
 * BannersRepository.getRecentStations uses it to turn the count from deleteAll into a success
 * flag.
 */
package pl.torrevex.data.local.repositories;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class BooleanTrueMapper extends Lambda<Boolean> implements Function1<Integer, Boolean> {
    public static final BooleanTrueMapper instance = new BooleanTrueMapper();

    BooleanTrueMapper() {
        super(1);
    }

    public final Boolean mapToTrue(Integer it) {
        return true;
    }

    @Override
    public Boolean invoke(Integer num) {
        return mapToTrue(num);
    }
}
