/*
 * Finds the issuer of a given certificate among a fixed set of CA certificates. CAs are grouped by
 * subject name, and the candidates whose name matches the certificate's issuer are tried by
 * signature verification.
 */
package app.net.cert

import java.security.cert.X509Certificate
import javax.security.auth.x500.X500Principal

class IssuerCertificateFinder(vararg caCerts: X509Certificate) : IssuerFinder {
    private val certsBySubject: Map<X500Principal, MutableSet<X509Certificate>>

    /**
     * Groups CAs by subject; LinkedHashSet drops duplicates and keeps insertion order, which sets
     * the trial order in findIssuer.
     */
    init {
        val map = LinkedHashMap<X500Principal, MutableSet<X509Certificate>>()
        for (caCert in caCerts) {
            val subjectX500Principal = caCert.subjectX500Principal
            var set = map[subjectX500Principal]
            if (set == null) {
                set = LinkedHashSet()
                map[subjectX500Principal] = set
            }
            set.add(caCert)
        }
        this.certsBySubject = map
    }

    override fun findIssuer(cert: X509Certificate): X509Certificate? {
        val issuerX500Principal = cert.issuerX500Principal
        val set = certsBySubject[issuerX500Principal] ?: return null

        for (ca in set) {
            // Any verification exception moves on to the next CA with the same name; the first key
            // that verifies wins.
            try {
                cert.verify(ca.publicKey)
                return ca
            } catch (_: Exception) {
            }
        }
        return null
    }

    override fun equals(other: Any?): Boolean {
        return other === this || other is IssuerCertificateFinder && other.certsBySubject == certsBySubject
    }

    override fun hashCode(): Int {
        return certsBySubject.hashCode()
    }
}
