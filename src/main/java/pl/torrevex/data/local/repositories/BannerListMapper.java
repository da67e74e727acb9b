/*
 * Kotlin function object that turns stored EditableBanner rows into a sorted list of domain Banner
 * objects; BannersRepository.getFavourites passes its shared instance to Single.map.
 */
package pl.torrevex.data.local.repositories;

import app.model2.EditableBanner;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.domain.model.Banner;

final class BannerListMapper extends Lambda<List<? extends Banner>> implements Function1<List<? extends EditableBanner>, List<? extends Banner>> {
    /**
     * It holds no state, so one shared instance serves every call.
     */
    public static final BannerListMapper instance = new BannerListMapper();

    BannerListMapper() {
        // Arity 1 tells the Kotlin Lambda base that invoke takes one argument.
        super(1);
    }

    /**
     * Maps each stored banner to the domain model in input order. The mapped list then passes
     * through CollectionsKt.sorted (by position) before it is returned.
     */
    public final List<Banner> toBannerList(List<? extends EditableBanner> it) {
        Iterable editableBanners = it;
        // collectionSizeOrDefault presizes the list with the input's size, or 10 when the input is
        // not a Collection.
        Collection banners = new ArrayList(CollectionsKt.collectionSizeOrDefault(editableBanners, 10));
        Iterator<EditableBanner> it2 = editableBanners.iterator();
        while (it2.hasNext()) {
            banners.add(it2.next().toBanner());
        }

        // sorted returns a new list in natural order, so Banner must be Comparable; an empty input
        // gives an empty list.
        return CollectionsKt.sorted(banners);
    }

    @Override
    public List<? extends Banner> invoke(List<? extends EditableBanner> list) {
        return toBannerList(list);
    }
}
