/*
 * Renders the splash screen from four view-model flows: a stretched background drawable, a loading
 * dialog while loading, a white overlay when the network has failed, and, while uiState reports
 * loading, either an ad image with a skip countdown badge or an immediate jump to the home screen.
 * A launched effect hands the view model and context to SplashEffectHandler when the screen
 * appears. One remembered boolean holder is passed to the ad and skip click handlers and is also
 * set by the no-ad branch, so that these paths share a single guard on the final navigation.
 */
package app.splash

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.daldaro.browser.R
import app.web.screen.NavigationCallback
import kotlin.jvm.internal.Ref

@Composable
fun SplashScreen(
    viewModel: SplashViewModel = viewModel(),
    onNavigate: NavigationCallback
) {
    // Each flow is collected only while the lifecycle is at least STARTED, and every new value
    // recomposes this function.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val countdown by viewModel.countdown.collectAsStateWithLifecycle()
    val networkState by viewModel.networkState.collectAsStateWithLifecycle()
    val loadingState by viewModel.loadingState.collectAsStateWithLifecycle()
    
    val context = LocalContext.current
    // 绘制在最底层的背景图
    val placeholderDrawable = context.getDrawable(R.drawable.login_bg)

    // 防止重复执行最终跳转
    val hasPerformedFinalNavigation = remember { Ref.BooleanRef() }

    // With the Unit key the effect starts once when the screen enters composition and is not
    // restarted on recomposition; its coroutine is cancelled when the screen leaves composition.
    LaunchedEffect(Unit) {
        SplashEffectHandler(viewModel, context)
    }

    // --- 界面渲染 ---

    Box(
        modifier = Modifier
            .fillMaxSize()
            .drawBehind {
                // The bounds are reset on every draw to the Box size, so the drawable stretches to
                // fill it (for example 1080 by 2400 pixels); a null drawable simply draws nothing.
                placeholderDrawable?.let { drawable ->
                    drawable.setBounds(0, 0, size.width.toInt(), size.height.toInt())
                    drawIntoCanvas { drawable.draw(it.nativeCanvas) }
                }
            }
    ) {

        // 加载状态显示
        when (val state = loadingState) {
            is com.daldaro.browser.components.LoadingState.Loading -> {
                // Only the Loading state shows a dialog, with the state's message; every other
                // state renders nothing here.
                app.browser.ui.LoadingDialog(
                    text = state.message
                )
            }

            else -> {}
        }

        // 网络状态显示
        when (networkState) {
            // Children of a Box stack in declaration order, so this overlay covers the loading
            // indicator and the background, but any ad content declared below is drawn over it.
            LocalNetworkState.FAILED -> {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.White, shape = RectangleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text("网络连接不可用", style = MaterialTheme.typography.titleLarge)
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(
                            "请检查网络设置后重试",
                            color = Color.Gray,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }
            }

            else -> {}
        }

        if (uiState.loading) {
            val adState = uiState.ad

            // With an ad present, the image reports load success and failure back to the view
            // model, while the image and the badge each route clicks through their own handler.
            if (adState != null) {

                // The badge is aligned TopEnd inside this Box, which takes its size from the
                // full-size image.
                Box {

                    // 广告图片显示
                    AsyncImage(
                        model = adState.icon,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize()
                            .clickable(
                                onClick = AdClickHandler(
                                    hasPerformedFinalNavigation = hasPerformedFinalNavigation,
                                    viewModel = viewModel,
                                    currentAdState = adState,
                                    onNavigate = onNavigate
                                )
                            ),
                        onSuccess = AdLoadListener(viewModel = viewModel),
                        onError = AdErrorListener(viewModel = viewModel),
                        contentScale = ContentScale.Crop,
                    )


                    // 倒计时显示
                    Box(
                        modifier = Modifier
                            .statusBarsPadding()
                            .padding(horizontal = 16.dp, vertical = 8.dp)
                            .clickable(
                                onClick = SkipClickHandler(
                                    hasPerformedFinalNavigation = hasPerformedFinalNavigation,
                                    viewModel = viewModel,
                                    onNavigate = onNavigate
                                )
                            )
                            .align(Alignment.TopEnd)
                            .background(
                                MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f),
                                MaterialTheme.shapes.medium
                            )
                    ) {
                        // The countdown is shown as a whole number; at 3 the label reads 3s进入首页,
                        // and at 0 the seconds are dropped so only 进入首页 remains.
                        val countdownValue = countdown.toInt()
                        Text(
                            text = (if (countdownValue == 0) {
                                "进入首页"
                            } else {
                                "${countdownValue}s进入首页"
                            }),
                            modifier = Modifier.padding(horizontal = 10.dp, vertical = 8.dp),
                            style = MaterialTheme.typography.bodySmall.copy(
                                color = MaterialTheme.colorScheme.background
                            )
                        )
                    }

                }

            } else {

                // This runs during composition, so without the flag each recomposition while
                // loading without an ad would request ads and navigate again; the flag is set
                // before the calls so any recomposition they cause is skipped, and changing it
                // never triggers recomposition itself.
                if(hasPerformedFinalNavigation.element == false) {

                    hasPerformedFinalNavigation.element = true

                    // 没有广告时预先请求广告并直接跳转到主页
                    viewModel.requestAd(adsType = "0", from = "main")
                    viewModel.requestAd(adsType = "0", from = "shorts")
                    // Navigation is called directly from composition, after both ad requests have
                    // been issued.
                    onNavigate(null)

                }

            }


        }


    }

}
