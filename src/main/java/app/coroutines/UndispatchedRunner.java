/*
 * Runs a two-argument function directly in the calling thread and routes its outcome.
 * runUndispatched delivers the result or the failure to a wrapper built from the completion. It
 * skips delivery when the function returns the C4.b_2.c() marker. undispatchedOrReturn instead
 * passes the result to resumeTarget.h0 and returns either a value or that same marker to its own
 * caller.
 */
package app.coroutines;

import B4.d_2;
import B4.g_2;

import D4.h_2;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.TypeIntrinsics;

import V4.w0_2;
import V4.z_2;

import a5.I_2;

import kotlin.Result;
import kotlin.ResultKt;

public abstract class UndispatchedRunner {
    public static final void runUndispatched(Function2 invoke2, Object obj, d_2 completion) {
        d_2 probeCoroutineCreated = h_2.a(completion);
        Object result;
        try {
            g_2 context = completion.c();
            // The state returned here is restored in the finally block, so it is put back even
            // when the function throws.
            Object oldState = I_2.c(context, null);
            try {
                result = ((Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity(invoke2, 2)).j(obj, probeCoroutineCreated);
            } finally {
                I_2.a(context, oldState);
            }
        } catch (Throwable th) {
            Result.Companion companion = Result.m;
            probeCoroutineCreated.g(Result.a(ResultKt.createFailure(th)));
            return;
        }
        // A result equal to the marker is not delivered here; any other value, null included, is
        // delivered as a success.
        if (result != C4.b_2.c()) {
            probeCoroutineCreated.g(Result.a(result));
        }
    }

    public static final Object undispatchedOrReturn(a5.A_2 resumeTarget, Object obj, Function2 invoke2) {
        Object result;
        try {
            result = ((Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity(invoke2, 2)).j(obj, resumeTarget);
        } catch (Throwable th) {
            // A thrown exception becomes a z_2 value instead of leaving the method, so it goes
            // through h0 like any other result.
            result = new z_2(th, false, 2, null);
        }
        if (result == C4.b_2.c()) {
            return C4.b_2.c();
        }
        Object tryResume = resumeTarget.h0(result);
        if (tryResume == w0_2.b) {
            return C4.b_2.c();
        }
        if (tryResume instanceof z_2) {
            // A z_2 answer from h0 is unwrapped and its throwable is thrown; any other answer,
            // except w0_2.b above, is passed through w0_2.h.
            throw rethrow(((z_2) tryResume).a);
        }
        return w0_2.h(tryResume);
    }

    // Throws any throwable without having to declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
