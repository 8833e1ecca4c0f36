/*
 * Single-argument callback with three behaviours chosen by variant. Variant 0 places a Placeable
 * at the origin with relative placement. Variant 1 navigates the holder's NavController to a web
 * view route built from an encoded url. Any other variant passes text to the navigator's openWeb
 * callback.
 */
package app.ui.screen;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.layout.Placeable;

import androidx.navigation.NavOptions;
import androidx.navigation.NavOptionsBuilder;


import android.net.Uri;

import app.browser.home.BrowserNavigator;
import app.web.screen.WebReportHolder;

public final class WebViewNavigationHandler implements Function1 {
    public final int variant;
    public final Object target;

    public WebViewNavigationHandler(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        Object target = this.target;
        switch (this.variant) {
            case 0:
                ((Placeable.PlacementScope) obj).placeRelative((Placeable) target, 0, 0, 0f);
                return Unit.INSTANCE;
            case 1: {
                String url = (String) obj;
                Intrinsics.checkNotNullParameter(url, "url");
                // Uri.encode escapes characters such as / and :, so the whole url fits in one
                // route segment.
                String route = "web_view_route/" + Uri.encode(url);
                WebReportHolder webReportHolder = (WebReportHolder) target;
                NavOptionsBuilder optionsBuilder = new NavOptionsBuilder();
                // launchSingleTop is false, so navigating again to the same route stacks a new
                // entry.
                optionsBuilder.setLaunchSingleTop(false);
                boolean launchSingleTop = optionsBuilder.getLaunchSingleTop();
                NavOptions.Builder builder = new NavOptions.Builder();
                builder.setLaunchSingleTop(launchSingleTop);
                // Options are copied from a new NavOptionsBuilder, so restoreState and the popUpTo
                // id keep that builder's defaults.
                builder.setRestoreState(optionsBuilder.getRestoreState());
                int popUpToId = optionsBuilder.getPopUpToId();
                // popUpTo is set with inclusive false and saveState false, using the builder's id.
                builder.setPopUpTo(popUpToId, false, false);
                NavOptions options = builder.build();
                webReportHolder.navController.navigate(route, options);
                return Unit.INSTANCE;
            }
            default: {
                String text = (String) obj;
                Intrinsics.checkNotNullParameter(text, "it");
                ((BrowserNavigator) target).openWeb.invoke(text);
                return Unit.INSTANCE;
            }
        }
    }
}
