package pl.torrevex.data.rest.repositories;

import K4.l_2;

import L4.n_2;

import i7.ErrorReporting;

import x4.q_2;

/**
 * Reports every card token failure under "unknown", with no filtering.
 */
final class UnknownErrorLogger extends n_2 implements l_2 {
    public static final UnknownErrorLogger INSTANCE = new UnknownErrorLogger();

    UnknownErrorLogger() {
        super(1);
    }

    public final void logUnknownError(Throwable throwable) {
        ErrorReporting.INSTANCE.logPaymentError(throwable, "unknown");
    }

    @Override
    public Object m(Object obj) {
        logUnknownError((Throwable) obj);
        return q_2.a;
    }
}
