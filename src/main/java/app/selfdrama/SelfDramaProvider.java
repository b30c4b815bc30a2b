package app.selfdrama;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.shortplay.internal.NetClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.adsdk.AdSdkUtils;
import app.core7.DramaProvider;
import app.heartbeat.TypedValueFactory;
import app.lifecycle.AppLogger2;
import app.model.Actor;
import app.model.BlockType;
import app.model.DramaItem;
import app.model.ProviderException;
import app.selfdata.JsonDramaItem;
import app.selfdata.PlayInfo;

/**
 * The self-hosted drama catalogue. Requests are JSON posts through the app's HTTP client to the
 * catalogue server named by the "catalogue.url" setting (a system property); answers are
 * {"code": 0, "data": {...}}. Dramas it returns carry the "self" source.
 */
public final class SelfDramaProvider implements DramaProvider {
    public static final AppLogger2 LOG = new AppLogger2("SelfDramaProvider");
    private static final long BLOCK_CACHE_TTL_MS = 30 * 60 * 1000L;
    private static final long REQUEST_TIMEOUT_SECONDS = 15;

    private final Context context;
    private final TypedValueFactory heartbeatEngine;
    private final Map<BlockType, Long> blockLoadTimes = new HashMap<>();
    private final Map<Integer, String> groupNames = new HashMap<>();

    public SelfDramaProvider(Context context, TypedValueFactory heartbeatEngine) {
        this.context = context.getApplicationContext();
        this.heartbeatEngine = heartbeatEngine;
    }

    @Override
    public void init() throws ProviderException {
        LOG.debug("init, server: " + serverUrl());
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
    public List getDramasByBlock(BlockType blockType) throws ProviderException {
        JSONObject body = new JSONObject();
        put(body, "block", blockType.name());
        List<DramaItem> dramas = parseList(post("self/block", body));
        synchronized (blockLoadTimes) {
            blockLoadTimes.put(blockType, System.currentTimeMillis());
        }
        return dramas;
    }

    @Override
    public List getAllDramas() throws ProviderException {
        JSONArray blocks = post("self/blocks", new JSONObject()).optJSONArray("list");
        ArrayList<BlockType> result = new ArrayList<>();
        if (blocks != null) {
            for (int i = 0; i < blocks.length(); i++) {
                try {
                    result.add(BlockType.valueOf(blocks.optString(i)));
                } catch (IllegalArgumentException e) {
                    LOG.debug("unknown block type: " + blocks.optString(i));
                }
            }
        }
        return result;
    }

    @Override
    public List filterDramas(List ids) throws ProviderException {
        JSONObject body = new JSONObject();
        put(body, "ids", new JSONArray(ids));
        return parseList(post("self/dramas", body));
    }

    @Override
    public List getDramasByGroup(String group) throws ProviderException {
        JSONObject body = new JSONObject();
        put(body, "group", group);
        return parseList(post("self/group", body));
    }

    /** All tags ("requestAllTags"): the catalogue's groups. */
    @Override
    public List getRankingDramas() throws ProviderException {
        JSONArray groups = post("self/groups", new JSONObject()).optJSONArray("list");
        ArrayList<Actor> tags = new ArrayList<>();
        for (int i = 0; groups != null && i < groups.length(); i++) {
            JSONObject group = groups.optJSONObject(i);
            String id = group.optString("id");
            tags.add(new Actor(id, group.optString("name"), Collections.singletonList(id)));
        }
        return tags;
    }

    @Override
    public String getGroupName(int id) {
        synchronized (groupNames) {
            if (groupNames.isEmpty()) {
                try {
                    JSONArray groups = post("self/groups", new JSONObject()).optJSONArray("list");
                    if (groups != null) {
                        for (int i = 0; i < groups.length(); i++) {
                            JSONObject group = groups.optJSONObject(i);
                            if (group != null) {
                                groupNames.put(group.optInt("id"), group.optString("name"));
                            }
                        }
                    }
                } catch (ProviderException e) {
                    LOG.error("getGroupName failed", e);
                }
            }
            return groupNames.get(id);
        }
    }

    /** The play data of episode epNumber of the drama with this id. */
    @Override
    public AdSdkUtils fetchDramas(int epNumber, String id) throws ProviderException {
        JSONObject body = new JSONObject();
        put(body, "id", id);
        put(body, "episode", epNumber);
        return new PlayInfo(post("self/play", body));
    }

    @Override
    public DramaItem parseDrama(JSONObject json) {
        return new JsonDramaItem(json);
    }

    private List<DramaItem> parseList(JSONObject data) {
        ArrayList<DramaItem> dramas = new ArrayList<>();
        JSONArray list = data.optJSONArray("list");
        if (list != null) {
            for (int i = 0; i < list.length(); i++) {
                JSONObject json = list.optJSONObject(i);
                if (json != null) {
                    put(json, "source", "self");
                    dramas.add(parseDrama(json));
                }
            }
        }
        return dramas;
    }

    private String serverUrl() {
        return System.getProperty("catalogue.url", "");
    }

    /** Posts body to path and waits for the answer; the "data" object of a code-0 answer is returned. */
    private JSONObject post(String path, JSONObject body) throws ProviderException {
        String server = serverUrl();
        if (TextUtils.isEmpty(server)) {
            throw new ProviderException("self drama server not configured");
        }
        String url = server.endsWith("/") ? server + path : server + "/" + path;
        CountDownLatch latch = new CountDownLatch(1);
        AtomicReference<String> response = new AtomicReference<>();
        AtomicReference<IOException> failure = new AtomicReference<>();
        NetClient.getInstance().simplePost(url, body.toString(), new NetClient.RequestStringResultListener() {
            @Override
            public void onFailure(app.storage.Call call, IOException e) {
                failure.set(e);
                latch.countDown();
            }

            @Override
            public boolean onSuccess(app.storage.HttpResponse httpResponse, String text) {
                response.set(text);
                latch.countDown();
                return true;
            }
        });
        try {
            if (!latch.await(REQUEST_TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
                throw new ProviderException("request timeout: " + path);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new ProviderException("request interrupted: " + path);
        }
        if (failure.get() != null) {
            throw new ProviderException("request failed: " + path + ", " + failure.get().getMessage());
        }
        try {
            JSONObject json = new JSONObject(response.get());
            if (json.optInt("code", -1) != 0) {
                throw new ProviderException("request " + path + " failed, code: " + json.optInt("code", -1)
                        + ", message: " + json.optString("message"));
            }
            JSONObject data = json.optJSONObject("data");
            return data != null ? data : new JSONObject();
        } catch (JSONException e) {
            throw new ProviderException("bad response: " + path + ", " + e.getMessage());
        }
    }

    private static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }
}
