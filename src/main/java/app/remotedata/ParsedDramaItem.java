package app.remotedata;

import org.json.JSONObject;

import app.catalog.DramaItem;

// A drama of the remote catalogue, read from its JSON.
public class ParsedDramaItem extends DramaItem {
    public final JSONObject json;

    public ParsedDramaItem(JSONObject json) {
        super();
        this.json = json;
    }
}
