/*
 * Wraps a call on a collector as a Callable, so it can be submitted for execution and return a
 * result. The context, string value, view and activity are captured at construction. Type 0 calls
 * collector.f and any other type calls collector.e. Either result is returned unchanged, and
 * SignalException or SignalError may propagate out of call.
 */
package app.core;

import ads_mobile_sdk.m03;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.concurrent.Callable;

public final class ViewTask implements Callable {

    public final int type;

    public final m03 collector;

    public final Context context;

    public final String value;

    public final View view;

    public final Activity activity;

    public ViewTask(m03 collector, Context context, String value, View view, Activity activity, int type) {
        this.type = type;
        this.collector = collector;
        this.context = context;
        this.value = value;
        this.view = view;
        this.activity = activity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws SignalException, SignalError {
        switch (this.type) {
            case 0:
                return this.collector.f(this.context, this.value, this.view, this.activity);
            default:
                return this.collector.e(this.context, this.value, this.view, this.activity);
        }
    }
}
