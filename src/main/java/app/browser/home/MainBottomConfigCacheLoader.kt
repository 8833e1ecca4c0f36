/*
 * Returns the bottom bar config that the remote loader cached, but only while it is under ten
 * seconds old. An empty record, an empty timestamp or a stale entry all yield null.
 */
package app.browser.home

import com.daldaro.browser.base.database.KVDatabase
import com.daldaro.browser.data.HomeBottom
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class MainBottomConfigCacheLoader {
    suspend operator fun invoke(): List<HomeBottom>? {
        val db = KVDatabase.instance ?: synchronized(KVDatabase::class.java) {
            KVDatabase.instance ?: KVDatabase.create().also { KVDatabase.instance = it }
        }
        val rec = db.get("/app/api/v1/home/bottom")
        if (rec.length <= 0) {
            return null
        }

        val savedTime = db.get("/app/api/v1/home/bottom-time")
        if (savedTime.length <= 0) {
            return null
        }

        val t = savedTime.toLong()

        // For example, if the entry is saved at 1000 and read at 9000, the 8000 ms age is under
        // 10000, so the list is parsed; read at 12000, the age is 11000 and null is returned.
        if (System.currentTimeMillis() - t < 10000L) {
            return Gson().fromJson(rec, object : TypeToken<List<HomeBottom>>() {}.type)
        }
        return null
    }
}
