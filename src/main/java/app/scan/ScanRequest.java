package app.scan;

// What a scan should look for.
public class ScanRequest {
    public final String query;

    public ScanRequest(String query) {
        this.query = query;
    }
}
