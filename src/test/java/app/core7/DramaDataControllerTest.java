package app.core7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;

import catalogue.CatalogueServer;

import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.api.ShortPlay;

import app.pangle.drama.PangleInitParam;
import pangle.shortplay.PangleDramaProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.model.BlockType;
import app.model.DramaItem;
import app.model.ProviderException;

/** The catalogue as the main screen reads it: blocks from the server, their cache, paging, failures. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rGB")
public class DramaDataControllerTest {
    private CatalogueServer server;

    private DramaDataController serve(Path data) throws Exception {
        // a fresh cache database for each test's application
        DramaCacheController.instance = null;
        app.database.DatabaseHelperProvider.instance = null;
        // outside the US territories the app reads the ShortPlay catalogue; the region is read once a run
        DramaApiController.getInstance().provider = new PangleDramaProvider(RuntimeEnvironment.getApplication(), new PangleInitParam());
        server = CatalogueServer.start(0, data, null, null);
        System.setProperty("catalogue.url", server.baseUrl());
        return new DramaDataController(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        System.clearProperty("catalogue.url");
        if (server != null) {
            server.stop();
        }
    }

    private long asked(String path) {
        return server.requests().stream().filter(path::equals).count();
    }

    @Test
    public void aBlockComesOnceFromTheServerThenFromItsCache() throws Exception {
        DramaDataController data = serve(CatalogueServer.defaultDataFile());
        List<DramaItem> first = data.getDramaByBlockType(BlockType.HOT);
        Thread.sleep(1000); // the cache is written in the background
        List<DramaItem> again = data.getDramaByBlockType(BlockType.HOT);
        assertFalse(first.isEmpty());
        assertEquals(first.size(), again.size());
        assertEquals(first.get(0).getId(), again.get(0).getId());
        assertEquals(1, asked("/feed/list"));
    }

    @Test
    public void clearingTheCacheMakesTheWholeListComeAgainFromTheServer() throws Exception {
        DramaDataController data = serve(CatalogueServer.defaultDataFile());
        assertFalse(data.getAllDrama().isEmpty());
        // a new content language clears the cache: the next For You list is asked for again
        data.clearCache();
        assertFalse(data.getAllDrama().isEmpty());
        assertEquals(2, asked("/feed/list"));
    }

    @Test
    public void anEmptyAnswerIsNotCachedAndAskedAgain() throws Exception {
        Path empty = Files.createTempFile("catalogue", ".json");
        Files.writeString(empty, "{\"tags\": [], \"blocks\": [], \"dramas\": []}");
        DramaDataController data = serve(empty);
        assertTrue(data.getDramaByBlockType(BlockType.NEW).isEmpty());
        assertTrue(data.getDramaByBlockType(BlockType.NEW).isEmpty());
        assertEquals(2, asked("/feed/new"));
    }

    @Test
    public void aFailingServerIsAProviderError() throws Exception {
        DramaDataController data = serve(CatalogueServer.defaultDataFile());
        server.stop();
        try {
            data.getDramaByBlockType(BlockType.HOT);
            fail("no error");
        } catch (ProviderException expected) {
        }
    }

    @Test
    public void theFeedPages() throws Exception {
        serve(CatalogueServer.defaultDataFile());
        PSSDK.FeedListLoadResult<ShortPlay> page1 = page(1);
        PSSDK.FeedListLoadResult<ShortPlay> page3 = page(3);
        assertEquals(5, page1.dataList.size());
        assertTrue(page1.hasMore);
        assertEquals(2, page3.dataList.size());
        assertFalse(page3.hasMore);
        assertFalse(page1.dataList.get(0).id == page3.dataList.get(0).id);
    }

    private static PSSDK.FeedListLoadResult<ShortPlay> page(int page) throws InterruptedException {
        PSSDK.FeedListLoadResult<ShortPlay>[] result = new PSSDK.FeedListLoadResult[1];
        java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
        PSSDK.requestFeedListByCategoryIds(null, Collections.emptyList(), page, 5, new PSSDK.FeedListResultListener() {
            @Override
            public void onFail(PSSDK.ErrorInfo errorInfo) {
                done.countDown();
            }

            @Override
            public void onSuccess(PSSDK.FeedListLoadResult<ShortPlay> loaded) {
                result[0] = loaded;
                done.countDown();
            }
        });
        done.await(15, java.util.concurrent.TimeUnit.SECONDS);
        return result[0];
    }
}
