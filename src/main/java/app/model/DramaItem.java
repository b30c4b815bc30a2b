package app.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One drama of the catalogue, read from its JSON; getMeta gives the JSON back so the cache can
 * store it and a provider parse it again.
 */
public class DramaItem {
    public final JSONObject meta;
    /** Episodes released so far; -1 when the catalogue gives none, so the total stands for it. */
    public int updatedEpisodes;
    public int episodeCount;
    /** The episode the user is on, and the last one watched, as history and favorites keep them. */
    public int currentEpisode;
    public int watchedEpisode;

    public DramaItem(JSONObject meta) {
        this.meta = meta;
        this.updatedEpisodes = meta.optInt("updated_episodes", -1);
        this.episodeCount = meta.optInt("episode_count");
    }

    /** The object this drama was read from: its JSON here, the SDK's own object for SDK dramas. */
    public Object getOriginalData() {
        return this.meta;
    }

    public Object getSource() {
        return getOriginalData();
    }

    public Object getData() {
        return getOriginalData();
    }

    public Object getSdkData() {
        return getOriginalData();
    }

    public Object getRawData() {
        return getOriginalData();
    }

    /** The key the drama cache stores this drama under: its id. */
    public String toModel() {
        return getId();
    }

    public JSONObject toJson() {
        return this.meta;
    }

    public String getDramaId() {
        return getId();
    }

    /** The drama id joined with the catalogue it comes from, as the ranking service keys it. */
    public String getCombinedId() {
        return ce.IdCodec.combine(getDramaId(), this.meta.optString("source"));
    }

    public String getName() {
        return getTitle();
    }

    public String getDisplayTitle() {
        return getTitle();
    }

    public String getDescription() {
        return getDesc();
    }

    public int getTotalEpisodes() {
        return getEpisodeCount();
    }

    public String getThumbnail() {
        return getCoverUrl();
    }

    public String getImageUrl() {
        return getCoverUrl();
    }

    public String getVerticalCoverUrl() {
        return getCoverUrl();
    }

    public String getDirectCoverUrl() {
        return getCoverUrl();
    }

    /** Featured dramas carry the badge. */
    public boolean showsBadge() {
        return isFeatured();
    }

    public List<Actor> getCategories() {
        return readActors("categories");
    }

    public JSONObject getMeta() {
        return this.meta;
    }

    public String getId() {
        return this.meta.optString("id");
    }

    /** The id the ranking service keys a drama by: joined with its catalogue. */
    public String id() {
        return getCombinedId();
    }

    public String getTitle() {
        return this.meta.optString("title");
    }

    public String getDesc() {
        return this.meta.optString("desc");
    }

    public String getCoverUrl() {
        return this.meta.optString("cover_url");
    }

    public String getLanguage() {
        return this.meta.optString("language");
    }

    public int getRank() {
        return this.meta.optInt("rank");
    }

    public boolean isFeatured() {
        return this.meta.optBoolean("featured");
    }

    public boolean isDubbed() {
        return this.meta.optBoolean("dubbed");
    }

    public int getEpisodeCount() {
        return this.meta.optInt("episode_count");
    }

    public int getPushThreshold() {
        return this.meta.optInt("push_threshold");
    }

    public List<JSONObject> getEpisodes() {
        ArrayList<JSONObject> list = new ArrayList<>();
        JSONArray array = this.meta.optJSONArray("episodes");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item != null) {
                    list.add(item);
                }
            }
        }
        return list;
    }

    public List<Actor> getActors() {
        return readActors("actors");
    }

    public List<Actor> getTags() {
        return readActors("tags");
    }

    private List<Actor> readActors(String key) {
        ArrayList<Actor> list = new ArrayList<>();
        JSONArray array = this.meta.optJSONArray(key);
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item != null) {
                    list.add(Actor.fromJson(item));
                }
            }
        }
        return list;
    }
}
