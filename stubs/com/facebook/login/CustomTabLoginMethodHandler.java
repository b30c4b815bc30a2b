// Stand-in for the Facebook SDK (not served here): called members only.
package com.facebook.login;

import android.os.Bundle;

// Login through a custom tab. Facebook login is not available here: every result is a failure.
public class CustomTabLoginMethodHandler {
    public void j(Bundle values, LoginClient.Request request) {
        throw new com.facebook.k_2("Facebook login is not available");
    }

    public void u(LoginClient.Request request, Bundle values, com.facebook.k_2 error) {
    }
}
