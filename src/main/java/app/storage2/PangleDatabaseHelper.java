/*
 * Provides the pangle.db helper, kept in a volatile static that DramaProgressDao fills lazily;
 * initialize supplies a version-0 MigrationStep for the language-preference table.
 */
package app.storage2;

import android.content.Context;

import app.data.DatabaseHelper;

public final class PangleDatabaseHelper extends DatabaseHelper {

    public static volatile PangleDatabaseHelper instance;

    public PangleDatabaseHelper(Context context, String name, int version) {
        super(context, name, version);
    }

    @Override
    public final void initialize() {
        addMigration(new MigrationStep(0));
    }
}
