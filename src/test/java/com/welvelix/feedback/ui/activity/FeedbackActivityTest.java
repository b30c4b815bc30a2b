package com.welvelix.feedback.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.widget.RadioButton;

import app.dispatch4.RateDialogFragment;

import com.google.gson.JsonObject;
import com.telrazo.activities.RateStarsActivity;
import com.welvelix.feedback.model.FeedbackParam;
import com.welvelix.feedback.model.FeedbackTopicInfo;

import feedback.FeedbackServer;
import feedbackcore.FeedbackController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import one.drama.shorts.R;

/** The feedback screen the profile, the rate stars and the player open: type, text, contact, images, submit. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    static FeedbackServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = FeedbackServer.start();
        System.setProperty("feedback.url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Lets the main looper and the app's background work run until the condition holds (10 s at most). */
    static void await(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Opened as FeedbackActivity.start opens it, once the types have come from the server. */
    static FeedbackActivity open(FeedbackParam param) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        FeedbackActivity.start(caller, param);
        return open(shadowOf(caller).getNextStartedActivity());
    }

    static FeedbackActivity open(Intent intent) {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
        await(() -> activity.typeOptionsView.getChildCount() > 0);
        return activity;
    }

    @Test
    public void fromALowRatingTypeTextContactAndImageReachTheServer() {
        int before = server.submissions().size();
        RateStarsActivity rate = Robolectric.buildActivity(RateStarsActivity.class).setup().get();
        RateDialogFragment stars = (RateDialogFragment) rate.getSupportFragmentManager().findFragmentByTag("RateStarsBottomSheetDialogFragment");
        stars.imageViews[1].performClick();
        stars.feedbackButton.performClick();
        FeedbackActivity activity = open(shadowOf(rate).getNextStartedActivity());
        activity.typeOptionsView.getChildAt(1).performClick();
        activity.contentEdit.setText("The subtitles run late in episode 3");
        activity.contactEdit.setText("viewer@example.com");
        activity.addImageView.findViewById(R.id.iv_attachment_image).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/picker/0/7")));
        activity.submitButton.performClick();
        await(activity::isFinishing);

        JsonObject sent = server.submissions().get(before);
        assertEquals("[\"subtitles\"]", sent.get("types").toString());
        assertEquals("The subtitles run late in episode 3", sent.get("content").getAsString());
        assertEquals("viewer@example.com", sent.get("contact").getAsString());
        assertEquals("content://media/picker/0/7", sent.getAsJsonArray("images").get(0).getAsJsonObject().get("uri").getAsString());
        assertEquals("Thanks for your feedback", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyOrShortDescriptionKeepsSubmitOff() {
        FeedbackActivity activity = open((FeedbackParam) null);
        activity.typeOptionsView.getChildAt(0).performClick();
        activity.contactEdit.setText("viewer@example.com");
        assertFalse(activity.submitButton.isEnabled());
        activity.contentEdit.setText("too short");
        assertFalse(activity.submitButton.isEnabled());
    }

    /** As the player opens it: rating shown, input optional, the drama and episode in the extras. */
    @Test
    public void dramaFeedbackSendsRatingAndEpisodeWithoutTextOrContact() {
        int before = server.submissions().size();
        FeedbackParam param = new FeedbackParam();
        param.showRate = true;
        param.inputOptional = true;
        param.extras = new Bundle();
        param.extras.putString("drama_id", "3");
        param.extras.putString("ep_number", "2");
        FeedbackActivity activity = open(param);
        activity.typeOptionsView.getChildAt(0).performClick();
        activity.ratingBar.setRating(2);
        assertTrue(activity.submitButton.isEnabled());
        activity.submitButton.performClick();
        await(activity::isFinishing);

        JsonObject sent = server.submissions().get(before);
        assertEquals("", sent.get("content").getAsString());
        assertEquals(2, sent.get("rating").getAsInt());
        assertEquals("2", sent.getAsJsonObject("extras").get("ep_number").getAsString());
    }

    @Test
    public void failingServerKeepsTheScreenOpen() throws Exception {
        FeedbackActivity activity = open((FeedbackParam) null);
        FeedbackServer gone = FeedbackServer.start();
        gone.stop();
        FeedbackController controller = FeedbackController.getInstance(activity);
        controller.init(controller.callback, gone.baseUrl());
        activity.typeOptionsView.getChildAt(0).performClick();
        activity.contentEdit.setText("The subtitles run late in episode 3");
        activity.contactEdit.setText("viewer@example.com");
        activity.submitButton.performClick();
        await(() -> ShadowToast.getLatestToast() != null);

        assertEquals("Failed to send feedback", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void showingTheTypesAgainShowsItsOwnSelection() {
        FeedbackActivity activity = open((FeedbackParam) null);
        activity.typeOptionsView.getChildAt(1).performClick();
        ArrayList<FeedbackTopicInfo> types = new ArrayList<>(activity.typeOptionsView.getFeedbackTypeInfos());
        activity.showFeedbackTopics(types, null);
        assertNull(activity.typeOptionsView.getSelectedFeedbackTypeInfo());
        activity.showFeedbackTopics(types, new int[]{0});
        activity.showFeedbackTopics(types, new int[]{0});
        assertTrue(((RadioButton) activity.typeOptionsView.getChildAt(0)).isChecked());
    }
}
