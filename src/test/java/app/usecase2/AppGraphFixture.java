package app.usecase2;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import app.component.AppGraph;
import app.resources3.ClientConfig;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import stubs.backend.BackendStandIn;

/**
 * Test fixture: the backend stand-in on a free port, the app's server setting pointed at it, and the
 * application graph (AppGraph) with the UseCaseFactory it builds, as the app builds it at start.
 */
final class AppGraphFixture implements AutoCloseable {

    final BackendStandIn backend = BackendStandIn.start(0);
    final UseCaseFactory factory;

    AppGraphFixture() {
        System.setProperty(ClientConfig.BASE_URL_PROPERTY, backend.baseUrl());
        factory = new AppGraph(RuntimeEnvironment.getApplication()).useCaseFactory();
    }

    /**
     * Runs a use case's Single as the app does (work on the io scheduler, result on the main
     * thread, which the test drives) and returns its observer once it has ended.
     */
    static <T> TestObserver<T> run(Object single) {
        @SuppressWarnings("unchecked")
        TestObserver<T> observer = ((Single<T>) single).test();
        drain(observer);
        return observer;
    }

    /** The value a use case's Single ends with; fails the test on an error. */
    static <T> T value(Object single) {
        TestObserver<T> observer = run(single);
        observer.assertNoErrors();
        return observer.values().get(0);
    }

    static void complete(Object completable) {
        TestObserver<Void> observer = ((Completable) completable).test();
        drain(observer);
        observer.assertNoErrors().assertComplete();
    }

    private static void drain(TestObserver<?> observer) {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!observer.isTerminated() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                observer.await(5, java.util.concurrent.TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Override
    public void close() {
        backend.stop();
        System.clearProperty(ClientConfig.BASE_URL_PROPERTY);
    }
}
