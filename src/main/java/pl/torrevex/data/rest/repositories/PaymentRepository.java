package pl.torrevex.data.rest.repositories;

import K4.l_2;

import L4.m_2;

import g5.A_2;
import g5.C_2;
import g5.E_2;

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

/**
 * Payment data source behind StationsApi. Each method wraps one call to one of the three injected
 * services as an RxJava Single and maps the JSON reply to a domain value. Some methods also report
 * failures through ErrorReporting.
 */
public final class PaymentRepository implements StationsApi {
    private final TorrevexService torrevexApiService;
    private final P24CardService p24ApiService;
    private final CardPaymentService eServiceApiService;

    public PaymentRepository(TorrevexService torrevexApiService, P24CardService p24apiService, CardPaymentService eServiceApiService) {
        m_2.g(torrevexApiService, "torrevexApiService");
        m_2.g(p24apiService, "p24apiService");
        m_2.g(eServiceApiService, "eServiceApiService");
        this.torrevexApiService = torrevexApiService;
        this.p24ApiService = p24apiService;
        this.eServiceApiService = eServiceApiService;
    }

    @Override
    public Single getStation(long amount) {
        Single mapped = torrevexApiService.getPaymentCardTransactionToken(new PaymentCardTokenRequestJson(amount)).map(new Function() {
            @Override
            public final Object apply(Object obj) {
                return PaymentRepository.mapPaymentCardToken(TransactionTokenMapper.INSTANCE, obj);
            }
        });
        l_2 errorLogger = UnknownErrorLogger.INSTANCE;
        // This is attached after map, so failures of both the request and the token mapping are
        // reported, under "unknown".
        Single doOnError = mapped.doOnError(new Consumer() {
            @Override
            public final void accept(Object obj) {
                PaymentRepository.logCardTokenError(errorLogger, obj);
            }
        });
        m_2.f(doOnError, "doOnError(...)");
        return doOnError;
    }

    @Override
    public Single saveStation(long amount, String transactionToken, String cardNumber, String expiryDate, String cardOwnerName) {
        m_2.g(transactionToken, "transactionToken");
        m_2.g(cardNumber, "cardNumber");
        m_2.g(expiryDate, "expiryDate");
        m_2.g(cardOwnerName, "cardOwnerName");
        CardPaymentService cardPaymentService = eServiceApiService;
        // expiryDate is split after its first two characters: "1226" gives month "12" and year
        // "26". Input shorter than two characters throws StringIndexOutOfBoundsException before
        // any request is made.
        String expiryMonth = expiryDate.substring(0, 2);
        m_2.f(expiryMonth, "substring(...)");
        String expiryYear = expiryDate.substring(2, expiryDate.length());
        m_2.f(expiryYear, "substring(...)");
        Single mapped = cardPaymentService.submitCardPayment(transactionToken, amount, cardNumber, cardOwnerName, expiryMonth, expiryYear, cardOwnerName).map(new Function() {
            @Override
            public final Object apply(Object obj) {
                return PaymentRepository.mapEServiceCardToken(EServiceCardTokenMapper.INSTANCE, obj);
            }
        });
        m_2.f(mapped, "map(...)");
        return mapped;
    }

    @Override
    public Single getStationsByCity(String paymentId) {
        m_2.g(paymentId, "paymentId");
        Single mapped = torrevexApiService.getPayment(paymentId).map(new Function() {
            @Override
            public final Object apply(Object obj) {
                return PaymentRepository.mapPayment(PaymentJsonMapper.INSTANCE, obj);
            }
        });
        // HttpExceptions whose a() is 404 are not reported. Every other failure is reported with
        // paymentId.
        l_2 errorLogger = new PaymentErrorLogger(paymentId);
        Single doOnError = mapped.doOnError(new Consumer() {
            @Override
            public final void accept(Object obj) {
                PaymentRepository.logPaymentFailure(errorLogger, obj);
            }
        });
        l_2 declinedLogger = new DeclinedPaymentLogger(paymentId);
        // doOnSuccess comes after doOnError, so it sees the mapped Payment. Anything it throws is
        // not seen by errorLogger.
        Single doOnSuccess = doOnError.doOnSuccess(new Consumer() {
            @Override
            public final void accept(Object obj) {
                PaymentRepository.logDeclinedPayment(declinedLogger, obj);
            }
        });
        m_2.f(doOnSuccess, "doOnSuccess(...)");
        return doOnSuccess;
    }

    @Override
    public Single getStationsByRegion(String url) {
        m_2.g(url, "url");
        l_2 statusCheck = new AuthorizationStatusCheck(url);
        // fromCallable defers the blocking request until subscription and runs it on whichever
        // thread subscribes.
        Single mapped = Single.fromCallable(new Callable() {
            @Override
            public final Object call() {
                return PaymentRepository.fetchUrl(url);
            }
        }).map(new Function() {
            @Override
            public final Object apply(Object obj) {
                return PaymentRepository.mapStatusCode(statusCheck, obj);
            }
        });
        // There is no payment id at this point, so failures here are reported under "unknown".
        l_2 errorLogger = HttpErrorLogger.INSTANCE;
        Single doOnError = mapped.doOnError(new Consumer() {
            @Override
            public final void accept(Object obj) {
                PaymentRepository.logPaymentError(errorLogger, obj);
            }
        });
        m_2.f(doOnError, "doOnError(...)");
        return doOnError;
    }

    @Override
    public Single getAllStations() {
        Single mapped = torrevexApiService.getSelectedCardOperator().map(new Function() {
            @Override
            public final Object apply(Object obj) {
                return PaymentRepository.mapSelectedCardOperator(SelectedCardOperatorMapper.INSTANCE, obj);
            }
        });
        m_2.f(mapped, "map(...)");
        return mapped;
    }

    @Override
    public Single getStationsByRange(String token, String name) {
        m_2.g(token, "token");
        m_2.g(name, "name");
        Single mapped = torrevexApiService.updatePaymentCard(token, new UpdatePaymentCardJson(name)).map(new Function() {
            @Override
            public final Object apply(Object obj) {
                return PaymentRepository.mapPaymentCard(PaymentCardMapper.INSTANCE, obj);
            }
        });
        m_2.f(mapped, "map(...)");
        return mapped;
    }

    @Override
    public Single searchStations(String cardToken, String cvv, int screenWidth, int screenHeight) {
        m_2.g(cardToken, "cardToken");
        m_2.g(cvv, "cvv");
        // The offset is the raw zone offset in whole minutes, so daylight saving is not included.
        // For UTC+1: 3600000 ms / 1000 / 60 = 60. screenHeight is passed before screenWidth, as in
        // searchStationsPaged.
        Single mapped = torrevexApiService.verifyPaymentCard(new VerifyPaymentCardRequestJson(cardToken, cvv, new CustomerBrowserJson(String.valueOf(screenHeight), String.valueOf(screenWidth), String.valueOf(Calendar.getInstance().getTimeZone().getRawOffset() / 1000 / 60), null, null, null, null, 120, null))).map(new Function() {
            @Override
            public final Object apply(Object obj) {
                return PaymentRepository.mapVerifyCardUrl(VerifyCardUrlMapper.INSTANCE, obj);
            }
        });
        m_2.f(mapped, "map(...)");
        return mapped;
    }

    @Override
    public Single getStationsByCountry(String paymentId, String blikCode) {
        m_2.g(paymentId, "paymentId");
        m_2.g(blikCode, "blikCode");
        Single single = torrevexApiService.createBlikPayment(paymentId, new BlikCodeJson(blikCode)).r(new Callable() {
            @Override
            public final Object call() {
                return PaymentRepository.alwaysTrueBlik();
            }
        });
        l_2 errorLogger = new BlikCodeErrorLogger(paymentId);
        Single doOnError = single.doOnError(new Consumer() {
            @Override
            public final void accept(Object obj) {
                PaymentRepository.logBlikError(errorLogger, obj);
            }
        });
        m_2.f(doOnError, "doOnError(...)");
        return doOnError;
    }

    @Override
    public Single getNearbyStations(String paymentId, int aliasId) {
        m_2.g(paymentId, "paymentId");
        Single single = torrevexApiService.createBlikAliasPayment(paymentId, new BlikOneClickJson(aliasId)).r(new Callable() {
            @Override
            public final Object call() {
                return PaymentRepository.alwaysTrueOneClick();
            }
        });
        l_2 errorLogger = new BlikOneClickErrorLogger(paymentId);
        Single doOnError = single.doOnError(new Consumer() {
            @Override
            public final void accept(Object obj) {
                PaymentRepository.logBlikOneClickError(errorLogger, obj);
            }
        });
        m_2.f(doOnError, "doOnError(...)");
        return doOnError;
    }

    @Override
    public Single searchStationsPaged(String paymentId, String token, int screenWidth, int screenHeight) {
        m_2.g(paymentId, "paymentId");
        m_2.g(token, "token");
        l_2 errorLogger = new PaymentCardErrorLogger(paymentId);
        // doOnError sits before map, so only request failures are reported. A failure inside
        // PaymentResponseMapper is not.
        Single doOnError = torrevexApiService.createSecurePaymentCardPayment(new PaymentCardRequestJson(paymentId, token, new CustomerBrowserJson(String.valueOf(screenHeight), String.valueOf(screenWidth), String.valueOf(Calendar.getInstance().getTimeZone().getRawOffset() / 1000 / 60), null, null, null, null, 120, null))).doOnError(new Consumer() {
            @Override
            public final void accept(Object obj) {
                PaymentRepository.logPaymentCardError(errorLogger, obj);
            }
        });
        l_2 responseMapper = PaymentResponseMapper.INSTANCE;
        Single mapped = doOnError.map(new Function() {
            @Override
            public final Object apply(Object obj) {
                return PaymentRepository.mapPaymentResponse(responseMapper, obj);
            }
        });
        m_2.f(mapped, "map(...)");
        return mapped;
    }

    @Override
    public Single getStationNames(String token) {
        m_2.g(token, "token");
        Single single = torrevexApiService.deletePaymentCard(token).r(new Callable() {
            @Override
            public final Object call() {
                return PaymentRepository.alwaysTrue();
            }
        });
        m_2.f(single, "toSingle(...)");
        return single;
    }

    @Override
    public Single getStationsByName(String paymentId, String blikCode) {
        m_2.g(paymentId, "paymentId");
        m_2.g(blikCode, "blikCode");
        l_2 errorLogger = new PaymentLookupErrorLogger(paymentId);
        Single doOnError = torrevexApiService.getBlikPaymentStatus(paymentId, blikCode).doOnError(new Consumer() {
            @Override
            public final void accept(Object obj) {
                PaymentRepository.logPaymentLookupError(errorLogger, obj);
            }
        });
        l_2 orderIdsMapper = PaymentOrderIdsMapper.INSTANCE;
        Single mapped = doOnError.map(new Function() {
            @Override
            public final Object apply(Object obj) {
                return PaymentRepository.mapPaymentOrderIds(orderIdsMapper, obj);
            }
        });
        m_2.f(mapped, "map(...)");
        return mapped;
    }

    @Override
    public Single getStationCode(String paymentId) {
        m_2.g(paymentId, "paymentId");
        l_2 errorLogger = new PaymentCardLookupErrorLogger(paymentId);
        Single doOnError = torrevexApiService.getBlikAliasPaymentStatus(paymentId).doOnError(new Consumer() {
            @Override
            public final void accept(Object obj) {
                PaymentRepository.logPaymentCardLookupError(errorLogger, obj);
            }
        });
        l_2 orderIdsMapper = OrderIdsMapper.INSTANCE;
        Single mapped = doOnError.map(new Function() {
            @Override
            public final Object apply(Object obj) {
                return PaymentRepository.mapOrderIds(orderIdsMapper, obj);
            }
        });
        m_2.f(mapped, "map(...)");
        return mapped;
    }

    @Override
    public Single updateStation(String transactionToken, String cardNumber, String expiryDate, String cvv, String cardOwnerName) {
        m_2.g(transactionToken, "transactionToken");
        m_2.g(cardNumber, "cardNumber");
        m_2.g(expiryDate, "expiryDate");
        m_2.g(cvv, "cvv");
        m_2.g(cardOwnerName, "cardOwnerName");
        Single mapped = p24ApiService.registerP24Card(new RegisterP24PaymentCardRequestJson(transactionToken, cardNumber, expiryDate, cvv, cardOwnerName)).map(new Function() {
            @Override
            public final Object apply(Object obj) {
                return PaymentRepository.mapRegisterP24Response(RegisterP24ResponseMapper.INSTANCE, obj);
            }
        });
        l_2 errorLogger = RegisterP24ErrorLogger.INSTANCE;
        Single doOnError = mapped.doOnError(new Consumer() {
            @Override
            public final void accept(Object obj) {
                PaymentRepository.logRegisterP24Error(errorLogger, obj);
            }
        });
        m_2.f(doOnError, "doOnError(...)");
        return doOnError;
    }

    // Blocking request to the given URL with all timeouts set to 120 seconds.
    private static final E_2 fetchUrl(String url) {
        m_2.g(url, "$url");
        A_2.a_2 builder = new A_2.a_2();
        TimeUnit unit = TimeUnit.SECONDS;
        return builder.d(120L, unit).J(120L, unit).I(120L, unit).b().a(new C_2.a_2().i(url).b()).c();
    }

    /**
     * These helpers only adapt the handler objects to RxJava's Function and Consumer. Each cast
     * must match the type the handler returns, or a ClassCastException fails the Single.
     */
    private static final Integer mapStatusCode(l_2 function, Object p0) {
        m_2.g(function, "$tmp0");
        m_2.g(p0, "p0");
        return (Integer) function.m(p0);
    }

    private static final void logPaymentError(l_2 function, Object p0) {
        m_2.g(function, "$tmp0");
        function.m(p0);
    }

    /**
     * Supplies the success value for deletePaymentCard.
     */
    private static final Boolean alwaysTrue() {
        return Boolean.TRUE;
    }

    private static final Payment mapPayment(l_2 function, Object p0) {
        m_2.g(function, "$tmp0");
        m_2.g(p0, "p0");
        return (Payment) function.m(p0);
    }

    private static final void logPaymentFailure(l_2 function, Object p0) {
        m_2.g(function, "$tmp0");
        function.m(p0);
    }

    private static final void logDeclinedPayment(l_2 function, Object p0) {
        m_2.g(function, "$tmp0");
        function.m(p0);
    }

    private static final String mapPaymentCardToken(l_2 function, Object p0) {
        m_2.g(function, "$tmp0");
        m_2.g(p0, "p0");
        return (String) function.m(p0);
    }

    private static final void logCardTokenError(l_2 function, Object p0) {
        m_2.g(function, "$tmp0");
        function.m(p0);
    }

    private static final SelectedCardOperator mapSelectedCardOperator(l_2 function, Object p0) {
        m_2.g(function, "$tmp0");
        m_2.g(p0, "p0");
        return (SelectedCardOperator) function.m(p0);
    }

    private static final Boolean alwaysTrueBlik() {
        return Boolean.TRUE;
    }

    private static final void logBlikError(l_2 function, Object p0) {
        m_2.g(function, "$tmp0");
        function.m(p0);
    }

    private static final Boolean alwaysTrueOneClick() {
        return Boolean.TRUE;
    }

    private static final void logBlikOneClickError(l_2 function, Object p0) {
        m_2.g(function, "$tmp0");
        function.m(p0);
    }

    private static final void logPaymentCardError(l_2 function, Object p0) {
        m_2.g(function, "$tmp0");
        function.m(p0);
    }

    private static final PaymentResponse mapPaymentResponse(l_2 function, Object p0) {
        m_2.g(function, "$tmp0");
        m_2.g(p0, "p0");
        return (PaymentResponse) function.m(p0);
    }

    private static final String mapEServiceCardToken(l_2 function, Object p0) {
        m_2.g(function, "$tmp0");
        m_2.g(p0, "p0");
        return (String) function.m(p0);
    }

    private static final RegisterP24PaymentCardResponse mapRegisterP24Response(l_2 function, Object p0) {
        m_2.g(function, "$tmp0");
        m_2.g(p0, "p0");
        return (RegisterP24PaymentCardResponse) function.m(p0);
    }

    private static final void logRegisterP24Error(l_2 function, Object p0) {
        m_2.g(function, "$tmp0");
        function.m(p0);
    }

    private static final PaymentCard mapPaymentCard(l_2 function, Object p0) {
        m_2.g(function, "$tmp0");
        m_2.g(p0, "p0");
        return (PaymentCard) function.m(p0);
    }

    private static final void logPaymentCardLookupError(l_2 function, Object p0) {
        m_2.g(function, "$tmp0");
        function.m(p0);
    }

    private static final List mapOrderIds(l_2 function, Object p0) {
        m_2.g(function, "$tmp0");
        m_2.g(p0, "p0");
        return (List) function.m(p0);
    }

    private static final void logPaymentLookupError(l_2 function, Object p0) {
        m_2.g(function, "$tmp0");
        function.m(p0);
    }

    private static final List mapPaymentOrderIds(l_2 function, Object p0) {
        m_2.g(function, "$tmp0");
        m_2.g(p0, "p0");
        return (List) function.m(p0);
    }

    private static final String mapVerifyCardUrl(l_2 function, Object p0) {
        m_2.g(function, "$tmp0");
        m_2.g(p0, "p0");
        return (String) function.m(p0);
    }
}
