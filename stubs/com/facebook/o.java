// Stand-in for the Facebook SDK (not served here): called members only.
package com.facebook;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.lifecycle.AppContext;

// SDK settings: the application context, app id and executor.
public final class o {
    public static final Object a = o.class;
    public static final Object i = o.class;
    private static final Executor executor = Executors.newSingleThreadExecutor();

    private o() {
    }

    public static Context a() {
        return AppContext.application;
    }

    // No Facebook app id is configured here.
    public static String b() {
        return null;
    }

    public static Executor c() {
        return executor;
    }

    public static String d() {
        return "v16.0";
    }

    // Whether event usage is limited: it is, since the SDK is not set up.
    public static boolean f(Context context) {
        return true;
    }
}
