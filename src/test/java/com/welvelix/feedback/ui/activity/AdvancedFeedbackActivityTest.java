package com.welvelix.feedback.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import feedback.FeedbackServer;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

    static void idle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try { Thread.sleep(50); } catch (InterruptedException e) { }
        }
    }

    @Test
    public void probe() {
        AdvancedFeedbackActivity activity = Robolectric.buildActivity(AdvancedFeedbackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AdvancedFeedbackActivity.class)).setup().get();
        idle();
        System.out.println("topics: " + activity.topicAdapter.getItemCount() + " rows " + activity.feedbackTypesView.getChildCount());
        activity.feedbackTypesView.getChildAt(0).performClick();
        activity.feedbackTypesView.getChildAt(2).performClick();
        activity.contentEdit.setText("The subtitles run late in episode 3");
        activity.contactEdit.setText("viewer@example.com");
        System.out.println("enabled: " + activity.submitButton.isEnabled());
        androidx.recyclerview.widget.RecyclerView images = activity.findViewById(one.drama.shorts.R.id.rv_feedback_images);
        System.out.println("image rows: " + images.getChildCount());
        images.getChildAt(0).findViewById(one.drama.shorts.R.id.iv_image).performClick();
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(android.net.Uri.parse("content://media/picker/0/1"), () -> new java.io.ByteArrayInputStream(new byte[]{1, 2, 3}));
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, -1, new Intent().setData(android.net.Uri.parse("content://media/picker/0/1")));
        idle();
        System.out.println("image rows: " + images.getChildCount());
        activity.submitButton.performClick();
        idle();
        System.out.println("got: " + server.submissions());
        System.out.println("toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " finishing " + activity.isFinishing());
    }
}
