package controller;

import java.util.HashMap;
import java.util.List;

import tracking.AdListenerRegistry;

/**
 * The host of a rankings list: its owner screen, and the report that a ranking was shown.
 */
public class DramaRankingsController {
    public final Object owner;

    public DramaRankingsController(Object owner) {
        this.owner = owner;
    }

    public static void trackRankingsShown(List<?> items, Object rankingType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", String.valueOf(rankingType));
        params.put("count", items == null ? 0 : items.size());
        AdListenerRegistry.getInstance().sendEvent("rankings_show", params);
    }
}
