package com.daldaro.browser.vm

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Minimal stand-in with only what the lock settings page reads (the traffic figures);
 * the proxy issue brings the full view model.
 */
class ProxyViewModel : ViewModel() {
    val uiState = MutableStateFlow(ProxyUiState())
}

/** The proxy's traffic: bytes used today and the day's quota (0 when unknown). */
data class ProxyUiState(val cost: Long = 0L, val total: Long = 0L)
