package app.browser.home;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/** The content of set_lock_password. */
public final class SetLockPasswordRouteContent implements Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> {
    public final BrowserNavigator navigator;

    public SetLockPasswordRouteContent(BrowserNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public final Unit invoke(AnimatedContentScope scope, NavBackStackEntry entry, Composer composer, Integer changed) {
        BrowserRoutesKt.SetLockPasswordRoute(navigator, composer, 0);
        return Unit.INSTANCE;
    }
}
