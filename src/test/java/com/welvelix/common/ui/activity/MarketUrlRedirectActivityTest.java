package com.welvelix.common.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The market redirect loads the original url and, once a redirect reaches the store, hands it to the store and closes. */
@RunWith(RobolectricTestRunner.class)
public class MarketUrlRedirectActivityTest {
    @Test
    public void aStoreRedirectIsHandedOn() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, MarketUrlRedirectActivity.class)
                .putExtra("OriginalUrl", "https://click.example/r?id=1").putExtra("AppName", "Drama");
        MarketUrlRedirectActivity activity = Robolectric.buildActivity(MarketUrlRedirectActivity.class, intent).setup().get();
        assertEquals("https://click.example/r?id=1", shadowOf(activity.webView).getLastLoadedUrl());
        // The web view reports the redirect's next page, as a browser engine would.
        shadowOf(activity.webView).getWebViewClient().onPageStarted(activity.webView, "market://details?id=one.drama.shorts", null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("market://details?id=one.drama.shorts", next.getDataString());
        assertTrue(activity.isFinishing());
    }
}
