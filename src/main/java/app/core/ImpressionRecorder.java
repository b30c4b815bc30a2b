/*
 * Interface that reads a view's JSON and records an impression with it and two flags.
 */
package app.core;

import android.view.View;

import org.json.JSONObject;

public interface ImpressionRecorder {
    JSONObject getJson(View view);

    void record(View view, JSONObject jSONObject, ImpressionContext context, boolean firstFlag, boolean secondFlag);
}
