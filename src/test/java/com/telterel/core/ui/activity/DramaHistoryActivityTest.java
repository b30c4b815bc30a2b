package com.telterel.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.core7.DramaApiController;
import app.database.DatabaseHelperProvider;
import app.database.DramaHistoryDao;
import app.model.DramaItem;
import app.pangle.drama.PangleInitParam;
import app.storage2.DramaProgressDao;

import catalogue.CatalogueServer;

import pangle.shortplay.PangleDramaProvider;

import com.telrazo.activities.DramaPlayActivity;
import com.telterel.core.model.DramaHistoryInfo;
import com.telterel.core.model.PlayProgressInfo;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Watch history: the dramas played, last watched first, each at the episode it was left at; open one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rGB")
public class DramaHistoryActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private CatalogueServer server;

    @Before
    public void startServer() throws Exception {
        // a fresh database for each test's application
        DatabaseHelperProvider.instance = null;
        // outside the US territories the app takes the ShortPlay catalogue (the region is read once a run)
        DramaApiController.getInstance().provider = new PangleDramaProvider(app, new PangleInitParam());
        server = CatalogueServer.start();
        System.setProperty("pssdk.strategy.app_request_host", server.baseUrl());
    }

    @After
    public void stopServer() {
        System.clearProperty("pssdk.strategy.app_request_host");
        server.stop();
    }

    /** What the play screen stores as the drama is watched: the visit and the episode reached. */
    private void watch(String dramaId, long at, int episode) {
        DramaHistoryInfo visit = new DramaHistoryInfo();
        visit.dramaId = dramaId;
        visit.watchedAt = at;
        new DramaHistoryDao(app).insertHistory(visit);
        PlayProgressInfo progress = new PlayProgressInfo();
        progress.dramaId = dramaId;
        progress.epNumber = episode;
        new DramaProgressDao(app, 3).insertPlayProgress(progress);
    }

    private DramaHistoryActivity open() throws InterruptedException {
        DramaHistoryActivity activity = Robolectric.buildActivity(DramaHistoryActivity.class).setup().get();
        for (int i = 0; i < 100 && activity.historyAdapter.items == null && activity.emptyView.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void listsWatchedDramasLastFirstWithTheirEpisodeAndOpensOne() throws Exception {
        watch("1003", 1000L, 4);
        watch("1008", 2000L, 2);
        DramaHistoryActivity activity = open();
        DramaItem first = (DramaItem) activity.historyAdapter.items.get(0);
        DramaItem second = (DramaItem) activity.historyAdapter.items.get(1);
        assertEquals("1008", first.getDramaId());
        assertEquals(2, first.currentEpisode);
        assertEquals("1003", second.getDramaId());
        assertEquals(4, second.currentEpisode);
        activity.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(DramaPlayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1003", next.getStringExtra("drama_id"));
    }

    @Test
    public void aDeletedRowLeavesTheList() throws Exception {
        watch("1003", 1000L, 4);
        watch("1008", 2000L, 2);
        DramaHistoryActivity activity = open();
        activity.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(one.drama.shorts.R.id.iv_history_delete).performClick();
        for (int i = 0; i < 100 && activity.historyAdapter.items.size() != 1; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals("1003", ((DramaItem) activity.historyAdapter.items.get(0)).getDramaId());
    }

    @Test
    public void theTitleBarReadsHistoryInBothModesAndItsBackIconCloses() throws Exception {
        watch("1003", 1000L, 4);
        DramaHistoryActivity activity = open();
        // a listed history puts the bar in its edit mode; its close button leaves it
        assertEquals("History", activity.titleBar.editModeBar.titleText.getText().toString());
        activity.titleBar.editModeBar.leftButton.performClick();
        assertEquals("History", activity.titleBar.viewModeBar.titleText.getText().toString());
        activity.titleBar.viewModeBar.leftButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nothingWatchedShowsTheEmptyView() throws Exception {
        DramaHistoryActivity activity = open();
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
        assertEquals(View.GONE, activity.contentView.getVisibility());
    }
}
