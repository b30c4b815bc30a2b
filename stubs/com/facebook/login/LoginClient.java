// Stand-in for the Facebook SDK (not served here): called members only.
package com.facebook.login;

public class LoginClient {
    // A login request.
    public static class Request {
    }
}
