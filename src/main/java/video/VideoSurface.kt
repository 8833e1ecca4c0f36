package video

import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.Player

/** [surfaceType] of [VideoSurface]: a SurfaceView. */
const val SURFACE_TYPE_SURFACE_VIEW = 0

/** [surfaceType] of [VideoSurface]: a TextureView. */
const val SURFACE_TYPE_TEXTURE_VIEW = 1

/** The surface [player] draws its video on (as media3's PlayerSurface): a SurfaceView or, for type 1, a TextureView. */
@Composable
fun VideoSurface(player: Player, modifier: Modifier = Modifier, surfaceType: Int = SURFACE_TYPE_SURFACE_VIEW) {
    val context = LocalContext.current
    val view: View = remember(surfaceType) {
        if (surfaceType == SURFACE_TYPE_TEXTURE_VIEW) TextureView(context) else SurfaceView(context)
    }
    AndroidView(factory = { view }, modifier = modifier)
    DisposableEffect(player, view) {
        when (view) {
            is TextureView -> player.setVideoTextureView(view)
            is SurfaceView -> player.setVideoSurfaceView(view)
        }
        onDispose {
            when (view) {
                is TextureView -> player.clearVideoTextureView(view)
                is SurfaceView -> player.clearVideoSurfaceView(view)
            }
        }
    }
}
