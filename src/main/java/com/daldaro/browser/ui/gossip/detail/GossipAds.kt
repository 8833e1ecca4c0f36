package com.daldaro.browser.ui.gossip.detail

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.daldaro.browser.data.GossipADInfo

/** A grid of [count] cells, [columns] a row, each drawn by [itemContent]; not lazy, so it fits in a scrolling column. */
@Composable
fun GossipAdsGrid(
    columns: Int,
    count: Int,
    modifier: Modifier,
    itemContent: @Composable (Int) -> Unit,
    horizontalArrangement: Arrangement.Horizontal,
    verticalArrangement: Arrangement.Vertical
) {
    Column(modifier = modifier, verticalArrangement = verticalArrangement) {
        (0 until count).chunked(columns).forEach { row ->
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = horizontalArrangement) {
                for (cell in 0 until columns) {
                    Box(modifier = Modifier.weight(1f)) { if (cell < row.size) itemContent(row[cell]) }
                }
            }
        }
    }
}

/** One ad of the gossip detail: its icon and name; a click calls [onClick]. */
@Composable
fun GossipAdItem(ad: GossipADInfo, modifier: Modifier, context: Context, onClick: (GossipADInfo) -> Unit) {
    Column(
        modifier = modifier.clickable { onClick(ad) },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AsyncImage(
            model = ImageRequest.Builder(context).data(ad.icon).build(),
            contentDescription = ad.name,
            modifier = Modifier.fillMaxWidth().aspectRatio(1f).clip(RoundedCornerShape(10)),
            contentScale = ContentScale.Crop
        )
        Text(ad.name, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.labelSmall)
    }
}
