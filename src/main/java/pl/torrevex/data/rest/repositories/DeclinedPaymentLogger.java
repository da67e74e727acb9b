package pl.torrevex.data.rest.repositories;

import K4.l_2;

import L4.m_2;
import L4.n_2;

import i7.ErrorReporting;

import pl.torrevex.domain.model.Payment;

import x4.q_2;

/**
 * Reports a Payment whose status is "declined" without failing the stream. Payments with any other
 * status pass through silently.
 */
final class DeclinedPaymentLogger extends n_2 implements l_2 {
    final String paymentId;

    DeclinedPaymentLogger(String paymentId) {
        super(1);
        this.paymentId = paymentId;
    }

    public final void logDeclined(Payment payment) {
        String status = payment.getStatus();
        if (m_2.b(status, "declined")) {
            ErrorReporting.INSTANCE.logPaymentError(new Exception("Payment declined."), paymentId);
        }
    }

    @Override
    public Object m(Object obj) {
        logDeclined((Payment) obj);
        return q_2.a;
    }
}
