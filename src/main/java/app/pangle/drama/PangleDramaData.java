package app.pangle.drama;

import com.bytedance.sdk.shortplay.api.ShortPlay;

import org.json.JSONException;
import org.json.JSONObject;

import app.model.DramaItem;

/**
 * A drama that comes from the Pangle short-play catalogue, wrapping its ShortPlay; dubbed says
 * whether the wrapped play is the dubbed version.
 */
public class PangleDramaData extends DramaItem {
    public final ShortPlay shortPlay;
    public boolean dubbed;

    public PangleDramaData(ShortPlay shortPlay) {
        super(toMeta(shortPlay));
        this.shortPlay = shortPlay;
    }

    /** The play's catalogue fields under the keys a drama item reads. */
    private static JSONObject toMeta(ShortPlay shortPlay) {
        JSONObject meta = new JSONObject();
        try {
            meta.put("id", String.valueOf(shortPlay.id));
            meta.put("source", "pangle");
            meta.put("title", shortPlay.title);
            meta.put("desc", shortPlay.desc);
            meta.put("cover_url", shortPlay.coverImage);
            meta.put("language", shortPlay.language);
            meta.put("episode_count", shortPlay.total);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return meta;
    }

    @Override
    public Object getOriginalData() {
        return shortPlay;
    }

    public ShortPlay getShortPlay() {
        return shortPlay;
    }

    public boolean isDubbed() {
        return dubbed;
    }
}
