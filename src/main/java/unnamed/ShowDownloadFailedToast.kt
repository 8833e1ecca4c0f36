/*
 * A coroutine block that shows a short download-failed toast. The scope is unused, and the shown
 * caller runs it on the main dispatcher.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope

internal class ShowDownloadFailedToast(
    private val context: Context
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val toast = Toast.makeText(this.context, "下载失败", Toast.LENGTH_SHORT)
        toast.show()
    }
}
