// Stand-in for an internal class of the Mintegral SDK (com.mbridge, not served here): called members only.
package com.mbridge.msdk.config.dynamic.baseview.cusview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * Feedback option list of an SDK ad; a click checks the chosen option.
 */
public class FeedBackLinerLayout extends LinearLayout {
    public RadioButton checked;

    public FeedBackLinerLayout(Context context) {
        super(context);
    }

    public static void b(FeedBackLinerLayout layout, RadioButton button, View view) {
        if (layout.checked != null && layout.checked != button) {
            layout.checked.setChecked(false);
        }
        button.setChecked(true);
        layout.checked = button;
    }
}
