package com.daldaro.browser.ui.gossip

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** What the 吃瓜 tab asks its [GossipViewModel] to do. */
sealed interface GossipEffect {
    /** Load the gossip types (the tabs). */
    data object LoadTypes : GossipEffect
}

/** The gossip screens' loading spinner (the same as [LoadingIndicator]). */
@Composable
fun GossipLoading(modifier: Modifier = Modifier) = LoadingIndicator(modifier)
