/*
 * Implements AddressApi with special-event requests: findAddress fetches one event by slug and
 * getAddresses fetches all of them. Results are mapped to domain objects by SpecialEventMapper or
 * SpecialEventListMapper respectively. Both requests go through logoutApiService, and each
 * returned Single starts its request only when subscribed.
 */
package pl.torrevex.data.rest.repositories;

import data.api.TorrevexService;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import app.data.api.AddressApi;

public final class SpecialEventRepositoryImpl implements AddressApi {
    private final TorrevexService apiService;
    private final TorrevexService logoutApiService;

    /**
     * Both services must be non-null; the constructor fails with an exception that names the first
     * missing one.
     */
    public SpecialEventRepositoryImpl(TorrevexService apiService, TorrevexService logoutApiService) {
        Intrinsics.checkNotNullParameter(apiService, "apiService");
        Intrinsics.checkNotNullParameter(logoutApiService, "logoutApiService");
        this.apiService = apiService;
        this.logoutApiService = logoutApiService;
    }

    @Override
    public Single findAddress(String slug) {
        Intrinsics.checkNotNullParameter(slug, "slug");
        // The slug is passed to the service unchanged.
        Single specialEvent = this.logoutApiService.getSpecialEvent(slug);
        SpecialEventMapper specialEventMapper = SpecialEventMapper.INSTANCE;
        Single specialEvent2 = specialEvent.map(it -> {
            Object result = specialEventMapper.invoke(it);
            return result;
        });
        Intrinsics.checkNotNullExpressionValue(specialEvent2, "map(...)");
        return specialEvent2;
    }

    @Override
    public Single getAddresses() {
        Single all = this.logoutApiService.getSpecialEvents();
        SpecialEventListMapper specialEventListMapper = SpecialEventListMapper.INSTANCE;
        Single list = all.map(it -> {
            Object result = specialEventListMapper.invoke(it);
            return result;
        });
        Intrinsics.checkNotNullExpressionValue(list, "map(...)");
        return list;
    }
}
