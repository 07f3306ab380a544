package app.net.cert

import java.security.cert.X509Certificate

/**
 * Finds, among trusted certificates, the one that issued and signed a certificate.
 */
interface IssuerFinder {
    /** The trusted certificate that signed [cert], or null when none did. */
    fun findIssuer(cert: X509Certificate): X509Certificate?
}
