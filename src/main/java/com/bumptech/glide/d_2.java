package com.bumptech.glide;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import java.util.Locale;

import app.drawable.DrawablePainter;
import app.lifecycle.AppContext;
import compose.Composer;
import graphics.Painter;

/**
 * Painters for drawable resources, as composables use them.
 */
public final class d_2 {
    private d_2() {
    }

    /** The drawable resource resId, loaded with the app's context, as a painter. */
    public static Painter o(int resId, Composer composer) {
        Drawable drawable = ContextCompat.getDrawable(AppContext.context, resId);
        return new DrawablePainter(drawable);
    }

    /**
     * Logs a notification event with the message's analytics data; no analytics component is in
     * the app, so it is reported as missing.
     */
    public static void n(android.os.Bundle analyticsData, String event) {
        android.util.Log.w("FirebaseMessaging", "Unable to log event " + event + ": analytics library is missing");
    }

    /** The text in upper case by the root locale's rules (a country code, e.g. "us" gives "US"); null stays null. */
    public static String y(String text) {
        return text == null ? null : text.toUpperCase(Locale.US);
    }
}
