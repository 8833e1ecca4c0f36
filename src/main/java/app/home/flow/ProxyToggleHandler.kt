/*
 * Decides what a switch change does: turning on sets the UI flag unless the passed-in action state
 * reports an opening in progress, and turning off marks stopping and then calls stopProxy.
 */
package app.home.flow

import androidx.compose.runtime.MutableState
import app.ui.ToastHelper as AppLogger
import com.daldaro.browser.vm.ProxyViewModel
import kotlinx.coroutines.flow.update

/**
 * 翻墙开关切换时的逻辑处理器
 * 封装"启动 / 关闭代理"的业务规则
 */
class ProxyToggleHandler(
    private val proxyViewModel: ProxyViewModel,              // 代理 VM
    private val proxyStateFlow: MutableState<ProxyViewModel.ProxyActionState>,  // 代理状态来源
    private val proxyUiFlow: MutableState<Boolean>           // 开关 UI 状态（可写入）
) {
    fun onProxyToggled(targetState: Boolean) {
        if (targetState) {
            // While an opening is in progress the request is refused with a message and
            // proxyUiFlow is left unchanged.
            if (proxyStateFlow.value.isOpening) {
                AppLogger.show("代理正在启动中...")
                return
            }
            proxyUiFlow.value = true
        } else {
            // A repeated off toggle while isStopping is already true does nothing, so stopProxy is
            // not called twice.
            if (!proxyViewModel.proxyActionState.value.isStopping) {
                // 原子地标记为正在停止，其余字段保持不变
                proxyViewModel.proxyActionState.update {
                    it.copy(isStopping = true)
                }
                AppLogger.show("正在关闭VPN...")
                proxyViewModel.stopProxy()
            }
        }
    }
}
