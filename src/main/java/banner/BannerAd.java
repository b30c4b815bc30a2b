package banner;

import android.app.Activity;
import android.view.View;

/** A loaded banner: its size, its view, and where it came from. */
public class BannerAd {
    public interface ResponseInfo {
        String sourceName();
    }

    public final Object adSize;
    public final View view;
    public final ResponseInfo responseInfo;

    public BannerAd(Object adSize, View view, ResponseInfo responseInfo) {
        this.adSize = adSize;
        this.view = view;
        this.responseInfo = responseInfo;
    }

    public Object getAdSize() {
        return adSize;
    }

    public View getView() {
        return view;
    }

    /** The banner's view for showing in the given activity. */
    public View getView(Activity activity) {
        return view;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }
}
