package app.drama2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core7.DramaApiController;
import app.drama.api.CompositeShortsProvider;
import app.drama3.PrefsStore;
import app.drama3.SdkConfig;
import app.core7.DramaDataController;
import app.integrity.PackageChecker;
import app.ixdatra.adapter.SearchSuggestionAdapter;
import app.model.Actor;
import app.model.BlockType;
import app.model.CategoryFilterItem;
import app.model.DramaItem;
import app.player.PlayerCore;
import catalogue.CatalogueServer;
import com.telrazo.activities.DramaPlayActivity;
import com.telrazo.activities.MainActivity;
import com.telterel.core.ui.activity.DramaSearchActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import alrolix.TelteRelListFragment;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The US path: on a device in the US the app reads its catalogue through CompositeShortsProvider,
 * the self-hosted catalogue plus the JOWO one. The JOWO SDK's package check is never passed by the
 * app; these tests begin behind it through their own call (PackageChecker.markVerifiedForTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rUS")
public class UsCatalogueTest {
    private static CatalogueServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        PackageChecker.markVerifiedForTest();
        // the server checks the signs made with the app's JOWO app id and secret
        server = CatalogueServer.start(0, CatalogueServer.defaultDataFile(), "jowo-app", "S3CRET");
        System.setProperty("catalogue.url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("catalogue.url");
        server.stop();
    }

    @Before
    public void configure() {
        // the JOWO SDK's app id and secret, the settings RemoteDramaProvider reads
        RuntimeEnvironment.getApplication().getSharedPreferences("drama_remote_provider", 0).edit()
                .putString("app_id", "jowo-app").putString("app_secret", "s3cret").commit();
        // a fresh catalogue cache for each test's application
        app.core7.DramaDataController.instance = null;
        app.core7.DramaCacheController.instance = null;
        app.database.DatabaseHelperProvider.instance = null;
    }

    private static void idle(int halfSeconds) {
        for (int i = 0; i < halfSeconds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            try {
                Thread.sleep(100);
            } catch (InterruptedException ignored) {
            }
        }
    }

    /** The home tab of the main screen, once its groups have come in. */
    private static TelteRelListFragment home() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(10);
        activity.getTabDelegate().selectTabByTag("Home");
        idle(20);
        return (TelteRelListFragment) activity.getTabDelegate().adapter.getFragmentByTag("Home");
    }

    private static List<String> titles(List<?> dramas) {
        List<String> titles = new ArrayList<>();
        for (Object drama : dramas) {
            titles.add(((DramaItem) drama).getTitle());
        }
        return titles;
    }

    @Test
    public void initStoresTheUsersTokenAndReadsTheSdkConfig() {
        home();
        assertTrue(DramaApiController.getInstance().provider instanceof CompositeShortsProvider);
        assertFalse(SdkConfig.getInstance().token.isEmpty());
        assertEquals(SdkConfig.getInstance().token, PrefsStore.getInstance().getString("ut", ""));
        assertEquals(SdkConfig.getInstance().userId, PrefsStore.getInstance().getString("uid", ""));
        assertTrue(server.requests().contains("/SdkConfig/getSdkConfig"));
    }

    @Test
    public void homeShowsTheSelfHostedDramasFirstThenTheRemoteOnes() {
        TelteRelListFragment home = home();
        List<?> groups = home.categoryAdapter.items;
        for (int i = 0; i < groups.size(); i++) {
            if ("new".equals(((CategoryFilterItem) groups.get(i)).info.groupId)) {
                home.selectCategory(i);
            }
        }
        idle(10);
        assertEquals(Arrays.asList("Harbour of Second Chances", "The Masked Auctioneer", "Second Chance Bakery", "The Silver Howl"),
                titles(home.dramaAdapter.dataList).subList(0, 4));
    }

    @Test
    public void aBlockAskedAgainAfterTheCacheIsClearedKeepsBothCataloguesDramas() {
        home();
        DramaDataController controller = DramaDataController.getInstance(RuntimeEnvironment.getApplication());
        List<String> first = titles(controller.getDramaByBlockType(BlockType.NEW));
        // as choosing a content language does
        controller.clearCache();
        // off the main thread, as the app asks: the JOWO SDK answers on the main looper
        List<?>[] again = new List<?>[1];
        Thread worker = new Thread(() -> again[0] = controller.getDramaByBlockType(BlockType.NEW));
        worker.start();
        for (int i = 0; i < 40 && worker.isAlive(); i++) {
            idle(1);
        }
        assertEquals(first, titles(again[0]));
    }

    @Test
    public void aSearchCategoryFindsItsDramasInBothCatalogues() throws Exception {
        DramaSearchActivity activity = Robolectric.buildActivity(DramaSearchActivity.class).setup().get();
        SearchSuggestionAdapter adapter = activity.suggestionAdapter;
        for (int i = 0; i < 40 && adapter.categories.isEmpty(); i++) {
            idle(1);
        }
        int index = 0;
        while (!"Werewolf".equals(((Actor) adapter.categories.get(index)).getName())) {
            index++;
        }
        // after the trending header, the trending rows and the category header
        int werewolf = adapter.suggestions.size() + 2 + index;
        RecyclerView.ViewHolder row = adapter.createViewHolder(activity.rvSearchSuggestion, adapter.getItemViewType(werewolf));
        adapter.bindViewHolder(row, werewolf);
        row.itemView.performClick();
        for (int i = 0; i < 40 && ((List<?>) activity.resultAdapter.data).isEmpty(); i++) {
            idle(1);
        }
        assertEquals(Arrays.asList("The Silver Howl", "Moonrise at Pine Hollow", "Alpha of the Northern Pack"),
                titles((List<?>) activity.resultAdapter.data));
        assertTrue(server.requests().contains("/SdkVideoCenter/videoTagsSearch"));
    }

    @Test
    public void aSelfHostedDramaFromHomeHandsItsEpisodeToThePlayerCore() {
        home().contentRecyclerView.getChildAt(0).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("2001@self", next.getStringExtra("drama_id"));
        DramaPlayActivity activity = Robolectric.buildActivity(DramaPlayActivity.class, next).setup().get();
        idle(10);
        PlayerCore player = activity.inlineSession.engine.core;
        assertEquals(server.baseUrl() + "media/s2001e1.mp4", player.loadedItem.getPayload());
        assertEquals("2001@self", player.loadedItem.getFullKey());
    }

    @Test
    public void anEmptyCatalogueShowsNoConnection() throws Exception {
        // a catalogue server that answers every list empty
        java.nio.file.Path empty = java.nio.file.Files.createTempFile("catalogue", ".json");
        java.nio.file.Files.writeString(empty, "{\"tags\": [], \"blocks\": [], \"dramas\": []}");
        CatalogueServer emptyServer = CatalogueServer.start(0, empty, "jowo-app", "S3CRET");
        System.setProperty("catalogue.url", emptyServer.baseUrl());
        try {
            TelteRelListFragment home = home();
            assertEquals(View.VISIBLE, home.noConnectionLayout.getVisibility());
            assertEquals(View.GONE, home.contentRecyclerView.getVisibility());
            assertTrue(emptyServer.requests().contains("/SdkVideoCenter/getVideoBlock"));
        } finally {
            System.setProperty("catalogue.url", server.baseUrl());
            emptyServer.stop();
        }
    }
}
