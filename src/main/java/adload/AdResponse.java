package adload;

/** The answer to an ad request: its raw payload. */
public class AdResponse {
    public final String payload;

    public AdResponse(String payload) {
        this.payload = payload;
    }
}
