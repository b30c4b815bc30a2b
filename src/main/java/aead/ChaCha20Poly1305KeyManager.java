/*
 * Key manager that builds ChaCha20Poly1305 ciphers, failing during construction if the FIPS
 * compatibility check rejects it or if building a cipher from the given key fails.
 */
package aead;

import cipher.Analytics;

import crypto.AeadCipherBase;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

public final class ChaCha20Poly1305KeyManager extends Analytics {
    public final int variant;

    public ChaCha20Poly1305KeyManager(final byte[] versionInput, int id) throws GeneralSecurityException {
        super();
        this.variant = id;
        // The check must pass before any cipher is built; otherwise construction stops with
        // GeneralSecurityException.
        if (!v2.ViewInflater.isFipsCompatible(1)) {
            throw new GeneralSecurityException("Can not use ChaCha20Poly1305 in FIPS-mode.");
        }
        // Both ciphers are discarded, so these calls only make any InvalidKeyException from
        // building a cipher surface from this constructor.
        createCipher(1, versionInput);
        createCipher(0, versionInput);
    }

    @Override
    public final AeadCipherBase createCipher(int algo, byte[] data) throws InvalidKeyException {
        // Every branch, including the fallback, returns the same cipher type for the same bytes,
        // and the algo argument does not affect the result.
        switch (variant) {
            case 0:
                return new ChaCha20Poly1305Cipher(data);
            case 1:
                return new ChaCha20Poly1305Cipher(data);
        }
        return new ChaCha20Poly1305Cipher(data);
    }
}
