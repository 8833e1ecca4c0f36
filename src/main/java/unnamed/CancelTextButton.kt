package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

object CancelTextButton : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(buttonScope: RowScope, composer: Composer, changed: Int) {
        if (changed and 0x51 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            androidx.compose.material3.Text("取消", null, 0L, 0L,
                null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 6, 0, 131070)
        }
    }
}
