package com.telrazo.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import alrolix.DramaGroupView;
import alrolix.TelteRelListFragment;
import app.drama.ui.GuessYouLikeFragment;
import app.drama.ui.IxdaTraWrapperFragment;
import app.drama.ui.ViewPagerForYouFragment;
import app.core7.DramaApiController;
import app.ixdatra.adapter.BaseAdapter;
import app.model.CategoryFilterItem;
import app.model.DramaItem;
import app.model.RankingItem;
import app.core7.SharedHelper;
import one.drama.shorts.R;

import catalogue.CatalogueServer;

import java.time.Duration;
import java.util.List;

import app.pangle.drama.PangleInitParam;
import pangle.shortplay.PangleDramaProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The main screen: its tabs switch, the home tab shows the catalogue's dramas, a drama opens in the player. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rGB")
public class MainActivityTest {
    private CatalogueServer server;

    @Before
    public void startServer() throws Exception {
        // outside the US territories the app reads the ShortPlay catalogue; the region is read once a run
        DramaApiController.getInstance().provider = new PangleDramaProvider(RuntimeEnvironment.getApplication(), new PangleInitParam());
        DramaApiController.getInstance().init();
        server = CatalogueServer.start();
        System.setProperty("catalogue.url", server.baseUrl());
    }

    @After
    public void stopServer() {
        System.clearProperty("catalogue.url");
        server.stop();
    }

    private MainActivity open() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            try { Thread.sleep(100); } catch (InterruptedException ignored) { }
        }
    }

    /** The home tab, once its dramas have come in. */
    private static TelteRelListFragment home(MainActivity activity) {
        activity.getTabDelegate().selectTabByTag("Home");
        idle();
        return (TelteRelListFragment) activity.getTabDelegate().adapter.getFragmentByTag("Home");
    }

    @Test
    public void tabsSwitch() {
        MainActivity activity = open();
        ViewPager2 pager = activity.getTabDelegate().viewPager;
        activity.getTabDelegate().selectTabByTag("Profile");
        assertEquals(2, pager.getCurrentItem());
        activity.getTabDelegate().selectTabByTag("Home");
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void homeShowsTheCatalogue() {
        RecyclerView list = home(open()).contentRecyclerView;
        assertEquals(View.VISIBLE, list.getVisibility());
        TextView title = list.getChildAt(0).findViewById(R.id.tv_title);
        assertEquals("The Lighthouse Contract", title.getText().toString());
    }

    @Test
    public void tappingADramaOpensItsPlayer() {
        RecyclerView list = home(open()).contentRecyclerView;
        DramaItem first = (DramaItem) ((BaseAdapter) list.getAdapter()).dataList.get(0);
        list.getChildAt(0).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DramaPlayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(first.getId(), next.getStringExtra("drama_id"));
    }

    @Test
    public void forYouPlaysItsPageAndPagesRecommendedDramas() {
        MainActivity activity = open();
        activity.getTabDelegate().selectTabByTag("ForYou");
        idle();
        ViewPagerForYouFragment forYou = (ViewPagerForYouFragment) activity.getTabDelegate().adapter
                .getFragmentByTag("ForYou").getChildFragmentManager().getFragments().get(0);
        // the shown tab's current page plays and shows its episode line
        IxdaTraWrapperFragment page = forYou.currentPlayer();
        assertFalse(page.isPlayPaused);
        assertTrue(page.bottomDescText.getText().toString().startsWith("Episode 1 | "));
        assertTrue(forYou.adapter.alroLix.size() > 1);
        forYou.viewPager.setCurrentItem(1, false);
        idle();
        assertEquals(1, forYou.currentPosition);
    }

    @Test
    public void profileEntriesOpenTheirScreens() {
        MainActivity activity = open();
        activity.getTabDelegate().selectTabByTag("Profile");
        idle();
        ViewGroup rows = activity.getTabDelegate().adapter.getFragmentByTag("Profile").requireView().findViewById(R.id.ll_content);
        String[] screens = {"RemoveAdsActivity", "DramaHistoryActivity", null, "DramaFavoritesActivity", null,
                "DramaChooseLanguageActivity", "PersonalizationActivity", null, "FeedbackActivity", "RateStarsActivity", "AboutActivity"};
        for (int i = 0; i < screens.length; i++) {
            if (screens[i] != null) {
                rows.getChildAt(i).performClick();
                String started = shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
                assertTrue(started, started.endsWith("." + screens[i]));
            }
        }
    }

    @Test
    public void aDarkModeChoiceIsKept() throws Exception {
        org.robolectric.android.controller.ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        MainActivity activity = controller.get();
        activity.getTabDelegate().selectTabByTag("Profile");
        idle();
        androidx.fragment.app.Fragment profile = activity.getTabDelegate().adapter.getFragmentByTag("Profile");
        View row = ((ViewGroup) profile.requireView().findViewById(R.id.ll_content)).getChildAt(4);
        row.performClick();
        idle();
        androidx.fragment.app.DialogFragment chooser = (androidx.fragment.app.DialogFragment) profile.getChildFragmentManager().findFragmentByTag("DarkModeDialogFragment");
        ViewGroup rows = (ViewGroup) ((ViewGroup) chooser.requireDialog().findViewById(R.id.custom)).getChildAt(0);
        // rows Off, On, Follow system; the current one (none chosen yet: following the system) marked
        assertEquals("On", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        assertTrue(rows.getChildAt(2).findViewById(R.id.img_checked).isShown());
        assertFalse(rows.getChildAt(1).findViewById(R.id.img_checked).isShown());
        int day = activity.getColor(R.color.primary_bg_color_for_table);
        int dayWindow = ((ColorDrawable) activity.getWindow().getDecorView().getBackground()).getColor();
        // the activities of earlier tests in this sandbox were never destroyed: AppCompat, which recreates every live one, is to know this one alone
        java.lang.reflect.Field live = androidx.appcompat.app.AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        live.setAccessible(true);
        ((java.util.Set<java.lang.ref.WeakReference<?>>) live.get(null)).removeIf(delegate -> delegate.get() != activity.getDelegate());
        // "Off" on a light system changes no look: the main screen stays, and the row shows the choice
        rows.getChildAt(0).performClick();
        idle();
        assertSame(activity, controller.get());
        assertEquals("Off", ((TextView) row.findViewById(R.id.tv_value)).getText().toString());
        row.performClick();
        idle();
        chooser = (androidx.fragment.app.DialogFragment) profile.getChildFragmentManager().findFragmentByTag("DarkModeDialogFragment");
        rows = (ViewGroup) ((ViewGroup) chooser.requireDialog().findViewById(R.id.custom)).getChildAt(0);
        rows.getChildAt(1).performClick();
        assertEquals(2, RuntimeEnvironment.getApplication().getSharedPreferences("framework_config", 0).getInt("dark_mode", 3));
        // the app recreates the main screen (AppCompat asks the activity; Robolectric's controller makes the new one)
        idle();
        MainActivity again = controller.get();
        assertNotSame(activity, again);
        assertEquals(Configuration.UI_MODE_NIGHT_YES, again.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        // the theme's night form gives its window a dark background, and Home (a page the pager restored) draws the night background
        assertNotEquals(dayWindow, ((ColorDrawable) again.getWindow().getDecorView().getBackground()).getColor());
        int night = again.getColor(R.color.primary_bg_color_for_table);
        assertNotEquals(day, night);
        assertEquals(night, ((GradientDrawable) home(again).requireView().findViewById(R.id.end_fake_mask_view).getBackground()).getColor().getDefaultColor());
        androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void theProfileHistoryStripShowsCoversAtThreeToFour() {
        com.telterel.core.model.DramaHistoryInfo visit = new com.telterel.core.model.DramaHistoryInfo();
        visit.dramaId = "1003";
        visit.watchedAt = 1000L;
        new app.database.DramaHistoryDao(RuntimeEnvironment.getApplication()).insertHistory(visit);
        MainActivity activity = open();
        activity.getTabDelegate().selectTabByTag("Profile");
        idle();
        View cover = activity.getTabDelegate().adapter.getFragmentByTag("Profile").requireView()
                .findViewById(R.id.rv_profile_history).findViewById(R.id.iv_thumbnail);
        assertEquals(cover.getWidth() * 4 / 3, cover.getHeight());
    }

    @Test
    public void anUnreachableCatalogueShowsNoConnectionWithoutTheLoadingState() throws Exception {
        // nothing answers at the catalogue's address, so the request fails at once
        System.setProperty("catalogue.url", "http://127.0.0.1:1/");
        forgetTheCatalogue();
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            TelteRelListFragment home = null;
            // the looper's clock stands still until the failure is back: it comes within the 100 ms the loading state waits
            for (int i = 0; i < 100 && (home == null || home.noConnectionLayout == null
                    || home.noConnectionLayout.getVisibility() != View.VISIBLE); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                home = (TelteRelListFragment) activity.getTabDelegate().adapter.getFragmentByTag("Home");
            }
            assertEquals(View.VISIBLE, home.noConnectionLayout.getVisibility());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals(View.VISIBLE, home.noConnectionLayout.getVisibility());
            assertEquals(View.GONE, home.loadingLayout.getVisibility());
        } finally {
            forgetTheCatalogue();
        }
    }

    /** No catalogue kept from an earlier test: the app's own cache clearing. */
    private static void forgetTheCatalogue() {
        app.core7.DramaDataController.getInstance(RuntimeEnvironment.getApplication()).clearCache();
    }

    @Test
    public void aCategoryShowsItsDramas() {
        TelteRelListFragment home = home(open());
        List<?> groups = home.categoryAdapter.items;
        for (int i = 0; i < groups.size(); i++) {
            if ("Werewolf".equals(((CategoryFilterItem) groups.get(i)).info.title)) {
                home.selectCategory(i);
            }
        }
        idle();
        assertEquals("4", home.currentGroup.info.groupId);
        assertEquals(2, home.dramaAdapter.dataList.size());
    }

    @Test
    public void theMenuIconsGroupPickShowsItsDramas() {
        TelteRelListFragment home = home(open());
        home.menuIcon.performClick();
        idle();
        DramaGroupView sheet = (DramaGroupView) home.getChildFragmentManager().findFragmentByTag("DramaGroupBottomSheetFragment");
        List<?> groups = sheet.adapter.items;
        assertEquals(home.categoryAdapter.getItemCount(), groups.size());
        assertTrue(((CategoryFilterItem) groups.get(home.currentIndex)).selected);
        RecyclerView list = sheet.requireView().findViewById(R.id.rv_drama_group);
        for (int i = 0; i < groups.size(); i++) {
            if ("CEO".equals(((CategoryFilterItem) groups.get(i)).info.title)) {
                list.getChildAt(i).findViewById(R.id.tv_name).performClick();
            }
        }
        idle();
        assertNull(home.getChildFragmentManager().findFragmentByTag("DramaGroupBottomSheetFragment"));
        assertEquals("3", home.currentGroup.info.groupId);
        assertEquals(4, home.dramaAdapter.dataList.size());
    }

    @Test
    public void theRankingsPageMostTrendingAndTopRated() {
        // the ranking requests' base URL is read once a run
        SharedHelper.getInstance().baseUrl = server.baseUrl().replaceAll("/$", "");
        TelteRelListFragment home = home(open());
        List<?> groups = home.categoryAdapter.items;
        for (int i = 0; i < groups.size(); i++) {
            if (((CategoryFilterItem) groups.get(i)).info.status == 3) {
                home.selectCategory(i);
            }
        }
        idle();
        BaseAdapter list = home.dramaAdapter;
        assertEquals(1, list.getItemCount());
        assertEquals("Billion-Dollar Babysitter", ((RankingItem) list.dataList.get(0)).drama.getTitle());
        ViewPager2 pages = home.contentRecyclerView.getChildAt(0).findViewById(R.id.item_vp2);
        assertEquals(2, pages.getAdapter().getItemCount());
        // a row's cover frame is as wide as its cover, leaving the row's width to its title column
        View cover = pages.findViewById(R.id.iv_thumbnail);
        assertEquals(cover.getWidth(), ((View) cover.getParent()).getWidth());
    }

    @Test
    public void resultCode100ShowsGuessYouLikeWithRecommendedDramas() {
        MainActivity activity = open();
        activity.onActivityResult(100, 0, null);
        idle();
        GuessYouLikeFragment sheet = (GuessYouLikeFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("GuessYouLikeBottomSheetFragment");
        assertTrue(sheet.adapter.getItemCount() > 0);
    }

    @Test
    public void theMainScreenOpensWithNoDialogAndBackAsksBeforeLeaving() {
        MainActivity activity = open();
        // neither the exit confirmation nor a tab page shows as a dialog
        assertTrue(org.robolectric.shadows.ShadowDialog.getShownDialogs().isEmpty());
        activity.onBackPressed();
        idle();
        androidx.fragment.app.DialogFragment exit = (androidx.fragment.app.DialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("EXIT_APP_CONFIRM");
        assertTrue(exit.requireDialog().isShowing());
        assertFalse(activity.isFinishing());
        ((androidx.appcompat.app.AlertDialog) exit.requireDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
