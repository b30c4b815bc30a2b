package installation;

// The persisted installation of the app with the backend: its id, registration status and tokens.
public final class InstallationEntry {
    public final String fid;
    public final int status;
    public final long expiresInSecs;
    public final String authToken;
    public final String refreshToken;
    public final String fisError;
    public final long tokenCreationEpochInSecs;

    public InstallationEntry(String fid, int status, long expiresInSecs, String authToken, String refreshToken,
            String fisError, long tokenCreationEpochInSecs) {
        this.fid = fid;
        this.status = status;
        this.expiresInSecs = expiresInSecs;
        this.authToken = authToken;
        this.refreshToken = refreshToken;
        this.fisError = fisError;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
    }
}
