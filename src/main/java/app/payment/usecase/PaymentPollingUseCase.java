/*
 * Polls a payment until it reaches a final result, mapping the server's status string to a
 * PaymentFinalResult. createPollingSingle fetches the payment through
 * StationsApi.getStationsByCity; on an unknown status or a retryable error it blocks for
 * retryDelayMillis and then builds the whole chain again through pollPayment. The retry count is a
 * static field shared by every instance. Both the success and error branches raise it, and it is
 * cleared on success by ResetRetryCountAction or when polling gives up with an error, so two polls
 * running at once count against the same budget.
 */
package app.payment.usecase;

import app.data.api.StationsApi;
import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;
import app.usecase2.SingleUseCase;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import pl.torrevex.domain.model.Payment;
import pl.torrevex.domain.model.PaymentFinalResult;

import retrofit2.HttpException;

public final class PaymentPollingUseCase extends SingleUseCase {

    private final String paymentId;
    private final StationsApi paymentRepository;
    private final long retryDelayMillis;
    private final int maxRetries;
    /**
     * Static, so its value carries over between the recursive chains and between instances; it is
     * reset to 0 after a success and when an error ends polling.
     */
    private static int retryCount;
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public PaymentPollingUseCase(String paymentId, int maxRetries, long retryDelayMillis,
                                 StationsApi paymentRepository,
                                 SingleProvider executionThread, SingleFactory postExecutionThread) {
        Intrinsics.checkNotNullParameter(paymentId, "paymentId");
        Intrinsics.checkNotNullParameter(paymentRepository, "paymentRepository");
        Intrinsics.checkNotNullParameter(executionThread, "executionThread");
        Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
        super(executionThread, postExecutionThread);
        this.paymentId = paymentId;
        this.maxRetries = maxRetries;
        this.retryDelayMillis = retryDelayMillis;
        this.paymentRepository = paymentRepository;
    }

    public static final int getRetryCount() {
        return retryCount;
    }

    public static final long getRetryDelayMillis(PaymentPollingUseCase useCase) {
        return useCase.retryDelayMillis;
    }

    public static final int getMaxRetries(PaymentPollingUseCase useCase) {
        return useCase.maxRetries;
    }

    public static final void setRetryCount(int retryCount) {
        PaymentPollingUseCase.retryCount = retryCount;
    }

    /**
     * Static entry that the recursive branches use to build a new chain for the same instance.
     */
    public static final Single pollPayment(PaymentPollingUseCase useCase) {
        return useCase.createPollingSingle();
    }

    /**
     * Builds one round: fetch, classify the result, then either finish or wait and recurse. The
     * sleeps block the thread that runs the mapping.
     */
    private final Single createPollingSingle() {
        Single<Payment> paymentSingle = paymentRepository.getStationsByCity(paymentId);
        final Function1 mapPayment = new Function1() {
            public final SingleSource<? extends PaymentFinalResult> map(Payment payment) {
                Intrinsics.checkNotNullParameter(payment, "payment");

                // The statuses paid, processed and declined end polling with Paid, Delayed, or
                // Rejected carrying the decline reason; a null or any other status falls through
                // to the retry check.
                String status = payment.getStatus();
                if (status != null) {
                    switch (status) {
                        case "paid":
                            return Single.just(new PaymentFinalResult.Paid(payment));
                        case "processed":
                            return Single.just(PaymentFinalResult.Delayed.INSTANCE);
                        case "declined":
                            return Single.just(new PaymentFinalResult.Rejected(payment.getPaymentDeclineReason()));
                    }
                }
                // Worked example with maxRetries 2, a status that never settles and a count
                // starting at 0: responses one to three raise the count to 1, 2 and 3, each
                // followed by a sleep, and the fourth sees 3 > 2 and yields Rejected(null), so
                // there are four fetches in all.
                if (retryCount > maxRetries) {
                    return Single.just(new PaymentFinalResult.Rejected(null));
                }
                retryCount += 1;
                try {
                    // Blocks the current thread for the delay before the chain is built again.
                    Thread.sleep(retryDelayMillis);
                } catch (InterruptedException e) {
                    // The InterruptedException is rethrown as it is through sneakyThrow, because
                    // Function1 cannot declare checked exceptions.
                    throw sneakyThrow(e);
                }
                return pollPayment(PaymentPollingUseCase.this);
            }

            @Override
            public Object invoke(Object obj) {
                return this.map((Payment) obj);
            }
        };
        Function1 invoke1 = mapPayment;
        Single<PaymentFinalResult> flatMapped = paymentSingle.flatMap(value -> (SingleSource<? extends PaymentFinalResult>) invokeFlatMap(invoke1, value));

        Single<PaymentFinalResult> onErrorHandled = flatMapped.onErrorResumeNext(value -> invokeOnErrorResumeNext(new Function1() {
            public final SingleSource<? extends PaymentFinalResult> map(Throwable it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // The count is raised before the checks. With maxRetries 2 and a first fetch that
                // fails with a 404, the first two failures take it to 1 and 2 with a retry each;
                // the third takes it to 3, resets it and emits that error, so there are three
                // fetches.
                retryCount += 1;
                if (retryCount > maxRetries) {
                    retryCount = 0;
                    return Single.error(it);
                } else if (it instanceof HttpException && ((HttpException) it).code() != 404) {
                    retryCount = 0;
                    return Single.error(it);
                } else {
                    try {
                        Thread.sleep(retryDelayMillis);
                    } catch (InterruptedException e) {
                        throw sneakyThrow(e);
                    }
                    return pollPayment(PaymentPollingUseCase.this);
                }
            }

            @Override
            public Object invoke(Object obj) {
                return this.map((Throwable) obj);
            }
        }, value));

        // Any successful result puts the shared count back to 0 so the next poll starts from zero.
        Single<PaymentFinalResult> result = onErrorHandled.doOnSuccess(value -> invokeDoOnSuccess(ResetRetryCountAction.instance, value));
        Intrinsics.checkNotNullExpressionValue(result, "doOnSuccess(...)");
        return result;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the erased type T is not checked at runtime, so the original throwable
        // propagates unchanged; the RuntimeException return type lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }

    /**
     * These adapters connect RxJava callbacks to Kotlin Function1: each checks its arguments for
     * null, invokes the function and casts the result, while invokeDoOnSuccess checks only the
     * function and discards the return value.
     */
    private static final SingleSource invokeFlatMap(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(value, "p0");
        return (SingleSource) function.invoke(value);
    }
    private static final SingleSource invokeOnErrorResumeNext(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(value, "p0");
        return (SingleSource) function.invoke(value);
    }
    private static final void invokeDoOnSuccess(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    @Override
    protected Single createSingle() {
        // Returns the same chain that pollPayment builds.
        return createPollingSingle();
    }


}
