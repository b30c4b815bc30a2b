// Stand-in for an obfuscated Tink class (Tink is not served here): called members only.
package en;

import java.security.spec.ECParameterSpec;

/** ECDSA parameters: b the curve type, d the output-prefix variant; a() tells whether keys need an ID. */
public final class c_2 {
    /** A curve type; b is its curve spec. */
    public static final class CurveType {
        public final ECParameterSpec b;

        public CurveType(ECParameterSpec b) {
            this.b = b;
        }
    }

    public final CurveType b;
    public final b_2 d;

    public c_2(CurveType b, b_2 d) {
        this.b = b;
        this.d = d;
    }

    public boolean a() {
        return d != b_2.k;
    }
}
