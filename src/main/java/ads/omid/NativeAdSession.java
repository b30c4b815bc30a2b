/*
 * Turns native ad callbacks into OMID events by posting a small Runnable to TaskExecutor for each
 * one instead of calling OMID inline. Attach and end are guarded by atomic flags, so only the call
 * that flips a flag posts its task. Media progress callbacks map to AdManager type codes. Start
 * and volume use their own tasks, which carry the values. The VastProperties built in the
 * constructor are handed to OMID later through signalLoaded.
 */
package ads.omid;

import android.view.View;
import android.view.ViewGroup;

import com.iab.omid.library.appodeal.adsession.AdEvents;
import com.iab.omid.library.appodeal.adsession.media.Position;
import com.iab.omid.library.appodeal.adsession.media.VastProperties;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import ads.nativead.NativeAdCallbacks;

import ads.view.AdViewRegistrationTask;

import ads.sdk.TaskExecutor;

public final class NativeAdSession extends AdSessionBase implements NativeAdCallbacks {
    /**
     * Stored as passed by the caller; it is not copied here.
     */
    public final ArrayList friendlyObstructions;
    public final AtomicBoolean impressionSent = new AtomicBoolean(false);
    public final VastProperties vastProperties;

    public NativeAdSession(ArrayList obstructions, Float skipOffset) {
        this.friendlyObstructions = obstructions;
        // Both branches below use STANDALONE position with autoplay set to true.
        Position position = Position.STANDALONE;
        // A missing, negative or NaN skip offset means the media is not skippable
        this.vastProperties = (skipOffset == null || !(skipOffset.floatValue() >= 0.0f)) ? VastProperties.createVastPropertiesForNonSkippableMedia(true, position) : VastProperties.createVastPropertiesForSkippableMedia(skipOffset.floatValue(), true, position);
    }

    @Override
    public final void onAdAttached(View view) {
        // Only the attach that flips loaded from false to true posts the loaded task (type 2,
        // handled by AdEventTask's default branch), so re-attaching does not repeat it.
        if (this.loaded.compareAndSet(false, true)) {
            TaskExecutor.post(new AdEventTask(this, 2));
        }
    }

    @Override
    public final void onAdDetached(View view) {
        // Detach has no guard, so every detach posts an AdManager task of type 0.
        TaskExecutor.post(new AdManager(this, 0));
    }

    @Override
    public final void onAdEnded() {
        // A second onAdEnded finds impressionSent already true and posts nothing.
        if (this.impressionSent.compareAndSet(false, true)) {
            TaskExecutor.post(new AdManager(this, 7));
        }
    }

    @Override
    public final void onMediaCompleted() {
        TaskExecutor.post(new AdManager(this, 4));
    }

    @Override
    public final void onMediaMidpoint() {
        TaskExecutor.post(new AdManager(this, 2));
    }

    @Override
    public final void onMediaPaused() {
        TaskExecutor.post(new AdManager(this, 1));
    }

    @Override
    public final void onMediaResumed() {
        TaskExecutor.post(new AdManager(this, 5));
    }

    @Override
    public final void onMediaSkipped() {
        TaskExecutor.post(new AdManager(this, 6));
    }

    @Override
    public final void onMediaStarted(float duration, float volume) {
        // The duration is passed on unchanged; MediaStartTask divides it by 1000.
        TaskExecutor.post(new MediaStartTask(this, duration, volume, 0));
    }

    @Override
    public final void onMediaThirdQuartile() {
        TaskExecutor.post(new AdManager(this, 3));
    }

    @Override
    public final void onMediaVolumeChanged(float volume) {
        TaskExecutor.post(new MediaVolumeTask(this, volume, 0));
    }

    @Override
    public final void registerAdView(View view, ViewGroup viewGroup) {
        // The view argument is unused here, and only the container group reaches the registration
        // task.
        TaskExecutor.post(new AdViewRegistrationTask(this, viewGroup, false, 9));
    }

    @Override
    public final void signalLoaded(AdEvents adEvents) {
        // Reached from AdEventTask's loaded branch only after it has found adView and adEvents
        // non-null.
        adEvents.loaded(this.vastProperties);
    }
}
