/*
 * Static forwarders to Kotlin's coroutine intrinsics. They let Java code start a coroutine without
 * interception, wrap a continuation with its interceptor, and read the suspension marker that
 * suspending calls return in place of a value.
 */
package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public abstract class SuspendIntrinsics {
    public static Continuation createCoroutineUnintercepted(Function2 invoke2, Object r, Continuation continuation) {
        return IntrinsicsKt.createCoroutineUnintercepted(invoke2, r, continuation);
    }

    public static Continuation intercepted(Continuation continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }

    public static Object getCOROUTINE_SUSPENDED() {
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
