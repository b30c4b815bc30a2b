package com.welvelix.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The app's WebView.
 */
public class ThWebView extends WebView {
    public ThWebView(Context context) {
        super(context);
    }

    public ThWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
