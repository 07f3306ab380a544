package platform

import app.net.cert.CertificateChainCleaner
import app.net.cert.IssuerCertificateFinder
import app.net.cert.IssuerFinder
import java.security.GeneralSecurityException
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

/**
 * What the platform the app runs on offers for TLS. Here: certificate chains cleaned against the
 * CAs a trust manager accepts.
 */
class Platforms private constructor() {

    fun cleanerFor(trustManager: X509TrustManager): CertificateChainCleaner {
        return IssuerChainCleaner(IssuerCertificateFinder(*trustManager.acceptedIssuers))
    }

    /**
     * Orders a peer's chain from the leaf up, each certificate signed by the next, dropping
     * certificates that belong to no path, and ends it at a trusted CA.
     */
    private class IssuerChainCleaner(private val trusted: IssuerFinder) : CertificateChainCleaner() {

        override fun clean(chain: List<Certificate>, hostname: String): List<Certificate> {
            val pending = chain.filterIsInstance<X509Certificate>().toMutableList()
            if (pending.isEmpty()) {
                throw SSLPeerUnverifiedException("no X.509 certificate for $hostname")
            }
            val result = mutableListOf<Certificate>(pending.removeAt(0))
            var foundTrusted = false
            for (step in 0 until MAX_CHAIN_LENGTH) {
                val last = result.last() as X509Certificate
                val trustedIssuer = trusted.findIssuer(last)
                if (trustedIssuer != null) {
                    // A trusted CA ends the chain; a self-signed one is not repeated.
                    if (result.size > 1 || last != trustedIssuer) {
                        result.add(trustedIssuer)
                    }
                    if (trustedIssuer.subjectX500Principal == trustedIssuer.issuerX500Principal) {
                        return result
                    }
                    foundTrusted = true
                    continue
                }
                val next = pending.firstOrNull { isSignedBy(last, it) }
                    ?: if (foundTrusted) return result
                    else throw SSLPeerUnverifiedException("no trusted CA for $hostname: $result")
                pending.remove(next)
                result.add(next)
            }
            throw SSLPeerUnverifiedException("certificate chain too long for $hostname")
        }

        private fun isSignedBy(cert: X509Certificate, issuer: X509Certificate): Boolean {
            if (cert.issuerX500Principal != issuer.subjectX500Principal) return false
            return try {
                cert.verify(issuer.publicKey)
                true
            } catch (_: GeneralSecurityException) {
                false
            }
        }
    }

    companion object {
        private const val MAX_CHAIN_LENGTH = 9
        private val instance = Platforms()

        @JvmStatic
        fun get(): Platforms = instance
    }
}
