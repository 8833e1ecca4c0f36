package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import java.io.File

class DownloadProgressContent(
    private val title: String,
    private val progress: MutableFloatState,
    private val isDownloading: MutableState<Boolean>,
    private val apkFile: MutableState<File?>,
    private val totalSize: MutableLongState,
    private val downloadedSize: MutableLongState
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 0xB != 2 || !composer.skipping) {
            val modifier = Modifier
            val columnPolicy = columnMeasurePolicy(
                Arrangement.Top, Alignment.Start, composer, 0
            )
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(modifier)
            val factory = ComposeUiNode.Constructor
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }

            Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setKeyHash)
            }

            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            androidx.compose.material3.Text(
                title, null, 0L, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070
            )

            if (isDownloading.value || apkFile.value != null) {
                composer.startReplaceableGroup(-288528637)

                val progressState = progress
                val progressDelegate = composer.changed(progressState)
                var progressCallback = composer.rememberedValue()
                if (progressDelegate || progressCallback == Composer.Empty) {
                    progressCallback = { progressState.floatValue }
                    composer.updateRememberedValue(progressCallback)
                }

                @Suppress("UNCHECKED_CAST")
                androidx.compose.material3.LinearProgressIndicator(
                    progressCallback as () -> Float,
                    Modifier.fillMaxWidth(1.0f).padding(vertical = 8.dp),
                    0L, 0L, 0, 0.0f, null, composer, 0x30
                )
                androidx.compose.material3.Text(
                    "${FormatKt.format(totalSize.longValue)}/${FormatKt.format(downloadedSize.longValue)} " +
                            "(${(progress.floatValue * 100).toInt()}%)",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, androidx.compose.material3.MaterialTheme.typography.bodySmall, composer, 0, 0, 65534
                )
                composer.endReplaceableGroup()

            } else {
                composer.startReplaceableGroup(-287990477)
                composer.endReplaceableGroup()
            }

            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
