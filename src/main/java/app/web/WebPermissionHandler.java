package app.web;

import android.webkit.PermissionRequest;

/** Holds a web page's permission request while the user is asked. */
public class WebPermissionHandler {
    public PermissionRequest pendingRequest;
}
