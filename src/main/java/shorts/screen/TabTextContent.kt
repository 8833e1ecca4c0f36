/*
 * Styles a tab label by its selection state, keeping every label white so it stays readable over
 * the pager content.
 */
package shorts.screen

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
fun TabTextContent(
    selected: Boolean,
    text: String
) {
    // Selected labels use the theme's titleMedium with the color forced to white. Unselected
    // labels are 60% white, 17sp, medium weight.
    val style = if (selected) {
        MaterialTheme.typography.titleMedium.merge(TextStyle(color = Color.White))
    } else {
        TextStyle(
            color = Color.White.copy(alpha = 0.6f),
            fontSize = 17.sp,
            fontWeight = FontWeight.Medium
        )
    }
    Text(
        text = text,
        style = style
    )
}
