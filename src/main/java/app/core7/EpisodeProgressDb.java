/*
 * Records which episodes of each drama are finished in an episode_progress table, reached through
 * a DramaProgressDao helper. A row is keyed by drama id plus the play_progress column, which holds
 * the position the caller passes in. markEpisodeFinished updates or inserts a row with finished
 * set to 1. isEpisodeFinished checks one key, and getFinishedEpisodes lists every finished row. A
 * single shared instance is created on first use from the application context.
 */
package app.core7;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import app.data.DatabaseHelper;
import app.lifecycle.AppLogger2;
import app.storage2.DramaProgressDao;

import java.util.ArrayList;

public final class EpisodeProgressDb {
    public static volatile EpisodeProgressDb instance;
    public final DramaProgressDao progressHelper;
    public final DramaProgressDao secondaryHelper;

    static {
        // Reads a static field of the logger class, which loads that class
        String defaultTag = AppLogger2.tag;
    }

    /**
     * The two DAOs get different integer arguments; every query in this class goes through
     * progressHelper.
     */
    public EpisodeProgressDb(Context context) {
        this.progressHelper = new DramaProgressDao(
                context,
                2
        );
        this.secondaryHelper = new DramaProgressDao(
                context,
                3
        );
    }

    /**
     * Double-checked locking, so at most one instance is built, from the application context.
     */
    public static EpisodeProgressDb getInstance(Context context) {
        if (instance == null) {
            synchronized (EpisodeProgressDb.class) {
                if (instance == null) {
                    instance = new EpisodeProgressDb(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Tries an update first and inserts only when nothing matched, so repeated calls for the same
     * drama and position keep one row. episode_progress is reset to 0 in both cases.
     */
    public final void markEpisodeFinished(int pos, String dramaId) {
        SQLiteDatabase writableDatabase = ((DatabaseHelper) this.progressHelper.b).getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(
                "finished",
                1
        );
        contentValues.put(
                "episode_progress",
                0
        );
        // update returns the number of rows changed; zero means no row exists yet for this drama
        // and position.
        if (writableDatabase.update(
                "episode_progress",
                contentValues,
                "drama_id = ? AND play_progress = ?",
                new String[]{dramaId, String.valueOf(pos)}
        ) == 0) {
            // The key columns are added only for the insert, so the update above never rewrites
            // them.
            contentValues.put(
                    "drama_id",
                    dramaId
            );
            contentValues.put(
                    "play_progress",
                    pos
            );
            writableDatabase.insert(
                    "episode_progress",
                    null,
                    contentValues
            );
        }
    }

    /**
     * Returns true when at least one row has this drama id, this position and finished = 1. The
     * cursor is closed on every path.
     */
    public final boolean isEpisodeFinished(int pos, String dramaId) {
        DramaProgressDao dao = this.progressHelper;
        Cursor query = null;
        boolean booleanValue;
        try {
            query = ((DatabaseHelper) dao.b).getReadableDatabase().query(
                    "episode_progress",
                    null,
                    "drama_id = ?  AND play_progress = ?  AND finished = ?",
                    new String[]{dramaId, String.valueOf(pos), "1"},
                    null,
                    null,
                    null
            );
            booleanValue = query.moveToFirst();
        } catch (Throwable th) {
            if (query != null) {
                query.close();
            }
            throw th;
        }
        if (booleanValue) {
            query.close();
            return true;
        }
        query.close();
        return false;
    }

    /**
     * Builds each entry with DramaProgressDao.episodeProgressFromCursor. No finished rows gives an
     * empty list, and the cursor is closed in finally even if a conversion throws.
     */
    public final ArrayList getFinishedEpisodes() {
        DramaProgressDao dao = this.progressHelper;
        ArrayList list = new ArrayList();
        Cursor cursor = null;
        try {
            cursor = ((DatabaseHelper) dao.b).getReadableDatabase().query(
                    "episode_progress",
                    null,
                    "finished = ?",
                    new String[]{"1"},
                    null,
                    null,
                    null
            );
            if (cursor.moveToFirst()) {
                do {
                    list.add(DramaProgressDao.episodeProgressFromCursor(cursor));
                } while (cursor.moveToNext());
            }
            return list;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
