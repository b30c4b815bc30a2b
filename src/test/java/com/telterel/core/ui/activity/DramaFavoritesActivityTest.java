package com.telterel.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.database.DatabaseHelperProvider;
import app.database.DramaFavoritesDao;
import app.model.DramaItem;

import catalogue.CatalogueServer;

import com.telterel.core.model.DramaFavoritesInfo;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Favourites: the dramas marked on the play screen, newest first, from the catalogue; open one, remove one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rGB")
public class DramaFavoritesActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private CatalogueServer server;

    @Before
    public void startServer() throws Exception {
        // a fresh database for each test's application
        DatabaseHelperProvider.instance = null;
        server = CatalogueServer.start();
        System.setProperty("pssdk.strategy.app_request_host", server.baseUrl());
    }

    @After
    public void stopServer() {
        System.clearProperty("pssdk.strategy.app_request_host");
        server.stop();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }

    private void mark(String dramaId) {
        DramaFavoritesInfo info = new DramaFavoritesInfo();
        info.dramaId = dramaId;
        new DramaFavoritesDao(app).insertFavorite(info);
    }

    private DramaFavoritesActivity open() throws InterruptedException {
        DramaFavoritesActivity activity = Robolectric.buildActivity(DramaFavoritesActivity.class).setup().get();
        await(() -> activity.favoritesAdapter.items != null);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String idAt(DramaFavoritesActivity activity, int position) {
        return ((DramaItem) activity.favoritesAdapter.items.get(position)).getDramaId();
    }

    @Test
    public void listsTheMarkedDramasNewestFirstAndOpensOne() throws Exception {
        mark("1002");
        mark("1006");
        DramaFavoritesActivity activity = open();
        assertEquals(2, activity.favoritesAdapter.items.size());
        assertEquals("1006", idAt(activity, 0));
        assertEquals("1002", idAt(activity, 1));
        activity.listView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(com.telrazo.activities.DramaPlayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1002", next.getStringExtra("drama_id"));
    }

    @Test
    public void removesTheOneSelectedInEditMode() throws Exception {
        mark("1002");
        mark("1006");
        DramaFavoritesActivity activity = open();
        activity.listView.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        activity.deleteButton.performClick();
        await(() -> activity.favoritesAdapter.items.size() == 1);
        assertEquals("1002", idAt(activity, 0));
        assertFalse(new DramaFavoritesDao(app).isFavorite("1006"));
    }

    @Test
    public void noFavoritesShowsTheEmptyView() throws Exception {
        DramaFavoritesActivity activity = Robolectric.buildActivity(DramaFavoritesActivity.class).setup().get();
        await(() -> activity.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.contentView.getVisibility());
    }
}
