package operators.switchmapcompletable;

import io.reactivex.CompletableObserver;
import io.reactivex.MaybeObserver;
import io.reactivex.Notification;
import io.reactivex.SingleObserver;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

/**
 * Turns every terminal signal of a Single, Maybe or Completable source into a Notification
 * delivered through onSuccess, so downstream never receives onError.
 */
public final class SubscriberAdapter implements SingleObserver, MaybeObserver, CompletableObserver, Disposable {

    final SingleObserver downstream;
    Disposable upstream;

    public SubscriberAdapter(SingleObserver singleObserver) {
        downstream = singleObserver;
    }

    @Override
    public void onSuccess(Object item) {
        downstream.onSuccess(Notification.createOnNext(item));
    }

    @Override
    public void onComplete() {
        downstream.onSuccess(Notification.createOnComplete());
    }

    @Override
    public void onSubscribe(Disposable d) {
        // validate rejects a second onSubscribe while upstream is already set.
        if (DisposableHelper.validate(upstream, d)) {
            upstream = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void dispose() {
        upstream.dispose();
    }

    @Override
    public void onError(Throwable e) {
        downstream.onSuccess(Notification.createOnError(e));
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }
}
