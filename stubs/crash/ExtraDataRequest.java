// Stand-in for the APM crash monitor SDK (not served here): called members only.
package crash;

/** The report that extra data is asked for. */
public final class ExtraDataRequest {
    public final String type;

    public ExtraDataRequest(String type) {
        this.type = type;
    }
}
