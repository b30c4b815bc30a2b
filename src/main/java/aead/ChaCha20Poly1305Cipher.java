/*
 * AEAD cipher whose constructor passes the key straight to AeadCipherBase and adds no behavior of
 * its own.
 */
package aead;

import crypto.AeadCipherBase;

import java.security.InvalidKeyException;

public final class ChaCha20Poly1305Cipher extends AeadCipherBase {

    public ChaCha20Poly1305Cipher(final byte[] key) throws InvalidKeyException {
        super(key);
    }
}
