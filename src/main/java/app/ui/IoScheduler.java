package app.ui;

import L4.m_2;

import app.rx.providers.SingleProvider;
import io.reactivex.Scheduler;
import u4.a_2;

/**
 * Stateless; every call returns the scheduler obtained from a_2.b().
 */
public final class IoScheduler implements SingleProvider {
    @Override
    public Scheduler provideSingle() {
        Scheduler scheduler = a_2.b();
        m_2.f(scheduler, "io(...)");
        return scheduler;
    }
}
