package pangle.shortplay;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.api.ShortPlay;

import org.json.JSONObject;

import app.adsdk.AdSdkUtils;
import app.core7.DramaProvider;
import app.lifecycle.AppLogger2;
import app.model.BlockType;
import app.model.DramaItem;
import app.model.ProviderException;
import app.pangle.drama.PangleDramaData;
import app.pangle.drama.PangleInitParam;

/**
 * Drama source backed by the Pangle short-play SDK: dramas by id come from the SDK's feed
 * (PSSDK), each wrapped as a PangleDramaData; the episodes play in the SDK's detail page, so
 * play data is not fetched here. Its blocks are the whole feed (hot) and the newest (new), a
 * group is a category of the feed, and all tags are the feed's categories.
 */
public final class PangleDramaProvider implements DramaProvider {
    public static final AppLogger2 LOG = new AppLogger2("PangleDramaProvider");
    /** Error code for "the provider's SDK is not available". */
    public static final int ERROR_SDK_UNAVAILABLE = 1;

    /** Dramas asked for per block or group, and how long a loaded block stays fresh. */
    private static final int BLOCK_SIZE = 100;
    private static final long BLOCK_CACHE_TTL_MS = 30 * 60 * 1000L;

    public final Context context;
    public final PangleInitParam initParam;
    private final java.util.Map<BlockType, Long> blockLoadTimes = new java.util.HashMap<>();

    public PangleDramaProvider(Context context, PangleInitParam initParam) {
        this.context = context.getApplicationContext();
        this.initParam = initParam;
    }

    private static ProviderException unavailable() {
        return new ProviderException(ERROR_SDK_UNAVAILABLE, "Pangle short play SDK is not available");
    }

    @Override
    public void init() throws ProviderException {
        // The SDK's feed needs no session of its own; its detail page and feed are ready to use.
        LOG.debug("init, Pangle short play SDK " + PSSDK.getVersion());
    }

    @Override
    public AdSdkUtils fetchDramas(int page, String id) throws ProviderException {
        throw unavailable();
    }

    @Override
    public List filterDramas(List list) {
        ArrayList<Long> ids = new ArrayList<>();
        for (Object id : list) {
            try {
                ids.add(Long.parseLong(ce.IdCodec.baseId(String.valueOf(id))));
            } catch (NumberFormatException e) {
                LOG.warn("filterDramas, not a Pangle drama id: " + id, null);
            }
        }
        ArrayList<DramaItem> result = new ArrayList<>();
        if (ids.isEmpty()) {
            return result;
        }
        CountDownLatch latch = new CountDownLatch(1);
        AtomicReference<PSSDK.FeedListLoadResult<ShortPlay>> loaded = new AtomicReference<>();
        AtomicReference<PSSDK.ErrorInfo> failed = new AtomicReference<>();
        PSSDK.requestFeedListByCategoryIds(null, ids, 1, ids.size(), new PSSDK.FeedListResultListener() {
            @Override
            public void onFail(PSSDK.ErrorInfo errorInfo) {
                failed.set(errorInfo);
                latch.countDown();
            }

            @Override
            public void onSuccess(PSSDK.FeedListLoadResult<ShortPlay> feed) {
                loaded.set(feed);
                latch.countDown();
            }
        });
        try {
            if (!latch.await(15, TimeUnit.SECONDS)) {
                throw new ProviderException("requestFeedListByCategoryIds timeout");
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new ProviderException("requestFeedListByCategoryIds interrupted");
        }
        if (failed.get() != null) {
            throw new ProviderException(failed.get().code, "requestFeedListByCategoryIds failed: " + failed.get().msg);
        }
        for (ShortPlay play : loaded.get().dataList) {
            result.add(new PangleDramaData(play));
        }
        return result;
    }

    /** The blocks the SDK's feed serves: its whole feed (hot) and its newest dramas (new). */
    @Override
    public List getAllDramas() {
        ArrayList<BlockType> blocks = new ArrayList<>();
        blocks.add(BlockType.HOT);
        blocks.add(BlockType.NEW);
        return blocks;
    }

    @Override
    public List getDramasByBlock(BlockType blockType) {
        FeedWait wait = new FeedWait();
        if (blockType == BlockType.NEW) {
            PSSDK.requestNewDrama(1, BLOCK_SIZE, wait);
        } else if (blockType == BlockType.HOT) {
            PSSDK.requestFeedListByCategoryIds(null, null, 1, BLOCK_SIZE, wait);
        } else {
            return new ArrayList<>();
        }
        List result = wait.dramas("requestByBlockType " + blockType);
        synchronized (blockLoadTimes) {
            blockLoadTimes.put(blockType, System.currentTimeMillis());
        }
        return result;
    }

    /** The dramas of a group, whose id starts with the SDK's category (tag) id. */
    @Override
    public List getDramasByGroup(String group) {
        long categoryId;
        try {
            categoryId = Long.parseLong(group.contains("_") ? group.substring(0, group.indexOf('_')) : group);
        } catch (NumberFormatException e) {
            throw new ProviderException("bad category id: " + group);
        }
        FeedWait wait = new FeedWait();
        PSSDK.requestFeedListByCategoryIds(java.util.Collections.singletonList(categoryId), null, 1, BLOCK_SIZE, wait);
        return wait.dramas("requestByTag " + group);
    }

    /** All tags ("requestAllTags"): the SDK's categories, as the dramas of its whole feed carry them. */
    @Override
    public List getRankingDramas() {
        FeedWait wait = new FeedWait();
        PSSDK.requestFeedListByCategoryIds(null, null, 1, BLOCK_SIZE, wait);
        wait.dramas("requestAllTags");
        java.util.LinkedHashMap<Long, app.model.Actor> tags = new java.util.LinkedHashMap<>();
        for (ShortPlay play : wait.loaded.dataList) {
            if (play.categories != null) {
                for (ShortPlay.IxdaTraCategory category : play.categories) {
                    String id = String.valueOf(category.id);
                    tags.putIfAbsent(category.id, new app.model.Actor(id, category.name, java.util.Collections.singletonList(id)));
                }
            }
        }
        return new ArrayList<>(tags.values());
    }

    @Override
    public String getGroupName(int id) {
        return null;
    }

    @Override
    public boolean isBlockCacheStale(BlockType blockType) {
        Long loadedAt;
        synchronized (blockLoadTimes) {
            loadedAt = blockLoadTimes.get(blockType);
        }
        return loadedAt == null || System.currentTimeMillis() - loadedAt > BLOCK_CACHE_TTL_MS;
    }

    /** Waits for one feed answer of the SDK and gives its dramas, or fails with its error. */
    private static final class FeedWait implements PSSDK.FeedListResultListener {
        private final CountDownLatch latch = new CountDownLatch(1);
        private PSSDK.FeedListLoadResult<ShortPlay> loaded;
        private PSSDK.ErrorInfo failed;

        @Override
        public void onFail(PSSDK.ErrorInfo errorInfo) {
            failed = errorInfo;
            latch.countDown();
        }

        @Override
        public void onSuccess(PSSDK.FeedListLoadResult<ShortPlay> feed) {
            loaded = feed;
            latch.countDown();
        }

        List<DramaItem> dramas(String what) throws ProviderException {
            try {
                if (!latch.await(15, TimeUnit.SECONDS)) {
                    throw new ProviderException(what + " timeout");
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new ProviderException(what + " interrupted");
            }
            if (failed != null) {
                throw new ProviderException(failed.code, what + " failed: " + failed.msg);
            }
            ArrayList<DramaItem> result = new ArrayList<>();
            for (ShortPlay play : loaded.dataList) {
                result.add(new PangleDramaData(play));
            }
            return result;
        }
    }

    @Override
    public DramaItem parseDrama(JSONObject json) {
        // A cached drama: its play again, from the fields PangleDramaData stored (no episodes; the
        // detail page fetches those).
        ShortPlay play = new ShortPlay();
        play.id = json.optLong("id");
        play.title = json.optString("title");
        play.desc = json.optString("desc");
        play.coverImage = json.optString("cover_url");
        play.language = json.optString("language", null);
        play.total = json.optInt("episode_count");
        return new PangleDramaData(play);
    }
}
