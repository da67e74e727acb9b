package pl.torrevex.data.rest.repositories;

import K4.l_2;

import L4.n_2;

import i7.ErrorReporting;

import x4.q_2;

/**
 * Reports every saved-card payment failure with paymentId, without filtering.
 */
final class PaymentCardErrorLogger extends n_2 implements l_2 {
    final String paymentId;

    PaymentCardErrorLogger(String paymentId) {
        super(1);
        this.paymentId = paymentId;
    }

    public final void logCardError(Throwable throwable) {
        ErrorReporting.INSTANCE.logPaymentError(throwable, paymentId);
    }

    @Override
    public Object m(Object obj) {
        logCardError((Throwable) obj);
        return q_2.a;
    }
}
