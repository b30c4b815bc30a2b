// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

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

    /**
     * Shows a loaded bitmap in a view: an ImageView scaled as the fit asks, any other view as its
     * background. The other arguments are not used here.
     */
    public void c(View view, boolean flag, Bitmap bitmap, app.media2.ObjectFit fit, Integer value,
            app.rendering.RenderCallback callback) {
        if (view instanceof ImageView) {
            ImageView image = (ImageView) view;
            if (fit != null) {
                switch (fit) {
                    case None:
                        image.setScaleType(ImageView.ScaleType.CENTER);
                        break;
                    case ToFill:
                        image.setScaleType(ImageView.ScaleType.FIT_XY);
                        break;
                    case AspectFill:
                        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        break;
                    default:
                        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        break;
                }
            }
            image.setImageBitmap(bitmap);
        } else {
            view.setBackground(new android.graphics.drawable.BitmapDrawable(view.getResources(), bitmap));
        }
    }
}
