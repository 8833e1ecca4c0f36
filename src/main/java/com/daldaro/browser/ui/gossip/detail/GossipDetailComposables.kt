/*
 * Builds the gossip detail page: a screen that fetches and observes the view model's state, a
 * scrollable body that renders it, an ad block and a draggable scroll-to-top button.
 * GossipDetailScreen starts the load once, collects state and hands info, ads and adTitle to
 * gossipDetailContent, which shows the article when info is present or a retry panel when it is
 * null. The screen creates one ScrollState and passes it to both the body and the button, so the
 * button's click can scroll the body back to its top. adsSection reports ad visibility to the view
 * model at most once while it stays composed, and reports clicks before forwarding them to the
 * caller.
 */
package com.daldaro.browser.ui.gossip.detail

import android.content.res.Configuration
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.daldaro.browser.data.GossipADInfo
import com.daldaro.browser.data.GossipDetailData
import logging.AppLogger
import androidx.compose.foundation.ScrollState
import androidx.compose.material.icons.filled.KeyboardArrowUp
import app.feed.actions.VideoPlayer
import app.feed.actions.GossipDetailLaunch
import app.feed.actions.GossipScreenLaunchEffect
import com.daldaro.browser.R
import kotlinx.coroutines.launch
import placeholder.ProxyRoutePanel
import theme.AppTheme
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import kotlinx.coroutines.delay
import kotlin.math.roundToInt

@Composable
fun adsSection(
    ads: List<GossipADInfo>?,
    adTitle: String?,
    modifier: Modifier,
    onAdsVisible: (Boolean) -> Unit,
    onAdsItemClick: (GossipADInfo) -> Unit
) {
    // A null or empty list renders nothing, so neither the visibility report nor the grid happens.
    if (ads.isNullOrEmpty()) return

    val context = LocalContext.current
    val density = LocalDensity.current
    // Remembered, so the flag survives relayouts and recompositions and keeps the report to one
    // call per stay in composition.
    val reported = remember { mutableStateOf(false) }
    // Converted to pixels because positionInRoot gives pixels; with 800dp at density 3 this is
    // 2400px.
    val screenHeight = with(density) { LocalConfiguration.current.screenHeightDp.dp.toPx() }

    Column(
        modifier = Modifier
            .padding(vertical = 10.dp)
            .onGloballyPositioned { coordinates ->
                // Report the ads once, as soon as the section enters the screen
                if (!reported.value && coordinates.positionInRoot().y < screenHeight) {
                    // Set before the callback so later layout passes cannot report again; a
                    // section whose top sits at y=2500 with screenHeight 2400 waits, and fires
                    // once a scroll brings it to y=2300.
                    reported.value = true
                    onAdsVisible(true)
                }
            }
    ) {
        // The same caller modifier is given to the title card, the grid and every ad item.
        Card(modifier = modifier) {
            Text(text = adTitle.orEmpty())
        }
        Spacer(modifier = Modifier.height(10.dp))
        // Each index given to the item lambda reads ads directly, and context and the click
        // callback go unchanged to every item.
        GossipAdsGrid(
            5,
            ads.size,
            modifier,
            { index -> GossipAdItem(ads[index], modifier, context, onAdsItemClick) },
            Arrangement.spacedBy(10.dp),
            Arrangement.spacedBy(4.dp)
        )
    }
}

@Composable
fun scrollToTopButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    val density = LocalDensity.current
    val configuration = LocalConfiguration.current
    val coroutineScope = rememberCoroutineScope()
    val screenWidth = with(density) { configuration.screenWidthDp.dp.toPx() }
    val screenHeight = with(density) { configuration.screenHeightDp.dp.toPx() }
    // Button size in pixels; all placement math below uses it.
    val buttonSize = with(density) { 56.dp.toPx() }

    // Starts with a gap of 0.2 button widths to the right edge: width 1080px and button 168px give
    // x = 1080 - 201.6 = 878.4.
    val offsetX = remember { mutableFloatStateOf(screenWidth - 1.2f * buttonSize) }
    // Starts three button heights above the bottom edge.
    val offsetY = remember { mutableFloatStateOf(screenHeight - 3f * buttonSize) }
    val isDragging = remember { mutableStateOf(false) }
    val isFaded = remember { mutableStateOf(false) }
    // Time of the last click or drag, compared against the 3 s idle limit.
    val lastInteractionTime = remember { mutableLongStateOf(System.currentTimeMillis()) }

    // Only x is animated, so an edge snap slides with a spring while y follows the finger
    // directly.
    val animatedOffsetX by animateFloatAsState(
        targetValue = offsetX.floatValue,
        animationSpec = spring(dampingRatio = 0.7f, stiffness = 300f)
    )
    val alpha by animateFloatAsState(
        targetValue = if (isFaded.value) 0.5f else 1f,
        animationSpec = tween(durationMillis = 300)
    )

    // Keyed on the offset and the drag flag, so every move or drag start restarts the block and
    // cancels a pending fade; the snap's own write restarts it once more, and because the snap
    // target is then already reached, it settles and waits.
    LaunchedEffect(offsetX.floatValue, isDragging.value) {
        if (!isDragging.value) {
            // Snap to the nearer horizontal edge, then fade out while idle
            offsetX.floatValue = if (offsetX.floatValue < (screenWidth - buttonSize) / 2) {
                0.2f * buttonSize
            } else {
                screenWidth - 1.2f * buttonSize
            }
            delay(3000)
            // Rechecks the idle time because a click updates lastInteractionTime without changing
            // a key, so the delay is not restarted by it.
            if (System.currentTimeMillis() - lastInteractionTime.longValue >= 3000) {
                isFaded.value = true
            }
        }
    }

    // A click shows the button at full alpha again and resets the idle clock before running the
    // caller's action.
    FloatingActionButton(
        onClick = {
            lastInteractionTime.longValue = System.currentTimeMillis()
            isFaded.value = false
            onClick()
        },
        modifier = Modifier
            .offset { IntOffset(animatedOffsetX.roundToInt(), offsetY.floatValue.roundToInt()) }
            .pointerInput(Unit) {
                // Drag start and end update the flag that drives the snap effect; a cancel only
                // clears the flag and leaves the idle clock as it was.
                detectDragGestures(
                    onDragStart = {
                        isDragging.value = true
                        isFaded.value = false
                        lastInteractionTime.longValue = System.currentTimeMillis()
                    },
                    onDragEnd = {
                        isDragging.value = false
                        lastInteractionTime.longValue = System.currentTimeMillis()
                    },
                    onDragCancel = { isDragging.value = false }
                ) { change, dragAmount ->
                    change.consume()
                    // Clamped to 0..screenWidth - buttonSize so the whole button stays on screen;
                    // dragging past the right edge at width 1080 stops at 912.
                    offsetX.floatValue = (offsetX.floatValue + dragAmount.x)
                        .coerceIn(0f, screenWidth - buttonSize)
                    offsetY.floatValue = (offsetY.floatValue + dragAmount.y)
                        .coerceIn(0f, screenHeight - buttonSize)
                }
            }
            .graphicsLayer(alpha = alpha),
        shape = CircleShape
    ) {
        content()
    }
}

@Composable
fun gossipDetailContent(
    modifier: Modifier,
    viewModel: GossipDetailViewModel,
    info: GossipDetailData?,
    ads: List<GossipADInfo>?,
    adTitle: String?,
    onRetry: () -> Unit,
    onAdsItemClick: (GossipADInfo) -> Unit,
    scrollState: ScrollState = rememberScrollState(),
) {
    // Maps each video to whether it is playing; it is remembered across recompositions but is a
    // plain map, so writes to it do not trigger recomposition.
    val playStates = remember { LinkedHashMap<GossipDetailData.Video, Boolean>() }
    // A null info skips the article and shows the retry panel in the run branch.
    info?.let { info ->
        AppLogger.log("GossipDetailContent info: $info")
        AppLogger.log("GossipDetailContent ads: $ads")
        // Scrolls with the state passed in, which is the one the scroll-to-top button animates.
        Column(
            modifier = modifier
                .verticalScroll(scrollState)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(
                text = info.title,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge
            )
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = info.date,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall,
            )
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = info.category,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall,
            )
            Text(
                text = info.detailsText,
                style = MaterialTheme.typography.bodyLarge,
            )
            // One full-width image per URL, with a local placeholder until loading finishes and
            // cropped to fit.
            info.detailsImg.forEach { url ->
                AsyncImage(
                    model = url,
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = painterResource(R.drawable.default_weightes),
                    contentScale = ContentScale.Crop,
                )
            }
            AppLogger.log("GossipDetailContent detailsVideo: ${info.detailsVideo()}")
            (info.detailsVideo() ?: emptyList()).forEach { video ->
                VideoPlayer(
                    video,
                    false,
                    false,
                    { _ -> playStates[video] = true },
                    { },
                    { _, _ -> },
                    { playStates[video] == true },
                    { playStates.remove(video) },
                    { },
                    { }
                )
            }
            // Visibility reports send the whole ad list; a click is reported to the view model
            // first and then forwarded.
            adsSection(
                ads,
                adTitle,
                Modifier.fillMaxWidth(),
                { visible -> if (visible) viewModel.reportAdsShow(ads) },
                { ad ->
                    viewModel.reportAdClick(ad)
                    onAdsItemClick(ad)
                }
            )
        }
    } ?: run {
        // The panel's callback only calls onRetry.
        ProxyRoutePanel { onRetry() }
    }
}

@Composable
fun GossipDetailScreen(
    modifier: Modifier = Modifier,
    gossipId: Int,
    title: String,
    viewModel: GossipDetailViewModel,
    onNavigateUp: () -> Unit,
    onAdsItemClick: (GossipADInfo) -> Unit
) {
    val systemUiController = rememberSystemUiController()

    // Dark mode is read from the night bits of the current uiMode.
    val isDarkTheme = (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
        Configuration.UI_MODE_NIGHT_YES

    // Keyed on the theme, so the bars are recolored when it flips: dark icons on a light theme and
    // light icons on a dark one; disposal does nothing, so the colors stay set.
    DisposableEffect(systemUiController, isDarkTheme) {
        systemUiController.setSystemBarsColor(color = Color.Transparent, darkIcons = !isDarkTheme)
        onDispose { }
    }

    val coroutineScope = rememberCoroutineScope()
    // Collection pauses while the lifecycle is below STARTED and resumes afterward.
    val uiState = viewModel.state.collectAsStateWithLifecycle()
    // Created here so the body and the button share a single scroll position.
    val scrollState = rememberScrollState()

    // The Unit key runs the start once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        GossipScreenLaunchEffect(gossipId, viewModel).start()
    }

    AppTheme {
        Scaffold(
            topBar = {
                IconButton(onClick = onNavigateUp) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            }
        ) { paddingValues ->
            gossipDetailContent(
                Modifier.padding(paddingValues),
                viewModel,
                uiState.value.info,
                uiState.value.ads,
                uiState.value.adTitle,
                GossipDetailLaunch(viewModel, gossipId) as () -> Unit,
                onAdsItemClick,
                scrollState
            )
            // Animates the shared scroll state to offset 0 in a coroutine tied to this screen.
            scrollToTopButton({ coroutineScope.launch { scrollState.animateScrollTo(0) } }) {
                Icon(Icons.Filled.KeyboardArrowUp, contentDescription = "回到顶部")
            }
        }
    }
}
