/*
 * Contract for reducing a peer certificate chain for a hostname, throwing
 * SSLPeerUnverifiedException on failure; the factory lets the current platform choose the
 * implementation.
 */
package app.net.cert

import java.security.cert.Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager
import platform.Platforms

abstract class CertificateChainCleaner {
    @Throws(SSLPeerUnverifiedException::class)
    abstract fun clean(chain: List<Certificate>, hostname: String): List<Certificate>


    companion object Factory {
        fun createCleaner(trustManager: X509TrustManager): CertificateChainCleaner {
            return Platforms.get().cleanerFor(trustManager)
        }
    }
}
