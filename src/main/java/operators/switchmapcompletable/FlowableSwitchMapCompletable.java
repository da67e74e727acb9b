package operators.switchmapcompletable;

import io.reactivex.functions.Function;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.AtomicThrowable;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Subscription;

/**
 * Completable that maps each upstream item to a CompletableSource and runs only the latest one,
 * disposing the previous. It completes once upstream and the last inner source have both finished.
 */
public final class FlowableSwitchMapCompletable extends Completable {

    final Flowable source;
    final Function mapper;
    final boolean delayErrors;

    public FlowableSwitchMapCompletable(Flowable source, Function mapper, boolean delayErrors) {
        this.source = source;
        this.mapper = mapper;
        this.delayErrors = delayErrors;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        source.subscribe(new SwitchMapCompletableSubscriber(observer, mapper, delayErrors));
    }

    static final class SwitchMapCompletableSubscriber implements FlowableSubscriber, Disposable {
        final CompletableObserver downstream;

        final Function mapper;

        final boolean delayErrors;

        final AtomicThrowable errors;

        /**
         * Holds the running InnerObserver, null when none runs, or INNER_DISPOSED after disposal.
         * Every switch goes through compareAndSet on it.
         */
        final AtomicReference inner;

        // Sentinel stored in inner once the whole operator has been disposed.
        static final InnerObserver INNER_DISPOSED = new InnerObserver(null);

        Subscription upstream;

        /**
         * Volatile so an inner source finishing on another thread sees that upstream has ended.
         */
        volatile boolean done;

        SwitchMapCompletableSubscriber(CompletableObserver downstream, Function mapper, boolean delayErrors) {
            this.downstream = downstream;
            this.mapper = mapper;
            this.delayErrors = delayErrors;
            this.errors = new AtomicThrowable();
            this.inner = new AtomicReference();
        }

        void disposeInner() {
            // getAndSet to the sentinel makes disposal final, so later onNext calls subscribe
            // nothing.
            InnerObserver o = (InnerObserver) inner.getAndSet(INNER_DISPOSED);
            if (o != null && o != INNER_DISPOSED) {
                o.dispose();
            }
        }

        void innerComplete(InnerObserver sender) {
            // Only the observer still current may clear the slot. Signals from a replaced or
            // disposed observer are ignored.
            if (inner.compareAndSet(sender, null)) {
                // While upstream is still running, completion is left to onComplete.
                if (done) {
                    Throwable ex = errors.terminate();
                    if (ex == null) {
                        downstream.onComplete();
                    } else {
                        downstream.onError(ex);
                    }
                }
            }
        }

        void innerError(InnerObserver sender, Throwable error) {
            // A stale sender or an already terminated error container cannot reach downstream, so
            // the error goes to the plugin handler instead.
            if (inner.compareAndSet(sender, null) && errors.addThrowable(error)) {
                if (delayErrors) {
                    if (done) {
                        Throwable ex = errors.terminate();
                        downstream.onError(ex);
                    }
                } else {
                    dispose();
                    Throwable ex = errors.terminate();
                    // TERMINATED means another path already signalled downstream, and a second
                    // terminal signal must not be sent.
                    if (ex != ExceptionHelper.TERMINATED) {
                        downstream.onError(ex);
                    }
                }
                return;
            }
            RxJavaPlugins.onError(error);
        }

        @Override
        public void onComplete() {
            done = true;
            // With an inner source still running, its innerComplete or innerError terminates
            // instead.
            if (inner.get() == null) {
                Throwable ex = errors.terminate();
                if (ex == null) {
                    downstream.onComplete();
                } else {
                    downstream.onError(ex);
                }
            }
        }

        @Override
        public void dispose() {
            upstream.cancel();
            disposeInner();
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(upstream, s)) {
                upstream = s;
                downstream.onSubscribe(this);
                // Unbounded request, since items are only mapped and switched, never buffered.
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(Object t) {
            CompletableSource c;

            try {
                c = (CompletableSource) ObjectHelper.requireNonNull(mapper.apply(t), "The mapper returned a null CompletableSource");
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                upstream.cancel();
                onError(ex);
                return;
            }

            InnerObserver o = new InnerObserver(this);

            // Retry loop, because a concurrent dispose can change inner between get and
            // compareAndSet.
            for (;;) {
                InnerObserver current = (InnerObserver) inner.get();
                if (current == INNER_DISPOSED) {
                    break;
                }
                if (inner.compareAndSet(current, o)) {
                    if (current != null) {
                        // The old inner is disposed after the swap, so any late signal from it
                        // fails the compareAndSet above.
                        current.dispose();
                    }
                    c.subscribe(o);
                    break;
                }
            }
        }

        @Override
        public void onError(Throwable t) {
            if (errors.addThrowable(t)) {
                if (delayErrors) {
                    // In delay mode the error is kept and delivered through the normal completion
                    // path once the running inner source ends.
                    onComplete();
                } else {
                    disposeInner();
                    Throwable ex = errors.terminate();
                    if (ex != ExceptionHelper.TERMINATED) {
                        downstream.onError(ex);
                    }
                }
            } else {
                RxJavaPlugins.onError(t);
            }
        }

        @Override
        public boolean isDisposed() {
            return inner.get() == INNER_DISPOSED;
        }

        /**
         * Extends AtomicReference to hold its own Disposable, which is set once on subscribe and
         * disposed on a switch.
         */
        static final class InnerObserver extends AtomicReference implements CompletableObserver {

            private static final long serialVersionUID = -8003404460084760287L;

            final SwitchMapCompletableSubscriber parent;

            InnerObserver(SwitchMapCompletableSubscriber parent) {
                this.parent = parent;
            }

            void dispose() {
                DisposableHelper.dispose(this);
            }

            @Override
            public void onComplete() {
                parent.innerComplete(this);
            }

            @Override
            public void onSubscribe(Disposable d) {
                DisposableHelper.setOnce(this, d);
            }

            @Override
            public void onError(Throwable e) {
                parent.innerError(this, e);
            }
        }
    }
}
