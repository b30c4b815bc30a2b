package app.selfdata;

import org.json.JSONObject;

import app.remotedata.ParsedDramaItem;

/** A drama from the app's own catalogue, read from its JSON. */
public class JsonDramaItem extends ParsedDramaItem {
    public JsonDramaItem(JSONObject json) {
        super(json);
    }
}
