package serialization;

import java.security.GeneralSecurityException;

import params.Parameters;

public interface ParametersParsingFunction {
    Parameters parseParameters(ProtoParametersSerialization serialization) throws GeneralSecurityException;
}
