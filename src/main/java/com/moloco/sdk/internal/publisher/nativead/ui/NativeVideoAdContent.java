/*
 * Draws a native video ad by handing the state's controller, a modifier, a mute button and an
 * overlay to VastRenderer.renderVideo. The mute button is built from two drawables and a tint, and
 * the overlay wraps the default native style in a MediaPlayerHandle. All three control callbacks
 * run the same onMute action. When the change flags and composer.A() allow skipping, composer.R()
 * runs in place of all of this.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import b1.p_2;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ActivityOwner;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdController;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.MediaPlayerHandle;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.OverlayDefaults;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.VastRenderer;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.VideoControlCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import p0.q_2;

import x0.o;

public final class NativeVideoAdContent implements Function2 {
    public final NativeAdState adState;
    public final p_2 modifier;
    public final Function0 onMute;
    public final ActivityOwner vastAd;

    public NativeVideoAdContent(NativeAdState state, Function0 onMuteAction, p_2 adModifier, ActivityOwner activityOwner) {
        this.adState = state;
        this.onMute = onMuteAction;
        this.modifier = adModifier;
        this.vastAd = activityOwner;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        q_2 composer = (q_2) composerObject;
        // Skip when nothing changed and the composer allows skipping
        if ((((Number) changed).intValue() & 3) != 2 || !composer.A()) {
            NativeAdState state = this.adState;
            // Only the controller is read from the state; no other state field is used here.
            VastAdController videoMediaRenderer = state.controller;
            long backgroundColor = i1.q_2.b;
            // One onMute function fills all three callback slots, so every control routes to the
            // same action.
            VideoControlCallbacks controlsHandler = new VideoControlCallbacks(this.onMute, this.onMute, this.onMute);
            // The mute button is built between composer.X(-1062465295) and composer.r(false), and
            // the overlay below uses the same bracket with its own key, so keep each X paired with
            // its r(false) when moving code.
            composer.X(-1062465295);
            long iconTint = i1.q_2.d;
            // The two drawables are passed volume-off first, then volume-up, each loaded with the
            // current composer.
            o muteIconRenderer = VastRenderer.muteButton(0, 0, 0, b1.c_2.a, null, iconTint, com.bumptech.glide.d_2.o(one.drama.shorts.R.drawable.moloco_twotone_volume_off_24, composer), com.bumptech.glide.d_2.o(one.drama.shorts.R.drawable.moloco_twotone_volume_up_24, composer), composer, 559);
            composer.r(false);
            o errorRenderer = NativeAdDefaults.defaultStyle;
            int i = OverlayDefaults.defaultFlags;
            composer.X(718660168);
            // The default native style is wrapped in a MediaPlayerHandle and turned into the
            // overlay passed as user_attrs.
            o user_attrs = x0.p_2.b(composer, 1901828083, new MediaPlayerHandle(errorRenderer));
            composer.r(false);
            // The null arguments leave those slots unset; the vastAd owner and false come near the
            // end, followed by the two integer masks.
            VastRenderer.renderVideo(videoMediaRenderer, this.modifier, backgroundColor, muteIconRenderer, null, null, null, null, controlsHandler, null, null, user_attrs, this.vastAd, false, composer, 818110848, 9280);
        } else {
            composer.R();
        }
        return Unit.INSTANCE;
    }
}
