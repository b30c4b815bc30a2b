package crypto;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

/** Supplies a cipher for a transformation such as "AES/GCM/NoPadding". */
public interface CipherProvider {
    Object getCipher(String transformation) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
