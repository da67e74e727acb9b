/*
 * Defines an abstract operation that turns a certificate chain and host name into a new
 * certificate list. A shared factory builds instances from an X509TrustManager.
 */
package security.chain;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.X509TrustManager;

import app.tls.k_2;

public abstract class TrustManagerChainCleaner {
    public static final Factory factory = new Factory();

    public abstract List<Certificate> cleanChain(
            List<? extends Certificate> chain,
            String hostName
    );

    public static final class Factory {
        private Factory() {
        }

        public final TrustManagerChainCleaner create(X509TrustManager trustManager) {
            // Delegates entirely to k_2.a.g().c with the given trust manager and returns its
            // result unchanged.
            return k_2.a.g().c(trustManager);
        }
    }
}
