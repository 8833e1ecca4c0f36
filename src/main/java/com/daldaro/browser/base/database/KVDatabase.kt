package com.daldaro.browser.base.database

import com.tencent.mmkv.MMKV

/** The app's key-value store (MMKV): cached server answers, login and ads. */
class KVDatabase private constructor(private val kv: MMKV) {
    fun put(key: String, value: String) {
        kv.encode(key, value)
    }

    fun get(key: String): String = getString(key)

    /** The stored value, or "" when there is none. */
    fun getString(key: String): String = kv.decodeString(key) ?: ""

    fun closeDatabase() {
        kv.sync()
    }

    companion object {
        @get:JvmName("peekInstance")
        @set:JvmName("putInstance")
        @Volatile
        var instance: KVDatabase? = null

        @JvmStatic
        fun create(): KVDatabase = KVDatabase(MMKV.mmkvWithID("kv_database"))

        @JvmStatic
        fun instance(): KVDatabase = instance ?: synchronized(KVDatabase::class.java) {
            instance ?: create().also { instance = it }
        }

        @JvmStatic
        fun getInstance(): KVDatabase = instance()
    }
}
