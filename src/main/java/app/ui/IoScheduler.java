/*
 * Supplies RxJava's shared I/O scheduler, meant for blocking work such as network or disk access,
 * to code that asks through the provider interface.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

import app.rx.providers.SingleProvider;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class IoScheduler implements SingleProvider {
    @Override
    public Scheduler provideSingle() {
        Scheduler scheduler = Schedulers.io();
        Intrinsics.checkNotNullExpressionValue(scheduler, "io(...)");
        return scheduler;
    }
}
