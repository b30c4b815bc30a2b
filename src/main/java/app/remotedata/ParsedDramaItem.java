package app.remotedata;

import org.json.JSONObject;

import app.model.DramaItem;

// A drama of the remote catalogue, read from its JSON.
public class ParsedDramaItem extends DramaItem {
    public ParsedDramaItem(JSONObject json) {
        super(json);
    }
}
