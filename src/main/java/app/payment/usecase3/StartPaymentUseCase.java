/*
 * Chooses which payment flow to start. createSingle checks the stored method's subtype and calls
 * the matching factory function with the payment id and method, adding width and height only for
 * cards. It then calls execute on the UseCase the factory returns and hands back that Single. A
 * method of any other subtype makes createSingle throw NoWhenBranchMatchedException instead of
 * returning a Single that emits an error.
 */
package app.payment.usecase3;

import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;
import app.usecase2.SingleUseCase;
import app.usecase2.UseCase;

import io.reactivex.Single;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import pl.torrevex.domain.model.PaymentMethod;
import pl.torrevex.domain.model.PaymentStartResult;

public final class StartPaymentUseCase extends SingleUseCase {
    private final String paymentId;
    private final PaymentMethod paymentMethod;
    private final int width;
    private final int height;
    /**
     * Called with the payment id, the Card method, and width and height boxed as Integer; it must
     * return a UseCase whose execute yields a Single.
     */
    private final Function4 startCardPaymentUseCase;
    /**
     * Each BLIK factory takes the payment id and the matching method subtype, and must return a
     * UseCase.
     */
    private final Function2 startBlikCodePaymentUseCase;
    private final Function2 startBlikOneClickPaymentUseCase;

    public StartPaymentUseCase(String paymentId, PaymentMethod paymentMethod, int width, int height, Function4 startCardPaymentUseCase, Function2 startBlikCodePaymentUseCase, Function2 startBlikOneClickPaymentUseCase, SingleProvider executionThread, SingleFactory postExecutionThread) {
        super(executionThread, postExecutionThread);

        Intrinsics.checkNotNullParameter(paymentId, "paymentId");
        Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
        Intrinsics.checkNotNullParameter(startCardPaymentUseCase, "startCardPaymentUseCase");
        Intrinsics.checkNotNullParameter(startBlikCodePaymentUseCase, "startBlikCodePaymentUseCase");
        Intrinsics.checkNotNullParameter(startBlikOneClickPaymentUseCase, "startBlikOneClickPaymentUseCase");
        Intrinsics.checkNotNullParameter(executionThread, "executionThread");
        Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");

        this.paymentId = paymentId;
        this.paymentMethod = paymentMethod;
        this.width = width;
        this.height = height;
        this.startCardPaymentUseCase = startCardPaymentUseCase;
        this.startBlikCodePaymentUseCase = startBlikCodePaymentUseCase;
        this.startBlikOneClickPaymentUseCase = startBlikOneClickPaymentUseCase;

    }

    @Override
    protected Single createSingle() {
        Single<PaymentStartResult> single;
        PaymentMethod paymentMethod = this.paymentMethod;
        if (paymentMethod instanceof PaymentMethod.BlikCode) {
            // The factory result is cast to UseCase and the execute result to Single, so a factory
            // or use case returning anything else fails here with ClassCastException.
            single = (Single) ((UseCase) this.startBlikCodePaymentUseCase.invoke(this.paymentId, paymentMethod)).execute();
        } else if (paymentMethod instanceof PaymentMethod.BlikOneClick) {
            single = (Single) ((UseCase) this.startBlikOneClickPaymentUseCase.invoke(this.paymentId, paymentMethod)).execute();
        } else if (paymentMethod instanceof PaymentMethod.Card) {
            // Width and height are passed on unscaled; any scaling happens inside whatever use
            // case the factory builds.
            single = (Single) ((UseCase) this.startCardPaymentUseCase.invoke(this.paymentId, paymentMethod, Integer.valueOf(this.width), Integer.valueOf(this.height))).execute();
        } else { throw new NoWhenBranchMatchedException(); }

        return single;
    }
}
