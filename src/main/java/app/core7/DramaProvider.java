/*
 * Contract for a drama data source that DramaApiController initializes. It supplies dramas by
 * block, by group, by ranking or in full, filters lists, parses JSON into items and reports
 * whether a block's cache is stale.
 */
package app.core7;

import app.adsdk.AdSdkUtils;
import app.model.BlockType;
import app.model.DramaItem;
import app.model.ProviderException;
import java.util.List;
import org.json.JSONObject;

public interface DramaProvider {
    AdSdkUtils fetchDramas(int j, String str) throws ProviderException;

    List filterDramas(List list);

    List getAllDramas();

    List getDramasByBlock(BlockType blockType);

    List getDramasByGroup(String str);

    List getRankingDramas();

    String getGroupName(int i);

    void init() throws ProviderException;

    boolean isBlockCacheStale(BlockType blockType);

    DramaItem parseDrama(JSONObject json);
}
