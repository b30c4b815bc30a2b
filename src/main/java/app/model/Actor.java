package app.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A named entry of a drama: an actor or a tag. It has one id, or several when entries were merged.
 */
public class Actor {
    public final String id;
    public final String name;
    public final List<String> ids;
    public final Gender gender;
    public final Scope scope;

    /** Where a tag applies, under the server's name for it ("scope"). */
    public static final class Scope {
        public final String value;

        public Scope(String value) {
            this.value = value;
        }
    }

    public Actor(String id, String name, List<String> ids) {
        this(id, name, ids, Gender.NO_GENDER, new Scope(""));
    }

    public Actor(String id, String name, List<String> ids, Gender gender, Scope scope) {
        this.id = id;
        this.name = name;
        this.ids = ids;
        this.gender = gender;
        this.scope = scope;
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
        // A missing or unknown gender counts as no gender.
        Gender gender = Gender.fromValue(json.optString("gender"));
        return new Actor(id, json.optString("name"), ids,
                gender != null ? gender : Gender.NO_GENDER, new Scope(json.optString("scope")));
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public Gender getGender() {
        return this.gender;
    }

    public Scope getScope() {
        return this.scope;
    }

    public List<String> getIds() {
        return this.ids;
    }
}
