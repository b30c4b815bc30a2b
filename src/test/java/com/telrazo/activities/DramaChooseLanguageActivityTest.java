package com.telrazo.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.ViewGroup;

import app.core7.DramaCacheController;
import app.data.DatabaseHelper;

import com.welvelix.common.ui.torvetor.TorveTor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The drama language: a picked row becomes the catalogue's content language and drops the cached dramas. */
@RunWith(RobolectricTestRunner.class)
public class DramaChooseLanguageActivityTest {
    @Test
    public void pickedLanguageIsStoredAndTheCatalogueCacheCleared() {
        Application app = RuntimeEnvironment.getApplication();
        SQLiteDatabase cache = ((DatabaseHelper) DramaCacheController.getInstance(app).dramaDao.b).getWritableDatabase();
        ContentValues row = new ContentValues();
        row.put("drama_id", "1001");
        cache.insert("drama_cache", null, row);
        DramaChooseLanguageActivity activity = Robolectric.buildActivity(DramaChooseLanguageActivity.class).setup().get();
        ViewGroup list = (ViewGroup) activity.findViewById(one.drama.shorts.R.id.tlv_language);
        // row 0 is "auto", then the codes in order: en, es, ...
        list.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("es", app.getSharedPreferences("drama_shorts_config", 0).getString("content_language", null));
        assertEquals(0, DatabaseUtils.queryNumEntries(cache, "drama_cache"));
    }
}
