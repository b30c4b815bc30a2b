package app.drama;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.media3.exoplayer.source.p_2;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.adsdk.AdSdkUtils;
import app.core7.DramaProvider;
import app.lifecycle.AppLogger2;
import app.misc2.FlagSupplier;
import app.model.Actor;
import app.model.BlockType;
import app.model.DramaItem;
import app.model.ProviderException;
import app.remotedata.ParsedDramaItem;
import j.drama.play.jowosdk.entity.PageResult;
import j.drama.play.jowosdk.entity.response.BlockInfo;
import j.drama.play.jowosdk.entity.response.BlockInfoResponse;
import j.drama.play.jowosdk.entity.response.DramaInfo;
import j.drama.play.jowosdk.entity.response.InitResponse;
import j.drama.play.jowosdk.entity.response.TagInfo;
import j.drama.play.jowosdk.entity.response.TagListResponse;
import j.drama.play.jowosdk.sdk.Callback;
import j.drama.play.jowosdk.sdk.JOWOSdk;
import j.drama.play.jowosdk.sdk.Result;

/**
 * The partner ("jowo") drama catalogue, through the JOWO SDK. Requests are asynchronous in the
 * SDK; each call here waits for its answers (collected by a latch-backed p_2). The SDK's app id
 * and secret come from the "app_id"/"app_secret" settings (preferences "drama_remote_provider").
 */
public final class RemoteDramaProvider implements DramaProvider {
    public static final AppLogger2 LOG = new AppLogger2("RemoteDramaProvider");
    private static final long BLOCK_CACHE_TTL_MS = 30 * 60 * 1000L;
    private static final long REQUEST_TIMEOUT_SECONDS = 15;
    private static final int PAGE_SIZE = 1000;

    private final Context context;
    private final FlagSupplier safeSearchConfig;
    private final Map<BlockType, Long> blockLoadTimes = new HashMap<>();
    private final Map<BlockType, Integer> blockIds = new HashMap<>();
    private final Map<Integer, String> tagNames = new HashMap<>();

    public RemoteDramaProvider(Context context, FlagSupplier safeSearchConfig) {
        this.context = context.getApplicationContext();
        this.safeSearchConfig = safeSearchConfig;
    }

    @Override
    public void init() throws ProviderException {
        if (JOWOSdk.isInitSuccess()) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("drama_remote_provider", Context.MODE_PRIVATE);
        String appId = prefs.getString("app_id", null);
        String appSecret = prefs.getString("app_secret", null);
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appSecret)) {
            throw new ProviderException("jowo app id/secret not configured");
        }
        JOWOSdk.Config config = new JOWOSdk.Config.Builder()
                .setAppId(appId)
                .setAppSecret(appSecret)
                .setAppUserId(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID))
                .build();
        CountDownLatch latch = new CountDownLatch(1);
        final Result[] initResult = new Result[1];
        JOWOSdk.init((Application) context, config, new Callback<InitResponse>() {
            @Override
            public void result(Result<InitResponse> result) {
                initResult[0] = result;
                latch.countDown();
            }
        });
        await(latch, "init");
        if (initResult[0] == null || initResult[0].getCode() != 0) {
            throw new ProviderException("jowo init failed: " + (initResult[0] == null ? "no result" : initResult[0].getMessage()));
        }
    }

    @Override
    public boolean isBlockCacheStale(BlockType blockType) {
        Long loadedAt;
        synchronized (blockLoadTimes) {
            loadedAt = blockLoadTimes.get(blockType);
        }
        return loadedAt == null || System.currentTimeMillis() - loadedAt > BLOCK_CACHE_TTL_MS;
    }

    @Override
    public List getAllDramas() throws ProviderException {
        loadBlocks();
        synchronized (blockIds) {
            return new ArrayList<>(blockIds.keySet());
        }
    }

    @Override
    public List getDramasByBlock(BlockType blockType) throws ProviderException {
        Integer blockId;
        loadBlocks();
        synchronized (blockIds) {
            blockId = blockIds.get(blockType);
        }
        if (blockId == null) {
            return new ArrayList<DramaItem>();
        }
        ArrayList<Object> results = new ArrayList<>();
        CountDownLatch latch = new CountDownLatch(1);
        p_2 collector = new p_2(0, results, latch);
        JOWOSdk.requestFeedListByBlockId(1, PAGE_SIZE, blockId, (Callback) new p_2(13, blockType, collector));
        await(latch, "requestByBlockType");
        synchronized (blockLoadTimes) {
            blockLoadTimes.put(blockType, System.currentTimeMillis());
        }
        return toDramas(results);
    }

    @Override
    public List getDramasByGroup(String group) throws ProviderException {
        int tagId;
        try {
            tagId = Integer.parseInt(group.contains("_") ? group.substring(0, group.indexOf('_')) : group);
        } catch (NumberFormatException e) {
            throw new ProviderException("bad tag id: " + group);
        }
        ArrayList<Integer> tagIds = new ArrayList<>();
        tagIds.add(tagId);
        ArrayList<Object> results = new ArrayList<>();
        CountDownLatch latch = new CountDownLatch(1);
        p_2 collector = new p_2(0, results, latch);
        JOWOSdk.requestFeedListByTagIds(1, PAGE_SIZE, tagIds, (Callback) new p_2(11, group, collector));
        await(latch, "requestByTag");
        return toDramas(results);
    }

    @Override
    public List filterDramas(List ids) throws ProviderException {
        ArrayList<Integer> vids = new ArrayList<>();
        for (Object id : ids) {
            String text = String.valueOf(id);
            try {
                vids.add(Integer.parseInt(text.contains("_") ? text.substring(0, text.indexOf('_')) : text));
            } catch (NumberFormatException e) {
                LOG.debug("skip non-jowo id: " + text);
            }
        }
        if (vids.isEmpty()) {
            return new ArrayList<DramaItem>();
        }
        ArrayList<Object> results = new ArrayList<>();
        CountDownLatch latch = new CountDownLatch(1);
        p_2 collector = new p_2(0, results, latch);
        JOWOSdk.requestFeedListByVidList(vids, (Callback) new p_2(11, null, collector));
        await(latch, "requestByVidList");
        return toDramas(results);
    }

    /** All tags ("requestAllTags"): the partner catalogue's tag list. */
    @Override
    public List getRankingDramas() throws ProviderException {
        ArrayList<Actor> tags = new ArrayList<>();
        for (TagInfo tag : requestTags()) {
            String id = String.valueOf(tag.getTagId());
            tags.add(new Actor(id, tag.getTagName(), Collections.singletonList(id)));
        }
        return tags;
    }

    @Override
    public String getGroupName(int id) {
        synchronized (tagNames) {
            if (tagNames.isEmpty()) {
                try {
                    for (TagInfo tag : requestTags()) {
                        tagNames.put(tag.getTagId(), tag.getTagName());
                    }
                } catch (ProviderException e) {
                    LOG.error("getGroupName failed", e);
                    return null;
                }
            }
            return tagNames.get(id);
        }
    }

    private List<TagInfo> requestTags() throws ProviderException {
        CountDownLatch latch = new CountDownLatch(1);
        final Result[] tagResult = new Result[1];
        JOWOSdk.requestTagList(new Callback<TagListResponse>() {
            @Override
            public void result(Result<TagListResponse> result) {
                tagResult[0] = result;
                latch.countDown();
            }
        });
        await(latch, "requestTagList");
        if (tagResult[0] == null || tagResult[0].getCode() != 0 || tagResult[0].getData() == null) {
            throw new ProviderException("jowo tag list failed: "
                    + (tagResult[0] == null ? "no result" : tagResult[0].getMessage()));
        }
        return ((TagListResponse) tagResult[0].getData()).getTagInfos();
    }

    /** Play data is served by the SDK's own player flow, not through this provider. */
    @Override
    public AdSdkUtils fetchDramas(int epNumber, String id) throws ProviderException {
        throw new ProviderException("jowo play data is requested by the player, dramaId: " + id);
    }

    @Override
    public DramaItem parseDrama(JSONObject json) {
        return new ParsedDramaItem(json);
    }

    private void loadBlocks() throws ProviderException {
        synchronized (blockIds) {
            if (!blockIds.isEmpty()) {
                return;
            }
        }
        CountDownLatch latch = new CountDownLatch(1);
        final Result[] blockResult = new Result[1];
        JOWOSdk.requestBlockList(new Callback<BlockInfoResponse>() {
            @Override
            public void result(Result<BlockInfoResponse> result) {
                blockResult[0] = result;
                latch.countDown();
            }
        });
        await(latch, "requestBlockList");
        if (blockResult[0] == null || blockResult[0].getCode() != 0 || blockResult[0].getData() == null) {
            throw new ProviderException("jowo block list failed: "
                    + (blockResult[0] == null ? "no result" : blockResult[0].getMessage()));
        }
        synchronized (blockIds) {
            for (BlockInfo block : ((BlockInfoResponse) blockResult[0].getData()).getBlockInfoList()) {
                try {
                    blockIds.put(BlockType.valueOf(block.getBlockName().toUpperCase(Locale.US)), block.getBlockId());
                } catch (IllegalArgumentException e) {
                    LOG.debug("unknown jowo block: " + block.getBlockName());
                }
            }
        }
    }

    /** Turns collected code-0 results (pages of drama info) into drama items of the "jowo" source. */
    private List<DramaItem> toDramas(List<Object> results) {
        ArrayList<DramaItem> dramas = new ArrayList<>();
        for (Object result : results) {
            Object data = ((Result) result).getData();
            if (!(data instanceof PageResult)) {
                continue;
            }
            for (Object item : ((PageResult) data).getList()) {
                DramaInfo info = (DramaInfo) item;
                JSONObject json = new JSONObject();
                try {
                    json.put("source", "jowo");
                    json.put("id", String.valueOf(info.getVid()));
                    json.put("title", info.getName());
                    json.put("desc", info.getDescription());
                    json.put("cover_url", info.getCover());
                    json.put("coverHor", info.getCoverHor());
                    json.put("episode_count", info.getDramaCount());
                    json.put("language", info.getLanguage());
                    json.put("isDubbing", info.getIsDubbing());
                } catch (JSONException e) {
                    LOG.error("toDramas failed", e);
                    continue;
                }
                dramas.add(parseDrama(json));
            }
        }
        return dramas;
    }

    private static void await(CountDownLatch latch, String what) throws ProviderException {
        try {
            if (!latch.await(REQUEST_TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
                throw new ProviderException("jowo request timeout: " + what);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new ProviderException("jowo request interrupted: " + what);
        }
    }
}
