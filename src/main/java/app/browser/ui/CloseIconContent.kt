/*
 * Provides a reusable, stateless composable lambda that draws the sharp Material close icon tinted
 * white.
 */
package app.browser.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.sharp.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Being an object, every caller shares one instance that fits any plain composable content slot.
 */
object CloseIconContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        return Icon(
            Icons.Sharp.Close,
            contentDescription = "",
            tint = Color.White
        )
    }
}
