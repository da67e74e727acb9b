package pl.torrevex.data.rest.repositories;

import K4.l_2;

import L4.m_2;
import L4.n_2;

import g5.E_2;

import i7.ErrorReporting;

/**
 * Status check for fetchUrl responses. Any code other than 200 is reported together with url and
 * code. The code is then returned unchanged, so callers must inspect it.
 */
final class AuthorizationStatusCheck extends n_2 implements l_2 {
    final String url;

    AuthorizationStatusCheck(String url) {
        super(1);
        this.url = url;
    }

    public final Integer checkAuthorizationStatus(E_2 it) {
        m_2.g(it, "it");
        int code = it.g();
        if (code != 200) {
            ErrorReporting.INSTANCE.logNetworkError(new Exception("Payment card authorization error (url: " + url + ", code " + code + ")"));
        }
        return Integer.valueOf(code);
    }

    @Override
    public Object m(Object obj) {
        return checkAuthorizationStatus((E_2) obj);
    }
}
