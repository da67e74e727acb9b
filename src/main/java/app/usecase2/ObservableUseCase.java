/*
 * Base for use cases whose result is an RxJava Completable. Subclasses build it in
 * createObservable, and execute wraps it with the two schedulers supplied at construction.
 */
package app.usecase2;

import kotlin.jvm.internal.Intrinsics;

import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;

import io.reactivex.Completable;

public abstract class ObservableUseCase implements UseCase<Completable> {
    private final SingleProvider executionThread;
    private final SingleFactory postExecutionThread;

    protected ObservableUseCase(SingleProvider executionThread, SingleFactory postExecutionThread) {
        Intrinsics.checkNotNullParameter(executionThread, "executionThread");
        Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
        this.executionThread = executionThread;
        this.postExecutionThread = postExecutionThread;
    }

    // Subscribes on the execution thread and delivers results on the post-execution thread.
    @Override
    public Completable execute() {
        // createObservable runs synchronously on the caller's thread here. The Completable's work
        // starts only when the result is subscribed, and both schedulers are requested anew on
        // each execute call.
        Completable observeOn = createObservable().subscribeOn(this.executionThread.provideSingle()).observeOn(this.postExecutionThread.provideSingle());
        Intrinsics.checkNotNullExpressionValue(observeOn, "observeOn(...)");
        return observeOn;
    }

    protected abstract Completable createObservable();
}
