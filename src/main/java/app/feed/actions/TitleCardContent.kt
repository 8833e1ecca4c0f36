/*
 * Builds a reusable card header: the function returns a ColumnScope content lambda that, once
 * invoked inside a card's column, draws a padded single-line title in the medium title style, and
 * shows a fixed default string when the title is null.
 */
package app.feed.actions

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// 预定义的卡片内容 - 标题卡
fun TitleCardContent(title: String?): @Composable ColumnScope.() -> Unit = {
    Column(modifier = Modifier.padding(8.dp, 10.dp)) {
        Row(modifier = Modifier.fillMaxWidth(1.0f)) {
            Spacer(Modifier.width(6.dp))
            Text(
                title ?: "精品推荐",
                Modifier.alignByBaseline(),
                maxLines = 1,
                style = MaterialTheme.typography.titleMedium
            )
            // The weighted spacer takes all leftover row width, so the title stays at the start
            // after the 6dp lead spacer.
            Spacer(Modifier.weight(1f))
        }
    }
}
