/*
 * Adapts a b7_2 handler to AsyncMapper so an asynchronous chain can call it with a captured
 * context, string, view and activity. The constructor stores every argument unchanged, and apply
 * uses kind to choose which handler method receives them.
 */
package app.core;

import ads_mobile_sdk.b7_2;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import futures.AsyncMapper;
import futures.ListenableResult;

public final class ActionCallback implements AsyncMapper {
    public final int kind;
    public final Activity activity;
    public final b7_2 handler;
    public final Context context;
    public final String value;
    public final View view;

    public ActionCallback(b7_2 handler, Context context, String value, View view, Activity activity, int i) {
        this.kind = i;
        this.handler = handler;
        this.context = context;
        this.value = value;
        this.view = view;
        this.activity = activity;
    }

    @Override // futures.AsyncMapper
    public final ListenableResult apply(Object obj) {
        int i = this.kind;
        Activity activity = this.activity;
        View view = this.view;
        String str = this.value;
        Context context = this.context;
        b7_2 target = this.handler;
        // Kind 0 calls handler.a and every other kind calls handler.b. The incoming value must be
        // null or a Void, otherwise the cast throws ClassCastException.
        switch (i) {
            case 0:
                return target.a(context, str, view, activity, (Void) obj);
            default:
                return target.b(context, str, view, activity, (Void) obj);
        }
    }
}
