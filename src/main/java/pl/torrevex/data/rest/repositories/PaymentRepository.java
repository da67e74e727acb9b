/*
 * Implements StationsApi as a payment and card repository. Each interface method wraps one call on
 * one of three injected services, or a raw OkHttp request, in an RxJava Single, usually converting
 * the result with a singleton Function1 mapper from this package. Loggers are attached through
 * doOnError or doOnSuccess, and where they sit relative to map decides which failures get
 * reported. The private static helpers at the bottom adapt these Function1 objects to RxJava
 * Function and Consumer and cast results to the expected type. The repository shares no state
 * beyond the three final service fields and neither subscribes nor sets a scheduler on the Singles
 * it returns.
 */
package pl.torrevex.data.rest.repositories;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import data.api.CardPaymentService;
import data.api.P24CardService;
import data.api.TorrevexService;

import pl.torrevex.data.rest.model.BlikCodeJson;
import pl.torrevex.data.rest.model.BlikOneClickJson;
import pl.torrevex.data.rest.model.CustomerBrowserJson;
import pl.torrevex.data.rest.model.PaymentCardRequestJson;
import pl.torrevex.data.rest.model.PaymentCardTokenRequestJson;
import pl.torrevex.data.rest.model.RegisterP24PaymentCardRequestJson;
import pl.torrevex.data.rest.model.UpdatePaymentCardJson;
import pl.torrevex.data.rest.model.VerifyPaymentCardRequestJson;
import pl.torrevex.domain.model.Payment;
import pl.torrevex.domain.model.PaymentCard;
import pl.torrevex.domain.model.PaymentResponse;
import pl.torrevex.domain.model.RegisterP24PaymentCardResponse;
import pl.torrevex.domain.model.SelectedCardOperator;

import app.data.api.StationsApi;

public final class PaymentRepository implements StationsApi {
    /**
     * Service behind every method except saveStation, updateStation and getStationsByRegion.
     */
    private final TorrevexService torrevexApiService;
    /**
     * Used only by updateStation, to register a card.
     */
    private final P24CardService p24ApiService;
    /**
     * Used only by saveStation, to submit card details.
     */
    private final CardPaymentService eServiceApiService;

    /**
     * All three services are required; a null argument fails its not-null check before any field
     * is assigned.
     */
    public PaymentRepository(TorrevexService torrevexApiService, P24CardService p24apiService, CardPaymentService eServiceApiService) {
        Intrinsics.checkNotNullParameter(torrevexApiService, "torrevexApiService");
        Intrinsics.checkNotNullParameter(p24apiService, "p24apiService");
        Intrinsics.checkNotNullParameter(eServiceApiService, "eServiceApiService");
        this.torrevexApiService = torrevexApiService;
        this.p24ApiService = p24apiService;
        this.eServiceApiService = eServiceApiService;
    }

    /**
     * Requests a payment-card transaction token for amount and emits it as a String. A missing
     * token becomes "" through TransactionTokenMapper, so the Single succeeds rather than fails.
     * doOnError follows map, so request and mapping failures are both reported under "unknown" and
     * still reach the subscriber.
     */
    @Override
    public Single getStation(long amount) {
        Single mapped = torrevexApiService.getPaymentCardTransactionToken(new PaymentCardTokenRequestJson(amount)).map(new Function() {
            @Override
            public final Object apply(Object obj) {
                return PaymentRepository.mapPaymentCardToken(TransactionTokenMapper.INSTANCE, obj);
            }
        });
        Function1 errorLogger = UnknownErrorLogger.INSTANCE;
        Single doOnError = mapped.doOnError(new Consumer() {
            @Override
            public final void accept(Object obj) {
                PaymentRepository.logCardTokenError(errorLogger, obj);
            }
        });
        Intrinsics.checkNotNullExpressionValue(doOnError, "doOnError(...)");
        return doOnError;
    }

    /**
     * Submits card details to the card-payment service and emits the card token from
     * EServiceCardTokenMapper. No logger is attached, so failures reach the subscriber unreported.
     */
    @Override
    public Single saveStation(long amount, String transactionToken, String cardNumber, String expiryDate, String cardOwnerName) {
        Intrinsics.checkNotNullParameter(transactionToken, "transactionToken");
        Intrinsics.checkNotNullParameter(cardNumber, "cardNumber");
        Intrinsics.checkNotNullParameter(expiryDate, "expiryDate");
        Intrinsics.checkNotNullParameter(cardOwnerName, "cardOwnerName");
        CardPaymentService cardPaymentService = eServiceApiService;
        // expiryDate is read as two month digits followed by the year: "1226" gives month "12" and
        // year "26", while "122026" gives "12" and "2026". A string shorter than two characters
        // throws StringIndexOutOfBoundsException here, before any Single exists.
        String expiryMonth = expiryDate.substring(0, 2);
        Intrinsics.checkNotNullExpressionValue(expiryMonth, "substring(...)");
        String expiryYear = expiryDate.substring(2, expiryDate.length());
        Intrinsics.checkNotNullExpressionValue(expiryYear, "substring(...)");
        Single mapped = cardPaymentService.submitCardPayment(transactionToken, amount, cardNumber, cardOwnerName, expiryMonth, expiryYear, cardOwnerName).map(new Function() {
            @Override
            public final Object apply(Object obj) {
                return PaymentRepository.mapEServiceCardToken(EServiceCardTokenMapper.INSTANCE, obj);
            }
        });
        Intrinsics.checkNotNullExpressionValue(mapped, "map(...)");
        return mapped;
    }

    /**
     * Fetches a payment by id and emits the domain Payment. Error reporting is attached after map,
     * so a mapping failure is treated like a request failure.
     */
    @Override
    public Single getStationsByCity(String paymentId) {
        Intrinsics.checkNotNullParameter(paymentId, "paymentId");
        Single mapped = torrevexApiService.getPayment(paymentId).map(new Function() {
            @Override
            public final Object apply(Object obj) {
                return PaymentRepository.mapPayment(PaymentJsonMapper.INSTANCE, obj);
            }
        });
        // HttpExceptions whose code() is 404 are not reported. Every other failure is reported with
        // paymentId.
        Function1 errorLogger = new PaymentErrorLogger(paymentId);
        Single doOnError = mapped.doOnError(new Consumer() {
            @Override
            public final void accept(Object obj) {
                PaymentRepository.logPaymentFailure(errorLogger, obj);
            }
        });
        // Placed after doOnError, so it sees only Payments that arrived successfully. A declined
        // status is reported, but the Payment is still emitted as a success.
        Function1 declinedLogger = new DeclinedPaymentLogger(paymentId);
        Single doOnSuccess = doOnError.doOnSuccess(new Consumer() {
            @Override
            public final void accept(Object obj) {
                PaymentRepository.logDeclinedPayment(declinedLogger, obj);
            }
        });
        Intrinsics.checkNotNullExpressionValue(doOnSuccess, "doOnSuccess(...)");
        return doOnSuccess;
    }

    /**
     * Performs a plain GET on url and emits the HTTP status as an Integer. A non-200 status is
     * reported by AuthorizationStatusCheck yet emitted as a success; only exceptions make this
     * Single fail.
     */
    @Override
    public Single getStationsByRegion(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        Function1 statusCheck = new AuthorizationStatusCheck(url);
        // fromCallable defers the blocking request until subscription and turns an IOException
        // from execute() into an error signal. The subscriber's scheduler decides which thread
        // blocks.
        Single mapped = Single.fromCallable(new Callable() {
            @Override
            public final Object call() throws Exception {
                return PaymentRepository.fetchUrl(url);
            }
        }).map(new Function() {
            @Override
            public final Object apply(Object obj) {
                return PaymentRepository.mapStatusCode(statusCheck, obj);
            }
        });
        // Errors here are raised by OkHttp or the map step rather than as retrofit HttpException,
        // so HttpErrorLogger reports them under "unknown".
        Function1 errorLogger = HttpErrorLogger.INSTANCE;
        Single doOnError = mapped.doOnError(new Consumer() {
            @Override
            public final void accept(Object obj) {
                PaymentRepository.logPaymentError(errorLogger, obj);
            }
        });
        Intrinsics.checkNotNullExpressionValue(doOnError, "doOnError(...)");
        return doOnError;
    }

    /**
     * Fetches the selected card operator and converts it with SelectedCardOperatorMapper; nothing
     * is logged on failure.
     */
    @Override
    public Single getAllStations() {
        Single mapped = torrevexApiService.getSelectedCardOperator().map(new Function() {
            @Override
            public final Object apply(Object obj) {
                return PaymentRepository.mapSelectedCardOperator(SelectedCardOperatorMapper.INSTANCE, obj);
            }
        });
        Intrinsics.checkNotNullExpressionValue(mapped, "map(...)");
        return mapped;
    }

    /**
     * Sends a new name for the card identified by token and emits the updated PaymentCard.
     * Failures pass through unreported.
     */
    @Override
    public Single getStationsByRange(String token, String name) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(name, "name");
        Single mapped = torrevexApiService.updatePaymentCard(token, new UpdatePaymentCardJson(name)).map(new Function() {
            @Override
            public final Object apply(Object obj) {
                return PaymentRepository.mapPaymentCard(PaymentCardMapper.INSTANCE, obj);
            }
        });
        Intrinsics.checkNotNullExpressionValue(mapped, "map(...)");
        return mapped;
    }

    /**
     * Sends the card token, CVV and browser details for verification and emits the returned URL,
     * or "" when the response has none.
     */
    @Override
    public Single searchStations(String cardToken, String cvv, int screenWidth, int screenHeight) {
        Intrinsics.checkNotNullParameter(cardToken, "cardToken");
        Intrinsics.checkNotNullParameter(cvv, "cvv");
        // CustomerBrowserJson receives height, then width, then the time-zone offset in minutes.
        // getRawOffset() is in milliseconds, so UTC+2 gives 7200000 / 1000 / 60 = 120, and
        // UTC-3:30 gives -210. The raw offset leaves out daylight saving.
        Single mapped = torrevexApiService.verifyPaymentCard(new VerifyPaymentCardRequestJson(cardToken, cvv, new CustomerBrowserJson(String.valueOf(screenHeight), String.valueOf(screenWidth), String.valueOf(Calendar.getInstance().getTimeZone().getRawOffset() / 1000 / 60)))).map(new Function() {
            @Override
            public final Object apply(Object obj) {
                return PaymentRepository.mapVerifyCardUrl(VerifyCardUrlMapper.INSTANCE, obj);
            }
        });
        Intrinsics.checkNotNullExpressionValue(mapped, "map(...)");
        return mapped;
    }

    /**
     * Starts a BLIK payment for paymentId with the given code. The service returns a Completable,
     * and toSingle turns completion into Boolean TRUE, so the Single emits true or fails, never
     * false. Failures are reported with paymentId and still propagate.
     */
    @Override
    public Single getStationsByCountry(String paymentId, String blikCode) {
        Intrinsics.checkNotNullParameter(paymentId, "paymentId");
        Intrinsics.checkNotNullParameter(blikCode, "blikCode");
        Single single = torrevexApiService.createBlikPayment(paymentId, new BlikCodeJson(blikCode)).toSingle(new Callable() {
            @Override
            public final Object call() {
                return PaymentRepository.alwaysTrueBlik();
            }
        });
        Function1 errorLogger = new BlikCodeErrorLogger(paymentId);
        Single doOnError = single.doOnError(new Consumer() {
            @Override
            public final void accept(Object obj) {
                PaymentRepository.logBlikError(errorLogger, obj);
            }
        });
        Intrinsics.checkNotNullExpressionValue(doOnError, "doOnError(...)");
        return doOnError;
    }

    /**
     * Same shape as the BLIK code payment, but names the alias by aliasId. It emits true on
     * completion and reports failures with paymentId.
     */
    @Override
    public Single getNearbyStations(String paymentId, int aliasId) {
        Intrinsics.checkNotNullParameter(paymentId, "paymentId");
        Single single = torrevexApiService.createBlikAliasPayment(paymentId, new BlikOneClickJson(aliasId)).toSingle(new Callable() {
            @Override
            public final Object call() {
                return PaymentRepository.alwaysTrueOneClick();
            }
        });
        Function1 errorLogger = new BlikOneClickErrorLogger(paymentId);
        Single doOnError = single.doOnError(new Consumer() {
            @Override
            public final void accept(Object obj) {
                PaymentRepository.logBlikOneClickError(errorLogger, obj);
            }
        });
        Intrinsics.checkNotNullExpressionValue(doOnError, "doOnError(...)");
        return doOnError;
    }

    /**
     * Creates a card payment for paymentId using the card token and browser details, then maps the
     * response to PaymentResponse.
     */
    @Override
    public Single searchStationsPaged(String paymentId, String token, int screenWidth, int screenHeight) {
        Intrinsics.checkNotNullParameter(paymentId, "paymentId");
        Intrinsics.checkNotNullParameter(token, "token");
        // doOnError is attached before map here, so only failures of the request itself are
        // reported. An exception thrown by PaymentResponseMapper reaches the subscriber unlogged.
        Function1 errorLogger = new PaymentCardErrorLogger(paymentId);
        // Browser fields are built as in the verification request: height, width, then the raw
        // offset in minutes.
        Single doOnError = torrevexApiService.createSecurePaymentCardPayment(new PaymentCardRequestJson(paymentId, token, new CustomerBrowserJson(String.valueOf(screenHeight), String.valueOf(screenWidth), String.valueOf(Calendar.getInstance().getTimeZone().getRawOffset() / 1000 / 60)))).doOnError(new Consumer() {
            @Override
            public final void accept(Object obj) {
                PaymentRepository.logPaymentCardError(errorLogger, obj);
            }
        });
        Function1 responseMapper = PaymentResponseMapper.INSTANCE;
        Single mapped = doOnError.map(new Function() {
            @Override
            public final Object apply(Object obj) {
                return PaymentRepository.mapPaymentResponse(responseMapper, obj);
            }
        });
        Intrinsics.checkNotNullExpressionValue(mapped, "map(...)");
        return mapped;
    }

    /**
     * Deletes the card identified by token. Completion becomes Boolean TRUE, and errors propagate
     * without being reported.
     */
    @Override
    public Single getStationNames(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        Single single = torrevexApiService.deletePaymentCard(token).toSingle(new Callable() {
            @Override
            public final Object call() {
                return PaymentRepository.alwaysTrue();
            }
        });
        Intrinsics.checkNotNullExpressionValue(single, "toSingle(...)");
        return single;
    }

    /**
     * Requests the BLIK payment status for paymentId and code and emits its order ids as a List,
     * empty when the response has none.
     */
    @Override
    public Single getStationsByName(String paymentId, String blikCode) {
        Intrinsics.checkNotNullParameter(paymentId, "paymentId");
        Intrinsics.checkNotNullParameter(blikCode, "blikCode");
        // Attached before map, so a 404 from the status request is skipped, other request failures
        // are reported with paymentId, and mapping failures never reach this logger.
        Function1 errorLogger = new PaymentLookupErrorLogger(paymentId);
        Single doOnError = torrevexApiService.getBlikPaymentStatus(paymentId, blikCode).doOnError(new Consumer() {
            @Override
            public final void accept(Object obj) {
                PaymentRepository.logPaymentLookupError(errorLogger, obj);
            }
        });
        Function1 orderIdsMapper = PaymentOrderIdsMapper.INSTANCE;
        Single mapped = doOnError.map(new Function() {
            @Override
            public final Object apply(Object obj) {
                return PaymentRepository.mapPaymentOrderIds(orderIdsMapper, obj);
            }
        });
        Intrinsics.checkNotNullExpressionValue(mapped, "map(...)");
        return mapped;
    }

    /**
     * Requests the BLIK alias payment status and emits its order ids, empty when absent. Reporting
     * mirrors the BLIK code status request, skipping 404.
     */
    @Override
    public Single getStationCode(String paymentId) {
        Intrinsics.checkNotNullParameter(paymentId, "paymentId");
        Function1 errorLogger = new PaymentCardLookupErrorLogger(paymentId);
        Single doOnError = torrevexApiService.getBlikAliasPaymentStatus(paymentId).doOnError(new Consumer() {
            @Override
            public final void accept(Object obj) {
                PaymentRepository.logPaymentCardLookupError(errorLogger, obj);
            }
        });
        Function1 orderIdsMapper = OrderIdsMapper.INSTANCE;
        Single mapped = doOnError.map(new Function() {
            @Override
            public final Object apply(Object obj) {
                return PaymentRepository.mapOrderIds(orderIdsMapper, obj);
            }
        });
        Intrinsics.checkNotNullExpressionValue(mapped, "map(...)");
        return mapped;
    }

    /**
     * Registers a card with the P24 card service and emits the mapped
     * RegisterP24PaymentCardResponse. doOnError follows map, so request and mapping failures are
     * both reported under "unknown".
     */
    @Override
    public Single updateStation(String transactionToken, String cardNumber, String expiryDate, String cvv, String cardOwnerName) {
        Intrinsics.checkNotNullParameter(transactionToken, "transactionToken");
        Intrinsics.checkNotNullParameter(cardNumber, "cardNumber");
        Intrinsics.checkNotNullParameter(expiryDate, "expiryDate");
        Intrinsics.checkNotNullParameter(cvv, "cvv");
        Intrinsics.checkNotNullParameter(cardOwnerName, "cardOwnerName");
        Single mapped = p24ApiService.registerP24Card(new RegisterP24PaymentCardRequestJson(transactionToken, cardNumber, expiryDate, cvv, cardOwnerName)).map(new Function() {
            @Override
            public final Object apply(Object obj) {
                return PaymentRepository.mapRegisterP24Response(RegisterP24ResponseMapper.INSTANCE, obj);
            }
        });
        Function1 errorLogger = RegisterP24ErrorLogger.INSTANCE;
        Single doOnError = mapped.doOnError(new Consumer() {
            @Override
            public final void accept(Object obj) {
                PaymentRepository.logRegisterP24Error(errorLogger, obj);
            }
        });
        Intrinsics.checkNotNullExpressionValue(doOnError, "doOnError(...)");
        return doOnError;
    }

    // Blocking request to the given URL with all timeouts set to 120 seconds.
    private static final Response fetchUrl(String url) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(url, "$url");
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        // A new OkHttpClient is built for each call. execute() blocks the subscribing thread and
        // throws IOException on connection failure or timeout, while HTTP error statuses come back
        // as an ordinary Response.
        return builder.connectTimeout(120L, unit).writeTimeout(120L, unit).readTimeout(120L, unit).build().newCall(new Request.Builder().url(url).build()).execute();
    }

    /**
     * Map helpers like this one reject a null value, invoke the mapper and cast its result, so a
     * mapper returning another type fails inside the stream with ClassCastException. This one
     * yields the status code for getStationsByRegion.
     */
    private static final Integer mapStatusCode(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (Integer) function.invoke(p0);
    }

    /**
     * Log helpers only forward the Throwable and return nothing, so doOnError still passes the
     * original error on. This one feeds HttpErrorLogger.
     */
    private static final void logPaymentError(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(p0);
    }

    /**
     * Value emitted by getStationNames once the card deletion completes.
     */
    private static final Boolean alwaysTrue() {
        return Boolean.TRUE;
    }

    /**
     * Turns PaymentJson into Payment for getStationsByCity.
     */
    private static final Payment mapPayment(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (Payment) function.invoke(p0);
    }

    /**
     * Forwards getStationsByCity failures to PaymentErrorLogger.
     */
    private static final void logPaymentFailure(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(p0);
    }

    /**
     * Receives each fetched Payment, not an error, and hands it to DeclinedPaymentLogger.
     */
    private static final void logDeclinedPayment(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(p0);
    }

    /**
     * Yields the transaction token for getStation.
     */
    private static final String mapPaymentCardToken(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (String) function.invoke(p0);
    }

    /**
     * Forwards getStation failures to UnknownErrorLogger.
     */
    private static final void logCardTokenError(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(p0);
    }

    /**
     * Maps the operator response for getAllStations.
     */
    private static final SelectedCardOperator mapSelectedCardOperator(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (SelectedCardOperator) function.invoke(p0);
    }

    /**
     * Success value for the BLIK code payment.
     */
    private static final Boolean alwaysTrueBlik() {
        return Boolean.TRUE;
    }

    /**
     * Forwards BLIK code payment failures to BlikCodeErrorLogger.
     */
    private static final void logBlikError(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(p0);
    }

    /**
     * Success value for the BLIK alias payment.
     */
    private static final Boolean alwaysTrueOneClick() {
        return Boolean.TRUE;
    }

    /**
     * Forwards BLIK alias payment failures to BlikOneClickErrorLogger.
     */
    private static final void logBlikOneClickError(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(p0);
    }

    /**
     * Forwards card payment request failures from searchStationsPaged.
     */
    private static final void logPaymentCardError(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(p0);
    }

    /**
     * Maps the card payment response for searchStationsPaged.
     */
    private static final PaymentResponse mapPaymentResponse(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (PaymentResponse) function.invoke(p0);
    }

    /**
     * Yields the card token for saveStation.
     */
    private static final String mapEServiceCardToken(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (String) function.invoke(p0);
    }

    /**
     * Maps the P24 registration response for updateStation.
     */
    private static final RegisterP24PaymentCardResponse mapRegisterP24Response(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (RegisterP24PaymentCardResponse) function.invoke(p0);
    }

    /**
     * Forwards updateStation failures to RegisterP24ErrorLogger.
     */
    private static final void logRegisterP24Error(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(p0);
    }

    /**
     * Maps the updated card for getStationsByRange.
     */
    private static final PaymentCard mapPaymentCard(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (PaymentCard) function.invoke(p0);
    }

    /**
     * Forwards BLIK alias status failures from getStationCode.
     */
    private static final void logPaymentCardLookupError(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(p0);
    }

    /**
     * Order ids for getStationCode; never null, because OrderIdsMapper substitutes an empty list.
     */
    private static final List mapOrderIds(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (List) function.invoke(p0);
    }

    /**
     * Forwards BLIK status failures from getStationsByName.
     */
    private static final void logPaymentLookupError(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(p0);
    }

    /**
     * Order ids for getStationsByName, empty rather than null.
     */
    private static final List mapPaymentOrderIds(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (List) function.invoke(p0);
    }

    /**
     * Verification URL for searchStations, "" when the response carried none.
     */
    private static final String mapVerifyCardUrl(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (String) function.invoke(p0);
    }
}
