// Stand-in for the Facebook SDK (not served here): called members only.
package com.facebook.login;

public class r_2 {
    private LoginClient loginClient;

    // The login client of this screen, made on first use.
    public LoginClient m() {
        if (loginClient == null) {
            loginClient = new LoginClient();
        }
        return loginClient;
    }
}
