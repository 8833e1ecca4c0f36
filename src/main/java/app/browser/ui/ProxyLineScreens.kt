/*
 * Builds a proxy line picker as a Compose AlertDialog and the row that draws one line.
 * ProxyScaffold collects the view model's uiState, keeps a saveable ProfileItem holder and a lazy
 * list state, and launches ProxyLoadEffect with the view model. It then hands this shared state to
 * the dialog's confirm button and content pieces. LineDetailRow draws a clickable tile with the
 * line name, a masked status string, an optional latency label and a selection bar.
 */
package app.browser.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import com.daldaro.browser.dto.ProfileItem
import com.daldaro.browser.vm.ProxyViewModel

object ProxyLineScreens {
    @JvmStatic
    @Composable
    fun ProxyScaffold(
        modifier: Modifier,
        vm: ProxyViewModel,
        onResult: (Any?) -> Unit,
    ) {
        val uiState = vm.uiState.collectAsState()
        // The holder starts as null, and rememberSaveable keeps it across configuration changes.
        // The same MutableState is passed to both the confirm button and the content, so they work
        // on one value.
        val savedState = rememberSaveable { mutableStateOf<ProfileItem?>(null) }
        val scrollState = rememberLazyListState()
        // The Unit key means the effect starts when the dialog enters composition and is not
        // restarted on recomposition.
        LaunchedEffect(Unit, ProxyLoadEffect(vm, null))
        // Dismissing from outside or by back press calls onResult(null). usePlatformDefaultWidth =
        // false lets the 16dp horizontal padding set the width in place of the platform default.
        AlertDialog(
            onDismissRequest = { onResult(null) },
            confirmButton = { ProxyDialogConfirmButton(vm, onResult, savedState)() },
            modifier = modifier.padding(horizontal = 16.dp),
            dismissButton = { ProxyDialogCancelButton(onResult)() },
            title = ProxyDialogParts.title,
            text = { ProxyDialogContent(scrollState, uiState, savedState)() },
            properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true, usePlatformDefaultWidth = false),
        )
    }

    @JvmStatic
    @Composable
    fun LineDetailRow(
        lineName: String,
        statusText: String,
        latency: Long,
        modifier: Modifier,
        onClick: () -> Unit,
        isSelected: Boolean,
    ) {
        // clickable is applied after padding, so the 6dp margin inside the 66dp height is not part
        // of the click target.
        Box(Modifier.height(66.dp).padding(6.dp).clickable(onClick = onClick), contentAlignment = Alignment.TopStart) {
            Row(modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.alignByBaseline()) {
                    Text(lineName, style = MaterialTheme.typography.titleMedium)
                    Spacer(Modifier.height(4.dp))
                    // Keep the first and last two characters and mask the rest
                    val masked: String
                    // For "abcdefgh" (8 chars) this gives "ab" + 4 stars + "gh" = "ab****gh".
                    // Strings of 4 chars or fewer, including empty ones, are shown unchanged.
                    if (statusText.length == 0 || statusText.length <= 4) {
                        masked = statusText
                    } else {
                        val head = statusText.substring(0, 2)
                        val tail = statusText.substring(statusText.length - 2)
                        masked = head + "*".repeat(statusText.length - 4) + tail
                    }
                    Text(masked, style = MaterialTheme.typography.labelSmall.copy(color = MaterialTheme.colorScheme.tertiary))
                }
                // The weighted spacer takes up the free width, which pushes the latency label to
                // the row's end.
                Spacer(Modifier.weight(1f, true))
                // A latency of 0 hides the label. A positive value shows as, for example, "120ms"
                // in green, and a negative value shows a fixed gray text.
                if (latency != 0L) {
                    val latencyText = if (latency > 0L) latency.toString() + "ms" else "未知"
                    val latencyColor = if (latency > 0L) Color(0xFF24A750) else Color.Gray
                    Text(latencyText, Modifier.alignByBaseline(), style = MaterialTheme.typography.labelSmall.copy(color = latencyColor))
                }
            }
            // The 2dp bar fills the Box height at its top-start corner, over the row content.
            if (isSelected) {
                Box(Modifier.width(2.dp).fillMaxHeight().background(MaterialTheme.colorScheme.primary, RectangleShape))
            }
        }
    }
}
