package db;

import java.util.HashMap;

// Callbacks handed to full-screen ad screens, by id, taken out once read.
public final class SceneCache {
    private static volatile SceneCache instance;

    public final HashMap<String, Object> callbackMap = new HashMap<>();

    public static SceneCache getInstance() {
        if (instance == null) {
            synchronized (SceneCache.class) {
                if (instance == null) {
                    instance = new SceneCache();
                }
            }
        }
        return instance;
    }

    // Keeps a screen's callback under its id until the screen reads it back.
    public void save(Object callback, String id) {
        synchronized (callbackMap) {
            callbackMap.put(id, callback);
        }
    }
}
