package crypto;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

/** Decrypts text stored hex-encoded under DES with a key seed; null when it cannot. */
public final class StringCipher {
    private StringCipher() {
    }

    public static String decrypt(String keySeed, String hex) {
        SecretKey key = CryptoUtils.createKey(keySeed);
        if (key == null || hex == null || hex.length() % 2 != 0) {
            return null;
        }
        try {
            byte[] data = new byte[hex.length() / 2];
            for (int i = 0; i < data.length; i++) {
                data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            }
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
        } catch (Exception e) {
            CryptoUtils.logger.error(e.getMessage(), e);
            return null;
        }
    }
}
