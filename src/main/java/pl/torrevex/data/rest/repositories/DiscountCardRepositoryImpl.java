/*
 * Implements PasswordApi by fetching discount cards for a birthday from TorrevexService and
 * mapping the response to domain objects with DiscountCardListMapper.
 */
package pl.torrevex.data.rest.repositories;

import data.api.TorrevexService;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import app.data.api.PasswordApi;

public final class DiscountCardRepositoryImpl implements PasswordApi {
    private final TorrevexService apiService;

    public DiscountCardRepositoryImpl(TorrevexService torrevexApiService) {
        Intrinsics.checkNotNullParameter(torrevexApiService, "torrevexApiService");
        this.apiService = torrevexApiService;
    }

    @Override
    public Single resetPassword(String birthday) {
        Intrinsics.checkNotNullParameter(birthday, "birthday");
        // The birthday string is passed to the service as given, with no format check here. The
        // request starts only when the returned Single is subscribed, and a failed request reaches
        // the subscriber unmapped.
        Single singleDiscountCards = this.apiService.getDiscountCards(birthday);
        DiscountCardListMapper discountCardListMapper = DiscountCardListMapper.INSTANCE;
        Single discounts = singleDiscountCards.map(it -> {
            Object result = discountCardListMapper.invoke(it);
            return result;
        });
        Intrinsics.checkNotNullExpressionValue(discounts, "map(...)");
        return discounts;
    }
}
