/*
 * Bridges an AdViewListener ready event to an AdProcessCallback. When a view is ready it is
 * attached to the ViewAdObject and load success is reported, or the load fails if that object is
 * gone.
 */
package io.bidmachine;

import android.view.View;

import errors.LoadError;
import app.frame.TypedWrapper;
import views.AdViewListener;

import java.lang.ref.WeakReference;

public final class ViewAdLoadCallback extends TypedWrapper implements AdViewListener {
    /**
     * Held weakly, so this callback does not keep the ViewAdObject alive, and the reference may
     * already be cleared when onViewReady runs.
     */
    public final WeakReference<ViewAdObject> objectRef;

    public ViewAdLoadCallback(ViewAdObject viewAdObject, AdProcessCallback adProcessCallback) {
        super(adProcessCallback);
        this.objectRef = new WeakReference<>(viewAdObject);
    }

    public final void onViewReady(View view) {
        AdProcessCallback adProcessCallback = (AdProcessCallback) this.target;
        ViewAdObject viewAdObject = this.objectRef.get();
        if (viewAdObject != null) {
            // The view is attached before success is reported, so success handling sees it in
            // place.
            viewAdObject.setAdView(view);
            adProcessCallback.processLoadSuccess();
        } else {
            adProcessCallback.processLoadFail(LoadError.fromMessage("ViewAdObject is null"));
        }
    }
}
