package app.coroutines;

import B4.d_2;

import K4.p_2;

import a5.j_2;

import x4.l_2;
import x4.m_2;
import x4.q_2;

public abstract class CoroutineStarter {
    /**
     * Any failure while starting is handed to completion and then rethrown, so the caller sees it
     * as well.
     */
    public static final void startCancellable(d_2 continuation, d_2 completion) {
        try {
            d_2 intercepted = C4.b_2.b(continuation);
            l_2.a_2 companion = l_2.m;
            j_2.c(intercepted, l_2.a(q_2.a), null, 2, null);
        } catch (Throwable th) {
            resumeWithException(completion, th);
        }
    }

    public static final void startCancellableWithReceiver(p_2 invoke2, Object obj, d_2 completion, K4.l_2 onCancellation) {
        try {
            d_2 intercepted = C4.b_2.b(C4.b_2.a(invoke2, obj, completion));
            l_2.a_2 companion = l_2.m;
            j_2.b(intercepted, l_2.a(q_2.a), onCancellation);
        } catch (Throwable th) {
            resumeWithException(completion, th);
        }
    }

    public static void startCancellableWithReceiver$default(p_2 invoke2, Object obj, d_2 completion, K4.l_2 onCancellation, int mask, Object marker) {
        // Only bit 4 of mask is read: when it is set, onCancellation becomes null. marker is never
        // used.
        if ((mask & 4) != 0) {
            onCancellation = null;
        }
        startCancellableWithReceiver(invoke2, obj, completion, onCancellation);
    }

    private static void resumeWithException(final d_2 completion, Throwable th) {
        l_2.a_2 companion = l_2.m;
        // completion receives the failure before it propagates. The rethrow below always runs.
        completion.g(l_2.a(m_2.a(th)));
        throw rethrow(th);
    }

    // Throws any throwable without having to declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
