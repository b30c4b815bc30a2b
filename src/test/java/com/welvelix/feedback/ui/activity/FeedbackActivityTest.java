package com.welvelix.feedback.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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

    static void idle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try { Thread.sleep(50); } catch (InterruptedException e) { }
        }
    }

    @Test
    public void probe() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class)).setup().get();
        idle();
        System.out.println("topics: " + activity.typeOptionsView.getChildCount());
        activity.typeOptionsView.getChildAt(1).performClick();
        activity.contentEdit.setText("The subtitles run late in episode 3");
        System.out.println("enabled before contact: " + activity.submitButton.isEnabled());
        activity.contactEdit.setText("viewer@example.com");
        System.out.println("enabled: " + activity.submitButton.isEnabled());
        activity.addImageView.findViewById(one.drama.shorts.R.id.iv_attachment_image).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        System.out.println("pick: " + pick);
        shadowOf(activity).receiveResult(pick, -1, new Intent().setData(android.net.Uri.parse("content://media/picker/0/1")));
        idle();
        System.out.println("attach children: " + activity.attachmentContainer.getChildCount());
        activity.submitButton.performClick();
        idle();
        System.out.println("got: " + server.submissions());
        System.out.println("toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " finishing " + activity.isFinishing());
    }
}
