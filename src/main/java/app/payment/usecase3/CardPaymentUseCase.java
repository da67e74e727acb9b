/*
 * Starts a card payment. createSingle returns an immediate Success when the method's authorization
 * URL state is already Url. Otherwise it sends the chosen card's token and the scaled width and
 * height with the payment id through searchStationsPaged, and maps the PaymentResponse to
 * Auth3dsUrlNeeded via CardAuthUrlMapper. With no chosen card it returns a Single emitting
 * OtherError. Unlike the BLIK use cases, it never touches a retry flag.
 */
package app.payment.usecase3;

import app.data.api.StationsApi;
import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;
import app.usecase2.SingleUseCase;

import io.reactivex.Single;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import pl.torrevex.domain.model.PaymentCard;
import pl.torrevex.domain.model.PaymentMethod;
import pl.torrevex.domain.model.PaymentStartResult;

public final class CardPaymentUseCase extends SingleUseCase {
    private final String paymentId;
    private final PaymentMethod.Card paymentMethod;
    /**
     * Width and height are only read when a card request is sent, and are then scaled before use.
     */
    private final int width;
    private final int height;
    private final StationsApi paymentRepository;

    public CardPaymentUseCase(String paymentId, PaymentMethod.Card paymentMethod, int width, int height, StationsApi paymentRepository, SingleProvider executionThread, SingleFactory postExecutionThread) {
        super(executionThread, postExecutionThread);

        Intrinsics.checkNotNullParameter(paymentId, "paymentId");
        Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
        Intrinsics.checkNotNullParameter(paymentRepository, "paymentRepository");
        Intrinsics.checkNotNullParameter(executionThread, "executionThread");
        Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");

        this.paymentId = paymentId;
        this.paymentMethod = paymentMethod;
        this.width = width;
        this.height = height;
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
        Single<PaymentStartResult> single;
        // This is checked first, so a method that already holds an authorization URL never causes
        // a new request, even when a card is chosen.
        if (this.paymentMethod.getAuthorizationUrlState() instanceof PaymentMethod.AuthorizationUrlState.Url) {
            single = Single.just(PaymentStartResult.Success.INSTANCE);
            Intrinsics.checkNotNullExpressionValue(single, "just(...)");
        } else if (this.paymentMethod.getChosenCard() != null) {
            // The request below multiplies by 0.8 as a double and truncates toward zero, e.g.
            // width 1080 becomes 864 and height 1917 becomes 1533 from 1533.6.
            StationsApi paymentRepository = this.paymentRepository;
            String paymentId = this.paymentId;
            PaymentCard card = this.paymentMethod.getChosenCard();
            // A card whose token is null is sent with an empty string as its token instead of
            // null.
            String token = card != null ? card.getToken() : null;

            // The given width and height are passed on scaled to 80%
            single = paymentRepository.searchStationsPaged(paymentId, token != null ? token : "", (int) (((double) this.width) * 0.8d), (int) (((double) this.height) * 0.8d)).map(o -> mapResult(CardAuthUrlMapper.instance, o));

            Intrinsics.checkNotNullExpressionValue(single, "map(...)");
        } else {
            // Reached when the URL state is not Url and getChosenCard returns null; no request is
            // made.
            single = Single.just(new PaymentStartResult.OtherError(new Exception("Chosen payment card is null")));
            Intrinsics.checkNotNullExpressionValue(single, "just(...)");
        }

        return single;
    }
}
