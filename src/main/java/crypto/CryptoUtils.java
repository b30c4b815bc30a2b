package crypto;

import java.nio.charset.StandardCharsets;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import app.lifecycle.AppLogger2;

/** Makes the DES key stored purchase data is encrypted with, from a seed of at least 8 bytes. */
public final class CryptoUtils {
    public static final AppLogger2 logger = new AppLogger2("CryptoUtils");

    private CryptoUtils() {
    }

    public static SecretKey createKey(String seed) {
        if (seed == null) {
            return null;
        }
        try {
            DESKeySpec spec = new DESKeySpec(seed.getBytes(StandardCharsets.UTF_8));
            return SecretKeyFactory.getInstance("DES").generateSecret(spec);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            return null;
        }
    }
}
