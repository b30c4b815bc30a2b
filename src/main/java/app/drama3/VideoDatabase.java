/*
 * Stores drama episode play records and drama details in the SQLite file "shortvideo.db" through
 * one shared helper. schemaVersion picks the table set: 0 gives videoplay and videoinfo, and any
 * other value gives a duplicatelog table. saveVideoList writes a batch of Episodes plus their
 * drama's details in one transaction. updatePlayRecord marks which episode was last played, and
 * the clear methods delete all play rows or only stale ones. Each public method is synchronized
 * and closes the database before returning, so the next call reopens it.
 */
package app.drama3;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import crashconfig.CrashConfig;
import app.crash.CrashReporter;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.q1_2;

import j.drama.play.jowosdk.entity.response.DramaInfo;
import j.drama.play.jowosdk.entity.response.Episodes;

import java.util.ArrayList;
import java.util.HashMap;

public final class VideoDatabase extends SQLiteOpenHelper {
    /**
     * Only getInstance sets this, always with SQLite version 1 and schemaVersion 0.
     */
    public static VideoDatabase instance;
    /**
     * Selects which tables onCreate and onUpgrade manage; it is separate from the SQLite version
     * passed to super.
     */
    public final int schemaVersion;

    public VideoDatabase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, int schemaVersion) {
        super(context, name, factory, version);
        this.schemaVersion = schemaVersion;
    }

    public static synchronized VideoDatabase getInstance(Application context) {
        if (instance == null) {
            instance = new VideoDatabase(context, "shortvideo.db", null, 1, 0);
        }
        return instance;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        switch (schemaVersion) {
            case 0: {
                // videoplay rows are keyed by an id of the form "vid_dramaNum", and videoinfo rows
                // by vid.
                db.execSQL("create table if not exists videoplay (id text primary key ,dramainfo text,vid int  not null,dramanum int  not null,language text,fileid text,playersign text,expiretime long  not null,savetime long  not null,lastplay int  not null,extra1 text  )");
                db.execSQL("create table if not exists videoinfo (vid text primary key ,name text,description text,language text,dramaCount int  not null,cover text,isDubbing int  not null,extra1 text  )");
            } break;
            default: {
                try {
                    String tableName = "duplicatelog";
                    StringBuilder ddlBuilder = new StringBuilder();
                    ddlBuilder.append("CREATE TABLE ");
                    ddlBuilder.append(tableName);
                    ddlBuilder.append(" (_id INTEGER PRIMARY KEY AUTOINCREMENT, ");
                    HashMap<String, String> columns = new HashMap<String, String>();
                    columns.put("path", "TEXT");
                    columns.put("insert_time", "INTEGER");
                    columns.put("ext1", "TEXT");
                    columns.put("ext2", "TEXT");
                    // Columns appear in HashMap iteration order, not the order in which they were
                    // put.
                    Object[] columnNames = columns.keySet().toArray();
                    for (int index = 0; index < columnNames.length; index++) {
                        String column = (String) columnNames[index];
                        ddlBuilder.append(column);
                        ddlBuilder.append(" ");
                        ddlBuilder.append(columns.get(column));
                        ddlBuilder.append(",");
                    }
                    // drop the trailing comma
                    ddlBuilder.delete(ddlBuilder.length() - ",".length(), ddlBuilder.length());
                    ddlBuilder.append(")");
                    db.execSQL(ddlBuilder.toString());
                } catch (Throwable th) {
                    int mode = CrashConfig.level;
                    CrashReporter.report(th, "NPTH_CATCH");
                }
            } break;
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        switch (schemaVersion) {
            case 0: {
                // Only videoplay is dropped. videoinfo is recreated with IF NOT EXISTS, so
                // existing drama details survive an upgrade. Other schemaVersion values leave the
                // database unchanged.
                db.execSQL("DROP TABLE IF EXISTS videoplay");
                db.execSQL("create table if not exists videoplay (id text primary key ,dramainfo text,vid int  not null,dramanum int  not null,language text,fileid text,playersign text,expiretime long  not null,savetime long  not null,lastplay int  not null,extra1 text  )");
                db.execSQL("create table if not exists videoinfo (vid text primary key ,name text,description text,language text,dramaCount int  not null,cover text,isDubbing int  not null,extra1 text  )");
            } break;
        }
    }

    private final void migrate(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public synchronized void updatePlayRecord(int vid, int lastPlay, int dramaNum) {
        SQLiteDatabase database = getReadableDatabase();
        try {
            // lastPlay 0 writes 0 to every episode row of the drama, matched by vid. Any other
            // value is written only to the row for that vid and dramaNum; for example, vid 42 and
            // dramaNum 3 update id "42_3".
            if (lastPlay == 0) {
                database.beginTransaction();
                database.execSQL("UPDATE videoplay SET lastplay = ? WHERE vid = ?", new Object[]{String.valueOf(lastPlay), String.valueOf(vid)});
            } else {
                database.beginTransaction();
                database.execSQL("UPDATE videoplay SET lastplay = ? WHERE id = ?", new Object[]{String.valueOf(lastPlay), String.valueOf(vid + "_" + dramaNum)});
            }
            // The transaction commits only if the update did not throw. On an error, the message
            // is logged when q1_2.a_5 is true and endTransaction rolls back.
            database.setTransactionSuccessful();
        } catch (Exception e) {
            if (q1_2.a_5) Log.e("JOWOSdk", "update error:" + e.getMessage());
        } finally {
            database.endTransaction();
            database.close();
        }
    }

    public synchronized void saveVideoList(ArrayList episodes) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        if (writableDatabase == null) return;
        try {
            // Drama details come from the first episode only. If that episode has none, or the
            // list is empty, a blank DramaInfo is written to videoinfo.
            DramaInfo info = new DramaInfo();
            writableDatabase.beginTransaction();
            for (int index = 0; index < episodes.size(); index++) {
                Episodes episode = (Episodes) episodes.get(index);
                if (index == 0 && episode.getDramaInfo() != null) {
                    info = episode.getDramaInfo();
                }
                ContentValues contentValues = new ContentValues();
                // This is the same "vid_dramaNum" id that updatePlayRecord uses, so
                // CONFLICT_REPLACE overwrites any earlier row for the episode, lastplay included.
                contentValues.put("id", ("" + episode.getVid()) + "_" + episode.getDramaNum());
                contentValues.put("dramainfo", "");
                contentValues.put("vid", "" + episode.getVid());
                contentValues.put("dramanum", "" + episode.getDramaNum());
                // String concatenation turns a null field into the text "null" rather than SQL
                // NULL.
                contentValues.put("language", "" + episode.getLanguage());
                contentValues.put("fileid", "" + episode.getFileId());
                contentValues.put("playersign", "" + episode.getPlayerSign());
                contentValues.put("savetime", "" + episode.getSaveTime());
                contentValues.put("expiretime", "" + episode.getExpireTime());
                // An episode is marked last played when its number equals the DramaInfo's
                // dramaNum; for example, dramaNum 5 gives "1" only for episode 5.
                contentValues.put("lastplay", episode.getDramaInfo() != null && episode.getDramaNum() == episode.getDramaInfo().getDramaNum() ? "1" : "0");
                writableDatabase.insertWithOnConflict("videoplay", null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
            }
            ContentValues contentValues = new ContentValues();
            contentValues.put("vid", "" + info.getVid());
            contentValues.put("name", info.getName());
            contentValues.put("description", info.getDescription());
            contentValues.put("language", "" + info.getLanguage());
            contentValues.put("dramaCount", "" + info.getDramaCount());
            contentValues.put("cover", "" + info.getCover());
            // The horizontal cover has no column of its own and is kept in extra1.
            contentValues.put("extra1", "" + info.getCoverHor());
            contentValues.put("isDubbing", "" + info.getIsDubbing());
            writableDatabase.insertWithOnConflict("videoinfo", null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
            writableDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            if (q1_2.a_5) Log.e("JOWOSdk", "saveVideoList error " + e.getMessage());
        } finally {
            writableDatabase.endTransaction();
            writableDatabase.close();
        }
    }

    public synchronized void clearPlays() {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        if (writableDatabase == null) return;
        try {
            // Removes every play row at once, without a transaction, and leaves videoinfo
            // untouched.
            writableDatabase.execSQL("delete from  videoplay");
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            writableDatabase.close();
        }
    }

    public synchronized void clearExpiredPlays() {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        if (writableDatabase == null) return;
        try {
            writableDatabase.beginTransaction();
            // The cutoff is 24 hours (86,400,000 ms) before now; for example, a now of 200,000,000
            // deletes rows saved before 113,600,000.
            writableDatabase.execSQL("DELETE FROM videoplay WHERE savetime < ?", new Object[]{System.currentTimeMillis() - 86400000L});
            writableDatabase.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            writableDatabase.endTransaction();
            writableDatabase.close();
        }
    }
}
