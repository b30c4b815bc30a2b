package app.selfdata;

import android.graphics.Typeface;

import org.json.JSONObject;

import app.adsdk.AdSdkUtils;
import app.lifecycle.AppLogger2;
import app.messaging.MessagingServiceState;

/**
 * The play data of one episode from the app's own catalogue, read from the "data" object of a
 * "self/play" answer: {"id", "source", "episode", "episode_count", "cover", "url"}. The key is
 * the drama id with its source; the version is the one-based episode number; the payload is the
 * episode's video URL.
 */
public class PlayInfo extends AdSdkUtils {
    public static final AppLogger2 LOG = new AppLogger2("PlayInfo");

    public final JSONObject json;

    public PlayInfo(JSONObject json) {
        this.json = json;
    }

    @Override
    public void onError(Throwable error) {
        LOG.error("play failed, id: " + getKeyPrefix() + ", episode: " + getVersion(),
                error instanceof Exception ? (Exception) error : new Exception(error));
    }

    @Override
    public String getKeyPrefix() {
        return json.optString("id");
    }

    @Override
    public String getKeySuffix() {
        return json.optString("source", "self");
    }

    @Override
    public int getCount() {
        return json.optInt("episode_count");
    }

    /** Playable only when the answer carries a video URL. */
    @Override
    public boolean isEnabled() {
        return !json.optString("url").isEmpty();
    }

    @Override
    public int getVersion() {
        return json.optInt("episode", 1);
    }

    /** The episode's cover, shown until the first frame. */
    @Override
    public String getDisplayName() {
        return json.optString("cover", null);
    }

    @Override
    public Object getPayload() {
        return json.optString("url", null);
    }

    /** Play data has no text of its own to style. */
    @Override
    public void setTextStyle(MessagingServiceState style) {
    }

    @Override
    public void setFontSize(int fontsize) {
    }

    @Override
    public void setTypeface(Typeface typeface, boolean bold) {
    }
}
