package app.core7;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import com.adjust.sdk.s_2;

import java.lang.reflect.Field;

import app.pangle.drama.PangleInitParam;
import pangle.shortplay.PangleDramaProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The daily push-topic sync that the main screen starts in the background. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rGB")
public class TopicSubscriptionTest {

    @After
    public void forgetTheCatalogueAddress() {
        System.clearProperty("catalogue.url");
    }

    @Test
    public void aFailedPrepareKeepsTheSavedTopicsAndLetsTheSyncRunAgain() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // a fresh locator and catalogue, and nothing answers at the catalogue's address, so the tags can't be read
        Field locator = ServiceLocator.class.getDeclaredField("instance");
        locator.setAccessible(true);
        locator.set(null, null);
        DramaDataController.instance = null;
        DramaCacheController.instance = null;
        app.database.DatabaseHelperProvider.instance = null;
        DramaApiController.getInstance().provider = new PangleDramaProvider(context, new PangleInitParam());
        System.setProperty("catalogue.url", "http://127.0.0.1:1/");
        SharedPreferences config = context.getSharedPreferences("th_drama_shorts_config", Context.MODE_PRIVATE);
        config.edit().putString("last_time_subscribed_topics", "[\"7\"]").commit();

        new s_2(context, 12).run();

        assertEquals("[\"7\"]", config.getString("last_time_subscribed_topics", null));
        assertEquals(0L, config.getLong("last_subscribe_time", 0L));
    }
}
