// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

/** Sets an ad's HTML to fill its frame: the page margins and padding are reset to zero. */
public final class l_2 {
    private static final String MARGIN_RESET = "<style>html,body{margin:0;padding:0;}</style>";

    public static String a(String html) {
        int head = html.indexOf("<head>");
        if (head >= 0) {
            int end = head + "<head>".length();
            return html.substring(0, end) + MARGIN_RESET + html.substring(end);
        }
        return MARGIN_RESET + html;
    }
}
