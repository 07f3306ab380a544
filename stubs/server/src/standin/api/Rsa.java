// Stand-in for the app's backend: reads what the app encrypts with the public key it ships
// (res/raw/domain_public_key); the matching private key is stubs/server/domain_private_key.pem.
// The pair was generated for this stand-in: the real backend's key is not in the sources.
package standin.api;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

/** RSA/ECB/PKCS1Padding decryption of the Base64 text that CryptoUtils.encryptRsa makes. */
public final class Rsa {

    private static PrivateKey key;

    private Rsa() {
    }

    /** The plain text, or null when the value is absent or not encrypted with the app's key. */
    public static String decrypt(String base64) {
        if (base64 == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey());
            byte[] plain = cipher.doFinal(Base64.getMimeDecoder().decode(base64));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static synchronized PrivateKey privateKey() throws Exception {
        if (key == null) {
            String pem = new String(Files.readAllBytes(Paths.get("stubs", "server", "domain_private_key.pem")), StandardCharsets.US_ASCII);
            String body = pem.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
            key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(body)));
        }
        return key;
    }
}
