package database

import sqlite.DbConnection

/** Small queries on a database connection. */
object DbUtils {
    /** Rows changed by the last INSERT, UPDATE or DELETE on this connection. */
    @JvmStatic
    fun changedRows(connection: DbConnection): Int {
        val statement = connection.prepare("SELECT changes()")
        try {
            statement.step()
            return statement.getLong(0).toInt()
        } finally {
            statement.close()
        }
    }
}
