package app.privacy.signals;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Masks user data before it goes into signals: the bytes are replaced by their SHA-256 digest. */
public class PrivacyDataMasker {
    public byte[] mask(byte[] data) {
        if (data == null) {
            return null;
        }
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (NoSuchAlgorithmException e) {
            return new byte[0];
        }
    }
}
