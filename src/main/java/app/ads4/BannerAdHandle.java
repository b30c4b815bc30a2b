package app.ads4;

import android.view.View;

/** A created banner: its view, and destroy when it is no longer shown. */
public interface BannerAdHandle {
    View getView();

    void destroy();
}
