// Stand-in for the Facebook SDK (not served here): called members only.
package com.facebook.login;

public class LoginClient {
    // Request awaiting a result; none is started by this stand-in.
    public Request pendingRequest;

    // Handles a login activity result; without a pending request nothing is handled.
    public boolean onActivityResult(Object requestCode, int resultCode, android.content.Intent data) {
        if (pendingRequest == null) {
            return false;
        }
        pendingRequest = null;
        return true;
    }

    // A login request.
    public static class Request {
    }
}
