package com.daldaro.browser.database

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.data.BookmarkItem
import app.data.HistoryEntry
import app.database.ApiServer
import com.daldaro.browser.BrowserApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/** The app's SQLite database: the API servers. */
class AppDatabase private constructor() :
    SQLiteOpenHelper(BrowserApplication.instance, "app_database.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE api_server (id INTEGER PRIMARY KEY AUTOINCREMENT, host TEXT NOT NULL UNIQUE, " +
                "scheme TEXT NOT NULL, is_default INTEGER NOT NULL)"
        )
        db.execSQL(
            "CREATE TABLE web_record (id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT NOT NULL, title TEXT, " +
                "type TEXT NOT NULL, time INTEGER NOT NULL, UNIQUE(url, type))"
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
    }

    /** Bumped on every write to web_record, so observers query again. */
    private val webRecordVersion = MutableStateFlow(0)

    private fun queryWebRecords(type: String): List<Pair<String, String?>> =
        readableDatabase.rawQuery("SELECT url, title FROM web_record WHERE type = ? ORDER BY time DESC, id DESC", arrayOf(type)).use {
            buildList { while (it.moveToNext()) add(it.getString(0) to it.getString(1)) }
        }

    /** Inserts the page, or moves the row with the same url and type to the top. */
    private fun saveWebRecord(url: String, title: String?, type: String) {
        val values = ContentValues().apply {
            put("url", url)
            put("title", title)
            put("type", type)
            put("time", System.currentTimeMillis())
        }
        val db = writableDatabase
        if (db.update("web_record", values, "url = ? AND type = ?", arrayOf(url, type)) == 0) {
            db.insert("web_record", null, values)
        }
        webRecordVersion.value++
    }

    fun historyDao(): HistoryDao = HistoryDao(this)

    fun bookmarkDao(): BookmarkDao = BookmarkDao(this)

    class HistoryDao(private val db: AppDatabase) {
        fun getHistoryByType(type: String): Flow<List<HistoryEntry>> =
            db.webRecordVersion.map { db.queryWebRecords(type).map { (url, title) -> HistoryEntry(url, title, type) } }
                .flowOn(Dispatchers.IO)

        fun insert(entry: HistoryEntry) = db.saveWebRecord(entry.url, entry.title, entry.type)
    }

    class BookmarkDao(private val db: AppDatabase) {
        fun observeByType(type: String): Flow<List<BookmarkItem>> =
            db.webRecordVersion.map { db.queryWebRecords(type).map { (url, title) -> BookmarkItem(url, title, type) } }
                .flowOn(Dispatchers.IO)
    }
}
