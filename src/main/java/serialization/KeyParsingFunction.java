package serialization;

import java.security.GeneralSecurityException;

import keys.Key;

public interface KeyParsingFunction {
    Key parseKey(Serialization serialization) throws GeneralSecurityException;
}
