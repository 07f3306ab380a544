package app.core

/**
 * The AES keys of the encrypted domain list (alphabet) and of the encrypted .bnc images (iv).
 * Their values are not part of these sources, so both getters throw and whatever needs them
 * (CryptoUtils.decryptConfig, CryptoUtils.decryptStream) fails.
 */
object CryptoKeys {
    fun getAlphabet(): String = throw IllegalStateException("the configuration key is not part of the sources")

    fun getIv(): String = throw IllegalStateException("the image key is not part of the sources")
}
