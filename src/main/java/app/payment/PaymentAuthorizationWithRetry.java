package app.payment;

import app.data.api.StationsApi;
import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;
import app.usecase2.SingleUseCase;
import app.util.Blik409ErrorMapper;

import io.reactivex.Single;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import pl.torrevex.domain.model.Blik409Error;
import pl.torrevex.domain.model.PaymentAuthorizationResult;

import retrofit2.HttpException;

/**
 * Authorizes a BLIK one-click payment: asks for its status until the bank confirms it, at most
 * maxRetries times, retryDelayMillis apart (a 404 or a network failure is asked again). A 409
 * means the chosen bank app can't be used: with aliases in its body the user picks one of them,
 * without any the user types a BLIK code. Any other HTTP error is the bank's rejection.
 */
public final class PaymentAuthorizationWithRetry extends SingleUseCase<PaymentAuthorizationResult> {

    /** Same role as BlikPaymentAuthorization.retryState, for one-click payments. */
    public static final BlikPaymentAuthorization.RetryState retryState = new BlikPaymentAuthorization.RetryState();

    private final String paymentId;
    private final int maxRetries;
    private final long retryDelayMillis;
    private final StationsApi paymentRepository;
    private final Blik409ErrorMapper errorMapper;

    public PaymentAuthorizationWithRetry(String paymentId, int maxRetries, long retryDelayMillis, StationsApi paymentRepository, Blik409ErrorMapper errorMapper, SingleProvider executionThread, SingleFactory postExecutionThread) {
        super(executionThread, postExecutionThread);
        Intrinsics.checkNotNullParameter(paymentId, "paymentId");
        Intrinsics.checkNotNullParameter(paymentRepository, "paymentRepository");
        Intrinsics.checkNotNullParameter(errorMapper, "errorMapper");
        this.paymentId = paymentId;
        this.maxRetries = maxRetries;
        this.retryDelayMillis = retryDelayMillis;
        this.paymentRepository = paymentRepository;
        this.errorMapper = errorMapper;
    }

    @Override
    protected Single<PaymentAuthorizationResult> createSingle() {
        return Single.defer(() -> {
            retryState.setEnabled(true);
            return ask(1);
        });
    }

    private Single<PaymentAuthorizationResult> ask(int attempt) {
        Single<Object> status = paymentRepository.getStationCode(paymentId);
        return status.map(orderIds -> (PaymentAuthorizationResult) PaymentAuthorizationResult.Success.INSTANCE)
                .onErrorResumeNext(error -> {
                    if (BlikPaymentAuthorization.isPending(error)) {
                        if (attempt < maxRetries && retryState.isEnabled()) {
                            return Single.timer(retryDelayMillis, TimeUnit.MILLISECONDS).flatMap(tick -> ask(attempt + 1));
                        }
                        return Single.just(new PaymentAuthorizationResult.OtherError(new Exception("BLIK payment not confirmed after " + attempt + " checks")));
                    }
                    int code = ((HttpException) error).code();
                    if (code == 409) {
                        Blik409Error choice = errorMapper.toBlik409Error(error);
                        if (choice != null && !choice.getBlikAliases().isEmpty()) {
                            return Single.just(new PaymentAuthorizationResult.BlikOneClickNewAliases(choice.getBlikAliases()));
                        }
                        return Single.just(PaymentAuthorizationResult.BlikCodeNeeded.INSTANCE);
                    }
                    return Single.just(new PaymentAuthorizationResult.PaymentRejected(null, code));
                });
    }
}
