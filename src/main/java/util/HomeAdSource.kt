package util

import com.daldaro.browser.base.database.KVDatabase
import com.daldaro.browser.data.HomeAD

/** The home-screen ads the splash stored (KV `index_ad`), or null when there are none. */
object HomeAdSource {
    fun fetch(): HomeAD? {
        val json = KVDatabase.getInstance().getString("index_ad")
        if (json.isEmpty()) return null
        return try {
            JsonMapper.fromJson(HomeAD::class.java, json)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
