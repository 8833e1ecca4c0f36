package placeholder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.browser.ui.RetryButtonContent

/** The panel shown in place of content: "暂无数据" when there is none, or, given [onRetry], a failed load and 重试. */
@Composable
fun ProxyRoutePanel(modifier: Modifier = Modifier, onRetry: (() -> Unit)? = null) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(if (onRetry == null) "暂无数据" else "加载失败", style = MaterialTheme.typography.titleMedium)
        if (onRetry != null) {
            OutlinedButton(onClick = onRetry) { RetryButtonContent(this) }
        }
    }
}
