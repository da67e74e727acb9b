/*
 * Immutable record of a resumed continuation: the result, plus an optional cancel handler,
 * cancellation callback, idempotency token and cancellation cause. No field changes after
 * construction, so copy and copy$default build new records with some fields replaced. isCancelled
 * reports whether a cause is set, and cancel passes whichever callbacks are present to an m_2,
 * handler first. equals and hashCode cover all five fields, so records holding the same values
 * compare equal.
 */
package app.coroutine;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

final class CompletedContinuation {
    public final Object result;
    public final j_2 cancelHandler;
    public final Function1 onCancellation;
    public final Object idempotentResume;
    public final Throwable cancelCause;

    /**
     * Stores each argument as given; any of them may be null, and a null cancelCause is what makes
     * isCancelled return false.
     */
    public CompletedContinuation(Object result, j_2 cancelHandler,
                                 Function1 onCancellation,
                                 Object idempotentResume, Throwable cancelCause) {
        this.result = result;
        this.cancelHandler = cancelHandler;
        this.onCancellation = onCancellation;
        this.idempotentResume = idempotentResume;
        this.cancelCause = cancelCause;
    }

    /**
     * Each set bit in mask replaces one argument with null: 2 for cancelHandler, 4 for
     * onCancellation, 8 for idempotentResume and 16 for cancelCause. Bit 1 has no effect here, so
     * result is always kept. For example, mask 6 yields a record whose only non-null candidates
     * are result, idempotentResume and cancelCause.
     */
    public CompletedContinuation(Object result, j_2 cancelHandler, Function1 onCancellation, Object idempotentResume, Throwable cancelCause, int mask, DefaultConstructorMarker marker) {
        this(result, (mask & 2) != 0 ? null : cancelHandler, (mask & 4) != 0 ? null : onCancellation, (mask & 8) != 0 ? null : idempotentResume, (mask & 16) != 0 ? null : cancelCause);
    }

    /**
     * Here a set bit means keep this record's field instead of the argument, using the same bits
     * plus 1 for result. Mask 31 therefore returns a field-for-field duplicate, while mask 16
     * keeps only cancelCause and takes the other four values from the arguments.
     */
    public static /* synthetic */ CompletedContinuation copy$default(CompletedContinuation completedContinuation,
                                                                     Object result, j_2 cancelHandler, Function1 onCancellation, Object idempotentResume, Throwable cancelCause, int mask, Object marker) {
        if ((mask & 1) != 0) {
            result = completedContinuation.result;
        }
        if ((mask & 2) != 0) {
            cancelHandler = completedContinuation.cancelHandler;
        }
        if ((mask & 4) != 0) {
            onCancellation = completedContinuation.onCancellation;
        }
        if ((mask & 8) != 0) {
            idempotentResume = completedContinuation.idempotentResume;
        }
        if ((mask & 16) != 0) {
            cancelCause = completedContinuation.cancelCause;
        }
        return completedContinuation.copy(result, cancelHandler, onCancellation, idempotentResume, cancelCause);
    }

    public final CompletedContinuation copy(Object result, j_2 cancelHandler,
                                            Function1 onCancellation,
                                            Object idempotentResume, Throwable cancelCause) {
        return new CompletedContinuation(result, cancelHandler, onCancellation, idempotentResume, cancelCause);
    }

    public final boolean isCancelled() {
        return this.cancelCause != null;
    }

    /**
     * Calls m with the handler first, then n with the onCancellation callback, each with the same
     * cause. A null field is skipped, so a record with neither callback does nothing.
     */
    public final void cancel(m_2 continuationCanceller, Throwable cause) {
        j_2 cancelHandler = this.cancelHandler;
        if (cancelHandler != null) {
            continuationCanceller.m(cancelHandler, cause);
        }
        Function1 onCancellation = this.onCancellation;
        if (onCancellation != null) {
            continuationCanceller.n(onCancellation, cause);
        }
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof CompletedContinuation)) {
                return false;
            }
            CompletedContinuation completedContinuation = (CompletedContinuation) obj;
            // Compares all five fields with null-safe equality; a difference in any single field
            // makes the records unequal.
            if (!Intrinsics.areEqual(this.result, completedContinuation.result) || !Intrinsics.areEqual(this.cancelHandler, completedContinuation.cancelHandler) || !Intrinsics.areEqual(this.onCancellation, completedContinuation.onCancellation) || !Intrinsics.areEqual(this.idempotentResume, completedContinuation.idempotentResume) || !Intrinsics.areEqual(this.cancelCause, completedContinuation.cancelCause)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        Object result = this.result;
        // Folds the fields in declaration order as h = h * 31 + fieldHash, counting null as 0. It
        // uses the same fields equals compares, so equal records always hash alike.
        int hash1 = (result == null ? 0 : result.hashCode()) * 31;
        j_2 cancelHandler = this.cancelHandler;
        int hash2 = (hash1 + (cancelHandler == null ? 0 : cancelHandler.hashCode())) * 31;
        Function1 onCancellation = this.onCancellation;
        int hash3 = (hash2 + (onCancellation == null ? 0 : onCancellation.hashCode())) * 31;
        Object idempotentResume = this.idempotentResume;
        int hash4 = (hash3 + (idempotentResume == null ? 0 : idempotentResume.hashCode())) * 31;
        Throwable cancelCause = this.cancelCause;
        return hash4 + (cancelCause != null ? cancelCause.hashCode() : 0);
    }

    public String toString() {
        return "CompletedContinuation(result=" + this.result + ", cancelHandler=" + this.cancelHandler + ", onCancellation=" + this.onCancellation + ", idempotentResume=" + this.idempotentResume + ", cancelCause=" + this.cancelCause + ')';
    }
}
