package app.database;

import android.content.Context;

import app.data.DatabaseHelper;
import app.storage2.MigrationStep;

/**
 * The drama database: cache groups, cached dramas, favorites, history, progress and tags
 * (migration steps 1 to 7).
 */
public final class DramaDatabaseHelper extends DatabaseHelper {
    public DramaDatabaseHelper(Context context, String name, int version) {
        super(context, name, version);
    }

    @Override
    public final void initialize() {
        for (int step = 1; step <= 7; step++) {
            addMigration(new MigrationStep(step));
        }
    }
}
