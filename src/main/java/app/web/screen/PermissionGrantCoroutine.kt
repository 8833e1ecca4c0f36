package app.web.screen

import android.webkit.PermissionRequest
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState

/**
 * 权限授予协程
 * @param permissionState 权限请求状态
 * @param permissionResourceMapping 权限资源映射
 * @param permissionLauncher 权限启动器 *
 */
suspend fun permissionGrantCoroutine(
    permissionState: MutableState<PermissionRequest?>,
    permissionResourceMapping: Map<String, String>,
    permissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
) {
    // 构建Web请求的权限列表
    val androidPermissions = permissionState.value?.resources?.mapNotNull { webPermission ->
        permissionResourceMapping[webPermission]
    }?.toTypedArray() ?: emptyArray()
    // 一次性请求所有相关权限
    permissionLauncher.launch(androidPermissions)
}
