/*
 * Draws a pill-shaped switch whose white round knob slides to the right end of the track while
 * isDownloading is true, and back to the left when it is false. The knob moves because an animated
 * spacer in front of it in a padded Row grows or shrinks. The track colour changes between the
 * theme primary and light gray. Taps go to the action built by ProxyToggleClick from the handler
 * and the current state.
 */
package unnamed

import app.home.flow.ProxyToggleHandler
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * 首页的开启翻墙开关
 */
object ProxySwitch {
    /**
     * The caller owns isDownloading. The switch only shows that state and passes taps on.
     */
    @JvmStatic
    @JvmName("showProgressBar")
    @Composable
    /**
     * 显示动画进度条
     *
     * @param modifier 动画进度条的修饰符
     * @param padding 动画进度条的间距
     * @param isDownloading 是否正在下载中
     */
    fun showProgressBar(
        modifier: Modifier,
        padding: Dp,
        backgroundWidth: Dp,
        backgroundHeight: Dp,
        isDownloading: Boolean,
        toggleHandler: ProxyToggleHandler,
    ) {
        // The knob diameter is the track height minus padding on both sides. For example, a 30dp
        // height with 3dp padding gives 24dp. With no remember keys, it keeps its first value even
        // if the sizes change later.
        var indicatorWidth by remember { mutableStateOf((backgroundHeight - (padding * 2))) }
        // Kept across recompositions. Because indication is null below, taps show no ripple.
        var interactionSource = remember { MutableInteractionSource() }

        // 计算进度条的起始位置
        var indicatorStart by remember { mutableStateOf(0.dp) }
        // The right end leaves room for padding on both sides. With 60dp width, a 24dp knob and
        // 3dp padding, this gives 60 - 24 - 6 = 30dp, so the knob spans 33dp to 57dp.
        indicatorStart = if (isDownloading) backgroundWidth - indicatorWidth - (padding * 2) else 0.dp

        // 只有下载时才移动指针
        val animatedStart by animateDpAsState(
            targetValue = if (isDownloading) indicatorStart else 0.dp,
            animationSpec = tween(durationMillis = 700, easing = FastOutSlowInEasing)
        )

        Box(
            modifier = modifier
                .width(backgroundWidth)
                .height(backgroundHeight)
                .clip(CircleShape)
                .background(
                    if (isDownloading) MaterialTheme.colorScheme.primary else Color.LightGray,
                    shape = RectangleShape
                )
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = remember(toggleHandler, isDownloading) {
                        // The click action is rebuilt only when the handler or the state changes,
                        // so it always sees the current isDownloading.
                        ProxyToggleClick(toggleHandler, isDownloading)
                    }
                ),
            contentAlignment = Alignment.TopStart
        ) {
            androidx.compose.foundation.layout.Row(
                modifier = Modifier.fillMaxWidth().padding(padding),
                verticalAlignment = Alignment.Top
            ) {
                // The spacer's animated width is the knob's offset from the padded left edge.
                Box(modifier = Modifier.fillMaxHeight().width(animatedStart).background(
                    Color.Blue, shape = RectangleShape
                ))

                Box(
                    modifier = Modifier.size(indicatorWidth).clip(CircleShape).background(
                        Color.White, shape = RectangleShape
                    )
                )
            }
        }
    }

}
