package com.telrazo.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.drama.ui.DramaDetailsSheet;

import catalogue.CatalogueServer;

import java.time.Duration;

import one.drama.shorts.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Playing a drama: the play screen loads the drama from the catalogue server, hands its episodes'
 * media to the player, pages to the episode picked, saves the play progress and opens its dialogs.
 * A region outside the US territories picks the short-play SDK catalogue.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rGB")
public class DramaPlayActivityTest {
    private CatalogueServer server;

    @Before
    public void startServer() throws Exception {
        server = CatalogueServer.start();
        System.setProperty("catalogue.url", server.baseUrl());
        System.setProperty("pssdk.strategy.app_request_host", server.baseUrl());
        // the device is online
        android.net.ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities online = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
    }

    @After
    public void stopServer() {
        System.clearProperty("catalogue.url");
        System.clearProperty("pssdk.strategy.app_request_host");
        server.stop();
    }

    /** Drama 1004, watched after 1008, left with its back button: the exit confirmation shows. */
    private DramaPlayActivity leaveWithBack() {
        open("1008").pause().stop().destroy();
        DramaPlayActivity activity = open("1004").get();
        activity.findViewById(R.id.iv_back).performClick();
        idle(4);
        return activity;
    }

    private static void idle(int halfSeconds) {
        for (int i = 0; i < halfSeconds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            try {
                Thread.sleep(100);
            } catch (InterruptedException ignored) {
            }
        }
    }

    private ActivityController<DramaPlayActivity> open(String dramaId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DramaPlayActivity.class)
                .putExtra("drama_id", dramaId).putExtra("source", "drama_list");
        ActivityController<DramaPlayActivity> controller = Robolectric.buildActivity(DramaPlayActivity.class, intent).setup();
        idle(16);
        return controller;
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
    }

    /** Opens the details sheet from the bottom bar and clicks episode n in it. */
    private static void pickEpisode(DramaPlayActivity activity, int n) {
        activity.findViewById(R.id.ll_bottom_area).performClick();
        idle(4);
        RecyclerView episodes = ((DramaDetailsSheet) activity.getSupportFragmentManager()
                .findFragmentByTag("drama_details_fragment")).episodesList;
        layout(episodes);
        episodes.findViewHolderForAdapterPosition(n - 1).itemView.performClick();
        idle(8);
    }

    @Test
    public void handsTheDramasFirstEpisodeToThePlayer() {
        DramaPlayActivity activity = open("1003").get();
        assertEquals("1003", activity.drama.getId());
        assertEquals("Moonrise at Pine Hollow", activity.drama.getTitle());
        assertEquals(1, activity.currentEpisode);
        assertTrue(server.requests().contains("/media/v1003e1.mp4?resolution=480p"));
        // the first episode of a visit is exempt from the switch interstitial
        assertFalse(activity.hasAdBeenShown);
    }

    @Test
    public void unknownDramaClosesTheScreen() {
        assertTrue(open("999999").get().isFinishing());
    }

    @Test
    public void episodePickedInTheDetailsSheetPlaysAfterTheSwitchInterstitial() {
        DramaPlayActivity activity = open("1002").get();
        pickEpisode(activity, 3);
        // a switch by click always goes through the interstitial; with no ad to show, the episode plays
        assertTrue(activity.hasAdBeenShown);
        assertFalse(activity.isSwitchByClick);
        assertEquals(3, activity.currentEpisode);
        assertTrue(server.requests().contains("/media/v1002e3.mp4?resolution=480p"));
    }

    @Test
    public void reopeningStartsAtTheEpisodeLastPlayed() {
        ActivityController<DramaPlayActivity> first = open("1001");
        pickEpisode(first.get(), 4);
        first.pause().stop().destroy();
        idle(2);
        DramaPlayActivity again = open("1001").get();
        assertEquals(4, again.currentEpisode);
        assertEquals(4, server.requests().stream().filter("/media/v1001e1.mp4?resolution=480p"::equals).count());
    }

    @Test
    public void progressReportedWhileWatchingIsSaved() throws Exception {
        DramaPlayActivity activity = open("1001").get();
        // the short-play SDK reports the progress of the episode playing: 30 s of 120 into episode 1
        new app.dispatch4.DramaDetailListener(activity, activity.drama).onProgressChange(
                (com.bytedance.sdk.shortplay.api.ShortPlay) activity.drama.getOriginalData(), 1, 30, 120);
        app.storage2.DramaProgressDao progress = new app.storage2.DramaProgressDao(activity, 2);
        for (int i = 0; i < 50 && progress.getEpisodeProgress(1, "1001") == 0L; i++) {
            idle(1);
        }
        assertEquals(30L, progress.getEpisodeProgress(1, "1001"));
    }

    @Test
    public void exitRecommendationOpensThroughTheInterstitialWithoutALicence() {
        DramaPlayActivity activity = leaveWithBack();
        app.drama.ui.DramaExitConfirmationFragment exit = (app.drama.ui.DramaExitConfirmationFragment)
                activity.getSupportFragmentManager().findFragmentByTag("DramaExitConfirmationDialogFragment");
        assertTrue(activity.videoPaused);
        assertFalse(app.license.LicenseManager.getInstance().isProLicensed());
        exit.playButton.performClick();
        idle(2);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DramaPlayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("exit_recommendation", next.getStringExtra("source"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingAsksForNotificationsAfterTheExitInterstitialAtMostOnceADay() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // rated already: leaving goes through the exit interstitial, not the rate screen
        app.getSharedPreferences("framework_config", 0).edit().putBoolean("has_rated", true).commit();
        DramaPlayActivity activity = open("1003").get();
        activity.finish();
        idle(2);
        // with no ad to show the interstitial's decision comes at once
        assertEquals(RequestNotificationActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        DramaPlayActivity again = open("1003").get();
        again.finish();
        idle(2);
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        assertTrue(again.isFinishing());
        // a day later, with the permission granted: the screen just finishes
        app.getSharedPreferences("framework_config", 0).edit().putLong("last_prompt_request_notification_time",
                System.currentTimeMillis() - 86_400_000L).commit();
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        DramaPlayActivity granted = open("1003").get();
        granted.finish();
        idle(2);
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        assertTrue(granted.isFinishing());
    }

    @Test
    public void controlsAndTheTopMaskMakeRoomForTheStatusBar() {
        DramaPlayActivity activity = open("1002").get();
        View controls = activity.findViewById(R.id.controller_container_view);
        int paddingTop = controls.getPaddingTop();
        android.view.WindowInsets statusBar = new android.view.WindowInsets.Builder()
                .setInsets(android.view.WindowInsets.Type.statusBars(), android.graphics.Insets.of(0, 48, 0, 0)).build();
        // the window hands its insets to the views (twice, as it does on each layout pass)
        controls.dispatchApplyWindowInsets(statusBar);
        controls.dispatchApplyWindowInsets(statusBar);
        activity.topBarMask.dispatchApplyWindowInsets(statusBar);
        assertEquals(paddingTop + 48, controls.getPaddingTop());
        assertEquals(48 + activity.findViewById(R.id.rl_title_area).getHeight() + app.misc.DimensionUtils.dpToPx(10.0f),
                activity.topBarMask.getLayoutParams().height);
    }

    @Test
    public void aTapOnTheExitRecommendationsPreviewLoadsThemAgain() {
        app.drama.ui.DramaExitConfirmationFragment exit = (app.drama.ui.DramaExitConfirmationFragment)
                leaveWithBack().getSupportFragmentManager().findFragmentByTag("DramaExitConfirmationDialogFragment");
        Object shown = exit.adapter.items;
        // the preview of the page shown: the ShortPlay detail page the thumbnail put under its tag
        exit.getChildFragmentManager().findFragmentByTag(com.telrazo.view.VideoThumbnailView.makeTag(exit.contentPager.getCurrentItem()))
                .getView().performClick();
        idle(2);
        assertTrue(exit.adapter.items != shown);
    }

    @Test
    public void speedPickedInTheSpeedDialogIsSavedAndShown() {
        DramaPlayActivity activity = open("1005").get();
        activity.findViewById(R.id.tv_play_speed).performClick();
        idle(2);
        RecyclerView speeds = ((androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("play_speed")).requireView().findViewById(R.id.rv_play_speed);
        layout(speeds);
        speeds.findViewHolderForAdapterPosition(4).itemView.performClick();
        idle(2);
        assertEquals("1.5X", ((TextView) activity.findViewById(R.id.tv_play_speed)).getText().toString());
        assertEquals(1.5f, activity.getSharedPreferences("th_drama_shorts_config", 0).getFloat("play_speed", 1f), 0f);
    }

    @Test
    public void resolutionPickedInItsDialogSwitchesTheStream() {
        DramaPlayActivity activity = open("1008").get();
        TextView resolution = activity.findViewById(R.id.tv_select_resolution);
        assertEquals("480p", resolution.getText().toString());
        assertTrue(resolution.isShown());
        resolution.performClick();
        idle(2);
        RecyclerView resolutions = ((androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("select_resolution")).requireView().findViewById(R.id.rv_play_speed);
        layout(resolutions);
        assertEquals(4, resolutions.getAdapter().getItemCount());
        // 720p: without a licence an HD switch asks for a rewarded ad first; with none to show it switches at once
        resolutions.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle(8);
        assertEquals("720p", resolution.getText().toString());
        assertTrue(server.requests().contains("/media/v1008e1.mp4?resolution=720p"));
    }

    @Test
    public void favouriteToggledInTheDetailsSheetReachesThePlayScreen() {
        DramaPlayActivity activity = open("1006").get();
        activity.findViewById(R.id.ll_bottom_area).performClick();
        idle(4);
        DramaDetailsSheet sheet = (DramaDetailsSheet) activity.getSupportFragmentManager().findFragmentByTag("drama_details_fragment");
        sheet.favoriteIcon.performClick();
        idle(2);
        sheet.dismiss();
        idle(2);
        assertTrue(activity.isFavorite);
        assertTrue(new app.database.DramaFavoritesDao(activity).isFavorite("1006"));
    }

    @Test
    public void longPressOnThePlayerFastForwards() {
        DramaPlayActivity activity = open("1007").get();
        assertTrue(activity.getDetailFragment().requireView().findViewById(R.id.fl_custom_view).performLongClick());
        assertEquals(View.VISIBLE, activity.fastForwardAnimation.getVisibility());
        assertEquals(2.0f, activity.getDetailFragment().getVideoSpeed(), 0f);
    }

    @Test
    public void endedEpisodesGoOnToTheNextThenToTheCompleteRecommendation() throws Exception {
        // the catalogue again, now with a playable medium: half a second of silence (PCM WAV)
        java.nio.file.Path dir = java.nio.file.Files.createTempDirectory("catalogue");
        java.nio.file.Files.copy(CatalogueServer.defaultDataFile(), dir.resolve("catalogue.json"));
        java.nio.ByteBuffer wav = java.nio.ByteBuffer.allocate(44 + 8000).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + 8000).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(8000);
        java.nio.file.Files.write(dir.resolve("media.mp4"), wav.array());
        server.stop();
        server = CatalogueServer.start(0, dir.resolve("catalogue.json"), null, null);
        System.setProperty("pssdk.strategy.app_request_host", server.baseUrl());
        DramaPlayActivity activity = open("1009").get();
        // the player plays on its own threads: wait (up to a minute) for the page that follows the last episode
        // on the complete recommendation page, once its drama is shown, the user adds it to favourites
        Intent next = null;
        app.drama.ui.DramaCompleteRecommendationFragment recommendation = null;
        for (int i = 0; i < 600 && next == null; i++) {
            idle(1);
            if (recommendation == null) {
                recommendation = (app.drama.ui.DramaCompleteRecommendationFragment) activity.getSupportFragmentManager()
                        .findFragmentByTag("DramaCompleteRecommendationDialogFragment");
                if (recommendation != null && recommendation.dataLoaded) {
                    recommendation.addToFavButton.performClick();
                } else {
                    recommendation = null;
                }
            }
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(java.util.Arrays.asList("/media/v1009e1.mp4?resolution=480p", "/media/v1009e2.mp4?resolution=480p", "/media/v1009e3.mp4?resolution=480p",
                "/media/v1009e4.mp4?resolution=480p", "/media/v1009e5.mp4?resolution=480p", "/media/v1009e6.mp4?resolution=480p"),
                server.requests().stream().filter(path -> path.startsWith("/media/")).collect(java.util.stream.Collectors.toList()));
        assertEquals(6, activity.currentEpisode);
        // the complete recommendation page counts down to its recommended drama
        assertEquals("complete_recommendation", next.getStringExtra("source"));
        assertTrue(new app.database.DramaFavoritesDao(activity).isFavorite(recommendation.dramaId));
        // a finished drama is saved as such (-1), so it opens at episode 1 again
        assertEquals(-1, (int) data.WatchHistoryCache.getInstance(activity).getWatchedDramas().get("1009"));
    }

    @Test
    public void dramaThumbnailsLoadFromTheCatalogueThroughTheAppsGlideModule() throws Exception {
        DramaPlayActivity activity = open("1010").get();
        java.util.concurrent.Future<android.graphics.Bitmap> thumbnail = com.bumptech.glide.Glide.with(activity).asBitmap()
                .load(new drama.ThumbnailRequest(activity.drama, 2)).submit();
        for (int i = 0; i < 50 && !thumbnail.isDone(); i++) {
            idle(1);
        }
        assertNotNull(thumbnail.get());
        assertTrue(server.requests().contains("/cover/1010.png"));
    }
}
