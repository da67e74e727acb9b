package app.rx.providers;

import io.reactivex.Scheduler;

/**
 * Hands out the scheduler a use case runs on (implemented by app.ui.IoScheduler and
 * app.ui.MainThreadScheduler).
 */
public interface SingleFactory {
    Scheduler provideSingle();
}
