// Stand-in for the Facebook SDK (not served here): called members only.
package com.facebook;

// An error returned by a Graph API request: code (e), message (a()) and type (c).
public final class FacebookRequestError {
    public final String e;
    public final Object c;
    private final String message;

    public FacebookRequestError(String code, Object type, String message) {
        this.e = code;
        this.c = type;
        this.message = message;
    }

    public String a() {
        return message;
    }
}
