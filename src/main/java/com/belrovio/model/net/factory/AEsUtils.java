package com.belrovio.model.net.factory;

import com.belrovio.util.Base64;
import com.belrovio.util.Base64Utils;
import com.belrovio.util.LogUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC with PKCS5 padding, the text of key and iv as their bytes; cipher text travels as
 * Base64.
 */
public class AEsUtils {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    public static String encrypt(String data, String key, String iv) {
        try {
            // Any failing step returns "" rather than throwing, so callers cannot tell an empty
            // result from a failure.
            return new String(Base64.getInstance().encode(cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(data.getBytes(StandardCharsets.UTF_8))));
        } catch (Exception e) {
            LogUtils.logException(e);
            return "";
        }
    }

    /**
     * @return the plain text, or "" when data is not cipher text of this key and iv
     */
    public static String decrypt(String data, String key, String iv) {
        try {
            // Base64Utils decodes with DEFAULT, which also reads the unwrapped output of encrypt.
            return new String(cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(Base64Utils.decode(data)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            LogUtils.logException(e);
            return "";
        }
    }

    /**
     * SHA-256 of the text, in lower-case hex.
     */
    public static String digest(String data) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(data.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                // Prints a negative byte as its unsigned value, e.g. -1 as ff. The 32 bytes of the
                // hash give 64 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            LogUtils.logException(e);
            return "";
        }
    }

    private static Cipher cipher(int mode, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // The key's UTF-8 bytes must number 16, 24 or 32, and the iv's exactly 16; a 16-character
        // ASCII key gives AES-128. Other lengths throw, and encrypt and decrypt turn that into "".
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }
}
