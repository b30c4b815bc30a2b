package model

import sqlite.DbConnection

/**
 * Inserts one entity: the query names its table and columns, and values gives the column values
 * in the same order (Long/Int/Boolean as integers, String as text, ByteArray as blob, null as NULL).
 */
abstract class EntityInsertAdapter<T>(private val query: String) {
    protected abstract fun values(entity: T): Array<Any?>

    fun insert(connection: DbConnection, entity: T) {
        val statement = connection.prepare(query)
        try {
            val values = values(entity)
            for (i in values.indices) {
                when (val v = values[i]) {
                    null -> statement.bindNull(i + 1)
                    is ByteArray -> statement.bindBlob(i + 1, v)
                    is String -> statement.bindText(i + 1, v)
                    is Boolean -> statement.bindLong(i + 1, if (v) 1L else 0L)
                    is Number -> statement.bindLong(i + 1, v.toLong())
                    else -> statement.bindText(i + 1, v.toString())
                }
            }
            statement.step()
        } finally {
            statement.close()
        }
    }
}
