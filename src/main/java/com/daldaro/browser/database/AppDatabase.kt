package com.daldaro.browser.database

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.database.ApiServer
import com.daldaro.browser.BrowserApplication

/** The app's SQLite database: the API servers. */
class AppDatabase private constructor() :
    SQLiteOpenHelper(BrowserApplication.instance, "app_database.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE api_server (id INTEGER PRIMARY KEY AUTOINCREMENT, host TEXT NOT NULL UNIQUE, " +
                "scheme TEXT NOT NULL, is_default INTEGER NOT NULL)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    fun closeDatabase() {
        close()
    }

    fun apiServerDao(): ServerDao = ServerDao(this)

    fun serverDao(): ServerDao = ServerDao(this)

    class ServerDao(private val helper: SQLiteOpenHelper) {
        fun getAll(): List<ApiServer> =
            helper.readableDatabase.rawQuery("SELECT id, host, scheme, is_default FROM api_server ORDER BY id", null).use {
                buildList {
                    while (it.moveToNext()) add(ApiServer(it.getLong(0), it.getString(1), it.getString(2), it.getInt(3) != 0))
                }
            }

        /** Inserts the server, or updates the row with the same host. */
        fun upsert(server: ApiServer) {
            val values = ContentValues().apply {
                put("host", server.host)
                put("scheme", server.scheme)
                put("is_default", if (server.isDefault) 1 else 0)
            }
            val db = helper.writableDatabase
            if (db.update("api_server", values, "host = ?", arrayOf(server.host)) == 0) {
                db.insert("api_server", null, values)
            }
        }

        fun insertAll(servers: List<ApiServer>): List<ApiServer> {
            servers.forEach { upsert(it) }
            return servers
        }
    }

    object Factory {
        fun create(): AppDatabase = build()
    }

    companion object {
        @get:JvmName("peekInstance")
        @set:JvmName("putInstance")
        @Volatile
        var instance: AppDatabase? = null

        @JvmStatic
        fun build(): AppDatabase = AppDatabase()

        @JvmStatic
        fun instance(): AppDatabase = instance ?: synchronized(AppDatabase::class.java) {
            instance ?: build().also { instance = it }
        }

        @JvmStatic
        fun getInstance(): AppDatabase = instance()
    }
}
