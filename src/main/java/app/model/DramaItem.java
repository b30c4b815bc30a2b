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
    // Episode the user reached, filled in from the saved progress; -1 stands for the last one.
    public int currentEpisode;

    public DramaItem(JSONObject meta) {
        this.meta = meta;
    }

    public JSONObject getMeta() {
        return this.meta;
    }

    public String getId() {
        return this.meta.optString("id");
    }

    public String getDramaId() {
        return getId();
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
