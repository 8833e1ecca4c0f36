/*
 * Holds the chosen icon string for the screen in a StateFlow and persists it in the key-value
 * store under "saved_cn". Creating the view model loads any saved value into cn, and saveCN writes
 * a new one. Both paths lazily create the shared KVDatabase with double-checked locking.
 */
package app.desktopicon

import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import com.daldaro.browser.base.database.KVDatabase
import com.daldaro.browser.ui.settings.icon.DesktopIconUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DesktopIconViewModel : BaseViewModel() {
    private val _uiState = MutableStateFlow(DesktopIconUiState())
    val state: StateFlow<DesktopIconUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // The second null check inside the lock keeps two coroutines that both saw null from
            // each creating and assigning a database.
            val db = KVDatabase.instance ?: synchronized(KVDatabase::class.java) {
                KVDatabase.instance ?: KVDatabase.create().also { KVDatabase.instance = it }
            }
            val saved = db.getString("saved_cn")
            // A stored value replaces cn only when it is non-empty; otherwise the default from
            // DesktopIconUiState() stays.
            if (saved.isNotEmpty()) {
                _uiState.update { it.copy(cn = saved) }
            }
        }
    }

    fun saveCN(cn: String) {
        viewModelScope.launch {
            val db = KVDatabase.instance ?: synchronized(KVDatabase::class.java) {
                KVDatabase.instance ?: KVDatabase.create().also { KVDatabase.instance = it }
            }
            // This is the key the init block reads, so the saved choice is restored the next time
            // this view model is created.
            db.put("saved_cn", cn)
        }
    }
}
