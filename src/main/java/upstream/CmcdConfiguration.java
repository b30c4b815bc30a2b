package upstream;

/**
 * Common media client data settings: the session and content ids sent with requests.
 */
public class CmcdConfiguration {
    public final String sessionId;
    public final String contentId;

    public CmcdConfiguration(String sessionId, String contentId) {
        this.sessionId = sessionId;
        this.contentId = contentId;
    }
}
