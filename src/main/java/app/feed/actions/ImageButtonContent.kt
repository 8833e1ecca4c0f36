/*
 * Draws the ic_arrow_forward_2 drawable as an icon with no content description, tinted u_2.e when
 * isDarkMode is true and u_2.b otherwise.
 */
package app.feed.actions

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.daldaro.browser.R
import o0.u_2

@Composable
private fun ImageButtonContent(isDarkMode: Boolean) {
    val textColor = if (isDarkMode) u_2.e else u_2.b
    Icon(
        painter = painterResource(R.drawable.ic_arrow_forward_2),
        contentDescription = null,
        tint = textColor
    )
}
