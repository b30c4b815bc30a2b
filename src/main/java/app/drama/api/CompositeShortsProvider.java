/*
 * Serves drama lists, pages, groups and names by combining a self-hosted provider and a remote
 * provider behind one DramaProvider. Calls that carry one id or group look at the text after its
 * base id: "self" goes to the self provider, and anything else (or no suffix at all) goes to the
 * remote provider, with groups also matching "jowo". List calls ask both sources, put the self
 * results first in the interleave, and collapse repeats. A self failure in block, group or ranking
 * lookups is logged and skipped, while remote calls are never wrapped.
 */
package app.drama.api;

import android.content.Context;

import app.adsdk.AdSdkUtils;
import app.model.BlockType;
import app.model.DramaItem;
import app.catalog.ListUtils;
import app.model.ProviderException;
import app.codec.IdCodec;
import app.core7.DramaProvider;
import app.drama.RemoteDramaProvider;
import app.heartbeat.TypedValueFactory;
import app.lifecycle.AppLogger2;
import app.misc2.FlagSupplier;
import app.remotedata.ParsedDramaItem;
import app.selfdata.JsonDramaItem;
import app.selfdrama.SelfDramaProvider;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 组合式短剧 Provider。
 * <p>
 * 同时维护自托管 {@link SelfDramaProvider} 与远程 {@link RemoteDramaProvider} 两路数据源。
 * 单源调用按 id 中的来源后缀路由；多源调用合并后按 id 去重。
 * <p>
 * 数据融合策略：自托管排前，每 1 条自托管后穿插 2 条远程。
 */
public final class CompositeShortsProvider implements DramaProvider {
    public static final AppLogger2 LOG = new AppLogger2("CompositeTelteRelApiProvider");

    /**
     * Both providers are built once in the constructor and never replaced; every routed or merged
     * call goes to one of them.
     */
    public final SelfDramaProvider selfProvider;
    public final RemoteDramaProvider remoteProvider;

    public CompositeShortsProvider(Context context,
                                   TypedValueFactory heartbeatEngine,
                                   FlagSupplier safeSearchConfig) {
        // The heartbeat factory goes only to the self provider and the flag supplier only to the
        // remote provider.
        selfProvider = new SelfDramaProvider(context, heartbeatEngine);
        remoteProvider = new RemoteDramaProvider(context, safeSearchConfig);
    }

    /** 按 id 去重（LinkedHashMap 保留首次插入顺序，同 id 取最后一条） */
    public static ArrayList<DramaItem> dedupeById(ArrayList<DramaItem> dramas) {
        // Example: [A1 (id a), B (id b), A2 (id a)] gives [A2, B]: a keeps its first slot but
        // holds the later item. A null item fails at getId with NullPointerException.
        LinkedHashMap<String, DramaItem> map = new LinkedHashMap<>();
        for (DramaItem item : dramas) {
            map.put(item.getId(), item);
        }
        return new ArrayList<>(map.values());
    }

    /** 取 id 中来源分隔符之后的来源标识；没有来源后缀时返回 null */
    public static String extractSource(String id) {
        if (id != null) {
            // Only lengths are compared, so the id is assumed to begin with its base id. With an
            // id of length 8 and a base id of length 3, the last 4 characters are returned and one
            // separator character is skipped.
            String baseId = IdCodec.baseId(id);
            // An id equal to its base id, or only one character longer, yields null. Callers then
            // treat it as not "self".
            if (id.length() > baseId.length() + 1) {
                return id.substring(baseId.length() + 1);
            }
        }
        return null;
    }

    // -------- Block 类型调用：两源交错合并后去重 --------

    @Override
    public List<DramaItem> getDramasByBlock(BlockType blockType) {
        ArrayList<DramaItem> selfList = new ArrayList<>();
        ArrayList<DramaItem> remoteList = new ArrayList<>();
        // Both sources are queried each time: neither keeps the dramas it gave last time.
        // A self failure is logged and dropped; the remote call is not wrapped, so its failure
        // leaves this method.
        try {
            selfList.addAll(selfProvider.getDramasByBlock(blockType));
        } catch (ProviderException e) {
            LOG.error("skip optional provider data, fromWhere: "
                    + "self requestByBlockType " + blockType + ", message: " + e.message, null);
        }
        remoteList.addAll(remoteProvider.getDramasByBlock(blockType));
        // The interleave runs before dedupe, so on a shared id the self item's slot is kept, but
        // the later (often remote) item fills it.
        return dedupeById(interleave(selfList, remoteList));
    }

    @Override
    public List<BlockType> getAllDramas() {
        // Unlike the block and group lookups, neither source's result is guarded here.
        List<BlockType> merged = interleave(
                new ArrayList<>(selfProvider.getAllDramas()),
                new ArrayList<>(remoteProvider.getAllDramas()));
        // 类型级去重
        ArrayList<BlockType> result = new ArrayList<>();
        // Keeps the first occurrence of each type in interleaved order. contains relies on
        // BlockType equals and scans the whole list, so the cost grows with the square of the
        // count.
        for (BlockType t : merged) {
            if (!result.contains(t)) result.add(t);
        }
        return result;
    }

    /** 交错合并两个列表：自托管优先，每 1 条自托管穿插 2 条远程；用尽后顺延 */
    public static <T> ArrayList<T> interleave(ArrayList<T> primary, ArrayList<T> secondary) {
        // Example: primary [P1, P2] and secondary [S1..S5] give P1 S1 S2 P2 S3 S4 S5. The last
        // pass adds only S5 because primary is spent. Primary [P1, P2, P3] with secondary [S1]
        // gives P1 S1 P2 P3.
        ArrayList<T> result = new ArrayList<>(primary.size() + secondary.size());
        int p = 0, s = 0;
        // Each pass adds at least one element, so the loop ends once both indexes reach their
        // sizes.
        while (p < primary.size() || s < secondary.size()) {
            if (p < primary.size()) {
                result.add(primary.get(p++));
            }
            for (int k = 0; k < 2 && s < secondary.size(); k++) {
                result.add(secondary.get(s++));
            }
        }
        return result;
    }

    @Override
    public boolean isBlockCacheStale(BlockType blockType) {
        // The cache counts as stale if either side is stale. Because || short-circuits, the remote
        // provider is not asked when the self one is already stale.
        return selfProvider.isBlockCacheStale(blockType)
                || remoteProvider.isBlockCacheStale(blockType);
    }

    @Override
    public List<DramaItem> filterDramas(List titles) {
        ArrayList<String> self = new ArrayList<>();
        ArrayList<String> remote = new ArrayList<>();
        // The raw list is cast without a check, so each element must be a String; any other
        // element fails here with ClassCastException.
        for (String title : (List<String>) titles) {
            // Only a "self" suffix goes to the self provider. A missing suffix (null) and every
            // other suffix go to the remote provider.
            if ("self".equals(extractSource(title))) {
                self.add(title);
            } else {
                remote.add(title);
            }
        }
        ArrayList<DramaItem> result = new ArrayList<>();
        // A provider whose sub-list is empty is not called at all.
        if (!self.isEmpty()) result.addAll(selfProvider.filterDramas(self));
        if (!remote.isEmpty()) result.addAll(remoteProvider.filterDramas(remote));
        return dedupeById(result);
    }

    // -------- 分页与播放信息：按 id 来源后缀路由 --------

    @Override
    public AdSdkUtils fetchDramas(int page, String id) throws ProviderException {
        // A null or non-"self" suffix routes to the remote provider. Failures from either target
        // leave this method.
        DramaProvider target = "self".equals(extractSource(id)) ? selfProvider : remoteProvider;
        return target.fetchDramas(page, id);
    }

    @Override
    public DramaItem parseDrama(JSONObject json) {
        // 按 source 字段选择解析类
        if ("self".equals(json.optString("source"))) {
            return new JsonDramaItem(json);
        }
        return new ParsedDramaItem(json);
    }

    @Override
    public List<DramaItem> getDramasByGroup(String group) {
        String src = extractSource(group);
        // In the two suffix-specific paths the single provider is not wrapped, so its failure
        // leaves this method.
        if ("self".equals(src)) return selfProvider.getDramasByGroup(group);
        if ("jowo".equals(src)) return remoteProvider.getDramasByGroup(group);
        ArrayList<DramaItem> self = new ArrayList<>();
        try {
            self.addAll(selfProvider.getDramasByGroup(group));
        } catch (ProviderException e) {
            LOG.error("skip optional provider data, fromWhere: "
                    + "self requestByTag " + group + ", message: " + e.message, null);
        }
        ArrayList<DramaItem> remote = new ArrayList<>(remoteProvider.getDramasByGroup(group));
        return dedupeById(interleave(self, remote));
    }

    @Override
    public List<DramaItem> getRankingDramas() {
        // Not interleaved: all self items come before all remote items before mergeTags sees them.
        ArrayList<DramaItem> result = new ArrayList<>();
        // 自托管失败则只用远程数据
        try {
            result.addAll(selfProvider.getRankingDramas());
        } catch (ProviderException e) {
            LOG.error("skip optional provider data, fromWhere: self requestAllTags, message: "
                    + e.message, null);
        }
        result.addAll(remoteProvider.getRankingDramas());
        return ListUtils.mergeTags(result);
    }

    @Override
    public String getGroupName(int id) {
        // The self name wins; the remote provider is asked only when the self one returns null.
        String name = selfProvider.getGroupName(id);
        return (name != null) ? name : remoteProvider.getGroupName(id);
    }

    @Override
    public void init() {
        // Self is initialised first; if it throws, the remote provider is not initialised.
        selfProvider.init();
        remoteProvider.init();
    }
}
