package pl.torrevex.data.rest.repositories;

import K4.l_2;

import L4.n_2;

import i7.ErrorReporting;

import x4.q_2;

/**
 * Reports every BLIK alias payment failure with paymentId, without filtering.
 */
final class BlikOneClickErrorLogger extends n_2 implements l_2 {
    final String paymentId;

    BlikOneClickErrorLogger(String paymentId) {
        super(1);
        this.paymentId = paymentId;
    }

    public final void logBlikOneClickError(Throwable throwable) {
        ErrorReporting.INSTANCE.logPaymentError(throwable, paymentId);
    }

    @Override
    public Object m(Object obj) {
        logBlikOneClickError((Throwable) obj);
        return q_2.a;
    }
}
