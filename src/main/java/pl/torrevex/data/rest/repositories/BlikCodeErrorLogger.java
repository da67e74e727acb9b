package pl.torrevex.data.rest.repositories;

import K4.l_2;

import L4.n_2;

import i7.ErrorReporting;

import x4.q_2;

/**
 * Reports every BLIK code payment failure with paymentId. Unlike the lookup loggers, nothing is
 * filtered.
 */
final class BlikCodeErrorLogger extends n_2 implements l_2 {
    final String paymentId;

    BlikCodeErrorLogger(String paymentId) {
        super(1);
        this.paymentId = paymentId;
    }

    public final void logBlikCodeError(Throwable throwable) {
        ErrorReporting.INSTANCE.logPaymentError(throwable, paymentId);
    }

    @Override
    public Object m(Object obj) {
        logBlikCodeError((Throwable) obj);
        return q_2.a;
    }
}
