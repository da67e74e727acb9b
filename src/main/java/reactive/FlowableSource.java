/*
 * One-method contract for anything that exposes an RxJava Flowable through getFlowable.
 */
package reactive;

import io.reactivex.Flowable;

public interface FlowableSource {
    Flowable getFlowable();
}
