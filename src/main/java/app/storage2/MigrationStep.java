/*
 * Holds a version number that selects the single table createTable builds, and offers
 * execSqlIgnoreDuplicate for statements that may re-add an existing column. Every CREATE statement
 * uses IF NOT EXISTS, so running a step again on a database that already has its table changes
 * nothing.
 */
package app.storage2;

import app.data.DatabaseHelper;

public final class MigrationStep {
    /**
     * This is not a schema version: values 0 to 10 each pick a table in createTable, and any other
     * value picks the default case.
     */
    public final int version;

    public MigrationStep(int version) {
        this.version = version;
    }

    private final void upgradeToVersion2(android.database.sqlite.SQLiteDatabase db, int oldVersion) {
    }
    private final void upgradeToVersion3(android.database.sqlite.SQLiteDatabase db, int oldVersion) {
    }
    private final void upgradeToVersion4(android.database.sqlite.SQLiteDatabase db, int oldVersion) {
    }
    private final void upgradeToVersion5(android.database.sqlite.SQLiteDatabase db, int oldVersion) {
    }
    private final void upgradeToVersion6(android.database.sqlite.SQLiteDatabase db, int oldVersion) {
    }
    private final void upgradeToVersion7(android.database.sqlite.SQLiteDatabase db, int oldVersion) {
    }

    /**
     * Executes the given SQL statement, ignoring "duplicate column name" errors.
     *
     * @param db SQLiteDatabase instance
     * @param sql SQL statement
     */
    public static void execSqlIgnoreDuplicate(android.database.sqlite.SQLiteDatabase db, String sql) {
        try {
            db.execSQL(sql);
        } catch (android.database.sqlite.SQLiteException e) {
            // SQLite reports adding a column that is already there with a message containing this
            // text. A null message or any other error is rethrown unchanged.
            if (e.getMessage() != null && e.getMessage().contains("duplicate column name")) {
                // The column already exists; ignore this exception
                DatabaseHelper.LOGGER.debug("Ignore this exception since the column already exists");
                DatabaseHelper.LOGGER.error(null, e);
            } else {
                throw e;
            }
        }
    }

    /**
     * Creates the table selected by this step's version
     */
    public final void createTable(android.database.sqlite.SQLiteDatabase db) {
        // Versions 3 and 8, 4 and 9, 5 and 10, and 6 and the default each name the same table with
        // different columns (drama_id versus shorts_id, ep_number versus idx). Because of IF NOT
        // EXISTS, whichever runs first on a database fixes the columns, and the other does
        // nothing.
        switch(this.version) {
            case 0: {
                // Making drama_id the primary key allows one language preference per drama, which
                // getLanguagePreference relies on.
                db.execSQL("CREATE TABLE IF NOT EXISTS pangle_play_language_pref (" +
                        "drama_id TEXT PRIMARY KEY, " +
                        "stored_original_language TEXT NOT NULL, " +
                        "is_dubbed INTEGER NOT NULL DEFAULT 0 " +
                        ")");
            } break;
            case 1: {
                db.execSQL("CREATE TABLE IF NOT EXISTS drama_cache_group (" +
                        "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "group_id TEXT NOT NULL, " +
                        "cache_time INTEGER NOT NULL" +
                        ")");
            } break;
            // cache_time defaults to 0 and json and extra_json may be null; every other column
            // needs a value on insert.
            case 2: {
                db.execSQL("CREATE TABLE IF NOT EXISTS drama_cache (" +
                        "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "drama_id TEXT NOT NULL, " +
                        "group_id TEXT NOT NULL, " +
                        "ep_count INTEGER NOT NULL, " +
                        "dubbed INTEGER NOT NULL, " +
                        "name TEXT NOT NULL, " +
                        "json TEXT, " +
                        "cache_time INTEGER NOT NULL DEFAULT 0, " +
                        "extra_json TEXT " +
                        ")");
            } break;
            case 3: {
                db.execSQL("CREATE TABLE IF NOT EXISTS drama_favorites (" +
                        "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "drama_id TEXT NOT NULL " +
                        ")");
            } break;
            case 4: {
                // add_time, has_pushed and deleted default to 0, so an insert only has to supply
                // drama_id.
                db.execSQL("CREATE TABLE IF NOT EXISTS drama_history (" +
                        "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "drama_id TEXT NOT NULL, " +
                        "add_time INTEGER NOT NULL DEFAULT 0," +
                        "has_pushed INTEGER NOT NULL DEFAULT 0," +
                        "deleted INTEGER NOT NULL DEFAULT 0 " +
                        ")");
            } break;
            case 5: {
                // These are the columns DramaProgressDao reads in episodeProgressFromCursor and
                // filters by drama and episode.
                db.execSQL("CREATE TABLE IF NOT EXISTS episode_progress (" +
                        "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "drama_id TEXT NOT NULL, " +
                        "play_progress INTEGER NOT NULL DEFAULT 0, " +
                        "episode_progress INTEGER NOT NULL DEFAULT 0," +
                        "finished INTEGER NOT NULL DEFAULT 0 " +
                        ")");
            } break;
            case 6: {
                // drama_id has no unique constraint, so inserting twice for one drama leaves two
                // rows.
                db.execSQL("CREATE TABLE IF NOT EXISTS play_progress (" +
                        "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "drama_id TEXT NOT NULL, " +
                        "ep_number INTEGER NOT NULL DEFAULT 0 " +
                        ")");
            } break;
            case 7: {
                db.execSQL("CREATE TABLE IF NOT EXISTS tag_data (" +
                        "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "tag_id TEXT NOT NULL, " +
                        "tag_name TEXT NOT NULL, " +
                        "scope TEXT NOT NULL, " +
                        "gender TEXT NOT NULL" +
                        ")");
            } break;
            case 8: {
                db.execSQL("CREATE TABLE IF NOT EXISTS drama_favorites (" +
                        "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "shorts_id INTEGER NOT NULL DEFAULT 0 " +
                        ")");
            } break;
            case 9: {
                db.execSQL("CREATE TABLE IF NOT EXISTS drama_history (" +
                        "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "shorts_id INTEGER NOT NULL DEFAULT 0, " +
                        "add_time INTEGER NOT NULL DEFAULT 0," +
                        "has_pushed INTEGER NOT NULL DEFAULT 0, " +
                        "deleted INTEGER NOT NULL DEFAULT 0 " +
                        ")");
            } break;
            case 10: {
                db.execSQL("CREATE TABLE IF NOT EXISTS episode_progress (" +
                        "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "shorts_id INTEGER NOT NULL DEFAULT 0, " +
                        "play_progress INTEGER NOT NULL DEFAULT 0, " +
                        "episode_progress INTEGER NOT NULL DEFAULT 0, " +
                        "finished INTEGER NOT NULL DEFAULT 0 " +
                        ")");
            } break;
            // This case is reached for any version above 10 or below 0.
            default: {
                db.execSQL("CREATE TABLE IF NOT EXISTS play_progress (" +
                        "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "shorts_id INTEGER NOT NULL DEFAULT 0, " +
                        "idx INTEGER NOT NULL DEFAULT 0 " +
                        ")");
            }
        }
    }
}
