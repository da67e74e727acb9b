/*
 * Groups CA certificates by subject name so that, given a certificate, the candidates whose
 * subject matches its issuer can be found at once. Each candidate's public key is then tried
 * against the certificate's signature. Insertion-ordered collections keep candidates in the order
 * they were passed in, so when several certificates share a subject, the earliest that verifies
 * wins. Equality and hash code follow the index contents alone.
 */
package security.chain;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import okhttp3.internal.tls.TrustRootIndex;

/**
 * Indexes and provides lookup for the Issuer of certificates present in a list of certificates.
 */
public final class CertificateIssuerIndex implements TrustRootIndex {
    /**
     * Maps each subject principal to every certificate passed in with that subject. Several CAs
     * can share one name.
     */
    private final Map<X500Principal, Set<X509Certificate>> issuersByPrincipal;

    public CertificateIssuerIndex(X509Certificate... caCerts) {
        Map<X500Principal, Set<X509Certificate>> indexedAuthorities = new LinkedHashMap<>();

        for (X509Certificate caCert : caCerts) {
            X500Principal subjectX500Principal = caCert.getSubjectX500Principal();

            // Two certificates with the same subject but different keys end up under one key in a
            // set of two. The set order is the constructor argument order.
            Set<X509Certificate> existingIssuers = indexedAuthorities.get(subjectX500Principal);
            if (existingIssuers == null) {
                existingIssuers = new LinkedHashSet<>();
                indexedAuthorities.put(subjectX500Principal, existingIssuers);
            }

            // Adding an equal certificate twice leaves a single entry, since the set ignores
            // duplicates.
            existingIssuers.add(caCert);
        }
        issuersByPrincipal = indexedAuthorities;
    }

    @Override
    public X509Certificate findByIssuerAndSignature(X509Certificate cert) {
        X500Principal issuerX500Principal = cert.getIssuerX500Principal();
        Iterable<X509Certificate> issuers = issuersByPrincipal.get(issuerX500Principal);
        // No indexed certificate has a subject equal to this issuer name, so no issuer can be
        // found.
        if (issuers == null) return null;

        // The first indexed certificate whose public key verifies the signature is the issuer
        for (X509Certificate issuer : issuers) {
            try {
                cert.verify(issuer.getPublicKey());
                return issuer;
            } catch (Exception ignoredException) {
            }
        }

        return null;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else {
            // Two indexes are equal when their principal-to-certificate maps are equal, regardless
            // of the order in which certificates were supplied.
            return other instanceof CertificateIssuerIndex
                    && ((CertificateIssuerIndex) other).issuersByPrincipal.equals(issuersByPrincipal);
        }
    }

    @Override
    public int hashCode() {
        return issuersByPrincipal.hashCode();
    }
}
