/*
 * Holds process-wide static state: the last deep link URI, a logger and a raw list named
 * pendingLinks.
 */
package app.analytics2;

import android.net.Uri;

import app.lifecycle.AppLogger2;

import java.util.ArrayList;

public abstract class FacebookDeepLinkHelper {

    public static Uri deepLink;
    public static final AppLogger2 LOG = new AppLogger2("FacebookDeepLinkHelper");
    public static final ArrayList pendingLinks = new ArrayList<>();
}
