/*
 * Drives BlikPaymentAuthorization under virtual time to check its status polling. A proxy
 * StationsApi answers each status ask with a function of the ask number and counts the asks.
 * RxJavaPlugins routes the computation scheduler to a TestScheduler, so delays pass only when the
 * test advances the clock. Each test then compares the ask count and the emitted
 * PaymentAuthorizationResult after a chosen amount of time.
 */
package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.IntFunction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import app.data.api.StationsApi;
import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;
import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import pl.torrevex.domain.model.PaymentAuthorizationResult;
import pl.torrevex.domain.model.PaymentMethod;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * BLIK authorization polls the payment's status, 40 times at most and 3 s apart (the values
 * UseCaseFactory builds it with): "not yet" (404) is asked again, the bank's answer ends the poll,
 * and starting a new BLIK payment stops an older poll.
 */
public class BlikAuthorizationPollingTest {

    /**
     * Retry limit and delay in milliseconds, passed to the authorization in codeAuthorization.
     */
    private static final int TRIES = 40;
    private static final long DELAY = 3000L;

    private final TestScheduler clock = new TestScheduler();
    /**
     * Trampoline runs work on the calling thread, so each ask happens inside advanceTimeBy or
     * subscribe.
     */
    private final SingleProvider io = Schedulers::trampoline;
    private final SingleFactory main = Schedulers::trampoline;

    @Before
    public void virtualTime() {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    }

    @After
    public void realTime() {
        RxJavaPlugins.reset();
    }

    /** A payment repository whose BLIK status endpoints answer with answer(n) on the n-th ask. */
    private static StationsApi statusAnswering(AtomicInteger asks, IntFunction<Single<?>> answer) {
        // Only the two method names the status poll uses are answered; any other call fails the
        // test with an AssertionError. The counter is incremented before answering, so the first
        // ask gets n = 1.
        return (StationsApi) Proxy.newProxyInstance(StationsApi.class.getClassLoader(), new Class<?>[]{StationsApi.class}, (proxy, method, args) -> {
            if (method.getName().equals("getStationsByName") || method.getName().equals("getStationCode")) {
                return answer.apply(asks.incrementAndGet());
            }
            throw new AssertionError("unexpected call " + method.getName());
        });
    }

    private static Single<?> httpError(int code) {
        // A retrofit HttpException carrying the given status code and an empty JSON object body.
        return Single.error(new HttpException(Response.error(code, ResponseBody.create(MediaType.parse("application/json"), "{}"))));
    }

    private static PaymentMethod.BlikCode blikCode(String code) {
        // A BLIK code payment of 10.0 with the given code; the other fields are left null or zero.
        return new PaymentMethod.BlikCode(null, null, null, "BLIK", 0, 0, 0, 10.0, 0, code);
    }

    private BlikPaymentAuthorization codeAuthorization(StationsApi repository) {
        // The same TRIES and DELAY are used for every test.
        return new BlikPaymentAuthorization("p1", blikCode("123 456"), TRIES, DELAY, repository, io, main);
    }

    @Test
    public void confirmationOnTheLastAllowedAskIsASuccess() {
        AtomicInteger asks = new AtomicInteger();
        StationsApi repository = statusAnswering(asks, n -> n < TRIES ? httpError(404) : Single.just(Collections.singletonList(7L)));

        TestObserver<PaymentAuthorizationResult> result = codeAuthorization(repository).execute().test();
        // The first ask runs at subscribe with no delay, so after 38 delays there have been 1 + 38
        // = 39 asks, all answered 404.
        clock.advanceTimeBy((TRIES - 2) * DELAY, TimeUnit.MILLISECONDS);
        assertEquals(TRIES - 1, asks.get());
        result.assertNoValues();

        // One more delay gives the 40th ask, the first that answers with a list, which yields
        // Success.
        clock.advanceTimeBy(DELAY, TimeUnit.MILLISECONDS);
        assertEquals(TRIES, asks.get());
        result.assertValue(PaymentAuthorizationResult.Success.INSTANCE);
    }

    @Test
    public void noConfirmationAfterFortyAsksEndsWithAnError() {
        AtomicInteger asks = new AtomicInteger();
        StationsApi repository = statusAnswering(asks, n -> httpError(404));

        TestObserver<PaymentAuthorizationResult> result = codeAuthorization(repository).execute().test();
        // Ten times the full span, yet the count stays at 40: no ask is made past the limit and
        // exactly one result is emitted.
        clock.advanceTimeBy(10 * TRIES * DELAY, TimeUnit.MILLISECONDS);

        assertEquals(TRIES, asks.get());
        result.assertValueCount(1);
        assertTrue(result.values().get(0) instanceof PaymentAuthorizationResult.OtherError);
    }

    @Test
    public void aRejectionEndsThePollAtOnceWithItsCode() {
        AtomicInteger asks = new AtomicInteger();
        // The first ask gets 404 and the second 422. The poll stops at the second ask even though
        // ten delays pass, and the result keeps 422.
        StationsApi repository = statusAnswering(asks, n -> n == 1 ? httpError(404) : httpError(422));

        TestObserver<PaymentAuthorizationResult> result = codeAuthorization(repository).execute().test();
        clock.advanceTimeBy(10 * DELAY, TimeUnit.MILLISECONDS);

        assertEquals(2, asks.get());
        PaymentAuthorizationResult.PaymentRejected rejected = (PaymentAuthorizationResult.PaymentRejected) result.values().get(0);
        assertEquals(Integer.valueOf(422), rejected.getCode());
    }

    @Test
    public void startingANewBlikPaymentStopsTheOlderPoll() {
        AtomicInteger asks = new AtomicInteger();
        StationsApi repository = statusAnswering(asks, n -> httpError(404));

        TestObserver<PaymentAuthorizationResult> result = codeAuthorization(repository).execute().test();
        clock.advanceTimeBy(2 * DELAY, TimeUnit.MILLISECONDS);
        // Asks at 0, 3000 and 6000 ms give 3.
        assertEquals(3, asks.get());

        // What BlikCodePaymentUseCase does when the user enters another code.
        BlikPaymentAuthorization.retryState.setEnabled(false);
        clock.advanceTimeBy(TRIES * DELAY, TimeUnit.MILLISECONDS);

        // One more ask runs after the switch, then the poll ends with OtherError instead of
        // running to 40.
        assertEquals(4, asks.get());
        assertTrue(result.values().get(0) instanceof PaymentAuthorizationResult.OtherError);
    }
}
