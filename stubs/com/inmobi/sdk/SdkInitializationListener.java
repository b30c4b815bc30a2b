// Stand-in for the InMobi ads SDK (not served here): called members only.
package com.inmobi.sdk;

public interface SdkInitializationListener {
    void onInitializationComplete(Error error);
}
