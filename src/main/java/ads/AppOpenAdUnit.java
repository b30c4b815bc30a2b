package ads;

import android.app.Activity;

import ads.types.ShowError;

// One preloaded app-open ad. No ad content is served here, so a show reports a failed show to
// the attached callback.
public class AppOpenAdUnit {
    private AppOpenEventCallback callback;

    public void setAdEventCallback(AppOpenEventCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (callback != null) {
            callback.onAdFailedToShow(new ShowError(0, "No ad content to show"));
        }
    }
}
