/*
 * Combined click and touch listener interface that exposes ht1.a as a constant.
 */
package app.core;

import ads_mobile_sdk.ht1;

import android.view.View;

public interface TouchClickListener extends View.OnClickListener, View.OnTouchListener {
    public static final ht1 DEFAULT_TOUCH_LISTENER = ht1.a;
}
