/*
 * Generic base for use cases that produce one value of type T as an RxJava Single. Subclasses
 * supply it from createSingle, and execute binds it to the two schedulers given at construction.
 */
package app.usecase2;

import kotlin.jvm.internal.Intrinsics;

import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;

import io.reactivex.Single;

public abstract class SingleUseCase<T> implements UseCase<Single<T>> {
    private final SingleProvider executionThread;
    private final SingleFactory postExecutionThread;

    protected SingleUseCase(SingleProvider executionThread, SingleFactory postExecutionThread) {
        Intrinsics.checkNotNullParameter(executionThread, "executionThread");
        Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
        this.executionThread = executionThread;
        this.postExecutionThread = postExecutionThread;
    }


    // Subscribes on the execution thread and delivers results on the post-execution thread.
    @Override
    public Single<T> execute() {
        // createSingle is called at once on the caller's thread, but its work waits until the
        // returned Single is subscribed; the schedulers are requested again on every call.
        Single<T> observeOn = createSingle().subscribeOn(executionThread.provideSingle()).observeOn(postExecutionThread.provideSingle());
        Intrinsics.checkNotNullExpressionValue(observeOn, "observeOn(...)");
        return observeOn;
    }

    protected abstract Single<T> createSingle();
}
