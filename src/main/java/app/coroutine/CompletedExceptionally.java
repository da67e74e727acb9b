/*
 * Holds the Throwable a computation failed with, plus a handled flag that any thread can set
 * atomically, but only once.
 */
package app.coroutine;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class CompletedExceptionally {

    /**
     * The updater finds the field by the string "_handled", so renaming that field without
     * changing this string fails when the class loads.
     */
    private static final AtomicIntegerFieldUpdater handledUpdater =
        AtomicIntegerFieldUpdater.newUpdater(CompletedExceptionally.class, "_handled");

    public final Throwable cause;

    private volatile int _handled;

    public CompletedExceptionally(Throwable cause, boolean handled) {
        this.cause = cause;
        this._handled = handled ? 1 : 0;
    }

    public /* synthetic */ CompletedExceptionally(Throwable cause, boolean handled, int mask, DefaultConstructorMarker marker) {
        this(cause, (mask & 2) != 0 ? false : handled);
    }

    public final boolean isHandled() {
        return handledUpdater.get(this) != 0;
    }

    /**
     * Only the caller that changes the flag from 0 to 1 gets true. Every later call gets false, as
     * does a call on an instance created as handled.
     */
    public final boolean makeHandled() {
        return handledUpdater.compareAndSet(this, 0, 1);
    }

    public String toString() {
        return L_2.a(this) + '[' + this.cause + ']';
    }
}
