package tokens;

/** Request parameters with their signature. */
public class SignedParams {
    public final String params;
    public final String signature;

    public SignedParams(String params, String signature) {
        this.params = params;
        this.signature = signature;
    }
}
