package serialization;

import java.security.GeneralSecurityException;

import params.Parameters;

public interface ParametersSerializationFunction {
    ProtoParametersSerialization serializeParameters(Parameters parameters) throws GeneralSecurityException;
}
