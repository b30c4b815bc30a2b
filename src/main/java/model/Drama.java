package model;

import org.json.JSONObject;

import app.model.DramaItem;

/** A drama as the play and ranking presenters read it: its id and episode count. */
public class Drama extends DramaItem {
    public Drama(JSONObject meta) {
        super(meta);
    }

    public String getDramaId() {
        return getId();
    }

    public int getTotalEpisodes() {
        return getEpisodeCount();
    }

    public String dramaId() {
        return getDramaId();
    }

    public int totalEpisodes() {
        return getTotalEpisodes();
    }
}
