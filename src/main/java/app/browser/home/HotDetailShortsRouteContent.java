package app.browser.home;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import com.daldaro.browser.ui.shorts.hot.HotShortsViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/** The content of hot_detail_shorts_route/{index}. */
public final class HotDetailShortsRouteContent implements Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> {
    public final HotShortsViewModel hotShortsViewModel;
    public final BrowserNavigator navigator;

    public HotDetailShortsRouteContent(HotShortsViewModel hotShortsViewModel, BrowserNavigator navigator) {
        this.hotShortsViewModel = hotShortsViewModel;
        this.navigator = navigator;
    }

    @Override
    public final Unit invoke(AnimatedContentScope scope, NavBackStackEntry entry, Composer composer, Integer changed) {
        BrowserRoutesKt.HotDetailShortsRoute(hotShortsViewModel, navigator, entry, composer, 0);
        return Unit.INSTANCE;
    }
}
