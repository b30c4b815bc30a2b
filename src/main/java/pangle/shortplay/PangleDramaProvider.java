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
 * play data is not fetched here. Blocks, groups and rankings are not served yet (empty).
 */
public final class PangleDramaProvider implements DramaProvider {
    public static final AppLogger2 LOG = new AppLogger2("PangleDramaProvider");
    /** Error code for "the provider's SDK is not available". */
    public static final int ERROR_SDK_UNAVAILABLE = 1;

    public final Context context;
    public final PangleInitParam initParam;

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
                ids.add(Long.parseLong(String.valueOf(id)));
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

    @Override
    public List getAllDramas() {
        return new ArrayList<>();
    }

    @Override
    public List getDramasByBlock(BlockType blockType) {
        return new ArrayList<>();
    }

    @Override
    public List getDramasByGroup(String group) {
        return new ArrayList<>();
    }

    @Override
    public List getRankingDramas() {
        return new ArrayList<>();
    }

    @Override
    public String getGroupName(int id) {
        return null;
    }

    @Override
    public boolean isBlockCacheStale(BlockType blockType) {
        return false;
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
