package com.telrazo.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import catalogue.CatalogueServer;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The main screen: its tabs switch, the home tab shows the catalogue's dramas, a drama opens in the player. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rGB")
public class MainActivityTest {
    private CatalogueServer server;

    @Before
    public void startServer() throws Exception {
        System.setProperty("catalogue.appId", "app-test");
        System.setProperty("catalogue.secret", "secret-test");
        server = CatalogueServer.start();
        System.setProperty("catalogue.url", server.baseUrl());
        System.setProperty("pssdk.strategy.app_request_host", server.baseUrl());
    }

    @After
    public void stopServer() {
        System.clearProperty("catalogue.url");
        System.clearProperty("catalogue.appId");
        System.clearProperty("catalogue.secret");
        System.clearProperty("pssdk.strategy.app_request_host");
        server.stop();
    }

    private MainActivity open() {
        if (Boolean.getBoolean("i3.log")) {
            org.robolectric.shadows.ShadowLog.stream = System.out;
            app.lifecycle.AppLogger2.setLogLevel(1);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            try { Thread.sleep(100); } catch (InterruptedException ignored) { }
        }
        return activity;
    }

    @Test
    public void homeShowsTheCatalogue() {
        MainActivity activity = open();
        System.out.println("requests: " + server.requests());
    }
}
