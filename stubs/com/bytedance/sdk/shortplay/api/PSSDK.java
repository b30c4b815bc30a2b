// Stand-in for the ShortPlay (PSSDK) SDK API (not served here): called members only.
package com.bytedance.sdk.shortplay.api;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.shortplay.internal.NetClient;
import com.ss.ttvideoengine.Resolution;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Entry point of the drama SDK: feed requests (through the SDK's NetClient, against the catalogue
 * host that the strategy settings name) and the detail page fragment.
 */
public final class PSSDK {
    public static final int ERROR_CODE_NETWORK = -1;
    public static final int ERROR_CODE_PARSE = -2;
    public static final int ERROR_CODE_SERVER = -3;

    private PSSDK() {}

    public static String getVersion() {
        return "1.0.0";
    }

    /**
     * Dramas of the given categories, or the dramas with the given ids; page is 1-based.
     */
    public static void requestFeedListByCategoryIds(List<Long> categoryIds, List<Long> ids, int page, int count,
            FeedListResultListener listener) {
        JSONObject body = new JSONObject();
        try {
            body.put("category_ids", toArray(categoryIds));
            body.put("ids", toArray(ids));
            body.put("page", page);
            body.put("count", count);
        } catch (JSONException e) {
            listener.onFail(new ErrorInfo(ERROR_CODE_PARSE, String.valueOf(e.getMessage())));
            return;
        }
        requestFeed("feed/list", body, NetClient.RequestType.LIST, listener);
    }

    /** The newest dramas; page is 1-based. */
    public static void requestNewDrama(int page, int count, FeedListResultListener listener) {
        JSONObject body = new JSONObject();
        try {
            body.put("page", page);
            body.put("count", count);
        } catch (JSONException e) {
            listener.onFail(new ErrorInfo(ERROR_CODE_PARSE, String.valueOf(e.getMessage())));
            return;
        }
        requestFeed("feed/new", body, NetClient.RequestType.LIST, listener);
    }

    /** The detail page of a drama; null when there is nothing to play. */
    public static ShortPlayFragment createDetailFragment(ShortPlay shortPlay, DetailPageConfig config,
            IxdaTraDetailPageListener listener) {
        if (shortPlay == null || config == null) {
            return null;
        }
        return ShortPlayFragment.newInstance(shortPlay, config, listener);
    }

    private static JSONArray toArray(List<Long> values) {
        JSONArray array = new JSONArray();
        if (values != null) {
            for (Long value : values) {
                array.put(value);
            }
        }
        return array;
    }

    private static void requestFeed(String path, JSONObject body, NetClient.RequestType type,
            FeedListResultListener listener) {
        NetClient.getInstance().post(path, body, new NetClient.RequestJSONResultListener() {
            @Override
            public void onFailure(app.storage.Call call, IOException e) {
                listener.onFail(new ErrorInfo(ERROR_CODE_NETWORK, e == null ? "network error" : String.valueOf(e.getMessage())));
            }

            @Override
            public boolean onSuccess(app.storage.HttpResponse response, JSONObject json) {
                if (json == null || json.optInt("code", 0) != 0) {
                    listener.onFail(new ErrorInfo(json == null ? ERROR_CODE_PARSE : json.optInt("code"),
                            json == null ? "empty response" : json.optString("message")));
                    return false;
                }
                FeedListLoadResult<ShortPlay> result;
                try {
                    result = parseFeed(json.optJSONObject("data"));
                } catch (JSONException e) {
                    listener.onFail(new ErrorInfo(ERROR_CODE_PARSE, String.valueOf(e.getMessage())));
                    return false;
                }
                listener.onSuccess(result);
                return true;
            }
        }, type);
    }

    static FeedListLoadResult<ShortPlay> parseFeed(JSONObject data) throws JSONException {
        FeedListLoadResult<ShortPlay> result = new FeedListLoadResult<>();
        if (data == null) {
            return result;
        }
        JSONArray list = data.optJSONArray("list");
        if (list != null) {
            for (int i = 0; i < list.length(); i++) {
                result.dataList.add(parseShortPlay(list.getJSONObject(i)));
            }
        }
        result.hasMore = data.optBoolean("has_more");
        return result;
    }

    static ShortPlay parseShortPlay(JSONObject json) throws JSONException {
        ShortPlay play = new ShortPlay();
        play.id = json.getLong("id");
        play.title = json.optString("title");
        play.desc = json.optString("desc");
        play.coverImage = json.optString("cover_image");
        play.total = json.optInt("total");
        play.progressState = json.optInt("progress_state");
        play.language = json.optString("language", null);
        play.originalLanguage = json.optString("original_language", null);
        play.voiceLanguage = json.optString("voice_language", null);
        play.isCollected = json.optBoolean("is_collected");
        play.totalCollectCount = json.optLong("total_collect_count");
        JSONArray categories = json.optJSONArray("categories");
        if (categories != null) {
            play.categories = new ArrayList<>();
            for (int i = 0; i < categories.length(); i++) {
                JSONObject category = categories.getJSONObject(i);
                play.categories.add(new ShortPlay.IxdaTraCategory(category.optLong("id"), category.optString("name")));
            }
        }
        JSONArray episodes = json.optJSONArray("episodes");
        if (episodes != null) {
            play.episodes = new ArrayList<>();
            for (int i = 0; i < episodes.length(); i++) {
                JSONObject item = episodes.getJSONObject(i);
                EpisodeData episode = new EpisodeData(item.optInt("index"));
                episode.id = item.optLong("id");
                episode.vid = item.optString("vid", null);
                episode.isLiked = item.optBoolean("is_liked");
                episode.totalLikeCount = item.optLong("total_like_count");
                JSONArray resolutions = item.optJSONArray("resolutions");
                if (resolutions != null) {
                    episode.resolutions = new ArrayList<>();
                    for (int r = 0; r < resolutions.length(); r++) {
                        episode.resolutions.add(resolutions.getString(r));
                    }
                }
                play.episodes.add(episode);
            }
        }
        return play;
    }

    public static class ErrorInfo {
        public final int code;
        public final String msg;

        public ErrorInfo(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        @Override
        public String toString() {
            return "ErrorInfo{code=" + code + ", msg='" + msg + "'}";
        }
    }

    public static class FeedListLoadResult<T> {
        public final List<T> dataList = new ArrayList<>();
        public boolean hasMore;
    }

    public interface FeedListResultListener {
        void onFail(ErrorInfo errorInfo);

        void onSuccess(FeedListLoadResult<ShortPlay> result);
    }

    public static class VideoPlayInfo {
        public Resolution[] supportResolutions;
        public Resolution currentResolution;
    }

    public static class StatusExtraInfo {
        public final ShortPlay shortPlay;
        public final EpisodeData episodeData;

        public StatusExtraInfo(ShortPlay shortPlay, EpisodeData episodeData) {
            this.shortPlay = shortPlay;
            this.episodeData = episodeData;
        }
    }

    public enum ControlStatus {
        Normal, Selected
    }

    public enum ControlViewType {
        Like, Collect, ERROR_PAGE, CUSTOM
    }

    public interface IControlView {
        ControlViewType getControlViewType();

        void bindItemData(Fragment fragment, ShortPlay shortPlay, int index);
    }

    public interface IControlStatusView extends IControlView {
        ControlStatus getCurrentStatus(ShortPlay shortPlay, int index);

        ControlStatus onClicked(ShortPlay shortPlay, int index, ControlStatus currentStatus);

        void setCurrentStatus(ShortPlay shortPlay, int index, ControlStatus status, StatusExtraInfo extraInfo);
    }

    public interface IControlLoadingView extends IControlView {
        void startAnimating();

        void stopAnimating();
    }

    public interface IControlProgressBar extends IControlView {
        void onVideoPlayStateChanged(ShortPlay shortPlay, int index, int playState);

        void onProgressChanged(int progressInSeconds, int durationInSeconds);
    }

    public interface IClickInterceptor {
        boolean onInterceptClick();
    }

    /** Told that the block on an episode (e.g. an ad to watch first) was lifted. */
    public interface IxdaTraBlockResultListener {
        void onIxdaTraUnlocked();
    }

    public interface DrawAdProvider {
        void onPrepareAd();

        View onObtainAdView(int position, int index);

        void onDestroy();
    }

    /** Supplies the draw ads shown between episodes. */
    public interface AdCustomProvider {
        DrawAdProvider createDrawAdProvider(Context context);
    }

    public interface IxdaTraDetailPageListener {
        enum ItemType {
            EPISODE, AD
        }

        void onIxdaTraPlayed(ShortPlay shortPlay, int index, EpisodeData episodeData);

        void onVideoPlayStateChanged(ShortPlay shortPlay, int index, int playState);

        void onVideoPlayCompleted(ShortPlay shortPlay, int index);

        void onProgressChange(ShortPlay shortPlay, int index, int currentPosition, int duration);

        void onVideoInfoFetched(ShortPlay shortPlay, int index, VideoPlayInfo info);

        boolean onPlayFailed(ErrorInfo errorInfo);

        void onEnterImmersiveMode();

        void onExitImmersiveMode();

        boolean isNeedBlock(ShortPlay shortPlay, int index);

        void showAdIfNeed(ShortPlay shortPlay, int index, IxdaTraBlockResultListener resultListener);

        void onItemSelected(int position, ItemType itemType, int index);

        List<View> onObtainPlayerControlViews();

        void onOverScroll(int direction);
    }

    public static class DetailPageConfig {
        public boolean hideLeftTopCloseAndTitle;
        public View.OnClickListener closeListener;
        public boolean enableAutoPlayNext = true;
        public boolean playSingleItem;
        public int startPlayIndex = 1;
        public boolean displayProgressBar = true;
        public boolean displayBottomExtraView = true;
        public int videoProgressBarMarginToBottom;
        public int videoDisplayMode;
        public ImageView.ScaleType coverImageScaleType = ImageView.ScaleType.FIT_CENTER;
        public Drawable defaultCoverImage;
        public Drawable startPlayIconDrawable;
        public IClickInterceptor videoClickInterceptor;
        public AdCustomProvider adCustomProvider;
        public final SparseBooleanArray textVisibility = new SparseBooleanArray();
        public final SparseIntArray textColors = new SparseIntArray();
        public final SparseIntArray textSizes = new SparseIntArray();
        public final SparseArray<Typeface> textTypeFaces = new SparseArray<>();

        public static class Builder {
            private final DetailPageConfig config = new DetailPageConfig();

            public Builder adCustomProvider(AdCustomProvider provider) {
                config.adCustomProvider = provider;
                return this;
            }

            public Builder hideLeftTopCloseAndTitle(boolean hide, View.OnClickListener closeListener) {
                config.hideLeftTopCloseAndTitle = hide;
                config.closeListener = closeListener;
                return this;
            }

            public Builder enableAutoPlayNext(boolean enable) {
                config.enableAutoPlayNext = enable;
                return this;
            }

            public Builder playSingleItem(boolean single) {
                config.playSingleItem = single;
                return this;
            }

            public Builder startPlayIndex(int index) {
                config.startPlayIndex = index;
                return this;
            }

            public Builder displayProgressBar(boolean display) {
                config.displayProgressBar = display;
                return this;
            }

            public Builder displayBottomExtraView(boolean display) {
                config.displayBottomExtraView = display;
                return this;
            }

            public Builder progressBarMarginToBottom(int marginDp) {
                config.videoProgressBarMarginToBottom = marginDp;
                return this;
            }

            public Builder displayTextVisibility(int textType, boolean visible) {
                config.textVisibility.put(textType, visible);
                return this;
            }

            public Builder displayTextColor(int textType, int color) {
                config.textColors.put(textType, color);
                return this;
            }

            public Builder displayTextSize(int textType, int sizeSp) {
                config.textSizes.put(textType, sizeSp);
                return this;
            }

            public Builder setCoverImageScaleType(ImageView.ScaleType scaleType) {
                config.coverImageScaleType = scaleType;
                return this;
            }

            public Builder setVideoDisplayMode(int mode) {
                config.videoDisplayMode = mode;
                return this;
            }

            public Builder setVideoClickInterceptor(IClickInterceptor interceptor) {
                config.videoClickInterceptor = interceptor;
                return this;
            }

            public DetailPageConfig build() {
                return config;
            }
        }
    }
}
