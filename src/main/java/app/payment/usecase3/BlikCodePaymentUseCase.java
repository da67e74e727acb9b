/*
 * Starts a BLIK payment from a code the user typed. createSingle turns off the shared retry flag
 * on BlikPaymentAuthorization, strips spaces from the code and sends it with the payment id
 * through getStationsByCountry. It then maps the reply to Success via BlikCodeSuccessMapper. When
 * no code was entered it makes no request and returns a Single that emits an OtherError rather
 * than failing.
 */
package app.payment.usecase3;

import app.payment.BlikPaymentAuthorization;
import app.data.api.StationsApi;
import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;
import app.usecase2.SingleUseCase;

import io.reactivex.Single;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import pl.torrevex.domain.model.PaymentMethod;
import pl.torrevex.domain.model.PaymentStartResult;

public final class BlikCodePaymentUseCase extends SingleUseCase {
    private final String paymentId;
    private final PaymentMethod.BlikCode paymentMethod;
    private final StationsApi paymentRepository;

    public BlikCodePaymentUseCase(String paymentId, PaymentMethod.BlikCode paymentMethod, StationsApi paymentRepository, SingleProvider executionThread, SingleFactory postExecutionThread) {
        super(executionThread, postExecutionThread);

        Intrinsics.checkNotNullParameter(paymentId, "paymentId");
        Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
        Intrinsics.checkNotNullParameter(paymentRepository, "paymentRepository");
        Intrinsics.checkNotNullParameter(executionThread, "executionThread");
        Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");

        this.paymentId = paymentId;
        this.paymentMethod = paymentMethod;
        this.paymentRepository = paymentRepository;
    }

    /**
     * Applies the mapper to a reply and casts the result to PaymentStartResult; a null mapper or
     * reply is rejected first.
     */
    private static final PaymentStartResult mapResult(Function1 $tmp0, Object p0) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (PaymentStartResult) $tmp0.invoke(p0);
    }

    @Override
    protected Single createSingle() {

        Single<PaymentStartResult> single = null;
        String enteredCode = this.paymentMethod.getEnteredCode();
        StationsApi paymentRepository;
        String paymentId;
        if (enteredCode != null) {
            // The flag is static and shared, and it is switched off when createSingle builds the
            // chain, before any subscription, and only on the path that sends a code.
            BlikPaymentAuthorization.retryState.setEnabled(false);
            paymentRepository = this.paymentRepository;
            paymentId = this.paymentId;
            // Spaces are stripped from the entered code
            String code = StringsKt.replace(enteredCode, " ", "", false);

            // For example an entered "123 456" is sent as "123456"; an empty but non-null code is
            // still sent, and any Boolean reply, true or false, maps to Success.
            single = paymentRepository.getStationsByCountry(paymentId, code).map(o -> mapResult(BlikCodeSuccessMapper.instance, o));
        }

        // Still null only when getEnteredCode returned null, because the request branch assigns
        // the mapped Single.
        if(single == null) {
            single = Single.just(new PaymentStartResult.OtherError(new Exception("Entered Blik code is null")));
            Intrinsics.checkNotNullExpressionValue(single, "just(...)");
        }

        return single;
    }

}
