package com.telterel.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import catalogue.CatalogueServer;

import com.telrazo.activities.DramaPlayActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Search by title through the drama SDK's feed, against the catalogue replacement server. */
@RunWith(RobolectricTestRunner.class)
public class DRSearchActivityTest {
    static CatalogueServer server;

    @BeforeClass
    public static void startCatalogue() throws Exception {
        server = CatalogueServer.start();
        System.setProperty("pssdk.strategy.app_request_host", server.baseUrl());
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }

    private DRSearchActivity search(String text) throws InterruptedException {
        DRSearchActivity activity = Robolectric.buildActivity(DRSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DRSearchActivity.class)).setup().get();
        await(() -> activity.historyAdapter.getItemCount() > 0);
        activity.searchInput.setText(text);
        activity.searchButton.performClick();
        await(() -> !activity.suggestionAdapter.loading);
        return activity;
    }

    @Test
    public void titleSearchShowsTheMatchAndOpensIt() throws Exception {
        DRSearchActivity activity = search("HEIR");
        assertEquals(1, activity.suggestionAdapter.getItemCount());
        assertEquals("The Quiet Heir", activity.suggestionAdapter.items.get(0).shortPlay.title);
        assertEquals(View.GONE, activity.emptyText.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        activity.suggestionList.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DramaPlayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1005", next.getStringExtra("drama_id"));
        assertTrue(server.requests().contains("/feed/new"));
    }

    @Test
    public void searchWithoutMatchShowsTheEmptyNotice() throws Exception {
        DRSearchActivity activity = search("no such drama");
        assertEquals(0, activity.suggestionAdapter.getItemCount());
        assertEquals(View.VISIBLE, activity.emptyText.getVisibility());
    }
}
