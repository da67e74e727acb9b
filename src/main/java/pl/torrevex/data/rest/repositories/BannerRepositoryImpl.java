/*
 * Fetches banners from TorrevexService and delivers them to subscribers as a list of domain
 * objects, implementing AnnouncementsApi. The response passes through BannerListMapper. Any
 * failure goes to fallbackOn404, which turns an HTTP 404 into an empty list and rethrows anything
 * else so that it reaches the subscriber as an error. Nothing runs until the returned Single is
 * subscribed.
 */
package pl.torrevex.data.rest.repositories;

import data.api.TorrevexService;

import io.reactivex.Single;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.data.api.AnnouncementsApi;

import retrofit2.HttpException;

public final class BannerRepositoryImpl implements AnnouncementsApi {
    public static final Companion Companion = new Companion(null);

    private final TorrevexService apiService;

    public BannerRepositoryImpl(TorrevexService torrevexApiService) {
        Intrinsics.checkNotNullParameter(torrevexApiService, "torrevexApiService");
        this.apiService = torrevexApiService;
    }

    @Override
    public Single getAnnouncements() {
        Single banners = this.apiService.getBanners();
        BannerListMapper bannerListMapper = BannerListMapper.INSTANCE;
        Single mapped = banners.map(it -> {
            Object obj = bannerListMapper.invoke(it);
            return (List) obj;
        });
        // This sits after map, so it also catches errors thrown by the mapper. Errors that are
        // passed on reach subscribers as the original Throwable.
        Single single = mapped.onErrorResumeNext(it -> {
            try {
                // For example, an HttpException with code 404 yields Single.just of an empty list.
                // Code 500 or an IOException is rethrown by fallbackOn404 and caught just below.
                return Single.just(fallbackOn404((Throwable) it));
            } catch (Throwable error) {
                // Turns the rethrown Throwable back into an error signal instead of letting it
                // escape the resume function.
                return Single.error(error);
            }
        });
        Intrinsics.checkNotNullExpressionValue(single, "onErrorResumeNext(...)");
        return single;
    }

    // A 404 response means there are no banners; every other error is passed on.
    private static final List fallbackOn404(Throwable it) {
        HttpException exception;
        Intrinsics.checkNotNullParameter(it, "it");
        if (it instanceof HttpException) {
            exception = (HttpException) it;
        } else {
            exception = null;
        }
        HttpException httpException = exception;
        // A non-HTTP error leaves httpException null, so it takes the same rethrow path as a
        // non-404 code.
        if (httpException == null || httpException.code() != 404) {
            throw BannerRepositoryImpl.<RuntimeException>sneakyThrow(it);
        }
        return CollectionsKt.emptyList();
    }

    // Rethrows any Throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
