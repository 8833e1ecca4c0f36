package unnamed

import androidx.compose.runtime.Composer

class TextContent(
    private val text: String
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 0xB != 2 || !composer.skipping) {
            androidx.compose.material3.Text(
                text, null, 0L, 0L, null, null, null,
                0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
