// Stand-in for the Facebook SDK (not served here): called members only.
package com.facebook.login;

import android.os.Bundle;

// Login through the Facebook app. Facebook login is not available here: every result is a
// failure.
public class NativeAppLoginMethodHandler {
    public void j(Bundle values, LoginClient.Request request) {
        throw new com.facebook.k_2("Facebook login is not available");
    }

    public void s(Bundle values, LoginClient.Request request) {
    }

    public void r(LoginClient.Request request, String errorType, String errorMessage, String errorCode) {
    }
}
