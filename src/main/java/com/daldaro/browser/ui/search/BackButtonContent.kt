/*
 * Renders a 45 dp tall icon button showing BackIcon; each tap launches a coroutine in the given
 * scope that runs onBack.
 */
package com.daldaro.browser.ui.search

import androidx.compose.foundation.layout.height
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun BackButtonContent(scope: CoroutineScope, onBack: () -> Unit) = IconButton(
    onClick = { scope.launch { onBack() } },
    modifier = Modifier.height(45.dp)
) {
    BackIcon()
}
