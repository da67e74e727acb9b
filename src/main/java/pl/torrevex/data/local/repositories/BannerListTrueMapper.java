/*
 * Function object that ignores the list it gets and always returns true;
 * BannersRepository.saveFavourites uses it to turn a successful insert into a success flag.
 */
package pl.torrevex.data.local.repositories;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class BannerListTrueMapper extends Lambda<Boolean> implements Function1<List, Boolean> {
    public static final BannerListTrueMapper instance = new BannerListTrueMapper();

    BannerListTrueMapper() {
        super(1);
    }

    public final Boolean toTrue(List it) {
        return true;
    }

    @Override
    public Boolean invoke(List list) {
        return toTrue(list);
    }
}
