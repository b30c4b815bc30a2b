/*
 * Declares an empty implementation of primitives.PlayerListener with no members.
 */
package aead;

public final class ChaCha20Poly1305Initializer implements primitives.PlayerListener {
}
