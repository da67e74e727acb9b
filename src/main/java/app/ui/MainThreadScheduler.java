package app.ui;

import L4.m_2;
import Z3.a_2;
import app.rx.providers.SingleFactory;
import io.reactivex.Scheduler;

/**
 * Stateless; every call hands back the scheduler obtained from a_2.a().
 */
public final class MainThreadScheduler implements SingleFactory {
    @Override
    public Scheduler provideSingle() {
        Scheduler scheduler = a_2.a();
        m_2.f(scheduler, "mainThread(...)");
        return scheduler;
    }
}
