package playback;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Saves a drama's dub preference off the main thread (kind 0), keyed by its drama id. */
public final class PersistDubRunnable implements Runnable {
    public final int kind;
    public final Context context;
    public final Object preference;

    public PersistDubRunnable(int kind, Context context, Object preference) {
        this.kind = kind;
        this.context = context;
        this.preference = preference;
    }

    @Override
    public void run() {
        JsonElement json = new Gson().toJsonTree(preference);
        String key = json.isJsonObject() && ((JsonObject) json).has("dramaId")
                ? ((JsonObject) json).get("dramaId").getAsString()
                : String.valueOf(preference);
        context.getSharedPreferences("dub_preferences", Context.MODE_PRIVATE)
                .edit()
                .putString(key, json.toString())
                .apply();
    }
}
