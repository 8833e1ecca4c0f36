/*
 * Holds fixed composable fragments for the icon dialog: a one-line title, a back arrow icon, and
 * the cancel and confirm button labels.
 */
package app.desktopicon

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * 桌面图标设置中用到的可组合内容片段
 */
object IconDialogContents {
    val changeIconTitleLambda: @Composable () -> Unit = {
        Text("更换桌面图标", maxLines = 1)
    }
    val backLabelLambda: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回")
    }
    /**
     * The button labels take a RowScope receiver to match the content slot of TextButton.
     */
    val cancelButtonLambda: @Composable RowScope.() -> Unit = {
        Text("取消")
    }
    val confirmButtonLambda: @Composable RowScope.() -> Unit = {
        Text("确定")
    }
}
