package app.payment;

import app.data.api.StationsApi;
import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;
import app.usecase2.SingleUseCase;

import io.reactivex.Single;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import pl.torrevex.domain.model.PaymentAuthorizationResult;
import pl.torrevex.domain.model.PaymentMethod;

import retrofit2.HttpException;

/**
 * Authorizes a payment started with a typed BLIK code: asks for the BLIK status of the payment
 * (the bank's confirmation) until it is confirmed, at most maxRetries times, retryDelayMillis
 * apart. A 404 or a network failure means "not confirmed yet" and is asked again; any other HTTP
 * error is the bank's rejection.
 */
public final class BlikPaymentAuthorization extends SingleUseCase<PaymentAuthorizationResult> {

    /**
     * Shared by every BLIK code authorization. Starting a new BLIK code payment switches it off,
     * which stops an earlier authorization from asking again; each authorization switches it on
     * when it starts.
     */
    public static final RetryState retryState = new RetryState();

    private final String paymentId;
    private final PaymentMethod.BlikCode blikCode;
    private final int maxRetries;
    private final long retryDelayMillis;
    private final StationsApi paymentRepository;

    public BlikPaymentAuthorization(String paymentId, PaymentMethod.BlikCode blikCode, int maxRetries, long retryDelayMillis, StationsApi paymentRepository, SingleProvider executionThread, SingleFactory postExecutionThread) {
        super(executionThread, postExecutionThread);
        Intrinsics.checkNotNullParameter(paymentId, "paymentId");
        Intrinsics.checkNotNullParameter(blikCode, "blikCode");
        Intrinsics.checkNotNullParameter(paymentRepository, "paymentRepository");
        this.paymentId = paymentId;
        this.blikCode = blikCode;
        this.maxRetries = maxRetries;
        this.retryDelayMillis = retryDelayMillis;
        this.paymentRepository = paymentRepository;
    }

    @Override
    protected Single<PaymentAuthorizationResult> createSingle() {
        String enteredCode = blikCode.getEnteredCode();
        if (enteredCode == null) {
            return Single.just(new PaymentAuthorizationResult.OtherError(new Exception("Entered Blik code is null")));
        }
        // The same spaces-free code the payment was started with.
        String code = enteredCode.replace(" ", "");
        return Single.defer(() -> {
            retryState.setEnabled(true);
            return ask(code, 1);
        });
    }

    private Single<PaymentAuthorizationResult> ask(String code, int attempt) {
        Single<Object> status = paymentRepository.getStationsByName(paymentId, code);
        return status.map(orderIds -> (PaymentAuthorizationResult) PaymentAuthorizationResult.Success.INSTANCE)
                .onErrorResumeNext(error -> {
                    if (isPending(error)) {
                        if (attempt < maxRetries && retryState.isEnabled()) {
                            return Single.timer(retryDelayMillis, TimeUnit.MILLISECONDS).flatMap(tick -> ask(code, attempt + 1));
                        }
                        return Single.just(new PaymentAuthorizationResult.OtherError(new Exception("BLIK payment not confirmed after " + attempt + " checks")));
                    }
                    return Single.just(new PaymentAuthorizationResult.PaymentRejected(null, ((HttpException) error).code()));
                });
    }

    /** Not answered yet: a 404 from the status endpoint, or no answer at all. */
    static boolean isPending(Throwable error) {
        return !(error instanceof HttpException) || ((HttpException) error).code() == 404;
    }

    /** Whether a running authorization may ask for the status again. */
    public static final class RetryState {
        private volatile boolean enabled;

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
