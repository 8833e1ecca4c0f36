/*
 * Lays out the body of the desktop-icon screen: a full-width banner with a fixed hint line on top,
 * then a two-column grid whose cells come from DesktopIconItems. It reads none of its inputs
 * itself. It only forwards the item list, view model, package manager, context and collected icon
 * state into the grid.
 */
package app.desktopicon

import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.daldaro.browser.ui.settings.icon.DesktopIconItem
import com.daldaro.browser.ui.settings.icon.DesktopIconUiState

@Composable
fun DesktopIconContent(
    innerPadding: PaddingValues,
    items: ArrayList<DesktopIconItem>,
    viewModel: DesktopIconViewModel,
    packageManager: PackageManager,
    context: Context,
    iconState: State<DesktopIconUiState>
) {
    // innerPadding comes from the Scaffold content slot, so applying it to the whole column keeps
    // the banner and grid clear of the top bar.
    Column(modifier = Modifier.padding(innerPadding)) {

        // The banner has a fixed 30 dp height, so a label that wraps to more lines than fit there
        // would be clipped rather than grow the banner.
        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(30.dp)
                .background(Color(0xFFFFF2E9), shape = RectangleShape)
        ) {
            Text(
                "将App的桌面图标和名称换成其他样式",
                modifier = Modifier.align(Alignment.Center),
                style = MaterialTheme.typography.bodySmall.copy(color = Color(0xFFE48A45))
            )
        }

        // GridCells.Fixed(2) splits the width into two equal columns, so the six items built by
        // the screen fill three rows. fillMaxSize lets the grid take the space left under the
        // banner and scroll within it.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.Companion.fillMaxSize(),
            contentPadding = PaddingValues(2.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            // The cells are emitted inside the grid's item scope, so DesktopIconItems must add
            // them as grid items rather than plain composables.
            DesktopIconItems(items, viewModel, packageManager, context, iconState)
        }
    }
}
