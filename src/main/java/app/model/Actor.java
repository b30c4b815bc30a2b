package app.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A named entry of a drama: an actor or a tag. It has one id, or several when entries were merged.
 */
public final class Actor {
    public final String id;
    public final String name;
    public final List<String> ids;

    public Actor(String id, String name, List<String> ids) {
        this.id = id;
        this.name = name;
        this.ids = ids;
    }

    public static Actor fromJson(JSONObject json) {
        ArrayList<String> ids = new ArrayList<>();
        JSONArray array = json.optJSONArray("ids");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                ids.add(array.optString(i));
            }
        }
        String id = json.optString("id");
        if (ids.isEmpty()) {
            ids.add(id);
        }
        return new Actor(id, json.optString("name"), ids);
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public List<String> getIds() {
        return this.ids;
    }
}
