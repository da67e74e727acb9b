/*
 * Serves FavouritesApi from the banner DAO of DictionariesDb, converting between stored
 * EditableBanner rows and domain Banner objects. Each method builds a lazy RxJava Single from a
 * DAO call and a mapping through a shared function object. Three of them add an onErrorReturn
 * fallback that turns any failure into an empty list or false. deleteFavourite has no fallback.
 */
package pl.torrevex.data.local.repositories;

import app.catalog.BannerDao;

import app.model2.EditableBanner;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import pl.torrevex.data.database.DictionariesDb;
import pl.torrevex.data.database.UserDb;
import pl.torrevex.domain.model.Banner;

import app.data.api.FavouritesApi;

public final class BannersRepository implements FavouritesApi {
    private final DictionariesDb dictionariesDb;
    private final UserDb userDao;

    public BannersRepository(DictionariesDb dictionariesDb, UserDb userDb) {
        this.dictionariesDb = dictionariesDb;
        this.userDao = userDb;
    }

    @Override
    public Single getFavourites() {
        Single bannerList = this.dictionariesDb.getCityDao().getAll();
        final Function1 mapEditableList = BannerListMapper.instance;
        Single map2 = bannerList.map(p0 -> mapEditableList.invoke(p0));
        // Any read or mapping error becomes an empty list, so a subscriber cannot tell a failure
        // from an empty table.
        Single onErrorReturn = map2.onErrorReturn(p0 -> BannersRepository.emptyListOnError((Throwable) p0));

        return onErrorReturn;
    }

    public static final List emptyListOnError(Throwable it) {
        return CollectionsKt.emptyList();
    }

    @Override
    public Single getRecentStations() {
        Single deleteAll = this.dictionariesDb.getCityDao().deleteAll();
        final Function1 toTrue = BooleanTrueMapper.instance;
        // deleteAll emits an Integer count, which is discarded, so success gives true for any
        // count, zero included.
        Single map2 = deleteAll.map(p0 -> toTrue.invoke(p0));
        Single onErrorReturn = map2.onErrorReturn(p0 -> BannersRepository.falseOnClearError((Throwable) p0));

        return onErrorReturn;
    }

    public static final Boolean falseOnClearError(Throwable it) {
        return false;
    }

    @Override
    public Single saveFavourites(List banners) {
        BannerDao bannerDao = this.dictionariesDb.getCityDao();
        List<Banner> bannerList = banners;
        // Each domain banner is wrapped in an EditableBanner, in input order, before a single
        // insertAll call; an empty input still calls insertAll.
        Collection entities = new ArrayList(CollectionsKt.collectionSizeOrDefault(bannerList, 10));
        Iterator<Banner> it = bannerList.iterator();
        while (it.hasNext()) {
            entities.add(new EditableBanner(it.next()));
        }
        Single insertAll = bannerDao.insertAll((List) entities);
        final Function1 mapTrue = BannerListTrueMapper.instance;
        Single map2 = insertAll.map(p0 -> mapTrue.invoke(p0));
        // Any error maps to false, whatever the list insertAll would have emitted.
        Single onErrorReturn = map2.onErrorReturn(p0 -> BannersRepository.falseOnSaveError((Throwable) p0));

        return onErrorReturn;
    }

    public static final Boolean falseOnSaveError(Throwable it) {
        return false;
    }

    @Override
    public Single deleteFavourite(long id) {
        Single banner = this.dictionariesDb.getCityDao().getById(id);
        final Function1 toBanner = BannerMapper.instance;
        // No onErrorReturn is attached, so a failed lookup reaches the subscriber as an error.
        Single map2 = banner.map(p0 -> toBanner.invoke(p0));

        return map2;
    }
}
