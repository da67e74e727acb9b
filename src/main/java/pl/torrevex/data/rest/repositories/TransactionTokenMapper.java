package pl.torrevex.data.rest.repositories;

import K4.l_2;

import L4.m_2;
import L4.n_2;

import pl.torrevex.data.rest.model.PaymentCardResponseJson;

/**
 * Extracts the transaction token. A null token becomes an empty string, because an RxJava 2 map
 * that returns null fails with NullPointerException.
 */
final class TransactionTokenMapper extends n_2 implements l_2 {
    public static final TransactionTokenMapper INSTANCE = new TransactionTokenMapper();

    TransactionTokenMapper() {
        super(1);
    }

    public final String getTokenOrEmpty(PaymentCardResponseJson it) {
        m_2.g(it, "it");
        String transactionToken = it.getTransactionToken();
        return transactionToken == null ? "" : transactionToken;
    }

    @Override
    public Object m(Object obj) {
        return getTokenOrEmpty((PaymentCardResponseJson) obj);
    }
}
