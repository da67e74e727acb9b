package pl.torrevex.data.rest.repositories;

import K4.l_2;

import L4.n_2;

import i7.ErrorReporting;

import x4.q_2;

/**
 * Reports every P24 card registration failure under "unknown". No payment id is involved.
 */
final class RegisterP24ErrorLogger extends n_2 implements l_2 {
    public static final RegisterP24ErrorLogger INSTANCE = new RegisterP24ErrorLogger();

    RegisterP24ErrorLogger() {
        super(1);
    }

    public final void logRegisterP24Error(Throwable throwable) {
        ErrorReporting.INSTANCE.logPaymentError(throwable, "unknown");
    }

    @Override
    public Object m(Object obj) {
        logRegisterP24Error((Throwable) obj);
        return q_2.a;
    }
}
