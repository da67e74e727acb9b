/*
 * Works out the authorization result for a card payment from the authorization-URL state the card
 * carries. createSingle picks the path: a URL state asks StationsApi.getStationsByRegion with that
 * URL and maps the integer it emits through StatusCodeMapper. The other two states return a ready
 * result straight away, with no request. Threading comes from the SingleProvider and SingleFactory
 * handed to the SingleUseCase base.
 */
package app.payment;

import app.usecase2.SingleUseCase;

import io.reactivex.Single;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

import pl.torrevex.domain.model.PaymentAuthorizationResult;
import pl.torrevex.domain.model.PaymentMethod;

import app.rx.providers.SingleProvider;

import app.data.api.StationsApi;

import app.rx.providers.SingleFactory;

public final class CardPaymentAuthorization extends SingleUseCase {
    /**
     * The card whose getAuthorizationUrlState decides which branch createSingle takes.
     */
    private final PaymentMethod.Card card;
    /**
     * Source of the status code for the URL branch, used only by authorizeUrl.
     */
    private final StationsApi paymentRepository;

    public CardPaymentAuthorization(PaymentMethod.Card paymentMethod, StationsApi paymentRepository, SingleProvider executionThread, SingleFactory postExecutionThread) {
        super(executionThread, postExecutionThread);
        this.card = paymentMethod;
        this.paymentRepository = paymentRepository;
    }

    /**
     * Emits Success when the call for url yields 200, and PaymentRejected carrying the code for
     * any other value, because the call's result is cast to Integer by StatusCodeMapper.
     */
    private final Single authorizeUrl(String url) {
        Single statusCode = this.paymentRepository.getStationsByRegion(url);
        Function1 statusMapper = StatusCodeMapper.INSTANCE;
        Single map = statusCode.map(status -> authorizeUrl$lambda$0(statusMapper, status));
        return map;
    }

    /**
     * Applies the mapper to one emitted value and casts the result, so a non-Integer value fails
     * with ClassCastException inside the mapper.
     */
    private static final PaymentAuthorizationResult authorizeUrl$lambda$0(Function1 tmp0, Object p0) {
        return (PaymentAuthorizationResult) tmp0.invoke(p0);
    }

    @Override
    protected Single createSingle() {
        Single just;
        // The state is matched as a closed set of three kinds; any other subtype reaches the throw
        // at the end.
        PaymentMethod.AuthorizationUrlState authorizationUrlState = card.getAuthorizationUrlState();
        if (authorizationUrlState instanceof PaymentMethod.AuthorizationUrlState.Url) {
            // The state is read and type-checked again so the URL can be pulled out; a null URL
            // becomes an empty string rather than a null argument to the API call.
            PaymentMethod.AuthorizationUrlState currentState = card.getAuthorizationUrlState();
            PaymentMethod.AuthorizationUrlState.Url urlState;
            if (currentState instanceof PaymentMethod.AuthorizationUrlState.Url) {
                urlState = (PaymentMethod.AuthorizationUrlState.Url) currentState;
            } else {
                urlState = null;
            }
            String url;
            if (urlState == null || (url = urlState.getUrl()) == null) {
                url = "";
            }
            just = authorizeUrl(url);
        } else if (authorizationUrlState instanceof PaymentMethod.AuthorizationUrlState.UrlNotNeeded) {
            // No request is needed, so success is emitted at once.
            just = Single.just(PaymentAuthorizationResult.Success.INSTANCE);
        } else {
            if (!(authorizationUrlState instanceof PaymentMethod.AuthorizationUrlState.NoUrl)) {
                throw new NoWhenBranchMatchedException();
            }
            // A missing URL is reported as an OtherError value inside the Single rather than as a
            // stream error, so subscribers handle it on the success path.
            just = Single.just(new PaymentAuthorizationResult.OtherError(new Exception("No authorization url")));
        }
        return just;
    }
}
