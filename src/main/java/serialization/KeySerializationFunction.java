package serialization;

import java.security.GeneralSecurityException;

import keys.Key;

public interface KeySerializationFunction {
    ProtoKeySerialization serializeKey(Key key) throws GeneralSecurityException;
}
