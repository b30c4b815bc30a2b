package com.welvelix.feedback.ui.activity;

import static com.welvelix.feedback.ui.activity.FeedbackActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import feedback.FeedbackServer;

import java.io.ByteArrayInputStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import one.drama.shorts.R;

/** The feedback screen with several topics and an image strip, as the manifest lets Android open it. */
@RunWith(RobolectricTestRunner.class)
public class AdvancedFeedbackActivityTest {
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

    static AdvancedFeedbackActivity open() {
        AdvancedFeedbackActivity activity = Robolectric.buildActivity(AdvancedFeedbackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AdvancedFeedbackActivity.class)).setup().get();
        await(() -> activity.feedbackTypesView.getChildCount() > 0);
        return activity;
    }

    @Test
    public void twoTopicsTextAndImageReachTheServer() {
        int before = server.submissions().size();
        AdvancedFeedbackActivity activity = open();
        activity.feedbackTypesView.getChildAt(0).performClick();
        activity.feedbackTypesView.getChildAt(2).performClick();
        activity.contentEdit.setText("Ads play twice between episodes");
        activity.contactEdit.setText("viewer@example.com");
        Uri image = Uri.parse("content://media/picker/0/9");
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(image, () -> new ByteArrayInputStream(new byte[]{1, 2, 3}));
        RecyclerView images = activity.findViewById(R.id.rv_feedback_images);
        images.getChildAt(0).findViewById(R.id.iv_image).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        activity.submitButton.performClick();
        await(activity::isFinishing);

        JsonObject sent = server.submissions().get(before);
        assertEquals(2, sent.getAsJsonArray("types").size());
        assertEquals("Ads play twice between episodes", sent.get("content").getAsString());
        assertEquals("AQID", sent.getAsJsonArray("images").get(0).getAsJsonObject().get("data").getAsString());
        assertEquals("Thanks for your feedback", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void blankDescriptionIsRefused() {
        int before = server.submissions().size();
        AdvancedFeedbackActivity activity = open();
        activity.feedbackTypesView.getChildAt(0).performClick();
        activity.contactEdit.setText("viewer@example.com");
        activity.contentEdit.setText("          ");
        activity.submitButton.performClick();

        assertEquals("Please write at least 10 characters", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.submissions().size());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void noContactAsksForOneAndNoSendsWithout() {
        int before = server.submissions().size();
        AdvancedFeedbackActivity activity = open();
        activity.feedbackTypesView.getChildAt(1).performClick();
        activity.contentEdit.setText("Ads play twice between episodes");
        activity.submitButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        await(activity::isFinishing);

        JsonObject sent = server.submissions().get(before);
        assertEquals("[\"subtitles\"]", sent.get("types").toString());
        assertEquals("", sent.get("contact").getAsString());
    }
}
