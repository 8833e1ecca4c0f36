package app.splash

import app.web.screen.NavigationCallback
import coil.compose.AsyncImagePainter
import com.daldaro.browser.data.HomeADMedia
import kotlin.jvm.internal.Ref

/** A tap on the ad: goes home once, opening the ad's URL. */
class AdClickHandler(
    private val hasPerformedFinalNavigation: Ref.BooleanRef,
    private val viewModel: SplashViewModel,
    private val currentAdState: HomeADMedia,
    private val onNavigate: NavigationCallback,
) : () -> Unit {
    override fun invoke() {
        if (hasPerformedFinalNavigation.element) return
        hasPerformedFinalNavigation.element = true
        onNavigate(currentAdState.url)
    }
}

/** A tap on the countdown: goes home once, as the splash does without an ad. */
class SkipClickHandler(
    private val hasPerformedFinalNavigation: Ref.BooleanRef,
    private val viewModel: SplashViewModel,
    private val onNavigate: NavigationCallback,
) : () -> Unit {
    override fun invoke() {
        if (hasPerformedFinalNavigation.element) return
        hasPerformedFinalNavigation.element = true
        viewModel.requestAd(adsType = "0", from = "main")
        viewModel.requestAd(adsType = "0", from = "shorts")
        onNavigate(null)
    }
}

/** The ad image is shown: the countdown starts. */
class AdLoadListener(private val viewModel: SplashViewModel) : (AsyncImagePainter.State.Success) -> Unit {
    override fun invoke(state: AsyncImagePainter.State.Success) = viewModel.startCountdown()
}

/** The ad image failed: the splash goes home without it. */
class AdErrorListener(private val viewModel: SplashViewModel) : (AsyncImagePainter.State.Error) -> Unit {
    override fun invoke(state: AsyncImagePainter.State.Error) = viewModel.skipAd()
}
