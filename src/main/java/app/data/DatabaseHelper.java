package app.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.core.LogFormatter;

import app.storage2.MigrationStep;

import java.util.Iterator;
import java.util.LinkedList;

import app.lifecycle.AppLogger2;
import app.ui.ViewInflater;

public abstract class DatabaseHelper extends SQLiteOpenHelper {
  public static final AppLogger2 LOGGER = new AppLogger2(AppLogger2.decodeXor(""));
  public final LinkedList migrations = new LinkedList<>();
  public final LinkedList finalizers = new LinkedList<>();

  public DatabaseHelper(Context context, String name, int version) {
    super(context, name, null, version);
    // initialize runs before the subclass's own field initializers, so it must not rely on
    // subclass fields that are assigned at declaration or in the subclass constructor.
    initialize();
  }

  public abstract void initialize();

  /**
   * Steps run in insertion order in both onCreate and onUpgrade, because the LinkedList iterator
   * follows that order.
   */
  public final void addMigration(MigrationStep step) {
    this.migrations.add(step);
  }

  @Override
  public final void onCreate(SQLiteDatabase sqLiteDatabase) {
    LOGGER.debug("DataHelper.OpenHelper onCreate database");

    Iterator iterator = this.migrations.iterator();
    while (iterator.hasNext()) {
      MigrationStep step = (MigrationStep) iterator.next();
      step.createTable(sqLiteDatabase);
    }

    Iterator finalizerIterator = this.finalizers.iterator();
    // If any finalizer is registered, this throws the error built from the iterator, and it does
    // so only after every table has already been created.
    if (finalizerIterator.hasNext()) {
      throw LogFormatter.buildError(finalizerIterator);
    }
    iterator = this.migrations.iterator();
    while (iterator.hasNext()) {
      MigrationStep step = (MigrationStep) iterator.next();
      step.getClass();
    }
  }

  @Override
  public final void onOpen(SQLiteDatabase sQLiteDatabase) {
    super.onOpen(sQLiteDatabase);
    if (!sQLiteDatabase.isReadOnly()) {
      sQLiteDatabase.execSQL("PRAGMA foreign_keys=ON;");
      Cursor cursor = sQLiteDatabase.rawQuery("PRAGMA foreign_keys", null);
      if (cursor.moveToFirst()) {
        ViewInflater.log(
            "SQLite foreign key support (1 is on, 0 is off): ", cursor.getInt(0), LOGGER);
      } else {
        LOGGER.debug("SQLite foreign key support NOT AVAILABLE");
      }
      if (!cursor.isClosed()) {
        cursor.close();
      }
    }
  }

  @Override
  public void onUpgrade(SQLiteDatabase sQLiteDatabase, int oldVersion, int newVersion) {
    LOGGER.debug(
        "SQLiteOpenHelper onUpgrade, " + oldVersion + " -> " + newVersion);

    // Each step's version picks its branch. newVersion is only logged, so every decision rests on
    // oldVersion alone. Versions 0, 1 and 3 to 6 do nothing.
    Iterator iterator = this.migrations.iterator();
    while (iterator.hasNext()) {
      MigrationStep migrationStep = (MigrationStep) iterator.next();
      switch (migrationStep.version) {
        case 0:
        case 1:
        case 3:
        case 4:
        case 5:
        case 6:
          break;
        case 2:
          // Runs for old versions 0 to 3. Unlike the other branches, it calls execSQL directly, so
          // any SQLite error here propagates.
          if (oldVersion < 4) {
            sQLiteDatabase.execSQL("ALTER TABLE drama_cache ADD COLUMN extra_json TEXT");
            sQLiteDatabase.execSQL(
                "ALTER TABLE drama_cache ADD COLUMN cache_time INTEGER NOT NULL DEFAULT 0");
            break;
          }
          break;
        case 7:
          if (oldVersion < 2) {
            MigrationStep.execSqlIgnoreDuplicate(
                sQLiteDatabase, "ALTER TABLE `tag_data` ADD `scope` TEXT;");
            break;
          }
          break;
        case 8:
          if (oldVersion < 1) {
            migrationStep.createTable(sQLiteDatabase);
            break;
          }
          break;
        case 9:
          // Example: from oldVersion 0, all three blocks run (create the table, add has_pushed,
          // add deleted). From oldVersion 3, only deleted is added.
          if (oldVersion < 1) {
            migrationStep.createTable(sQLiteDatabase);
          }
          if (oldVersion < 3) {
            MigrationStep.execSqlIgnoreDuplicate(
                sQLiteDatabase,
                "ALTER TABLE `drama_history` ADD `has_pushed` INTEGER NOT NULL DEFAULT 0;");
          }
          if (oldVersion < 4) {
            MigrationStep.execSqlIgnoreDuplicate(
                sQLiteDatabase,
                "ALTER TABLE `drama_history` ADD `deleted` INTEGER NOT NULL DEFAULT 0;");
          }
          break;
        case 10:
          if (oldVersion < 1) {
            migrationStep.createTable(sQLiteDatabase);
          }
          // The rename must come before the finished column, which targets the new table name.
          // From oldVersion 1 both run; from 2 or 3 only the column is added.
          if (oldVersion < 2) {
            MigrationStep.execSqlIgnoreDuplicate(
                sQLiteDatabase,
                "ALTER TABLE `drama_progress` RENAME TO `episode_progress`;");
          }
          if (oldVersion < 4) {
            MigrationStep.execSqlIgnoreDuplicate(
                sQLiteDatabase,
                "ALTER TABLE `episode_progress` ADD `finished` INTEGER NOT NULL DEFAULT 0;");
          }
          break;
        default:
          // Any unlisted version creates its table only when upgrading from below version 2.
          if (oldVersion < 2) {
            migrationStep.createTable(sQLiteDatabase);
          }
          break;
      }
    }
    Iterator finalizerIterator = this.finalizers.iterator();
    // This is the same finalizer check as in onCreate, made after all upgrade SQL has run.
    if (finalizerIterator.hasNext()) {
      throw LogFormatter.buildError(finalizerIterator);
    }
    Iterator iterator2 = this.migrations.iterator();
    while (iterator2.hasNext()) {
      MigrationStep mig = (MigrationStep) iterator2.next();
      mig.getClass();
    }
  }
}
