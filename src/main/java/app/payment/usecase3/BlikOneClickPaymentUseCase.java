/*
 * Starts a one-click BLIK payment with a saved alias. createSingle takes the chosen alias or,
 * failing that, the first alias in the method's list. It turns off the shared retry flag on
 * PaymentAuthorizationWithRetry and sends the alias id with the payment id through
 * getNearbyStations. The reply is mapped to Success via BlikOneClickSuccessMapper. With no alias
 * at all it sends nothing and returns a Single emitting OtherError.
 */
package app.payment.usecase3;

import app.payment.PaymentAuthorizationWithRetry;
import app.data.api.StationsApi;
import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;
import app.usecase2.SingleUseCase;

import io.reactivex.Single;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import pl.torrevex.domain.model.BlikAlias;
import pl.torrevex.domain.model.PaymentMethod;
import pl.torrevex.domain.model.PaymentStartResult;

public final class BlikOneClickPaymentUseCase extends SingleUseCase {
    private final String paymentId;
    private final PaymentMethod.BlikOneClick paymentMethod;
    private final StationsApi paymentRepository;

    public BlikOneClickPaymentUseCase(String paymentId, PaymentMethod.BlikOneClick paymentMethod, StationsApi paymentRepository, SingleProvider executionThread, SingleFactory postExecutionThread) {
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
        BlikAlias selectedAlias = this.paymentMethod.getChosenAlias();
        // Example: with no chosen alias and aliases [A, B], A's id is sent; with no chosen alias
        // and an empty list, selectedAlias stays null.
        if (selectedAlias == null) {
            // Fall back to the first known alias
            selectedAlias = (BlikAlias) CollectionsKt.firstOrNull(this.paymentMethod.getAliases());
        }

        if (selectedAlias != null) {
            // The static flag is switched off while the chain is being built, before subscription,
            // and only when an alias was found.
            PaymentAuthorizationWithRetry.retryState.setEnabled(false);
            StationsApi paymentRepository = this.paymentRepository;
            String paymentId = this.paymentId;

            // Any Boolean reply, false included, maps to Success.
            single = paymentRepository.getNearbyStations(paymentId, selectedAlias.getId()).map(o -> mapResult(BlikOneClickSuccessMapper.instance, o));
        }

        // Still null only when there is neither a chosen alias nor any alias in the list.
        if(single == null) {
            single = Single.just(new PaymentStartResult.OtherError(new Exception("No aliases")));
            Intrinsics.checkNotNullExpressionValue(single, "just(...)");
        }

        return single;
    }

}
