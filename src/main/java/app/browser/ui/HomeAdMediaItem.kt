package app.browser.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.feed.actions.ClickHandler
import app.home.AdController
import coil.compose.AsyncImage
import com.daldaro.browser.data.HomeADMedia

/** A home ad: its picture (a tap goes to [clickHandler]) and a close button ([adController]). */
@Composable
fun HomeAdMediaItem(adController: AdController, media: HomeADMedia, clickHandler: ClickHandler) {
    Box {
        AsyncImage(
            model = media.icon,
            contentDescription = "广告",
            modifier = Modifier.fillMaxWidth().heightIn(min = 200.dp).clickable { clickHandler(media) },
        )
        IconButton(
            onClick = adController,
            modifier = Modifier.align(Alignment.TopEnd).padding(4.dp).semantics { contentDescription = "关闭" }
        ) { CloseIconContent() }
    }
}
