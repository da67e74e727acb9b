package pl.torrevex.data.rest.repositories;

import K4.l_2;

import L4.m_2;
import L4.n_2;

import pl.torrevex.data.rest.model.VerifyPaymentCardResponseJson;

/**
 * Extracts the card verification URL. A null URL becomes an empty string, so map never returns
 * null.
 */
final class VerifyCardUrlMapper extends n_2 implements l_2 {
    public static final VerifyCardUrlMapper INSTANCE = new VerifyCardUrlMapper();

    VerifyCardUrlMapper() {
        super(1);
    }

    public final String getUrlOrEmpty(VerifyPaymentCardResponseJson it) {
        m_2.g(it, "it");
        String url = it.getUrl();
        return url == null ? "" : url;
    }

    @Override
    public Object m(Object obj) {
        return getUrlOrEmpty((VerifyPaymentCardResponseJson) obj);
    }
}
