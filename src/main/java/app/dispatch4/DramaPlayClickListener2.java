/*
 * Routes taps from the drama player screen's controls to actions on one DramaPlayActivity, with
 * the constructor's int choosing which action a given listener instance performs. Some actions
 * change player state directly (immersive mode, pause and resume, favorite toggling), while others
 * open a dialog fragment or another activity. The favorite toggle hands its database work to a
 * background executor, so the icon and flag change before the write finishes. Every branch reads
 * and writes fields of the shared activity, so the activity must have built its views before any
 * click arrives.
 */
package app.dispatch4;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.telterel.core.ui.activity.DramaFavoritesActivity;
import com.telrazo.activities.DramaPlayActivity;
import com.telrazo.presenters.DramaPlayPresenter;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.model.VideoRef;
import com.welvelix.feedback.model.FeedbackParam;
import com.welvelix.feedback.ui.activity.FeedbackActivity;

import java.util.ArrayList;

import one.drama.shorts.R;

import app.lifecycle.ThreadPools;
import app.support2.CommonUtils;
import app.callback2.TaskListenerF;
import app.callback2.EventListenerG;
import app.drama.ui.PangleVoiceDialogFragment;
import app.drama.ui.PlaySpeedDialogFragment;
import app.drama.ui.ResolutionDialogFragment;
import app.insets.BarsControllerApi30;
import app.insets.BarsControllerApi35;
import app.insets.BarsControllerLegacy;
import app.systembars.SystemBarsController;
import app.viewcontrol.DecorViewController;

/**
 * One instance is created per control and its type stays fixed for its lifetime; any value above 7
 * falls to the default branch, which opens the favorites list.
 */
public final class DramaPlayClickListener2 implements View.OnClickListener {
    public final int type;
    public final DramaPlayActivity activity;

    public DramaPlayClickListener2(DramaPlayActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DramaPlayActivity dramaPlayActivity = this.activity;
        switch (this.type) {
            case 0:
                // Immersive mode needs something to play in: the SDK detail fragment, an inline
                // player session or a view pager. With none of them present the tap does nothing.
                if (dramaPlayActivity.getDetailFragment() == null && dramaPlayActivity.inlineSession == null && dramaPlayActivity.viewPager == null) {
                    return;
                }
                // Hides the overlay controls and the title and shows the stop-immersive icon; the
                // dub toggle is optional and is hidden only when it exists.
                dramaPlayActivity.isImmersive = true;
                dramaPlayActivity.buttonArea.setVisibility(View.GONE);
                dramaPlayActivity.playSpeedView.setVisibility(View.GONE);
                dramaPlayActivity.resolutionView.setVisibility(View.GONE);
                View view2 = dramaPlayActivity.pangleDubToggleView;
                if (view2 != null) {
                    view2.setVisibility(View.GONE);
                }
                dramaPlayActivity.stopImmersiveIcon.setVisibility(View.VISIBLE);
                dramaPlayActivity.titleArea.setVisibility(View.GONE);
                Window window = dramaPlayActivity.getWindow();
                DecorViewController decorViewController = new DecorViewController(dramaPlayActivity.getWindow().getDecorView());
                // Chooses the bars controller by API level, so for example SDK 33 takes the API 30
                // branch and SDK 29 the legacy one.
                int sdkInt = Build.VERSION.SDK_INT;
                SystemBarsController barsController;
                if (sdkInt >= 35) {
                    barsController = new BarsControllerApi35(window, decorViewController);
                } else if (sdkInt >= 30) {
                    barsController = new BarsControllerApi30(window, decorViewController);
                } else {
                    barsController = new BarsControllerLegacy(window, decorViewController);
                }
                // Hides bars and sets the immersive behavior on the chosen controller, then hides
                // the top mask, whose height DramaPlayResultListener sizes from the title area.
                barsController.hide(1);
                barsController.applyImmersiveBehavior();
                dramaPlayActivity.topBarMask.setVisibility(View.GONE);
                return;
            case 1:
                // Pauses before showing the exit dialog; exitPromptCount is decremented again in
                // DramaPlayResultListener when the user picks continue watching.
                dramaPlayActivity.pauseVideo();
                dramaPlayActivity.exitPromptCount++;
                dramaPlayActivity.showExitConfirmation();
                return;
            case 2:
                // Only the SDK detail fragment path is toggled here, so with an inline session and
                // no fragment the tap does nothing; videoPaused decides the direction.
                if (dramaPlayActivity.getDetailFragment() != null) {
                    if (dramaPlayActivity.videoPaused) {
                        dramaPlayActivity.resumeVideo();
                        return;
                    } else {
                        dramaPlayActivity.pauseVideo();
                        return;
                    }
                }
                return;
            case 3:
                // Without a loaded drama there is no id to attach, so no feedback screen opens.
                if (dramaPlayActivity.hasDrama()) {
                    String dramaId = dramaPlayActivity.drama.getId();
                    String episodeNumber = String.valueOf(dramaPlayActivity.currentEpisode);
                    // The episode number travels as a string, for example episode 7 becomes "7",
                    // next to the drama id in the feedback extras.
                    Bundle bundle = new Bundle();
                    bundle.putString("drama_id", dramaId);
                    bundle.putString("ep_number", episodeNumber);
                    FeedbackParam feedbackParam = new FeedbackParam();
                    feedbackParam.showRate = true;
                    feedbackParam.rateTitle = dramaPlayActivity.getString(R.string.rate_for_this_dram);
                    feedbackParam.description = dramaPlayActivity.getString(R.string.feedback_for_this_drama);
                    feedbackParam.inputOptional = true;
                    feedbackParam.extras = bundle;
                    FeedbackActivity.start(dramaPlayActivity, feedbackParam);
                    return;
                }
                return;
            case 4:
                if (dramaPlayActivity.hasDrama()) {
                    // The flag flips first, so the value handed to the background task is the new
                    // state: a drama that was not a favorite sends true.
                    CommonUtils.pulseView(dramaPlayActivity.favoriteIcon);
                    dramaPlayActivity.isFavorite = !dramaPlayActivity.isFavorite;
                    TaskListenerF presenter = (TaskListenerF) dramaPlayActivity.presenterDelegate.getPresenter();
                    String dramaId2 = dramaPlayActivity.drama.getId();
                    boolean z = dramaPlayActivity.isFavorite;
                    DramaPlayPresenter dramaPlayPresenter = (DramaPlayPresenter) presenter;
                    // The write runs only while the presenter still has a view attached; the cast
                    // back to DramaPlayActivity supplies it to the task.
                    EventListenerG playView = (EventListenerG) dramaPlayPresenter.view;
                    if (playView != null) {
                        DramaPlayActivity dramaPlayActivity2 = (DramaPlayActivity) playView;
                        // Applies the favorite change on a background executor
                        ThreadPools.normalExecutor.execute(new androidx.fragment.app.f_2(dramaPlayPresenter, dramaPlayActivity2, z, dramaId2, 15));
                        return;
                    }
                    return;
                }
                return;
            case 5:
                Resolution[] resolutionArr = dramaPlayActivity.resolutions;
                // A null or empty resolution list logs an error and shows no dialog.
                if (resolutionArr == null || resolutionArr.length == 0) {
                    DramaPlayActivity.log.error("resolution list is empty", null);
                    return;
                }
                // Labels use VideoRef.TYPE_VIDEO formatting, the same form DramaPlayResultListener
                // compares against when a resolution label comes back.
                ArrayList<String> arrayList = new ArrayList<>();
                for (Resolution resolution : dramaPlayActivity.resolutions) {
                    arrayList.add(resolution.toString(VideoRef.TYPE_VIDEO));
                }
                String string = dramaPlayActivity.currentResolution.toString(VideoRef.TYPE_VIDEO);
                Bundle bundle2 = new Bundle();
                bundle2.putStringArrayList("resolution_list", arrayList);
                bundle2.putString("curr_resolution", string);
                ResolutionDialogFragment resolutionDialog = new ResolutionDialogFragment();
                resolutionDialog.setArguments(bundle2);
                resolutionDialog.showDialog(dramaPlayActivity, "select_resolution");
                return;
            case 6:
                // The speed dialog gets an empty argument bundle; DramaPlayResultListener reads
                // the speed back from shared preferences.
                Bundle speedBundle = new Bundle();
                PlaySpeedDialogFragment playSpeedDialog = new PlaySpeedDialogFragment();
                playSpeedDialog.setArguments(speedBundle);
                playSpeedDialog.showDialog(dramaPlayActivity, "play_speed");
                return;
            case 7:
                boolean z2 = dramaPlayActivity.dubbed;
                Bundle bundle3 = new Bundle();
                bundle3.putBoolean("showing_dubbed", z2);
                PangleVoiceDialogFragment pangleVoiceDialog = new PangleVoiceDialogFragment();
                pangleVoiceDialog.setArguments(bundle3);
                pangleVoiceDialog.showDialog(dramaPlayActivity, "pangle_voice");
                return;
            default:
                dramaPlayActivity.startActivity(new Intent(dramaPlayActivity, (Class<?>) DramaFavoritesActivity.class));
                return;
        }
    }
}
