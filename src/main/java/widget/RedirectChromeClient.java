package widget;

import android.app.Activity;
import android.webkit.WebChromeClient;

/** Chrome client of the market-redirect page; it belongs to the hosting activity. */
public class RedirectChromeClient extends WebChromeClient {
    public final Activity activity;

    public RedirectChromeClient(Activity activity) {
        this.activity = activity;
    }
}
