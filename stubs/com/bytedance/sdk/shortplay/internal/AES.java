// Stand-in for the ShortPlay (PSSDK) SDK's AES helper (not served here): called members only.
package com.bytedance.sdk.shortplay.internal;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** AES with the platform's default mode; null when the key or data are rejected. */
public final class AES {
    private AES() {}

    public static byte[] encrypt(byte[] data, byte[] key) {
        return run(Cipher.ENCRYPT_MODE, data, key);
    }

    public static byte[] decrypt(byte[] data, byte[] key) {
        return run(Cipher.DECRYPT_MODE, data, key);
    }

    private static byte[] run(int mode, byte[] data, byte[] key) {
        if (data == null || key == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(mode, new SecretKeySpec(key, "AES"));
            return cipher.doFinal(data);
        } catch (Exception e) {
            return null;
        }
    }
}
