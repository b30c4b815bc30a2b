package com.telterel.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import app.core7.DramaApiController;
import app.core7.DramaProvider;
import app.model.CategoryFilterItem;
import app.pangle.drama.PangleInitParam;
import catalogue.CatalogueServer;
import one.drama.shorts.R;
import com.telrazo.activities.MainActivity;
import pangle.shortplay.PangleDramaProvider;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The first-launch choice: gender and categories, then the main screen with what the landing passed on. */
@RunWith(RobolectricTestRunner.class)
public class PersonalizationActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private PersonalizationActivity openFromLanding() {
        Bundle landing = new Bundle();
        landing.putString("drama_id", "1004");
        Intent intent = new Intent(app, PersonalizationActivity.class)
                .putExtra("next_action_start_main_activity", true).putExtra("start_main_activity_bundle", landing);
        return Robolectric.buildActivity(PersonalizationActivity.class, intent).setup().get();
    }

    /** Lets the background tasks post back, for up to 5 seconds. */
    private Intent nextStarted() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(100);
        }
        return null;
    }

    @Test
    public void savedChoiceGoesOnToMainWithTheLandingsExtras() throws Exception {
        PersonalizationActivity activity = openFromLanding();
        activity.llFemale.performClick();
        activity.tvSave.performClick();
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1004", next.getStringExtra("drama_id"));
        assertEquals("female", app.getSharedPreferences("drama_shorts_config", 0).getString("user_gender_string", null));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void saveWaitsForAGenderAndSkipHandsOnAsWell() throws Exception {
        PersonalizationActivity activity = openFromLanding();
        activity.tvSave.performClick();
        assertNull(nextStarted());
        activity.tvSkip.performClick();
        Intent next = nextStarted();
        assertEquals("1004", next.getStringExtra("drama_id"));
        assertNull(app.getSharedPreferences("drama_shorts_config", 0).getString("user_gender_string", null));
    }

    @Test
    public void openedOnItsOwnCancelStartsNothing() throws Exception {
        PersonalizationActivity activity = Robolectric.buildActivity(PersonalizationActivity.class,
                new Intent(app, PersonalizationActivity.class)).setup().get();
        activity.tvCancel.performClick();
        assertTrue(activity.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    @Config(qualifiers = "en-rGB")
    public void theCatalogueTagsAreTheCategoriesToPick() throws Exception {
        // outside the US territories the app reads the ShortPlay catalogue; the region is read once a run
        DramaProvider before = DramaApiController.getInstance().provider;
        DramaApiController.getInstance().provider = new PangleDramaProvider(app, new PangleInitParam());
        CatalogueServer server = CatalogueServer.start();
        System.setProperty("pssdk.strategy.app_request_host", server.baseUrl());
        try {
        PersonalizationActivity activity = openFromLanding();
        for (int i = 0; i < 100 && activity.categoryAdapter.getItemCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        shadowOf(Looper.getMainLooper()).idle();
        CategoryFilterItem werewolf = null;
        for (Object item : (List<?>) activity.categoryAdapter.values) {
            if ("Werewolf".equals(((CategoryFilterItem) item).getDisplayName(app))) {
                werewolf = (CategoryFilterItem) item;
            }
        }
        int position = ((List<?>) activity.categoryAdapter.values).indexOf(werewolf);
        RecyclerView.ViewHolder chip = activity.rvInterestedCategories.findViewHolderForAdapterPosition(position);
        assertEquals("Werewolf", ((TextView) chip.itemView.findViewById(R.id.tv_category_str)).getText().toString());
        chip.itemView.performClick();
        assertEquals(List.of(werewolf), activity.categoryAdapter.getSelectedItems());
        assertEquals("1/5", activity.tvSelectedCount.getText().toString());
        } finally {
            DramaApiController.getInstance().provider = before;
            server.stop();
        }
    }
}
