package model;

import org.json.JSONObject;

import app.model.DramaItem;

/** A drama as the preview lists hold it: the drama item, read by its drama id. */
public class DramaInfo extends DramaItem {
    public DramaInfo(JSONObject meta) {
        super(meta);
    }

    public String getDramaId() {
        return getId();
    }
}
