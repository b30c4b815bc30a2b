/*
 * Reads and writes per-drama viewing state in SQLite. The play_progress table holds the current
 * episode number for each drama_id, episode_progress holds a position and finished flag per drama
 * and episode, and pangle_play_language_pref holds one language choice per drama. The constructor
 * picks a database helper by type and hands it to the superclass. Each method then opens the
 * database, runs one query, insert or update, and closes any cursor before returning. There is no
 * upsert, so a has-method check decides whether insert or update applies.
 */
package app.storage2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.recyclerview.widget.x_2;

import app.data.DatabaseHelper;
import app.database.DatabaseHelperProvider;
import app.shader.ShaderHolder;

import com.telterel.core.model.EpisodeProgressInfo;
import com.telterel.core.model.PlayProgressInfo;

import java.util.ArrayList;
import java.util.HashMap;

public final class DramaProgressDao extends x_2 {

    /**
     * Types 2 and 3 return the DatabaseHelperProvider helper for the application context. Any
     * other value, including 0 or a negative number, returns the shared pangle.db helper at schema
     * version 1.
     */
    private static DatabaseHelper createHelper(Context context, int type) {
        Context appContext = context.getApplicationContext();
        switch (type) {
            case 2:
                return DatabaseHelperProvider.getHelper(appContext);
            case 3:
                return DatabaseHelperProvider.getHelper(appContext);
            default:
                // Lazily creates the shared pangle.db helper
                if (PangleDatabaseHelper.instance == null) {
                    // The second null check inside the lock stops two threads that both saw null
                    // from each building a helper. Because instance is volatile, a thread outside
                    // the lock sees the fully built object.
                    synchronized (PangleDatabaseHelper.class) {
                        if (PangleDatabaseHelper.instance == null) {
                            PangleDatabaseHelper.instance = new PangleDatabaseHelper(appContext.getApplicationContext(), "pangle.db", 1);
                        }
                    }
                }
                return PangleDatabaseHelper.instance;
        }
    }

    public DramaProgressDao(Context context, int type) {
        super(context, createHelper(context, type));
    }

    public DramaProgressDao(Context context, DatabaseHelper helper) {
        super(context, helper);
    }

    /**
     * Maps the row the cursor currently points at, so the caller must have moved it onto a row
     * first. getColumnIndexOrThrow throws IllegalArgumentException if the query left out any of
     * the five columns.
     */
    public static EpisodeProgressInfo episodeProgressFromCursor(Cursor cursor) {
        EpisodeProgressInfo info = new EpisodeProgressInfo();
        info.id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
        info.dramaId = cursor.getString(cursor.getColumnIndexOrThrow("drama_id"));
        info.playProgress = cursor.getInt(cursor.getColumnIndexOrThrow("play_progress"));
        info.episodeProgress = cursor.getLong(cursor.getColumnIndexOrThrow("episode_progress"));
        info.finished = cursor.getInt(cursor.getColumnIndexOrThrow("finished"));
        return info;
    }

    /**
     * True when at least one play_progress row exists for the drama. The finally block closes the
     * cursor on both return paths and also when the query throws.
     */
    public final boolean hasPlayProgress(String str) {
        Cursor cursor = null;
        try {
            cursor = ((DatabaseHelper) b).getReadableDatabase().query(
                    "play_progress", null, "drama_id = ?", new String[]{str}, null, null, null
            );
            if (cursor.moveToFirst()) {
                return true;
            }
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Adds a row without checking for an existing one, and drama_id is not unique, so two calls
     * leave two rows. Returns the new row id, or -1 when SQLite rejects the insert.
     */
    public final long insertPlayProgress(PlayProgressInfo playProgressInfo) {
        SQLiteDatabase writableDatabase = ((DatabaseHelper) b).getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("drama_id", playProgressInfo.dramaId);
        contentValues.put("ep_number", playProgressInfo.epNumber);
        return writableDatabase.insert("play_progress", null, contentValues);
    }

    /**
     * Returns the number of rows changed. A result of 0 means no row exists for dramaId yet.
     */
    public final int updatePlayEpisodeNumber(int epNumber, String dramaId) {
        SQLiteDatabase writableDatabase = ((DatabaseHelper) b).getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("ep_number", epNumber);
        return writableDatabase.update(
                "play_progress", contentValues, "drama_id = ?", new String[]{dramaId}
        );
    }

    /**
     * The episode is bound as a string, but SQLite compares it numerically because play_progress
     * has INTEGER affinity, so episode 3 matches a stored 3.
     */
    public final boolean hasEpisodeProgress(int episode, String dramaId) {
        Cursor cursor = null;
        try {
            cursor = ((DatabaseHelper) b).getReadableDatabase().query(
                    "episode_progress", null, "drama_id = ? AND play_progress = ?",
                    new String[]{dramaId, String.valueOf(episode)}, null, null, null
            );
            if (cursor.moveToLast()) {
                return true;
            }
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public final void insertEpisodeProgress(EpisodeProgressInfo episodeProgressInfo) {
        SQLiteDatabase writableDatabase = ((DatabaseHelper) b).getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("drama_id", episodeProgressInfo.dramaId);
        contentValues.put("play_progress", episodeProgressInfo.playProgress);
        contentValues.put("episode_progress", episodeProgressInfo.episodeProgress);
        contentValues.put("finished", episodeProgressInfo.finished);
        writableDatabase.insert("episode_progress", null, contentValues);
    }

    /**
     * Only episode_progress is written, and finished keeps its stored value. For example, (3,
     * 45000L, "d1") sets 45000 on every row with drama_id d1 and play_progress 3, and changes
     * nothing if no such row exists.
     */
    public final void updateEpisodeProgress(int progress, long time, String dramaId) {
        SQLiteDatabase writableDatabase = ((DatabaseHelper) b).getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("episode_progress", time);
        writableDatabase.update(
                "episode_progress", contentValues,
                "drama_id = ? AND play_progress = ?",
                new String[]{dramaId, String.valueOf(progress)}
        );
    }

    /**
     * With no ORDER BY, the value comes from whichever row SQLite returns last. A result of 0
     * means either that no row exists or that the stored position is 0.
     */
    public final long getEpisodeProgress(int episode, String dramaId) {
        Cursor cursor = null;
        try {
            cursor = ((DatabaseHelper) b).getReadableDatabase().query(
                    "episode_progress", null, "drama_id = ? AND play_progress = ?",
                    new String[]{dramaId, String.valueOf(episode)}, null, null, null
            );
            if (cursor.moveToLast()) {
                return cursor.getLong(cursor.getColumnIndexOrThrow("episode_progress"));
            }
            return 0L;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Runs every lookup inside one transaction so all reads see one state. An empty list yields an
     * empty map, and a repeated id just overwrites the same key.
     */
    public final HashMap getEpisodeNumbers(ArrayList dramaIds) {
        SQLiteDatabase readableDatabase = ((DatabaseHelper) b).getReadableDatabase();
        HashMap result = new HashMap();
        Cursor cursor = null;
        readableDatabase.beginTransaction();
        try {
            for (Object item : dramaIds) {
                // A non-String element throws ClassCastException, and the finally block then ends
                // the transaction without marking it successful.
                String dramaId = (String) item;
                cursor = readableDatabase.query(
                        "play_progress", null, "drama_id = ?",
                        new String[]{dramaId}, null, null, null
                );
                if (cursor.moveToFirst()) {
                    result.put(dramaId, cursor.getInt(cursor.getColumnIndexOrThrow("ep_number")));
                } else {
                    // A drama with no play_progress row maps to episode 1.
                    result.put(dramaId, 1);
                }
                // The cursor is closed on each pass because each pass opens a new one; the finally
                // block only reaches the last cursor.
                cursor.close();
            }
            readableDatabase.setTransactionSuccessful();
            return result;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            readableDatabase.endTransaction();
        }
    }

    /**
     * Collects drama_id from every play_progress row. Duplicates stay if the table holds several
     * rows for one drama, and an empty table gives an empty list.
     */
    public final ArrayList getAllDramaIds() {
        ArrayList result = new ArrayList();
        Cursor cursor = null;
        try {
            cursor = ((DatabaseHelper) b).getReadableDatabase().query(
                    "play_progress", null, null, null, null, null, null
            );
            if (cursor.moveToFirst()) {
                do {
                    String dramaId = cursor.getString(cursor.getColumnIndexOrThrow("drama_id"));
                    result.add(dramaId);
                } while (cursor.moveToNext());
            }
            return result;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Returns null when no row matches. Because drama_id is this table's primary key, at most one
     * row can match.
     */
    public final ShaderHolder getLanguagePreference(String dramaId) {
        Cursor cursor = null;
        ShaderHolder preference = null;
        try {
            cursor = ((DatabaseHelper) b).getReadableDatabase().query(
                    "pangle_play_language_pref", null, "drama_id = ?",
                    new String[]{dramaId}, null, null, null
            );
            if (cursor.moveToFirst()) {
                String dramaIdColumn = cursor.getString(cursor.getColumnIndexOrThrow("drama_id"));
                String originalLanguage = cursor.getString(cursor.getColumnIndexOrThrow("stored_original_language"));
                boolean isDubbed = cursor.getInt(cursor.getColumnIndexOrThrow("is_dubbed")) != 0;
                preference = new ShaderHolder(dramaIdColumn, originalLanguage, isDubbed);
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        cursor.close();
        return preference;
    }
}
