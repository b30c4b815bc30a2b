package pangle.shortplay;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.adsdk.AdSdkUtils;
import app.core7.DramaProvider;
import app.lifecycle.AppLogger2;
import app.model.BlockType;
import app.model.DramaItem;
import app.model.ProviderException;
import app.pangle.drama.PangleInitParam;

/**
 * Drama source backed by the Pangle short-play SDK. The SDK is not available here, so init and
 * fetches fail with a provider error and the lists are empty.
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
        LOG.error("Pangle short play SDK is not available", null);
        throw unavailable();
    }

    @Override
    public AdSdkUtils fetchDramas(int page, String id) throws ProviderException {
        throw unavailable();
    }

    @Override
    public List filterDramas(List list) {
        return new ArrayList<>();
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
        return new DramaItem(json);
    }
}
