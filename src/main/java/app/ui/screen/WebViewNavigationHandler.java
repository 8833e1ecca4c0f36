package app.ui.screen;

import core.Unit;

import functions.Function1Callback;

import intrinsics.Intrinsics;

import layout.Placeable;

import navigation.RouteNavigator;
import navigation.RouteOptions;
import navigation.RouteOptionsBuilder;

import textutil.StringUtil;

import android.net.Uri;

import app.browser.home.BrowserNavigator;
import app.web.screen.WebReportHolder;

public final class WebViewNavigationHandler implements Function1Callback {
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
                Placeable.PlacementScope.placeRelativeAt((Placeable.PlacementScope) obj, (Placeable) target, 0, 0);
                return Unit.INSTANCE;
            case 1: {
                String url = (String) obj;
                Intrinsics.checkNotNullParameter(url, "url");
                String route = StringUtil.concat("web_view_route/", Uri.encode(url));
                WebReportHolder webReportHolder = (WebReportHolder) target;
                RouteOptionsBuilder optionsBuilder = new RouteOptionsBuilder();
                optionsBuilder.launchSingleTop = false;
                Unit unit = Unit.INSTANCE;
                boolean launchSingleTop = optionsBuilder.launchSingleTop;
                RouteOptions.Builder builder = optionsBuilder.builder;
                builder.launchSingleTop = launchSingleTop;
                builder.restoreState = optionsBuilder.restoreState;
                int popUpToId = optionsBuilder.popUpToId;
                boolean popUpToSaveState = optionsBuilder.popUpToSaveState;
                builder.popUpToId = popUpToId;
                builder.popUpToInclusive = false;
                builder.popUpToSaveState = popUpToSaveState;
                RouteOptions options = builder.build();
                RouteNavigator.navigate(webReportHolder.repository, route, options);
                return Unit.INSTANCE;
            }
            default: {
                String text = (String) obj;
                Intrinsics.checkNotNullParameter(text, "it");
                ((BrowserNavigator) target).backHandler.invoke(text);
                return Unit.INSTANCE;
            }
        }
    }
}
