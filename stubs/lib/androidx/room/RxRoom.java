package androidx.room;

import java.util.concurrent.Callable;

import io.reactivex.Single;

/**
 * Stand-in for Room's RxJava 2 bridge (androidx.room:room-rxjava2, which is not on Maven Central):
 * only the member the app's DAO implementations call. The query runs when the Single is
 * subscribed to, on the subscriber's thread, through the callable Room's code hands in.
 */
public final class RxRoom {
    private RxRoom() {
    }

    /**
     * A Single that runs the callable on subscription and emits its result. A query that found no
     * row throws EmptyResultSetException, which is delivered as the Single's error.
     */
    public static <T> Single<T> createSingle(final Callable<? extends T> callable) {
        return Single.create(emitter -> {
            try {
                emitter.onSuccess(callable.call());
            } catch (EmptyResultSetException e) {
                emitter.tryOnError(e);
            }
        });
    }
}
