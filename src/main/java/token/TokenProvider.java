package token;

/** Fetches a token (e.g. an installation auth token); blocks until it has one or fails. */
public interface TokenProvider {
    Object fetchToken() throws Exception;
}
