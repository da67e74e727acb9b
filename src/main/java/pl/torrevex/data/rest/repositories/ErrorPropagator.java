/*
 * Function object that ignores its argument and returns a Single failing with the Throwable
 * captured at construction. RestoreOnUnauthorized flatMaps the session result through it, so the
 * original error still reaches the subscriber.
 */
package pl.torrevex.data.rest.repositories;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ErrorPropagator extends Lambda implements Function1 {
    final Throwable error;

    ErrorPropagator(Throwable th) {
        super(1);
        this.error = th;
    }

    public final SingleSource emitError(Integer it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Each call builds a new failing Single, but all of them carry the same Throwable
        // instance.
        return Single.error(this.error);
    }

    @Override
    public Object invoke(Object obj) {
        return emitError((Integer) obj);
    }
}
