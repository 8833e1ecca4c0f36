/*
 * Shows a piece of text followed by a number of dots that cycles on an endless animation. An
 * infinite transition drives an integer count upward, and each recomposition appends that many
 * periods to the text.
 */
package app.browser.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

@Composable
fun DotsText(
    text: String,
    modifier: Modifier,
    style: TextStyle = MaterialTheme.typography.bodySmall,
    durationMillis: Int = 1000
) {

    // The count interpolates linearly from 0 toward 4 over durationMillis, then jumps back to 0
    // because of RepeatMode.Restart. With the default of 1000 ms, a new dot is added roughly every
    // 250 ms.
    val maxVisibleDots by rememberInfiniteTransition("Dots Transition").animateValue(
        initialValue = 0,
        targetValue = 4,
        typeConverter = Int.VectorConverter,
        animationSpec = infiniteRepeatable(
            tween(durationMillis, easing = LinearEasing),
            RepeatMode.Restart
        ),
        label = "Visible Dots Count"
    )


    // Appending the dots rebuilds the whole string on every frame in which the count changes. The
    // caller's text is never altered.
    Text(
        text = text + ".".repeat(maxVisibleDots),
        modifier = modifier,
        style = style
    )

}
