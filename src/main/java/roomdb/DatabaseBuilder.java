package roomdb;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Settings of a database to open: file name (null for in-memory), helper factory, executor,
 * callbacks and migrations.
 */
public final class DatabaseBuilder<T> {
    public final Context context;
    public final Class<T> klass;
    public final String name;
    public boolean allowMainThreadQueries;
    public Object openHelperFactory;
    public Executor queryExecutor;
    public final List<Object> callbacks = new ArrayList<>();
    public final List<Object> migrations = new ArrayList<>();
    public boolean migrationRequired = true;
    public boolean destructiveFallback;
    public boolean destructiveOnDowngrade;

    public DatabaseBuilder(Context context, Class<T> klass, String name) {
        this.context = context;
        this.klass = klass;
        this.name = name;
    }

    public DatabaseBuilder<T> addMigrations(Object migration) {
        migrations.add(migration);
        return this;
    }

    public T build() {
        try {
            return klass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create " + klass.getName(), e);
        }
    }
}
