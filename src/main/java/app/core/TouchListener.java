/*
 * Sends touch events to one of ten handlers, chosen by the type code given at construction; each
 * handler casts the target to the type it expects. Five codes forward to static handlers and
 * return whatever those handlers return. The other codes handle the event inline and always return
 * false, so the touch is never consumed. Most of the inline handlers end a fast-forward gesture on
 * lift or cancel: they hide its animation, restore the normal speed or volume, and bring back
 * hidden controls.
 */
package app.core;

import ads_mobile_sdk.lv2;
import ads_mobile_sdk.r00_2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import analytics.PlaybackConfig;
import app.drama.player.DramaPlayerView;
import app.drama.player.PlayerDelegate;
import app.drama.ui.IxdaTraWrapperFragment;
import app.playback.PlaybackController;
import app.playback2.PlayerSession;
import app.ads4.TaggedHolder;
import app.widget.TapController;

import com.bytedance.sdk.shortplay.api.ShortPlayFragment;
import com.telterel.core.ui.activity.DramaSearchActivity;
import com.telrazo.activities.DramaPlayActivity;
import com.unity3d.ads.adplayer.AndroidWebViewContainer;

public final class TouchListener implements View.OnTouchListener {

    /**
     * Values 0 through 8 have their own cases; any other value treats the target as a
     * DramaPlayerView.
     */
    public final int type;

    public final Object target;

    public TouchListener(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.type) {
            case 0:
                return r00_2.a((lv2) this.target, view, motionEvent);
            case 1:
                TapController tapController = (TapController) this.target;
                // Action 1 is ACTION_UP, so a tap is handled when the finger lifts.
                if (motionEvent.getAction() == 1) {
                    long elapsed = SystemClock.uptimeMillis() - tapController.lastTapTime;
                    // only a tap within 300 ms of the previous one counts as a follow-up tap
                    if (elapsed < 0L || elapsed > 300L) {
                        // A negative gap, or one over 300 ms, clears recentTap before handleTap
                        // runs. Otherwise recentTap keeps the true value the previous tap set. For
                        // example, taps 250 ms apart leave it true, and taps 400 ms apart clear
                        // it.
                        tapController.recentTap = false;
                    }
                    tapController.handleTap();
                    tapController.recentTap = true;
                    // The time is taken after handleTap, so time spent inside handleTap does not
                    // count toward the next gap.
                    tapController.lastTapTime = SystemClock.uptimeMillis();
                }
                return false;
            case 2:
                return AndroidWebViewContainer.a((AndroidWebViewContainer) this.target, view, motionEvent);
            case 3:
                DramaPlayActivity dramaPlayActivity = (DramaPlayActivity) this.target;
                // Only lift (1) or cancel (3) ends the gesture; any other action returns false
                // without changing anything.
                if (motionEvent.getAction() != 1 && motionEvent.getAction() != 3) {
                    return false;
                }
                if (dramaPlayActivity.getDetailFragment() == null) {
                    return false;
                }
                // While the stop-immersive icon is hidden, the title, button, speed and resolution
                // controls are shown again.
                if (dramaPlayActivity.stopImmersiveIcon.getVisibility() != View.VISIBLE) {
                    dramaPlayActivity.titleArea.setVisibility(View.VISIBLE);
                    dramaPlayActivity.buttonArea.setVisibility(View.VISIBLE);
                    dramaPlayActivity.playSpeedView.setVisibility(View.VISIBLE);
                    dramaPlayActivity.resolutionView.setVisibility(View.VISIBLE);
                    View view2 = dramaPlayActivity.pangleDubToggleView;
                    // The dub toggle is shown only when it exists and hasDrama reports true.
                    if (view2 != null && dramaPlayActivity.hasDrama() && dramaPlayActivity.stopImmersiveIcon.getVisibility() != View.VISIBLE) {
                        view2.setVisibility(View.VISIBLE);
                    }
                }
                ShortPlayFragment detailFragment = dramaPlayActivity.getDetailFragment();
                SharedPreferences sharedPreferences = dramaPlayActivity.getSharedPreferences("th_drama_shorts_config", Context.MODE_PRIVATE);
                // Restores the speed saved under play_speed, or 1.0 when the preferences or the
                // key are missing.
                detailFragment.setVideoSpeed(sharedPreferences != null ? sharedPreferences.getFloat("play_speed", 1.0f) : 1.0f);
                dramaPlayActivity.fastForwardAnimation.hideAnimation();
                return false;
            case 4:
                return com.vungle.ads.internal.r1_2.a((com.vungle.ads.internal.r1_2) this.target, view, motionEvent);
            case 5:
                IxdaTraWrapperFragment ixdaTraWrapperFragment = (IxdaTraWrapperFragment) this.target;
                // Acts only while isTransitioning is set, and then only on lift (1) or cancel (3).
                if (!ixdaTraWrapperFragment.isTransitioning) {
                    return false;
                }
                if (motionEvent.getAction() != 1) {
                    if (motionEvent.getAction() != 3) {
                        return false;
                    }
                }
                // Outside immersive mode, the root container is shown again and the parent
                // receives a fragment result whose event_type is show_search.
                if (!ixdaTraWrapperFragment.isInImmersive) {
                    ixdaTraWrapperFragment.rootContainer.setVisibility(View.VISIBLE);
                    Bundle bundle = new Bundle();
                    bundle.putString("event_type", "show_search");
                    ixdaTraWrapperFragment.getParentFragmentManager().setFragmentResult("fragment_result", bundle);
                }
                ixdaTraWrapperFragment.fastForwardAnimation.hideAnimation();
                // Clearing the flag makes later lift or cancel events return early until the flag
                // is set again.
                ixdaTraWrapperFragment.isTransitioning = false;
                // The speed comes from PlaybackConfig for this fragment's context, not from the
                // play_speed preference that the activity branch reads.
                ixdaTraWrapperFragment.applyPlaybackSpeed(PlaybackConfig.getPlaybackSpeed(ixdaTraWrapperFragment.requireContext()));
                return false;
            case 6:
                return com.chartboost.sdk.impl.v2_2.a((com.chartboost.sdk.impl.hh_2) this.target, view, motionEvent);
            case 7:
                DramaSearchActivity dramaSearchActivity = (DramaSearchActivity) this.target;
                // Action 2 is ACTION_MOVE, so the keyboard is hidden as soon as the user drags,
                // and the event is still passed on.
                if (motionEvent.getAction() != 2) {
                    return false;
                }
                dramaSearchActivity.hideKeyboard();
                return false;
            case 8:
                return com.vungle.ads.internal.ui.view.k_2.a((com.vungle.ads.internal.ui.view.k_2) this.target, view, motionEvent);
            default:
                DramaPlayerView dramaPlayerView = (DramaPlayerView) this.target;
                // The player view reacts only while loaded is true, and then only to lift (1) or
                // cancel (3).
                if (!dramaPlayerView.loaded) {
                    return false;
                }
                if (motionEvent.getAction() != 1) {
                    if (motionEvent.getAction() != 3) {
                        return false;
                    }
                }
                // Cleared first, so any repeated lift or cancel does nothing until loaded becomes
                // true again.
                dramaPlayerView.loaded = false;
                dramaPlayerView.fastForwardView.hideAnimation();
                PlayerDelegate playerDelegate = dramaPlayerView.delegate;
                if (playerDelegate != null) {
                    // The delegate must be a TaggedHolder whose value is a PlayerSession; any
                    // other delegate type throws ClassCastException.
                    PlayerSession playerSession = (PlayerSession) ((TaggedHolder) playerDelegate).value;
                    // Unlocks the volume and then reapplies the session's stored volume to the
                    // player.
                    playerSession.volumeLocked = false;
                    PlaybackController playbackController = playerSession.engine;
                    float volume = playerSession.volume;
                    playbackController.player.setVolume(volume);
                }
                return false;
        }
    }
}
