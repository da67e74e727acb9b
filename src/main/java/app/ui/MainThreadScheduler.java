/*
 * Supplies the Android main-thread scheduler, so RxJava work observed through it runs on the
 * thread where views may be touched.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.rx.providers.SingleFactory;
import io.reactivex.Scheduler;

public final class MainThreadScheduler implements SingleFactory {
    @Override
    public Scheduler provideSingle() {
        Scheduler scheduler = AndroidSchedulers.mainThread();
        Intrinsics.checkNotNullExpressionValue(scheduler, "mainThread(...)");
        return scheduler;
    }
}
