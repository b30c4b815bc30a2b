package crypto;

import java.security.GeneralSecurityException;

/** Finds a crypto engine (cipher, mac, ...) for an algorithm. */
public interface EngineLookup {
    Object lookup(String algorithm) throws GeneralSecurityException;
}
