package com.telterel.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core7.DramaApiController;
import app.ixdatra.adapter.SearchSuggestionAdapter;
import app.model.Actor;
import app.model.DramaItem;
import app.pangle.drama.PangleInitParam;
import pangle.shortplay.PangleDramaProvider;

import catalogue.CatalogueServer;

import com.telrazo.activities.DramaPlayActivity;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main screen's search: titles holding the typed text, from the catalogue; a match opens, no match says so. */
@RunWith(RobolectricTestRunner.class)
public class DramaSearchActivityTest {
    @BeforeClass
    public static void startCatalogue() throws Exception {
        System.setProperty("pssdk.strategy.app_request_host", CatalogueServer.start().baseUrl());
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }

    private DramaSearchActivity search(String text) throws InterruptedException {
        DramaSearchActivity activity = Robolectric.buildActivity(DramaSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DramaSearchActivity.class)).setup().get();
        activity.etSearch.setText(text);
        activity.ivSearch.performClick();
        await(() -> !((List<?>) activity.resultAdapter.data).isEmpty() || activity.tvNoSearchResult.getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void typedTitleIsFoundAndOpens() throws Exception {
        DramaSearchActivity activity = search("heir");
        List<?> found = (List<?>) activity.resultAdapter.data;
        assertEquals(1, found.size());
        assertEquals("The Quiet Heir", ((DramaItem) found.get(0)).getTitle());
        assertEquals(View.VISIBLE, activity.rvSearchResult.getVisibility());
        activity.rvSearchResult.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DramaPlayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1005", next.getStringExtra("drama_id"));
    }

    @Test
    public void noMatchShowsTheNoResultNotice() throws Exception {
        DramaSearchActivity activity = search("no such drama");
        assertTrue(((List<?>) activity.resultAdapter.data).isEmpty());
        assertEquals(View.VISIBLE, activity.tvNoSearchResult.getVisibility());
    }

    @Test
    public void aCategoryFindsTheDramasOfItsTag() throws Exception {
        // outside the US territories the app reads the ShortPlay catalogue; the region is read once a run
        DramaApiController.getInstance().provider = new PangleDramaProvider(RuntimeEnvironment.getApplication(), new PangleInitParam());
        DramaSearchActivity activity = Robolectric.buildActivity(DramaSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DramaSearchActivity.class)).setup().get();
        SearchSuggestionAdapter adapter = activity.suggestionAdapter;
        await(() -> !adapter.categories.isEmpty());
        int index = 0;
        while (!"Werewolf".equals(((Actor) adapter.categories.get(index)).getName())) {
            index++;
        }
        // after the trending header, the trending rows and the category header
        int werewolf = adapter.suggestions.size() + 2 + index;
        RecyclerView.ViewHolder row = adapter.createViewHolder(activity.rvSearchSuggestion, adapter.getItemViewType(werewolf));
        adapter.bindViewHolder(row, werewolf);
        assertEquals("Werewolf", ((TextView) row.itemView).getText().toString());
        row.itemView.performClick();
        await(() -> !((List<?>) activity.resultAdapter.data).isEmpty());
        List<?> found = (List<?>) activity.resultAdapter.data;
        assertEquals(2, found.size());
        assertEquals(View.VISIBLE, activity.rvSearchResult.getVisibility());
    }
}
