/*
 * Caches lists of dramas in SQLite by group id and records when each group was last written, so
 * callers can decide whether to refetch. Writing a group replaces its rows in drama_cache, then
 * replaces its timestamp row in drama_cache_group. Reading turns stored rows back into DramaItem
 * objects through DramaConverter. Block groups use the key "block-" plus the block type's value,
 * and ranking groups use keys built from "ranking-most_trending". isCacheExpired measures the
 * stored timestamp against a one-day window, or a ten-second window when a preference flag is on.
 */
package app.core7;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import app.database.DatabaseHelperProvider;
import app.cachedb.DramaCacheDao;
import app.data.DatabaseHelper;
import app.lifecycle.AppLogger2;
import app.model.BlockType;
import app.model.DramaEntity;
import app.model.DramaItem;
import app.storage2.DramaProgressDao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DramaCacheController {
    public static volatile DramaCacheController instance;
    public static final AppLogger2 LOG = new AppLogger2("TelteRelCacheController");
    public final DramaCacheDao dramaDao;
    /**
     * Every timestamp read and write in this class goes through this DAO.
     */
    public final DramaProgressDao groupHelper;
    public final DramaProgressDao configHelper;
    public final Context context;

    public DramaCacheController(Context context) {
        // Keeps the application context, which isCacheExpired uses to read the drama_shorts_config
        // preferences.
        this.context = context.getApplicationContext();
        this.dramaDao = new DramaCacheDao(context, DatabaseHelperProvider.getHelper(context.getApplicationContext()));
        this.groupHelper = new DramaProgressDao(context, DatabaseHelperProvider.getHelper(context.getApplicationContext()));
        this.configHelper = new DramaProgressDao(context, DatabaseHelperProvider.getHelper(context.getApplicationContext()));
    }

    /**
     * Double-checked locking. The first caller's context decides which application context the
     * shared instance keeps.
     */
    public static DramaCacheController getInstance(Context context) {
        if (instance == null) {
            synchronized (DramaCacheController.class) {
                if (instance == null) {
                    instance = new DramaCacheController(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Replaces everything cached under a group id. An empty list returns early and leaves the
     * existing rows and timestamp as they were. Otherwise the old rows are deleted before the
     * batch insert, so rows from an earlier write never pile up.
     */
    public final void addOrReplaceCache(String str, List arrayList) {
        if (arrayList.isEmpty()) {
            LOG.debug("cacheDataList is empty, return for addOrReplaceCache");
            return;
        }
        AppLogger2 logger = LOG;
        StringBuilder sb = new StringBuilder("!==> addOrReplaceCache begin, groupId: ");
        sb.append(str);
        sb.append(", cacheDataList size: ");
        sb.append(arrayList.size());
        logger.debug(sb.toString());
        DramaCacheDao cacheDao = this.dramaDao;
        ((DatabaseHelper) cacheDao.b).getWritableDatabase().delete("drama_cache", "group_id = ?", new String[]{str});
        DramaCacheDao.LOG.debug("!==> deleteCacheByGroupId done, groupId: " + str);
        logger.debug("!==> deleteCacheByGroupId done, groupId: " + str);
        cacheDao.insertBatch(arrayList);
        logger.debug("!==> batchInsertCache done, groupId: " + str + ", cacheDataList size: " + arrayList.size());
        // The group's timestamp row is deleted and inserted again rather than updated, so each
        // write here leaves one current row per group id.
        DramaProgressDao progressDao = this.groupHelper;
        ((DatabaseHelper) progressDao.b).getWritableDatabase().delete("drama_cache_group", "group_id = ?", new String[]{str});
        // The time is taken after the drama rows are inserted, and isCacheExpired measures the
        // group's age from it.
        long currentTimeMillis = System.currentTimeMillis();
        SQLiteDatabase writableDatabase = ((DatabaseHelper) progressDao.b).getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("group_id", str);
        contentValues.put("cache_time", currentTimeMillis);
        writableDatabase.insert("drama_cache_group", null, contentValues);
        logger.debug("!==> addOrReplaceCache done, groupId: " + str + ", cacheDataList size: " + arrayList.size());
    }

    /**
     * Each item becomes a cache row tagged with the group key; a block type whose value is v gives
     * the key "block-v". The whole group is then replaced.
     */
    public final void cacheBlockDramas(BlockType blockType, List list) {
        String str = "block-".concat(blockType.value);
        ArrayList cacheDataList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            cacheDataList.add(DramaConverter.toCacheData(str, (DramaItem) it.next()));
        }
        addOrReplaceCache(str, cacheDataList);
    }

    /**
     * Reads the block group's rows and parses each back into an item. A row whose stored JSON
     * fails to parse becomes a null entry rather than being dropped, so the result has as many
     * entries as there are stored rows.
     */
    public final ArrayList getDramasByBlock(BlockType blockType) {
        String str = "block-".concat(blockType.value);
        LOG.debug("!==> getDramaByBlock, groupId: " + str);
        ArrayList cacheByGroup = this.dramaDao.getCacheByGroup(str);
        LOG.debug("!==> getDramaByBlock, groupId: " + str + ", size: " + cacheByGroup.size());
        ArrayList arrayList = new ArrayList();
        Iterator it = cacheByGroup.iterator();
        while (it.hasNext()) {
            arrayList.add(DramaConverter.toDramaData((DramaEntity) it.next()));
        }
        LOG.debug("!==> cacheToDramaData, groupId: " + str + ", size: " + cacheByGroup.size());
        return arrayList;
    }

    /**
     * Returns false only for a fresh group. It returns true when the group has no timestamp row,
     * when the stored time is zero or less, when the time lies in the future (negative age), or
     * when the age exceeds the window.
     */
    public final boolean isCacheExpired(String str) {
        long cacheTime;
        Cursor query = ((DatabaseHelper) this.groupHelper.b).getReadableDatabase().query(
                "drama_cache_group",
                null,
                "group_id = ?",
                new String[]{str},
                null,
                null,
                null
        );
        try {
            // Only the first matching row is read, and the cursor is closed on both the normal and
            // the exception path.
            if (query.moveToFirst()) {
                cacheTime = query.getLong(query.getColumnIndexOrThrow("cache_time"));
            } else {
                cacheTime = 0;
            }
        } catch (Throwable th) {
            if (query != null) {
                try {
                    query.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
            }
            throw th;
        }
        query.close();
        boolean fresh = true;
        if (cacheTime > 0) {
            long age = System.currentTimeMillis() - cacheTime;
            if (age >= 0) {
                SharedPreferences prefs = this.context.getSharedPreferences(
                        "drama_shorts_config",
                        Context.MODE_PRIVATE
                );
                boolean flag = false;
                if (prefs != null) {
                    flag = prefs.getBoolean("cache_time_period_enabled", false);
                }
                // The window is 10,000 ms when cache_time_period_enabled is true and 86,400,000 ms
                // (24 hours) otherwise. Example: with the flag off, a group cached 25 hours ago
                // has an age of 90,000,000 ms, which is more than 86,400,000, so it counts as
                // expired.
                long maxAge = flag ? 10000L : 86400000L;
                if (age > maxAge) {
                    fresh = false;
                }
                if (fresh) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * A null or blank filter gives the base key; otherwise the trimmed filter is appended. For
     * example, " abc " gives "ranking-most_trending-source-abc".
     */
    public static String buildRankingKey(String filter) {
        if (filter == null || filter.trim().isEmpty()) {
            return "ranking-most_trending";
        }
        return "ranking-most_trending-source-" + filter.trim();
    }
}
