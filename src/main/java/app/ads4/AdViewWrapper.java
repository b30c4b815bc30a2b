/*
 * Banner adapter that keeps the context, container and config for a banner. It forwards destroy,
 * pause and resume to a delegate once one is assigned, and destroy also unregisters the wrapper
 * from the registry's viewWrappers.
 */
package app.ads4;

import android.content.Context;
import android.view.ViewGroup;

import banner.BannerConfig;

public final class AdViewWrapper implements BannerAdapter {
    public final Context context;
    public final ViewGroup container;
    public final BannerConfig config;
    public final AdViewRegistry registry;
    /**
     * Null until assigned elsewhere; while it is null, each forwarding call does nothing.
     */
    public BannerAdapter delegate;

    public AdViewWrapper(AdViewRegistry registry, Context mApplicationContext, ViewGroup viewGroup, BannerConfig config) {
        this.registry = registry;
        this.context = mApplicationContext;
        this.container = viewGroup;
        this.config = config;
    }

    @Override
    public final void destroy() {
        BannerAdapter current = this.delegate;
        if (current != null) {
            current.destroy();
        }
        // Runs even when there is no delegate, so a destroyed wrapper leaves the registry list
        // either way.
        this.registry.viewWrappers.remove(this);
    }

    @Override
    public final void pause() {
        BannerAdapter current = this.delegate;
        if (current != null) {
            current.pause();
        }
    }

    @Override
    public final void resume() {
        BannerAdapter current = this.delegate;
        if (current != null) {
            current.resume();
        }
    }
}
