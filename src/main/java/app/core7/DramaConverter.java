/*
 * Converts drama items to cache rows stamped with the current time. It also turns cache rows back
 * into items by parsing the row's json field with the provider held by DramaApiController.
 */
package app.core7;

import app.lifecycle.AppLogger2;
import app.model.DramaEntity;
import app.model.DramaItem;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class DramaConverter {
    public static final AppLogger2 LOG = new AppLogger2("DBDataConverter");

    public static DramaEntity toCacheData(String str, DramaItem dramaItem) {
        return new DramaEntity(
                str,
                dramaItem.getId(),
                dramaItem.getRank(),
                dramaItem.isFeatured(),
                dramaItem.getTitle(),
                dramaItem.getMeta().toString(),
                "",
                System.currentTimeMillis()
        );
    }

    public static DramaItem toDramaData(DramaEntity dramaEntity) {
        try {
            // DramaApiController's provider must already be set. Malformed JSON is logged and
            // gives null instead of throwing.
            return DramaApiController.getInstance().provider.parseDrama(new JSONObject(dramaEntity.json));
        } catch (JSONException e) {
            LOG.error("cacheToDramaData " + e, null);
            return null;
        }
    }
}
