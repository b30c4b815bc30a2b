package com.telrazo.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import catalogue.CatalogueServer;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Playing a drama: the play screen loads the drama from the catalogue and plays its episodes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rGB")
public class DramaPlayActivityTest {
    private CatalogueServer server;

    @Before
    public void startServer() throws Exception {
        server = CatalogueServer.start();
        System.setProperty("catalogue.url", server.baseUrl());
        System.setProperty("pssdk.strategy.app_request_host", server.baseUrl());
    }

    @After
    public void stopServer() {
        System.clearProperty("catalogue.url");
        System.clearProperty("pssdk.strategy.app_request_host");
        server.stop();
    }

    private DramaPlayActivity open(String dramaId) {
        org.robolectric.shadows.ShadowLog.stream = System.out; app.lifecycle.AppLogger2.setLogLevel(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DramaPlayActivity.class)
                .putExtra("drama_id", dramaId).putExtra("source", "drama_list");
        ActivityController<DramaPlayActivity> c = Robolectric.buildActivity(DramaPlayActivity.class, intent).setup();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            try { Thread.sleep(100); } catch (InterruptedException ignored) { }
        }
        return c.get();
    }

    @Test
    public void loadsTheDramaFromTheCatalogue() {
        DramaPlayActivity activity = open("1001");
        System.out.println("requests: " + server.requests());
        assertNotNull(activity.drama);
        assertEquals("1001", activity.drama.getId());
        assertTrue(server.requests().contains("/media/v1001e1.mp4"));
    }
}
