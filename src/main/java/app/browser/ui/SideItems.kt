/*
 * Builds a horizontally swipeable row: a main content box is dragged by an AnchoredDraggableState
 * with five anchors, revealing leading items on the start edge and trailing items on the end edge.
 * Each side item's offset is derived from the shared drag state by the StartItemOffset,
 * StartContentOffset, EndItemOffset and EndContentOffset helpers. The main content's measured
 * width feeds the fill anchors, and its height sizes every side box. SwipeEffectContent is
 * launched with the caller's SideItemsState, a local coroutine scope and the drag state.
 */
package app.browser.ui

import androidx.compose.animation.core.exponentialDecay
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

/**
 * The scope parameter defaults to a SideItemsState remembered per composition coroutine scope.
 * Callers must still supply modifier, spacing and shape.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SideItems(
    scope: SideItemsState = rememberCoroutineScope().let { coroutineScope ->
        remember(coroutineScope) { SideItemsState(coroutineScope) }
    },
    modifier: Modifier,
    spacing: Dp,
    items: List<@Composable BoxScope.() -> Unit> = emptyList(),
    itemContent: (@Composable (BoxScope.() -> Unit))? = null,
    extraItems: List<@Composable BoxScope.() -> Unit> = emptyList(),
    extraContent: (@Composable (BoxScope.() -> Unit))? = null,
    shape: @Composable BoxScope.() -> Unit
) {
    // This is a second scope, distinct from the one that may back the default SideItemsState; it
    // is handed to SwipeEffectContent.
    val coroutineScope = rememberCoroutineScope()
    val localDensity = LocalDensity.current


    // For example, spacing of 56.dp at density 2 gives 112 px, and every side slot is this wide.
    val spacingPx = with(localDensity) { spacing.toPx() }

    val itemsWidthPx = items.size * spacingPx
    // The optional content lambda occupies one extra slot. With 2 items plus itemContent,
    // itemsWidthPx is 224, the count is 3 and contentWidthPx is 336.
    val contentItemCount = items.size + if (itemContent != null) 1 else 0
    val contentWidthPx = spacingPx * contentItemCount
    val extraItemsWidthPx = extraItems.size * spacingPx
    val extraContentItemCount = extraItems.size + if (extraContent != null) 1 else 0
    val extraContentWidthPx = spacingPx * extraContentItemCount


    // Holds the main content's measured width in px. It stays 0 until the first layout, so before
    // then StartFill equals itemsWidthPx.
    val aggressiveState = remember { mutableFloatStateOf(0f) }
    // Holds the main content's measured height in px, used as every side box's height. Side boxes
    // are 0 tall until the first measurement.
    val lenientState = remember { mutableFloatStateOf(0f) }

    // Keyed on the measured width, so each width change creates a fresh state that starts again at
    // Center, dropping any swipe in progress.
    val swipeBoxEffect = remember(itemsWidthPx, extraItemsWidthPx, aggressiveState.floatValue) {
        AnchoredDraggableState(
            initialValue = SwipeAnchor.Center,
            // Start/StartFill reveal the leading items, End/EndFill the trailing ones
            anchors = DraggableAnchors {
                // With the example above, Start sits at 112 + 224 = 336. Without itemContent,
                // Start and StartFill share the same position, itemsWidthPx.
                SwipeAnchor.Start at (if (itemContent != null) spacingPx else 0f) + itemsWidthPx
                // StartFill moves the main content by its own full width plus the item widths. A
                // 1080 px content width gives 1080 + 224 = 1304.
                SwipeAnchor.StartFill at (if (itemContent != null) aggressiveState.floatValue else 0f) + itemsWidthPx
                SwipeAnchor.Center at 0f
                // End anchors are negative so that dragging left reveals the trailing side. One
                // extra item plus extraContent gives -112 - 112 = -224.
                SwipeAnchor.End at (if (extraContent != null) -spacingPx else 0f) - extraItemsWidthPx
                SwipeAnchor.EndFill at (if (extraContent != null) -aggressiveState.floatValue else 0f) - extraItemsWidthPx
            },
            positionalThreshold = SwipeThresholdFunction(
                itemContent = itemContent,
                contentWidthPx = contentWidthPx,
                itemsWidthPx = itemsWidthPx,
                extraContent = extraContent,
                extraContentWidthPx = extraContentWidthPx,
                extraItemsWidthPx = extraItemsWidthPx
            ),
            velocityThreshold = SwipeSizeProvider(localDensity),
            snapAnimationSpec = tween(350),
            decayAnimationSpec = exponentialDecay(frictionMultiplier = 10f)
        )
    }

    // The effect is cancelled and relaunched whenever scope or the drag state changes, which
    // includes every rebuild caused by a width change.
    LaunchedEffect(
        scope,
        swipeBoxEffect,
        block = SwipeEffectContent(scope, coroutineScope, swipeBoxEffect)
    )

    // Dragging anywhere inside the outer box moves the shared state. Clipping hides side items
    // that are offset past the edges.
    Box(
        modifier = modifier
            .anchoredDraggable(
                state = swipeBoxEffect,
                orientation = Orientation.Horizontal
            )
            .clipToBounds()
    ) {


        // Each leading item is a spacing-wide box pinned to the start edge. Its offset lambda
        // depends on its index and the total leading slot count.
        items.forEachIndexed { index, item ->
            Box(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .width(spacing)
                    .height(with(localDensity) { lenientState.floatValue.toDp() })
                    .offset(
                        remember(swipeBoxEffect, spacingPx, contentItemCount, index) {
                            StartItemOffset(swipeBoxEffect, spacingPx, contentItemCount, index)
                        }
                    )
            ) {
                item()
            }
        }

        // The leading content box has no fixed width. Its offset also receives itemsWidthPx and
        // the width state object, so it can read the current measured width.
        itemContent?.let { contentLambda ->
            Box(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .height(with(localDensity) { lenientState.floatValue.toDp() })
                    .offset(
                        remember(swipeBoxEffect, spacingPx, contentItemCount, aggressiveState, itemsWidthPx) {
                            StartContentOffset(swipeBoxEffect, spacingPx, contentItemCount, itemsWidthPx, aggressiveState)
                        }
                    )
            ) {
                contentLambda(this)
            }
        }


        // Trailing items mirror the leading ones: they are pinned to the end edge and counted with
        // extraContentItemCount.
        extraItems.forEachIndexed { index, item ->
            Box(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .width(spacing)
                    .height(with(localDensity) { lenientState.floatValue.toDp() })
                    .offset(
                        remember(swipeBoxEffect, spacingPx, extraContentItemCount, index) {
                            EndItemOffset(swipeBoxEffect, spacingPx, extraContentItemCount, index)
                        }
                    )
            ) {
                item()
            }
        }

        // The trailing content box mirrors the leading content box, using the extra widths and the
        // same width state.
        extraContent?.let { contentLambda ->
            Box(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .height(with(localDensity) { lenientState.floatValue.toDp() })
                    .offset(
                        remember(swipeBoxEffect, spacingPx, extraContentItemCount, aggressiveState, extraItemsWidthPx) {
                            EndContentOffset(swipeBoxEffect, spacingPx, extraContentItemCount, extraItemsWidthPx, aggressiveState)
                        }
                    )
            ) {
                contentLambda(this)
            }
        }


        // Main content: its measured size drives the fill anchor and the side item height
        Box(
            modifier = Modifier
                .onSizeChanged {
                    // A width change here rebuilds the anchors through the remember key above.
                    aggressiveState.floatValue = it.width.toFloat()
                    lenientState.floatValue = it.height.toFloat()
                }
                .offset { IntOffset(swipeBoxEffect.requireOffset().roundToInt(), 0) }
        ) {
            // The main content is shifted by the rounded drag offset, so positive values move it
            // toward the end and reveal the leading items.
            shape()
        }
    }

}
