/*
 * Lets a suspending caller wait on an h_2 value and receive its l() result. If o() is already
 * true, the outcome comes back synchronously. Otherwise an a2.d_2 listener is registered through
 * d() with DirectExecutor, which runs it on whichever thread invokes the executor, and that
 * listener resumes an m_2 continuation. Both paths check k() first, then n(), and only then fall
 * through to l().
 */
package tasks;

import B4.d_2;

import V4.l_2;
import V4.m_2;

import a2.h_2;

import java.util.concurrent.CancellationException;

public abstract class TaskAwaiter {
    public static final Object await(final h_2 taskAwaiter, d_2 continuation) {
        return awaitTask(taskAwaiter, null, continuation);
    }

    private static final Object awaitTask(final h_2 taskAwaiter, final a2.a_2 cancellationToken, d_2 continuation) {
        if (taskAwaiter.o()) {
            final Exception ex = taskAwaiter.k();
            if (ex != null) {
                // sneakyThrow throws ex itself, so checked exceptions leave unwrapped; the outer
                // throw only satisfies Java's reachability rules.
                throw TaskAwaiter.<RuntimeException>sneakyThrow(ex);
            }
            if (!taskAwaiter.n()) {
                return taskAwaiter.l();
            }
            // n() being true without an exception becomes a CancellationException that names the
            // h_2 value.
            throw new CancellationException("Task " + taskAwaiter + " was cancelled normally.");
        }
        final m_2 cancellableContinuationImpl = new m_2(C4.b_2.b(continuation), 1);
        final l_2 cancellableContinuationImpl2 = cancellableContinuationImpl;
        cancellableContinuationImpl.C();
        taskAwaiter.d(DirectExecutor.INSTANCE, new a2.d_2() {
            @Override
            public final void a(final h_2 task) {
                final Exception exception = task.k();
                // An exception takes precedence over n(), so a value that reports both resumes
                // with that failure.
                if (exception != null) {
                    final kotlin.Result.Companion companion = kotlin.Result.m;
                    cancellableContinuationImpl2.g(kotlin.Result.a(kotlin.ResultKt.createFailure(exception)));
                    return;
                }
                if (task.n()) {
                    // Here n() does not throw; it goes through l_2.a_2.a instead of the g(...)
                    // resumption that the other branches use.
                    l_2.a_2.a(cancellableContinuationImpl2, null, 1, null);
                    return;
                }
                final kotlin.Result.Companion companion2 = kotlin.Result.m;
                cancellableContinuationImpl2.g(kotlin.Result.a(task.l()));
            }
        });
        final Object result = cancellableContinuationImpl.z();
        // z() supplies the return value either way; D4.h_2.c receives the caller's continuation
        // only when that value is identical to C4.b_2.c().
        if (result == C4.b_2.c()) {
            D4.h_2.c(continuation);
        }
        return result;
    }

    /** Rethrows the given throwable unchanged without declaring its checked type. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
