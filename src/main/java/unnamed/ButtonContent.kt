package unnamed

import app.home.flow.StartupTask
import androidx.compose.runtime.Composer

class ButtonContent(
    private val config: StartupTask
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 0xB != 2 || !composer.skipping) {
            val content = ComposableSingletons.lambda5
            androidx.compose.material3.TextButton(
                config, null, false, null,
                null, null, null, null, null, content, composer, 0x30000000, 0x1FE
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
