/*
 * Turns encrypted app payloads back into plain data and encrypts short strings for sending out.
 * decryptConfig takes base64 text through AES decryption and zlib inflation into a UTF-8 string.
 * decryptStream runs a whole input stream through AES and then base64-decodes the result into an
 * in-memory stream. Both build a 16-byte AES key from a value held by CryptoKeys, each from a
 * different property. encrypt and encryptRsa read a base64 RSA public key from a raw resource and
 * return base64 ciphertext, or null on any failure.
 */
package com.zalbenex.live.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Base64;

import app.core.CryptoKeys;
import app.exception.AppIllegalStateException;
import app.exception.AppIoException;
import app.imageload.ImageSource;

import com.blankj.utilcode.util.CloseUtils;
import com.google.common.io.ByteStreams;
import com.zalbenex.live.AppManager;
import com.smallnine.live.R;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {
    /**
     * Expands zlib-wrapped data (a default Inflater expects the zlib header) by inflating 1 KB at
     * a time until the stream end is reached; the output buffer starts at the input size and grows
     * as needed.
     */
    private static byte[] inflate(byte[] bytes) throws IOException, DataFormatException {
        Inflater de = new Inflater();

        de.setInput(bytes);
        ByteArrayOutputStream bos = null;
        try {
            bos = new ByteArrayOutputStream(bytes.length);
            byte[] buf = new byte[1024];
            while (!de.finished()) {
                int count = de.inflate(buf);
                bos.write(buf, 0, count);
            }

            return bos.toByteArray();
        } finally {
            CloseUtils.closeIOQuietly(bos);
        }
    }

    /**
     * decrypt base64 encoding ciphertext using aes.
     * @param base64 base64 encoding ciphertext.
     * @return original plaintext bytes.
     */
    private static byte[] decryptAes(String base64) throws
            NoSuchAlgorithmException,
            NoSuchPaddingException,
            InvalidAlgorithmParameterException,
            InvalidKeyException,
            BadPaddingException,
            IllegalBlockSizeException {
        // Arrays.copyOf cuts the key bytes to 16, or pads them with zero bytes if shorter, so the
        // cipher always gets a 16-byte AES key.
        SecretKeySpec spec = new SecretKeySpec(Arrays.copyOf(CryptoKeys.INSTANCE.getAlphabet().getBytes(), 16), "AES");
        @SuppressLint("GetInstance") Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, spec, (AlgorithmParameterSpec) null);

        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);

        // PKCS5 padding is stripped here; a wrong key or damaged input shows up as
        // BadPaddingException or IllegalBlockSizeException.
        return cipher.doFinal(bytes, 0, bytes.length);
    }

    public static InputStream decryptStream(InputStream inputStream, ImageSource imageSource) throws AppIoException {
        InputStream result = null;
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(CryptoKeys.INSTANCE.getIv().getBytes(), 16), "AES");

            @SuppressLint("GetInstance") Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, (AlgorithmParameterSpec) null);

            CipherInputStream cis = null;
            try {
                // The cipher decrypts as ByteStreams reads, and the whole plaintext is held in
                // memory before decoding.
                cis = new CipherInputStream(inputStream, cipher);

                byte[] bytes = ByteStreams.toByteArray(cis);

                // In debug builds the full decrypted text is logged under the tag "BNC".
                if (AppManager.isDebug()) {
                    AppLog.debug("BNC", "out length:" + bytes.length);
                    AppLog.debug("BNC", "out:\n" + new String(bytes));
                }

                // The decrypted bytes are themselves base64 text; Base64.decode throws
                // IllegalArgumentException on bad text, which the catch below wraps together with
                // the image path.
                result = new ByteArrayInputStream(Base64.decode(bytes, Base64.DEFAULT));
            } finally {
                // Closing the cipher stream also closes the caller's input stream.
                CloseUtils.closeIOQuietly(cis);
            }
        } catch (NoSuchAlgorithmException | NoSuchPaddingException
                | InvalidAlgorithmParameterException
                | InvalidKeyException
                | IOException
                | IllegalArgumentException e) {
            throw new AppIoException("error to decrypt bnc:" + imageSource.imagePath(), e);
        }

        return result;
    }

    /**
     * Throws AppIllegalStateException, carrying the input text, when decryption or inflation
     * fails; a malformed base64 string instead surfaces as an unwrapped IllegalArgumentException
     * from Base64.decode.
     */
    public static String decryptConfig(String base64) throws AppIllegalStateException {
        String result = null;
        try {
            byte[] decryptedAesBytes = decryptAes(base64);

            result = new String(inflate(decryptedAesBytes), StandardCharsets.UTF_8);
        } catch (NoSuchAlgorithmException
                | NoSuchPaddingException
                | InvalidAlgorithmParameterException
                | InvalidKeyException
                | IllegalBlockSizeException
                | BadPaddingException
                | IOException
                | DataFormatException e) {
            throw new AppIllegalStateException("error to decrypt configuration:" + base64, e);
        }

        return result;
    }

    public static String encrypt(String text) {
        return encryptRsa(AppManager.getInstance(), text);
    }

    /**
     * Any failure, including a missing key resource or text longer than the RSA key allows under
     * PKCS#1 padding (key size in bytes minus 11), yields null, so callers must check for it.
     * Base64.DEFAULT wraps the output in lines and ends it with a newline.
     */
    public static String encryptRsa(Context context, String text) {
        try {
            String base64Pk = readKeyResource(context, R.raw.domain_public_key);
            byte[] pkBytes = Base64.decode(base64Pk, Base64.DEFAULT);
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(pkBytes);

            KeyFactory keyFactory = KeyFactory.getInstance("RSA");

            PublicKey publicKey = keyFactory.generatePublic(keySpec);
            @SuppressLint("GetInstance") Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);

            byte[] encryptedBytes = cipher.doFinal(text.getBytes());

            return Base64.encodeToString(encryptedBytes, Base64.DEFAULT);
        } catch (Exception ignore) {
            return null;
        }
    }

    /**
     * Reads the resource as lines and joins them with no separators. When there is more than one
     * line and both the first and last begin with "-----", those PEM header and footer lines are
     * dropped first, so "-----BEGIN…", "MIIB…", "-----END…" becomes "MIIB…". Both the reader and
     * the raw stream are closed on every path.
     */
    private static String readKeyResource(Context context, int res) throws Exception {
        InputStream is = context.getResources().openRawResource(res);
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        try {
            ArrayList<String> keyLines = new ArrayList<>();

            String line;
            while ((line = reader.readLine()) != null) {
                keyLines.add(line);
            }

            if (keyLines.size() > 1 && keyLines.get(0).startsWith("-----") && keyLines.get(keyLines.size() - 1).startsWith("-----")) {
                keyLines.remove(0);
                keyLines.remove(keyLines.size() - 1);
            }

            StringBuilder builder = new StringBuilder();
            for (String key : keyLines) {
                builder.append(key);
            }

            return builder.toString();
        } finally {
            CloseUtils.closeIOQuietly(reader);
            CloseUtils.closeIOQuietly(is);
        }
    }

}
