/*
 * Shows a full-screen vertical pager of short videos in which each page is either a tappable image
 * page, for items of type SHORTS_TYPE_TTK, or a video page with an action column, caption text, a
 * play icon and a double-tap heart. Only the page equal to the pager's current page composes
 * ShortsVideo, whose callbacks put its ExoPlayer into a page-keyed map so that mute changes and
 * auto-advance can reach that player later. The mute flag is read from MMKV under MUTE, held in
 * one state shared by all pages and written back on each toggle. A double tap sets a per-page
 * Triple of tap offset, visibility and rotation that both draws the large heart and, through
 * ShortsVideoActions, turns the like on.
 */
package app.browser.ui

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import app.browser.util.shortsFormatCount
import app.ui.gossip.GossipActionHandler
import logging.AppLogger
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.daldaro.browser.R
import com.daldaro.browser.data.ShortsVideoModel
import com.tencent.mmkv.MMKV
import java.util.HashMap
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Emits the heart, its count and a trailing spacer straight into the caller's layout, so they
 * stack only when the caller is a column such as ShortsVideoActions; a tap reports the inverse of
 * liked and leaves keeping the new state to the caller.
 */
@SuppressLint("UnrememberedMutableInteractionSource")
@Composable
fun LikeButton(
    liked: Boolean,
    likeCount: String,
    onLikedClicked: (Boolean) -> Unit,
) {
    // Peak size of the bounce and the fixed tap area; the icon itself rests at 32 dp when not
    // liked and 33 dp when liked.
    val size = 38.dp
    val sizeTarget by animateDpAsState(
        targetValue = if (liked) 33.dp else 32.dp,
        // Briefly grows the heart to the full button size before settling
        animationSpec = keyframes {
            // Worked example: liking animates 32 dp up to 38 dp at 150 ms and down to 33 dp at 300
            // ms, while unliking goes 33 to 38 to 32 dp on the same timing.
            durationMillis = 300
            size at 150
        }
    )
    // A new interaction source is created on each composition and indication is null, so a tap
    // shows no ripple.
    Box(
        modifier = Modifier
            .size(size)
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = null
            ) { onLikedClicked(!liked) }, contentAlignment = Alignment.Center
    ) {
        // The tint switches together with the size, so a liked heart is both colored and one dp
        // larger at rest.
        Icon(
            painter = painterResource(R.drawable.ic_heart),
            modifier = Modifier.size(sizeTarget),
            contentDescription = null,
            tint = if (liked) Color(0xFFFE2C55) else Color.White
        )
    }
    Text(
        likeCount,
        style = MaterialTheme.typography.labelMedium.copy(color = Color.White)
    )
    Spacer(Modifier.height(16.dp))
}

/**
 * Builds the right-hand column from top to bottom: circular avatar, like button with the count
 * from model.click, a second icon whose drawable and toggle follow the liked parameter, and a
 * share icon with the count from model.showNum.
 */
@Composable
fun ShortsVideoActions(
    model: ShortsVideoModel,
    liked: Boolean,
    doubleTabState: Triple<Offset, Boolean, Float>,
    onclickComment: (String?) -> Unit,
    onClickUser: (Long) -> Unit,
    onClickShare: (() -> Unit)?,
    onClickFavourite: (Boolean) -> Unit,
    onClickMute: (Boolean) -> Unit
) = Column(
    Modifier,
    horizontalAlignment = Alignment.CenterHorizontally
) {
    val context = LocalContext.current
    // The avatar is cropped into a 44 dp circle with a 1 dp white ring drawn around it.
    AsyncImage(
        model.avatar,
        null,
        Modifier
            .size(44.dp)
            .border(1.dp, Color.White, CircleShape)
            .clip(CircleShape)
            .clickable { },
        contentScale = ContentScale.Crop
    )

    Spacer(Modifier.height(26.dp))
    // Local like state seeded from model.isLike; it, not the liked parameter, drives the heart,
    // and each change is sent through onClickFavourite.
    var liket by remember { mutableStateOf(model.isLike) }
    // A double tap on the video always marks it as liked, and a new like is passed on
    LaunchedEffect(doubleTabState) {
        // The effect is keyed on the whole triple, so each new tap relaunches it, and the reset to
        // a hidden triple 600 ms later also relaunches it but changes nothing; a tap on a video
        // that is already liked sends no second true.
        if (doubleTabState.second && !liket) {
            liket = true
            onClickFavourite(true)
        }
    }
    LikeButton(liket, model.click.shortsFormatCount()) { isLiked ->
        liket = isLiked
        onClickFavourite(isLiked)
    }

    Spacer(Modifier.height(12.dp))
    // Both the drawable and the toggled value come from liked, so a tap calls onClickMute with its
    // inverse; the pager passes its mute flag here, which makes the filled drawable show while
    // muted.
    Icon(
        painter = painterResource(if (liked) R.drawable.ic_comments_fill else R.drawable.ic_comments),
        modifier = Modifier
            .size(33.dp)
            .clickable { onClickMute(!liked) },
        contentDescription = null,
        tint = Color.White
    )

    Spacer(Modifier.height(24.dp))
    Icon(
        painter = painterResource(R.drawable.ic_share),
        modifier = Modifier.size(33.dp),
        contentDescription = null,
        tint = Color.White
    )
    // The count under the share icon comes from model.showNum, formatted with shortsFormatCount
    // like the like count.
    Text(
        model.showNum.shortsFormatCount(),
        style = MaterialTheme.typography.labelMedium.copy(color = Color.White)
    )
    Spacer(Modifier.height(14.dp))
}

/**
 * Callbacks are routed to pages rather than called here: onFavorite is passed through
 * GossipActionHandler, actionContext runs once per image page when it scrolls into view,
 * onDeleteRequest runs on a tap on an image page, and onExportVideoMd runs when ShortsVideo hands
 * back a player.
 */
@OptIn(UnstableApi::class)
@Composable
fun TikTokVerticalVideoPager(
    modifier: Modifier = Modifier,
    videos: List<ShortsVideoModel>,
    selectedIndex: Int? = 0,
    visible: Boolean = true,

    onSelect: (id: String?) -> Unit = {},
    onFavorite: (model: ShortsVideoModel, liked: Boolean) -> Unit,
    onDoubleTab: (id: String?) -> Unit = {},
    onShare: (model: ShortsVideoModel) -> Unit = {},
    onClickComment: (id: Long) -> Unit = {},
    onClickUser: (() -> Unit)? = null,
    onClose: () -> Unit,
    onExportVideoMd: (ShortsVideoModel) -> Unit,
    onDeleteRequest: (ShortsVideoModel) -> Unit,

    actionContext: (shortsModel: ShortsVideoModel) -> Unit
) {
    // Starts at selectedIndex, or at 0 when it is null; the count lambda reads videos.size so the
    // pager follows the current list length.
    val pagerState = rememberPagerState(initialPage = selectedIndex ?: 0) {
        videos.size
    }
    val scope = rememberCoroutineScope()
    val density = LocalDensity.current
    // Snapping to the settled page uses a fixed 300 ms linear tween.
    val flingBehavior = PagerDefaults.flingBehavior(
        state = pagerState, snapAnimationSpec = tween(300, easing = LinearEasing)
    )
    // Players by page index, filled and emptied by ShortsVideo callbacks; mute toggles and
    // auto-advance look up the page's player here, and a missing entry makes those calls do
    // nothing through the safe call.
    val map = remember { HashMap<Int, ExoPlayer>() }
    // True means muted, and with no stored value the pager starts muted; players get volume 0f
    // when true and 1f when false.
    val volume = remember { mutableStateOf(MMKV.defaultMMKV().getBoolean(MUTE, true)) }

    LaunchedEffect(pagerState) {
        // Each change of the current page, starting with the initial one, goes to
        // PageChangeCollector along with the pager state and onClose.
        snapshotFlow { pagerState.currentPage }.collect(PageChangeCollector(pagerState, onClose))
    }

    VerticalPager(
        state = pagerState, modifier = modifier, flingBehavior = flingBehavior, key = null, contentPadding = PaddingValues(0.dp), pageSize = PageSize.Fill, horizontalAlignment = Alignment.CenterHorizontally, userScrollEnabled = true, reverseLayout = false
    ) { page ->
        val context = LocalContext.current
        // Whether the image page's top currently lies in the upper half of the screen, recomputed
        // on every layout pass.
        val buf = remember { mutableStateOf(false) }
        // Despite its name this is the screen height in pixels, as the dp value goes through toPx
        // to match the pixel units of positionInRoot; for example 800 dp at density 3 gives 2400.
        val screenHeightDp = with(LocalDensity.current) { LocalConfiguration.current.screenHeightDp.dp.toPx() }
        // Latches once actionContext has been called, so it runs at most once while this page
        // stays composed.
        val buf2 = remember { mutableStateOf(false) }
        // Shows the centered play icon; set when playback is paused or by a ShortsVideo callback,
        // cleared on auto-advance.
        val actionVisible = remember { mutableStateOf(false) }
        // Tap offset, heart visible, heart rotation; starts hidden with no offset, and the shown
        // code always sets the rotation to 0f.
        val doubleTab = remember { mutableStateOf(Triple(Offset.Unspecified, false, 0f)) }

        val item = videos[page]
        // Items of this type get a static image page with no player; all other types get a video
        // page.
        if (item.type == SHORTS_TYPE_TTK) {
            AppLogger.debug("video ad: $item")
            // Tapping anywhere on the image page calls onDeleteRequest with the item.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black).onGloballyPositioned { coordinates ->
                        // Reports the ad once, after it has moved into the upper half of the screen
                        val top = coordinates.positionInRoot().y
                        // Example with a 2400 px screen: a top at 0 or 1199 counts, while a top at
                        // 1200, or a negative top once the page has scrolled past the screen's
                        // upper edge, does not.
                        buf.value = top >= 0f && top < screenHeightDp / 2
                        if (buf.value && !buf2.value) {
                            buf2.value = true
                            actionContext(item)
                        }
                    }.clickable { onDeleteRequest(item) }) {

                AsyncImage(
                    placeholder = painterResource(R.drawable.ic_cstm_arrow),
                    model = remember(item.baseImg) {
                        // baseImg serves as the placeholder memory cache key and the disk cache
                        // key as well as the data, and the request is remembered per baseImg so
                        // recompositions reuse it.
                        ImageRequest.Builder(context).data(item.baseImg).crossfade(true)
                            .placeholderMemoryCacheKey(item.baseImg).diskCacheKey(item.baseImg).build()
                    },
                    contentScale = ContentScale.Fit,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .align(Alignment.Center),
                )
            }
        } else {
            Box(
                Modifier
                    .fillMaxSize()
            ) {
                // Only the current page hosts a player, so at most one ShortsVideo is composed by
                // this pager at a time; neighbouring pages show their overlays without video.
                if (pagerState.currentPage == page) {
                    ShortsVideo(
                        item,
                        page,
                        volume.value,
                        { player: ExoPlayer ->
                            map[page] = player
                            // Applies the shared mute flag to each reported player, so a new page
                            // starts at the volume chosen on an earlier page.
                            player.volume = if (volume.value) 0f else 1f
                            onExportVideoMd(item)
                        },
                        { player: ExoPlayer ->
                            if (player.isPlaying) player.pause() else player.play()
                            // The play icon shows whenever the player reports that it is not
                            // playing right after the toggle.
                            actionVisible.value = !player.isPlaying
                        },
                        { _: ExoPlayer, offset: Offset ->
                            onDoubleTab(item.id.toString())
                            // The heart shows for 600 ms and then hides, which plays its 600 ms
                            // exit animation; a second tap inside that window replaces the triple
                            // with the new offset.
                            scope.launch {
                                doubleTab.value = Triple(offset, true, 0f)
                                delay(600)
                                doubleTab.value = Triple(offset, false, 0f)
                            }
                        },
                        { map.remove(page) },
                        { actionVisible.value = true },
                        {
                            // Auto-advance: pauses this page's player through the map, hides the
                            // play icon and animates to the next page.
                            map[page]?.pause()
                            actionVisible.value = false
                            scope.launch { pagerState.animateScrollToPage(page + 1) }
                        }
                    )
                }

                // Bottom overlay holding the action column at the right edge, then the username
                // and caption beneath it.
                Column(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .align(Alignment.BottomCenter),
                    horizontalAlignment = Alignment.Start
                ) {

                    // Action buttons on the right side, aligned to the bottom
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.Bottom
                    ) {

                        // liked receives the mute flag here, and onClickMute stores the new value
                        // in both the shared state and MMKV before applying it to this page's
                        // player.
                        ShortsVideoActions(
                            model = item,
                            liked = volume.value,
                            doubleTabState = doubleTab.value,
                            onclickComment = onSelect,
                            onClickUser = onClickComment,
                            onClickShare = onClickUser,
                            onClickFavourite = GossipActionHandler(onFavorite, 3, item) as (Boolean) -> Unit,
                            onClickMute = { isMute ->
                                volume.value = isMute
                                MMKV.defaultMMKV().putBoolean(MUTE, isMute)
                                map[page]?.volume = if (isMute) 0f else 1f
                            })
                    }

                    // A null username shows just the at sign and a space.
                    Text(
                        "@ ${item.username ?: ""}",
                        style = MaterialTheme.typography.bodyLarge.copy(color = Color.White),
                        maxLines = 1
                    )
                    // Long captions are cut to two lines.
                    Text(
                        item.content, style = MaterialTheme.typography.bodyLarge.copy(color = Color.White), maxLines = 2
                    )

                    Spacer(Modifier.height(32.dp))
                }

                // The play icon pops in from 1.5 times its size on a bouncy spring and shrinks out
                // over 150 ms.
                AnimatedVisibility(
                    visible = actionVisible.value,
                    modifier = Modifier.align(Alignment.Center),
                    enter = scaleIn(animationSpec = spring(dampingRatio = Spring.DampingRatioMediumBouncy), initialScale = 1.5f),
                    exit = scaleOut(tween(150)),
                    content = {
                        Icon(
                            imageVector = Icons.Default.PlayArrow,
                            contentDescription = null,
                            tint = Color.White
                        )
                    })

                // Half of this size is subtracted from the tap offset so the heart's center lands
                // on the tapped point.
                val heartSize = 110.dp
                AnimatedVisibility(
                    visible = doubleTab.value.second,
                    // Centers the heart on the tapped position when one is known
                    modifier = if (doubleTab.value.first != Offset.Unspecified) {
                        // Example: a tap at (540, 960) px at density 3 becomes (180, 320) dp, and
                        // subtracting 55 dp places the heart at (125, 265) dp; toInt drops
                        // fractional pixels first, and without a known offset the heart stays at
                        // the box's top-start corner, where it grows to 1.58 times its size, fades
                        // and moves up by half its height as it leaves.
                        Modifier
                            .offset(
                                with(density) { doubleTab.value.first.x.toInt().toDp() } - heartSize / 2,
                                with(density) { doubleTab.value.first.y.toInt().toDp() } - heartSize / 2
                            )
                    } else Modifier,
                    enter = scaleIn(animationSpec = spring(dampingRatio = Spring.DampingRatioMediumBouncy), initialScale = 1.3f),
                    exit = scaleOut(tween(600), targetScale = 1.58f) + fadeOut(tween(600)) + slideOutVertically(tween(600)),
                    content = {
                        Icon(
                            painter = painterResource(R.drawable.ic_heart),
                            contentDescription = null,
                            modifier = Modifier
                                .size(heartSize)
                                .rotate(doubleTab.value.third),
                            tint = Color(0xFFFE2C55)
                        )
                    })
            }
        }
    }
}

/**
 * MMKV key for the shared mute flag, where a stored true means muted.
 */
const val MUTE = "shorts_video_mute"
/**
 * Item type that makes the pager draw a static image page instead of a video page.
 */
const val SHORTS_TYPE_TTK = 2
