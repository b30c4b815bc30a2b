package installations;

/** An installation auth token and when it expires (epoch ms). */
public final class TokenHolder {
    public final String token;
    public final long expiresAtMs;

    public TokenHolder(String token, long expiresAtMs) {
        this.token = token;
        this.expiresAtMs = expiresAtMs;
    }

    public String getToken() {
        return token;
    }
}
