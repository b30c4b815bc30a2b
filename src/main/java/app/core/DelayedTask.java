/*
 * Defers a call on a collector until the task runs, holding the parameter map, context, view,
 * activity and string value captured at construction. The type code picks which of two collector
 * methods receives them.
 */
package app.core;

import ads_mobile_sdk.m03;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.HashMap;

public final class DelayedTask implements Runnable {

    /**
     * A value of 0 routes run to collector.b; any other value routes it to collector.a.
     */
    public final int type;

    public final m03 collector;

    /**
     * The constructor stores the map reference itself, so any changes its owner makes before run
     * are seen by the collector.
     */
    public final HashMap params;

    public final Context context;

    public final View view;

    public final Activity activity;

    public final String value;

    public DelayedTask(m03 collector, HashMap params, Context context, View view, Activity activity, String value, int type) {
        this.type = type;
        this.collector = collector;
        this.params = params;
        this.context = context;
        this.view = view;
        this.activity = activity;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                this.collector.b(this.params, this.context, this.view, this.activity, this.value);
                break;
            default:
                this.collector.a(this.params, this.context, this.view, this.activity, this.value);
                break;
        }
    }
}
