// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render;

import android.content.Context;

import java.util.List;

import taskexec.BackgroundTaskExecutor;

/** Builder of a work runner: what it runs (workSpec, tags) and with what; i holds runtime extras. */
public final class z_2 {
    public final Context context;
    public final Object configuration;
    public final BackgroundTaskExecutor taskExecutor;
    public final Object processor;
    public final Object workDatabase;
    public final Object workSpec;
    public final List<Object> tags;
    public Object i;

    public z_2(Context context, Object configuration, BackgroundTaskExecutor taskExecutor, Object processor,
            Object workDatabase, Object workSpec, List<Object> tags) {
        this.context = context;
        this.configuration = configuration;
        this.taskExecutor = taskExecutor;
        this.processor = processor;
        this.workDatabase = workDatabase;
        this.workSpec = workSpec;
        this.tags = tags;
    }
}
