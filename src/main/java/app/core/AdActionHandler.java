/*
 * Declares what an ad action handler must offer: start, load, load into or prepare for a view,
 * take input events, and report an id and its x7_2 handler.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.view.InputEvent;
import android.view.View;

public interface AdActionHandler {
    qm.r0_2 start();

    qm.r0_2 load(Context context);

    qm.r0_2 loadForView(Context context, String value, View view, Activity activity);

    void handleInputEvent(InputEvent inputEvent);

    String getId();

    qm.r0_2 prepareForView(Context context, String value, View view, Activity activity);

    ads_mobile_sdk.x7_2 getHandler();
}
