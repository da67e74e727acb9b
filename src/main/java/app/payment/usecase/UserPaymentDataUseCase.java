/*
 * Loads four pieces of data at the same time and merges them into one UserPaymentData.
 * createSingle subscribes each source on the RxJava io scheduler, zips them, and passes the four
 * results in order to UserPaymentDataCombiner through combinePaymentData. A result is emitted only
 * when all four sources succeed; RxJava's zip fails as soon as any source fails.
 */
package app.payment.usecase;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import app.data.api.StationsApi;
import app.data.api.UserApi;
import app.data.api.UserUpdateApi;
import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;
import app.usecase2.SingleUseCase;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import pl.torrevex.domain.model.UserPaymentData;

public final class UserPaymentDataUseCase extends SingleUseCase {
    private final UserUpdateApi userRemoteRepository;
    private final UserApi userLocalRepository;
    private final StationsApi paymentRepository;

    public UserPaymentDataUseCase(UserUpdateApi userRemoteRepository, UserApi userLocalRepository, StationsApi paymentRepository, SingleProvider executionThread, SingleFactory postExecutionThread) {
        Intrinsics.checkNotNullParameter(userRemoteRepository, "userRemoteRepository");
        Intrinsics.checkNotNullParameter(userLocalRepository, "userLocalRepository");
        Intrinsics.checkNotNullParameter(paymentRepository, "paymentRepository");
        Intrinsics.checkNotNullParameter(executionThread, "executionThread");
        Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
        super(executionThread, postExecutionThread);
        this.userRemoteRepository = userRemoteRepository;
        this.userLocalRepository = userLocalRepository;
        this.paymentRepository = paymentRepository;
    }

    /**
     * Connects the RxJava zip callback to the Kotlin Function4 and casts its result; any null
     * argument fails with an exception naming its position.
     */
    private static final UserPaymentData combinePaymentData(Function4 function, Object first, Object second, Object third, Object fourth) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(first, "p0");
        Intrinsics.checkNotNullParameter(second, "p1");
        Intrinsics.checkNotNullParameter(third, "p2");
        Intrinsics.checkNotNullParameter(fourth, "p3");
        return (UserPaymentData) function.invoke(first, second, third, fourth);
    }

    @Override
    protected Single createSingle() {
        // Calling subscribeOn(Schedulers.io()) on each source lets the four requests run at the
        // same time instead of one after another.
        Single addressesUseCase = this.userRemoteRepository.getUserAddresses().subscribeOn(Schedulers.io());
        Single regionsUseCase = this.userRemoteRepository.getUserRegions().subscribeOn(Schedulers.io());
        Single stationsUseCase = this.paymentRepository.getAllStations().subscribeOn(Schedulers.io());
        Single cardsUseCase = this.userLocalRepository.getUserCards().subscribeOn(Schedulers.io());

        final Function4 combiner = UserPaymentDataCombiner.instance;

        // Position decides the combiner argument: addresses become blikAliases, regions become
        // paymentCards, stations become selectedCardOperator and cards become user, so reordering
        // these sources changes which value goes into which field.
        Single zipped = Single.zip(addressesUseCase, regionsUseCase, stationsUseCase, cardsUseCase,
                (first, second, third, fourth) -> combinePaymentData(combiner, first, second, third, fourth));

        Intrinsics.checkNotNullExpressionValue(zipped, "zip(...)");
        return zipped;
    }
}
