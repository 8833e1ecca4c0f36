/*
 * Holds composable lambdas that are created once and shared across the settings UI: a single-line
 * title, a back-arrow icon, and the cancel and try button labels. The two button labels take
 * RowScope receivers, so they can be passed directly as TextButton content.
 */
package app.lockscreen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object SettingsComposableSingletons {

    /**
     * Settings title text
     */
    val titleLambda: @Composable () -> Unit = {
        Text("设置", maxLines = 1)
    }

    /**
     * Back navigation icon
     */
    val backLambda: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回")
    }

    /**
     * Cancel button text
     */
    val cancelLambda: @Composable RowScope.() -> Unit = {
        Text("取消")
    }

    /**
     * Try button text
     */
    val tryLambda: @Composable RowScope.() -> Unit = {
        Text("去尝试")
    }
}
