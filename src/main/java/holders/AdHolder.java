package holders;

import android.view.View;
import android.view.ViewGroup;

import adcore.BannerAd;

/** The banner handle given back to the caller: it holds the banner view until destroyed. */
public class AdHolder implements BannerAd {
    public View view;

    public AdHolder(View view) {
        this.view = view;
    }

    @Override
    public void destroy() {
        View v = view;
        view = null;
        if (v != null && v.getParent() instanceof ViewGroup) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
    }

    public void resume() {
    }

    public void pause() {
    }
}
