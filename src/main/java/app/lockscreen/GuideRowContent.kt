/*
 * Lays out a guide panel inside 16dp padding. It shows a full-width image loaded through Coil's
 * AsyncImage, a 12dp gap, and then a row aligned to the end with a cancel button and a highlighted
 * try button. Both button labels come from the shared lambdas in SettingsComposableSingletons. The
 * onBack and onNext callbacks are passed to the buttons unchanged, so the caller decides what each
 * button does.
 */
package app.lockscreen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

class GuideRowContent(
    val onBack: () -> Unit,
    val onNext: () -> Unit
) {

    @Composable
    operator fun invoke() {
        // ROOT Column
        Column(modifier = Modifier.padding(16.dp)) {
            AsyncImage(
                model = com.daldaro.browser.R.drawable.ic_lock_guide,
                contentDescription = "guide",
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.Fit
            )

            Spacer(Modifier.height(12.dp))

            // BODY Row, aligned to the end of the column
            Row(modifier = Modifier.align(Alignment.End)) {
                // Cancel TextButton
                TextButton(onClick = onBack, content = SettingsComposableSingletons.cancelLambda)

                // Try TextButton
                val btnColors = ButtonDefaults.textButtonColors().copy(
                    containerColor = MaterialTheme.colorScheme.primaryContainer,
                    contentColor = MaterialTheme.colorScheme.primary
                )
                // Only the container and content colors are overridden; other text-button colors
                // keep their Material defaults. The tinted background sets the try button apart
                // from cancel.
                TextButton(onClick = onNext, colors = btnColors, content = SettingsComposableSingletons.tryLambda)
            }
        }
    }
}
