// Stand-in for an obfuscated Tink class (Tink is not served here): called members only.
package en;

import java.security.spec.ECPoint;

/** An ECDSA public key: its parameters, public point, output prefix and optional ID. */
public final class e_2 {
    public final c_2 parameters;
    public final ECPoint publicPoint;
    public final hn.a_2 outputPrefix;
    public final Integer idRequirement;

    public e_2(c_2 parameters, ECPoint publicPoint, hn.a_2 outputPrefix, Integer idRequirement) {
        this.parameters = parameters;
        this.publicPoint = publicPoint;
        this.outputPrefix = outputPrefix;
        this.idRequirement = idRequirement;
    }
}
