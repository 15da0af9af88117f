// Stand-in for the com.whty.interfaces client library (not served): Base64, symmetric ciphers, and RSA encryption of a
// message with the server's public key, block by block (RSA/ECB/PKCS1Padding), as the server stand-in reads it.
package com.whty.interfaces.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.interfaces.RSAPublicKey;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

public class EncryptUtils {
    private static final String RSA = "RSA/ECB/PKCS1Padding";

    public static String base64Encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] base64Decode(String data) {
        return Base64.decode(data, Base64.NO_WRAP);
    }

    public static byte[] cipher(byte[] data, int mode, String transformation, Key key) {
        try {
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(mode, key);
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException(transformation + ": " + e.getMessage(), e);
        }
    }

    public static Map<String, String> encodeByPublicKey(RSAPublicKey publicKey, String message) throws Exception {
        Cipher cipher = Cipher.getInstance(RSA);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        byte[] plain = message.getBytes(StandardCharsets.UTF_8);
        int block = publicKey.getModulus().bitLength() / 8 - 11;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < plain.length; i += block) {
            out.write(cipher.doFinal(plain, i, Math.min(block, plain.length - i)));
        }
        Map<String, String> map = new HashMap<>();
        map.put("message", base64Encode(out.toByteArray()));
        map.put("providerName", cipher.getProvider().getName());
        map.put("transformation", RSA);
        return map;
    }
}
