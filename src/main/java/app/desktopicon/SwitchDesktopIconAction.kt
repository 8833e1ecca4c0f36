/*
 * Switches the launcher icon by enabling the chosen item's component and disabling the component
 * of every other listed item, without killing the app. It also saves the chosen class in a
 * view-model coroutine.
 */
package app.desktopicon

import android.content.Context
import android.content.pm.PackageManager
import androidx.lifecycle.viewModelScope
import com.daldaro.browser.ui.settings.icon.DesktopIconItem
import kotlinx.coroutines.launch

/**
 * 启用所选图标组件，其余图标组件以COMPONENT_ENABLED_STATE_DISABLED+DONT_KILL_APP禁用
 */
class SwitchDesktopIconAction(
    val scope: DesktopIconViewModel,
    val item: DesktopIconItem,
    val packageManager: PackageManager,
    val context: Context,
    val items: ArrayList<DesktopIconItem>
) : Function0<kotlin.Unit> {
    override fun invoke() {
        val cls = item.cls
        // launch returns at once, so the component changes below run without waiting for the save
        // to finish.
        scope.viewModelScope.launch {
            DesktopIconLocalDataSource.saveCNBlocking(cls)
        }
        val cn = item.toCN(context)
        packageManager.setComponentEnabledSetting(cn, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
        // Filters by cls, so a list entry that shares the chosen class is skipped rather than
        // disabled.
        val disablingCNs = items.filter { it.cls != item.cls }
        for (it in disablingCNs) {
            val cn = it.toCN(context)
            packageManager.setComponentEnabledSetting(cn, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
        }
    }
}
