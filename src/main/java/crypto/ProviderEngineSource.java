package crypto;

import java.security.GeneralSecurityException;
import java.security.Provider;

/** Creates a crypto engine for an algorithm from a given security provider. */
public interface ProviderEngineSource {
    Object create(String algorithm, Provider provider) throws GeneralSecurityException;
}
