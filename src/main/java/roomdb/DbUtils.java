package roomdb;

import android.database.sqlite.SQLiteDatabase;

/**
 * Runs a block against a database, in a transaction when asked.
 */
public final class DbUtils {
    public interface Block {
        Object run(SQLiteDatabase db);
    }

    public static Object performBlocking(SQLiteDatabase db, boolean readOnly, boolean inTransaction, Object block) {
        if (!(block instanceof Block)) {
            return null;
        }
        if (!inTransaction) {
            return ((Block) block).run(db);
        }
        db.beginTransaction();
        try {
            Object result = ((Block) block).run(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }
}
