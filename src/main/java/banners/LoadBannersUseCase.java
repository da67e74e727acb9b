/*
 * Fetches banners from AnnouncementsApi, loads an image stream for each through ContactApi, stores
 * them through FavouritesApi and reports the outcome as a Boolean. createSingle chains the steps:
 * attachImages fans out one loadBannerImage Single per banner and zips them, saveBanners waits on
 * getRecentStations before saving, and any error on the way becomes false instead of an error
 * signal.
 */
package banners;

import app.data.api.AnnouncementsApi;
import app.data.api.ContactApi;
import app.data.api.FavouritesApi;

import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;

import app.usecase2.SingleUseCase;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import pl.torrevex.domain.model.Banner;

public final class LoadBannersUseCase extends SingleUseCase {
    private final FavouritesApi bannersLocalRepository;
    private final AnnouncementsApi bannersRemoteRepository;
    private final ContactApi imageRepository;

    public LoadBannersUseCase(FavouritesApi bannersLocalRepository, AnnouncementsApi bannersRemoteRepository, ContactApi imageRepository, SingleProvider executionThread, SingleFactory postExecutionThread) {
        super(executionThread, postExecutionThread);
        Intrinsics.checkNotNullParameter(bannersLocalRepository, "bannersLocalRepository");
        Intrinsics.checkNotNullParameter(bannersRemoteRepository, "bannersRemoteRepository");
        Intrinsics.checkNotNullParameter(imageRepository, "imageRepository");
        Intrinsics.checkNotNullParameter(executionThread, "executionThread");
        Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
        this.bannersLocalRepository = bannersLocalRepository;
        this.bannersRemoteRepository = bannersRemoteRepository;
        this.imageRepository = imageRepository;
    }

    /**
     * Sets the image stream on the given banner itself and emits that same instance; an image-load
     * error is not caught here and fails the zip in attachImages.
     */
    private Single loadBannerImage(final Banner banner) {
        Single single = this.imageRepository.sendContactMessage(banner.getImageUrl()).map(new Function<InputStream, Banner>() {
            @Override
            public final Banner apply(InputStream image) {
                Intrinsics.checkNotNullParameter(image, "image");
                banner.setImageStream(image);
                return banner;
            }
        });
        Intrinsics.checkNotNullExpressionValue(single, "map(...)");
        return single;
    }

    private Single attachImages(List list) {
        Single single;
        // An empty list skips zip entirely and is emitted as it is.
        if (list.isEmpty()) {
            single = Single.just(list);
            Intrinsics.checkNotNull(single);
        } else {
            // Presized to the list size, falling back to 10 only for a non-Collection iterable.
            Collection imageLoads = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (Banner banner : (Iterable<Banner>) list) {
                imageLoads.add(loadBannerImage(banner));
            }
            Function1 bannerFilter = BannerFilter.INSTANCE;
            // zip waits for every image load and hands their results as an Object array to
            // BannerFilter; one failed load fails the whole zip, which createSingle turns into
            // false.
            single = Single.zip(imageLoads, objects -> bannerFilter.invoke(objects));
        }
        return single;
    }

    private Single saveBanners(List banners) {
        // The getRecentStations result is ignored; it only sequences the save after that call
        // succeeds, and its failure skips the save.
        Single single = this.bannersLocalRepository.getRecentStations().flatMap(result -> this.bannersLocalRepository.saveFavourites(banners));
        Intrinsics.checkNotNullExpressionValue(single, "flatMap(...)");
        return single;
    }

    @Override
    protected Single createSingle() {
        // onErrorReturn comes last so failures in fetching, image loading or saving all end as
        // false, while success maps to true whatever saveFavourites emitted.
        Single<Boolean> singleAnnouncements = this.bannersRemoteRepository.getAnnouncements().flatMap(banners -> attachImages((List) banners)).flatMap(banners -> saveBanners((List) banners)).map(saved -> AlwaysTrue.INSTANCE.invoke(saved)).onErrorReturn(error -> Boolean.FALSE);
        Intrinsics.checkNotNullExpressionValue(singleAnnouncements, "onErrorReturn(...)");
        return singleAnnouncements;
    }
}
