/*
 * Receives fragment results and window insets for the drama player screen, with the constructor's
 * type choosing which request key a listener answers. The branches cover episode selection, drama
 * details, exit confirmation, completion recommendation, voice mode, play speed and resolution,
 * and each writes its outcome back into the shared DramaPlayActivity. A result under a different
 * key is ignored, except in the voice-mode branch, which reads only the bundle. The insets
 * callback does not depend on type and sizes the top mask from the title area's height.
 */
package app.dispatch4;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.h1_2;

import com.bytedance.sdk.shortplay.api.ShortPlayFragment;
import com.telrazo.activities.DramaPlayActivity;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.model.VideoRef;

import one.drama.shorts.R;

import app.misc.DimensionUtils;
import app.license.LicenseManager;
import app.billing.AppContextProvider;
import app.ads4.AdLoader;
import app.playback.PlaybackComponent;
import app.playback2.PlayerSession;
import app.utils.AppUtils;
import config.RemoteConfig;
import app.ads.AdLauncher;
import graphics.EdgeInsets;
import app.insets.InsetsListener;
import app.insets.WindowInsetsHolder;

public final class DramaPlayResultListener implements h1_2, InsetsListener {
    public final int type;
    public final DramaPlayActivity activity;

    public DramaPlayResultListener(DramaPlayActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // app.insets.InsetsListener
    public WindowInsetsHolder onApplyInsets(View view, WindowInsetsHolder insets) {
        // Mask height is 10 dp plus the title area height plus the top inset; with a 120 px title,
        // a 60 px inset and 3x density that is 30 + 120 + 60 = 210 px. The title height is read at
        // callback time, so it is 0 if the title has not been laid out yet.
        EdgeInsets systemInsets = insets.impl.getInsets(647);
        DramaPlayActivity dramaPlayActivity = this.activity;
        ViewGroup.LayoutParams layoutParams = dramaPlayActivity.topBarMask.getLayoutParams();
        int topInset = systemInsets.top;
        layoutParams.height = DimensionUtils.dpToPx(10.0f) + (dramaPlayActivity.findViewById(R.id.rl_title_area).getHeight() + topInset);
        dramaPlayActivity.topBarMask.requestLayout();
        return insets;
    }

    /**
     * Type 1 and any type without its own case fall to the default resolution branch.
     */
    @Override // androidx.fragment.app.h1_2
    public void k(Bundle bundle, String requestKey) {
        Resolution resolution;
        DramaPlayActivity dramaPlayActivity = this.activity;
        switch (this.type) {
            case 0:
                if (requestKey.equals("on_episode_click")) {
                    int episodeNumber = bundle.getInt("clicked_episode_number");
                    // isSwitchByClick is set before playback starts. The SDK detail fragment takes
                    // priority, and jumpToEpisode is used only when that fragment is absent.
                    dramaPlayActivity.isSwitchByClick = true;
                    ShortPlayFragment detailFragment = dramaPlayActivity.getDetailFragment();
                    if (detailFragment != null) {
                        detailFragment.startPlayIndex(episodeNumber);
                    } else {
                        dramaPlayActivity.jumpToEpisode(episodeNumber);
                    }
                    break;
                }
                break;
            case 2:
                if (requestKey.equals("drama_details")) {
                    // The details dialog's favorite state overwrites both the icon and the
                    // activity flag.
                    boolean isFavorite = bundle.getBoolean("is_favorite");
                    dramaPlayActivity.updateFavoriteIcon(isFavorite);
                    dramaPlayActivity.isFavorite = isFavorite;
                    break;
                }
                break;
            case 3:
                if (requestKey.equals("drama_exit_confirmation")) {
                    String eventType = bundle.getString("event_type");
                    // getClass serves as a null check: a missing event_type throws
                    // NullPointerException before the switch.
                    eventType.getClass();
                    // Each handled event removes the exit dialog first; an unknown event leaves it
                    // showing.
                    switch (eventType) {
                        case "on_play_clicked":
                            dramaPlayActivity.removeFragment("DramaExitConfirmationDialogFragment");
                            dramaPlayActivity.openNextDrama(bundle.getString("selected_drama_id"), "exit_recommendation");
                            break;
                        case "on_back_clicked":
                            dramaPlayActivity.removeFragment("DramaExitConfirmationDialogFragment");
                            dramaPlayActivity.finish();
                            break;
                        case "on_continue_watching_clicked":
                            dramaPlayActivity.removeFragment("DramaExitConfirmationDialogFragment");
                            // Undoes the increment made when DramaPlayClickListener2 type 1 opened
                            // the exit dialog, then resumes playback.
                            dramaPlayActivity.exitPromptCount--;
                            dramaPlayActivity.resumeVideo();
                            break;
                    }
                }
                break;
            case 4:
                if (requestKey.equals("drama_complete_recommendation")) {
                    String eventType = bundle.getString("event_type");
                    eventType.getClass();
                    // The completion dialog's chosen drama arrives under drama_id, unlike the exit
                    // dialog's selected_drama_id.
                    if (!eventType.equals("on_play_clicked")) {
                        if (eventType.equals("on_back_clicked")) {
                            dramaPlayActivity.removeFragment("DramaCompleteRecommendationDialogFragment");
                            // Back from the completion dialog finishes with finishWithoutRate set.
                            // Any other event type leaves the dialog in place.
                            dramaPlayActivity.finishWithoutRate = true;
                            dramaPlayActivity.finish();
                            break;
                        }
                    } else {
                        dramaPlayActivity.removeFragment("DramaCompleteRecommendationDialogFragment");
                        dramaPlayActivity.openNextDrama(bundle.getString("drama_id"), "complete_recommendation");
                        break;
                    }
                }
                break;
            case 5:
                String selectedMode = bundle.getString("selected_mode");
                // A null selected_mode is ignored; any string other than DUBBED or LOCAL, matched
                // case-sensitively, throws and is caught below, so only an error is logged and the
                // voice stays unchanged.
                if (selectedMode != null) {
                    try {
                        // Voice modes: 1 = dubbed, 2 = local
                        int mode;
                        if (selectedMode.equals("DUBBED")) {
                            mode = 1;
                        } else if (selectedMode.equals("LOCAL")) {
                            mode = 2;
                        } else {
                            throw new IllegalArgumentException("No enum constant com.telterel.pangle.business.PangleDubLocalToggleHelper.DubToggleMode."
                                    .concat(selectedMode));
                        }
                        dramaPlayActivity.switchVoice(mode);
                        break;
                    } catch (IllegalArgumentException e) {
                        DramaPlayActivity.log.error("Unknown pangle voice mode: ".concat(selectedMode), null);
                    }
                }
                break;
            case 6:
                if (requestKey.equals("set_play_speed")) {
                    // The result bundle is not read here; speed comes from th_drama_shorts_config
                    // and defaults to 1.0 when missing.
                    SharedPreferences sharedPreferences = dramaPlayActivity.getSharedPreferences("th_drama_shorts_config", Context.MODE_PRIVATE);
                    float speed = sharedPreferences != null ? sharedPreferences.getFloat("play_speed", 1.0f) : 1.0f;
                    PlayerSession playerSession = dramaPlayActivity.inlineSession;
                    // The detail fragment is preferred, and the inline session gets the speed only
                    // when no fragment exists; the label updates either way, so 1.5 shows as 1.5X.
                    ShortPlayFragment detailFragment = dramaPlayActivity.getDetailFragment();
                    if (detailFragment != null) {
                        detailFragment.setVideoSpeed(speed);
                    } else if (playerSession != null) {
                        playerSession.setSpeed(speed);
                    }
                    dramaPlayActivity.playSpeedView.setText(speed + "X");
                    break;
                }
                break;
            default:
                if (requestKey.equals("set_video_resolution")) {
                    String string4 = bundle.getString("clicked_resolution");
                    // Nothing happens for a missing label or for one equal to the current
                    // resolution, compared ignoring case; a null current resolution counts as
                    // different.
                    if (string4 != null && (dramaPlayActivity.currentResolution == null || !string4.equalsIgnoreCase(dramaPlayActivity.currentResolution.toString(VideoRef.TYPE_VIDEO)))) {
                        Resolution resolution2 = null;
                        // Maps labels to engine resolutions: 360p to Standard, 480p to High, 720p
                        // to SuperHigh and 1080p to ExtremelyHigh.
                        if ("360p".equalsIgnoreCase(string4)) {
                            resolution2 = Resolution.Standard;
                        } else if ("480p".equalsIgnoreCase(string4)) {
                            resolution2 = Resolution.High;
                        } else if ("720p".equalsIgnoreCase(string4)) {
                            resolution2 = Resolution.SuperHigh;
                        } else if ("1080p".equalsIgnoreCase(string4)) {
                            resolution2 = Resolution.ExtremelyHigh;
                        }
                        Resolution resolution3 = resolution2;
                        // Non-pro users switching up to HD may have to watch a rewarded ad first
                        if (!LicenseManager.getInstance().isProLicensed() && RemoteConfig.getInstance().getBoolean(AppContextProvider.getContext(), "LimitHdResolutionByRIEnabled", true) && AppUtils.isHighResolution(resolution3) && ((resolution = dramaPlayActivity.currentResolution) == null || !AppUtils.isHighResolution(resolution)) && AdLoader.getInstance().isAdAvailable() && !LicenseManager.getInstance().isProLicensed()) {
                            AdLauncher.showRewardedAd(dramaPlayActivity, "RI_SwitchToHdResolution", new PlaybackComponent(dramaPlayActivity, resolution3, false, 14));
                            break;
                        } else {
                            // If any condition fails, including when no ad is loaded, the
                            // resolution is applied directly.
                            dramaPlayActivity.applyResolution(resolution3);
                            break;
                        }
                    }
                }
                break;
        }
    }
}
