package eventstore;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import clocks.WallClock;
import uptime.UptimeClock;

/**
 * Stores events waiting to be sent, within the configured limits.
 */
public final class EventStore {
    public final WallClock wallClock;
    public final UptimeClock uptimeClock;
    public final StoreConfig config;
    public final StoreSchema schema;
    public final Object packageNameProvider;

    public EventStore(WallClock wallClock, UptimeClock uptimeClock, StoreConfig config, StoreSchema schema, Object packageNameProvider) {
        this.wallClock = wallClock;
        this.uptimeClock = uptimeClock;
        this.config = config;
        this.schema = schema;
        this.packageNameProvider = packageNameProvider;
    }

    public final long persist(long contextId, String transportName, byte[] payload) {
        SQLiteDatabase db = this.schema.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("context_id", contextId);
        values.put("transport_name", transportName);
        values.put("timestamp_ms", this.wallClock.getTime());
        values.put("uptime_ms", this.uptimeClock.getTime());
        values.put("payload", payload);
        values.put("num_attempts", 0);
        return db.insert("events", null, values);
    }

    public final int cleanUp() {
        long cutoff = this.wallClock.getTime() - this.config.eventCleanUpAge;
        return this.schema.getWritableDatabase().delete("events", "timestamp_ms < ?", new String[]{String.valueOf(cutoff)});
    }

    public final long count() {
        Cursor cursor = this.schema.getWritableDatabase().rawQuery("SELECT COUNT(*) FROM events", null);
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0L;
        } finally {
            cursor.close();
        }
    }
}
