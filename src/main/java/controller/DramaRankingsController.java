package controller;

import android.app.Application;
import android.content.Context;

import java.util.HashMap;
import java.util.List;

import app.tracking.AdListenerRegistry;

/**
 * The host of a rankings list: its owner screen, and the report that a ranking was shown. The ad
 * loader uses one as its host too: the application its providers load with, and whether ads may
 * load at all (not before the application is set, nor while ads are turned off).
 */
public class DramaRankingsController {
    public final Object owner;
    public Application application;
    public Context appContext;
    public boolean adsEnabled = true;

    public DramaRankingsController(Object owner) {
        this.owner = owner;
    }

    public boolean shouldLoadAds() {
        return adsEnabled && application != null;
    }

    /** The same check under the name some providers call. */
    public boolean shouldLoadAd() {
        return shouldLoadAds();
    }

    public static void trackRankingsShown(List<?> items, Object rankingType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", String.valueOf(rankingType));
        params.put("count", items == null ? 0 : items.size());
        AdListenerRegistry.getInstance().sendEvent("rankings_show", params);
    }
}
