/*
 * Draws the home download icon with a small red dot in its top-right corner while a shared boolean
 * state is true. Because the composable reads the MutableState its owner passes in, Compose
 * redraws the icon whenever the owner changes that flag.
 */
package app.home.flow

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.daldaro.browser.R

/**
 * 菜单按钮图标 + 状态角标（右上角小红点）
 */
class DownloadIndicatorIcon(
    private val downloadingState: MutableState<Boolean>  // 为 true 时显示角标
) {
    @Composable
    fun renderDownloadIndicator() {
        // Box stacks its children in order, so the dot, added after the icon, is drawn on top of
        // it.
        Box {
            Icon(
                painter = painterResource(id = R.drawable.ic_home_download),
                contentDescription = null,
                modifier = Modifier.height(20.dp)
            )
            // 状态角标（小圆点）
            if (downloadingState.value) {
                // The dot is 10dp, half the icon's 20dp height, and TopEnd pins it to the corner
                // of the area the icon fills.
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .size(10.dp)
                        .background(Color.Red, CircleShape)
                )
            }
        }
    }
}
