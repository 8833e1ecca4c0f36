package app.desktopicon

import com.daldaro.browser.base.database.KVDatabase

/** Keeps the desktop-icon choice (KV key saved_cn, read back by DesktopIconViewModel). */
object DesktopIconLocalDataSource {
    fun saveCNBlocking(cn: String) {
        KVDatabase.instance().put("saved_cn", cn)
    }
}
