/*
 * Rx use case that passes one birthday string, fixed at construction, to PasswordApi.resetPassword
 * and returns that call's Single. The thread providers are handed to the SingleUseCase base.
 */
package app.usecase;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import app.data.api.PasswordApi;
import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;
import app.usecase2.SingleUseCase;

public final class GetDiscountCardsByBirthdayUseCase extends SingleUseCase {
    /**
     * The constructor requires it to be non-null, but its format is never checked here;
     * resetPassword receives it exactly as given.
     */
    private final String birthday;
    private final PasswordApi discountCardsRepository;

    public GetDiscountCardsByBirthdayUseCase(String birthday, PasswordApi discountCardsRepository, SingleProvider executionThread, SingleFactory postExecutionThread) {
        Intrinsics.checkNotNullParameter(birthday, "birthday");
        Intrinsics.checkNotNullParameter(discountCardsRepository, "discountCardsRepository");
        Intrinsics.checkNotNullParameter(executionThread, "executionThread");
        Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
        super(executionThread, postExecutionThread);
        this.birthday = birthday;
        this.discountCardsRepository = discountCardsRepository;
    }

    @Override
    protected Single createSingle() {
        return this.discountCardsRepository.resetPassword(this.birthday);
    }
}
