package vast;

/** A request for a VAST creative: the ad markup it was parsed from. */
public final class VastRequest {
    public final String markup;

    public VastRequest(String markup) {
        this.markup = markup;
    }
}
