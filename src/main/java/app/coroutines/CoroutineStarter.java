/*
 * Starts a continuation, or a two-argument function bound to a receiver, by handing it a
 * successful Unit result. Both start methods send any throwable raised during that start to
 * resumeWithException. That helper reports the throwable to the completion as a failed result and
 * then throws it on to the caller, so a failure is both delivered and propagated.
 */
package app.coroutines;

import B4.d_2;

import kotlin.jvm.functions.Function2;

import a5.j_2;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

public abstract class CoroutineStarter {
    public static final void startCancellable(d_2 continuation, d_2 completion) {
        try {
            d_2 intercepted = C4.b_2.b(continuation);
            Result.Companion companion = Result.m;
            j_2.c(intercepted, Result.a(Unit.INSTANCE), null, 2, null);
        } catch (Throwable th) {
            resumeWithException(completion, th);
        }
    }

    public static final void startCancellableWithReceiver(Function2 invoke2, Object obj, d_2 completion, kotlin.jvm.functions.Function1 onCancellation) {
        try {
            d_2 intercepted = C4.b_2.b(C4.b_2.a(invoke2, obj, completion));
            Result.Companion companion = Result.m;
            j_2.b(intercepted, Result.a(Unit.INSTANCE), onCancellation);
        } catch (Throwable th) {
            resumeWithException(completion, th);
        }
    }

    /**
     * Default-argument bridge. Bit 4 of mask marks onCancellation as omitted, so a mask of 4
     * passes null and a mask of 0 keeps the given callback.
     */
    public static void startCancellableWithReceiver$default(Function2 invoke2, Object obj, d_2 completion, kotlin.jvm.functions.Function1 onCancellation, int mask, Object marker) {
        if ((mask & 4) != 0) {
            onCancellation = null;
        }
        startCancellableWithReceiver(invoke2, obj, completion, onCancellation);
    }

    private static void resumeWithException(final d_2 completion, Throwable th) {
        Result.Companion companion = Result.m;
        // The completion gets the failure before the throw, so it learns of the error even if the
        // caller catches the rethrown throwable.
        completion.g(Result.a(ResultKt.createFailure(th)));
        // rethrow is typed to return RuntimeException only so this line can be written as a throw;
        // the call itself never returns.
        throw rethrow(th);
    }

    // Throws any throwable without having to declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so nothing is checked here and the same throwable
        // object propagates unchanged.
        throw (T) thrown;
    }
}
