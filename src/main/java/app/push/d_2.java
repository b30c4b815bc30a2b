package app.push;

import app.async.HashHelper;

import org.json.JSONException;
import org.json.JSONObject;

/** Utils for json parsing and navigation */
public abstract class d_2 {

  /**
   * Gets the JSONObject for @param key or create it as an empty object
   *
   * @param key The key for the JSONObject
   * @param parent The JSONObject to get or create from
   */
  public static JSONObject a(String key, JSONObject parent) {
    JSONObject obj = parent.optJSONObject(key);
    if (obj != null) {
      return obj;
    }
    obj = new JSONObject();
    try {
      parent.put(key, obj);
    } catch (JSONException jsonException) {
      throw new IllegalArgumentException(
          HashHelper.format(
              "Failed adding a default object for key [", key, "]"),
          jsonException);
    }
    return obj;
  }
}
