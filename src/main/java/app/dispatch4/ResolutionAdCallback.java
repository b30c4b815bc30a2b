/*
 * Rewarded-interstitial callback for the automatic HD resolution popup on an episode switch.
 * onLicenseUpgrade and onAdClosedOrFailedToShow both route to handleResolutionAfterAdClosed, the
 * first passing true. That method raises the resolution to 720p or 1080p after a reward, or falls
 * back to the preferred resolution without one. It then records the selection and resumes the
 * video, while onAdWillShow pauses playback before the ad.
 */
package app.dispatch4;

import android.view.View;
import android.widget.Toast;

import com.telrazo.activities.DramaPlayActivity;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.model.VideoRef;

import java.util.Arrays;

import one.drama.shorts.R;

import app.model.DramaItem;
import rewarded.ResolutionAdListener;
import app.utils.AppUtils;

public final class ResolutionAdCallback implements ResolutionAdListener {
    public final DramaPlayActivity activity;
    public final DramaItem episode;
    /**
     * Episode number recorded together with episode once the ad outcome is handled.
     */
    public final int epIndex;

    public ResolutionAdCallback(DramaPlayActivity activity, DramaItem episode,
                                int epIndex) {
        this.activity = activity;
        this.episode = episode;
        this.epIndex = epIndex;
    }

    /**
     * Called when the RI Ad dialog is closed or failed to show.
     * It will try to switch resolution according to whether the user get the license.
     *
     * @param rewardEarned The reward from the RI Ad dialog.
     */
    public void handleResolutionAfterAdClosed(boolean rewardEarned) {
        DramaPlayActivity.log.debug("handleResolutionAfterAdClosed, rewardEarned: " + rewardEarned);
        final DramaPlayActivity activity = this.activity;
        DramaItem episode = this.episode;
        Resolution newResolution = null;
        if (rewardEarned) {
            // An upgrade is tried only when the current resolution is known and not already high
            // and the list of available resolutions was fetched; findResolution searches that list
            // for the 720p and 1080p labels.
            if (activity.currentResolution != null &&
                    !AppUtils.isHighResolution(activity.currentResolution)) {
                if (activity.resolutions != null) {
                    Resolution resolution = AppUtils.findResolution(
                            Arrays.asList("720p", "1080p"), activity.resolutions);
                    // The candidate is compared by reference and must differ from the current
                    // resolution, otherwise nothing changes.
                    if (resolution != null && activity.currentResolution != resolution) {
                        newResolution = resolution;
                    }
                }
            }
        } else {
            // Without a reward, a current resolution labelled 480d or 360p is kept; any other is
            // replaced by the preferred pick, the same choice onVideoInfoFetched makes at start.
            if (activity.currentResolution != null &&
                    !Arrays.asList("480d", "360p")
                            .contains(activity.currentResolution.toString(VideoRef.TYPE_VIDEO))) {
                if (activity.resolutions != null) {
                    Resolution resolution = AppUtils.pickPreferredResolution(activity.resolutions);
                    if (resolution != null && activity.currentResolution != resolution) {
                        newResolution = resolution;
                    }
                }
            }
        }

        // A change goes to the detail fragment when it exists, to the label and bottom buttons,
        // and is announced with a short toast.
        if (newResolution != null) {
            DramaPlayActivity.log.debug("newResolution: " + newResolution);
            activity.currentResolution = newResolution;
            if (activity.getDetailFragment() != null) {
                activity.getDetailFragment().setResolution(activity.currentResolution);
            }
            activity.resolutionView.setText(activity.currentResolution.toString(VideoRef.TYPE_VIDEO));
            activity.bottomButtonContainer.setVisibility(View.VISIBLE);
            Toast.makeText(activity,
                    activity.getString(R.string.switched_to_resolution,
                            activity.currentResolution.toString(VideoRef.TYPE_VIDEO)),
                    Toast.LENGTH_SHORT).show();
        }

        // The selection is recorded and playback resumed whether or not the resolution changed.
        activity.recordEpisodeSelected(episode, epIndex);
        activity.resumeVideo();
    }

    @Override
    public void onLicenseUpgrade() {
        DramaPlayActivity.log.debug("onLicenseUpgrade");
        handleResolutionAfterAdClosed(true);
    }

    @Override
    public void onAdClosedOrFailedToShow(boolean rewardEarned) {
        DramaPlayActivity.log.debug("onAdClosedOrFailedToShow, rewardEarned: " + rewardEarned);
        handleResolutionAfterAdClosed(rewardEarned);
    }

    @Override
    public void onAdWillShow() {
        final DramaPlayActivity activity = this.activity;
        // Pausing is skipped when no detail fragment exists.
        if (activity.getDetailFragment() != null) {
            activity.pauseVideo();
        }
    }
}
