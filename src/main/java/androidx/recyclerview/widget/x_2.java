package androidx.recyclerview.widget;

import android.content.Context;

import app.data.DatabaseHelper;

/**
 * Base of the DAOs: the context they were made with (a) and the database helper they use (b).
 */
public abstract class x_2 {
    public final Context a;
    public final DatabaseHelper b;

    public x_2(Context context, DatabaseHelper helper) {
        this.a = context;
        this.b = helper;
    }

    public DatabaseHelper getDbHelper() {
        return b;
    }
}
