package one.drama.shorts.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import app.core7.DramaApiController;
import app.database.DatabaseHelperProvider;
import app.database.DramaFavoritesDao;
import app.database.DramaHistoryDao;
import app.pangle.drama.PangleInitParam;
import app.storage2.DramaProgressDao;
import catalogue.CatalogueServer;
import com.telterel.core.model.DramaFavoritesInfo;
import com.telterel.core.model.DramaHistoryInfo;
import com.telterel.core.model.PlayProgressInfo;
import pangle.shortplay.PangleDramaProvider;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "en-rGB-w360dp-h640dp-xhdpi")
/**
 * PNGs of the library screens (favourites, history, search, drama language, personalization on its own) on
 * data made the way the app makes it: two dramas marked, two watched, a search that matches and one that does
 * not. Saved under target/screens/library-*.png.
 *
 * <pre>mvn -q test -Dtest=LibraryScreens</pre>
 */
public class LibraryScreens {
    static void settle() throws Exception { for (int i = 0; i < 30; i++) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); } }
    static void shot(Activity a, String name) throws Exception { settle(); StartApp.save(a, new File("target/screens/library-" + name + ".png")); }

    @Test
    public void screens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // outside the US territories the app takes the ShortPlay catalogue
        DramaApiController.getInstance().provider = new PangleDramaProvider(app, new PangleInitParam());
        CatalogueServer server = CatalogueServer.start();
        System.setProperty("pssdk.strategy.app_request_host", server.baseUrl());
        new File("target/screens").mkdirs();
        for (String id : new String[]{"1002", "1006"}) { DramaFavoritesInfo f = new DramaFavoritesInfo(); f.dramaId = id; new DramaFavoritesDao(app).insertFavorite(f); }
        String[][] w = {{"1003", "1000", "4"}, {"1008", "2000", "2"}};
        for (String[] x : w) { DramaHistoryInfo h = new DramaHistoryInfo(); h.dramaId = x[0]; h.watchedAt = Long.parseLong(x[1]); new DramaHistoryDao(app).insertHistory(h);
            PlayProgressInfo p = new PlayProgressInfo(); p.dramaId = x[0]; p.epNumber = Integer.parseInt(x[2]); new DramaProgressDao(app, 3).insertPlayProgress(p); }
        shot(StartApp.open(new Intent(app, com.telterel.core.ui.activity.DramaFavoritesActivity.class)), "favorites");
        shot(StartApp.open(new Intent(app, com.telterel.core.ui.activity.DramaHistoryActivity.class)), "history");
        com.telterel.activities.DRSearchActivity s = (com.telterel.activities.DRSearchActivity) StartApp.open(new Intent(app, com.telterel.activities.DRSearchActivity.class));
        shot(s, "search-popular");
        s.searchInput.setText("heir"); s.searchButton.performClick(); shot(s, "search-heir");
        s.searchInput.setText("no such drama"); s.searchButton.performClick(); shot(s, "search-empty");
        com.telterel.core.ui.activity.DramaSearchActivity m = (com.telterel.core.ui.activity.DramaSearchActivity) StartApp.open(new Intent(app, com.telterel.core.ui.activity.DramaSearchActivity.class));
        m.etSearch.setText("the"); m.ivSearch.performClick(); shot(m, "main-search-the");
        m.etSearch.setText("no such drama"); m.ivSearch.performClick(); shot(m, "main-search-empty");
        Activity l = StartApp.open(new Intent(app, com.telrazo.activities.DramaChooseLanguageActivity.class));
        shot(l, "drama-language");
        Activity p = StartApp.open(new Intent(app, com.telterel.core.ui.activity.PersonalizationActivity.class));
        shot(p, "personalization-profile");
    }
}
