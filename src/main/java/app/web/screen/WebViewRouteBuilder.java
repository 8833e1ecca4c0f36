/*
 * Builds the NavHost graph for the web screen. When invoked with a NavGraphBuilder, it registers
 * one destination whose content comes from a WebRouteContent. That content object is built from
 * the captured URL, view model, navigator, callbacks, snackbar state and report holder. Each call
 * registers the route again with a new content object.
 */
package app.web.screen;

import androidx.compose.material3.SnackbarHostState;

import app.download.ui.DownloadViewModel;
import com.daldaro.browser.ui.web.WebViewNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function4;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.compose.NavGraphBuilderKt;
import java.util.Collections;

public final class WebViewRouteBuilder implements Function1<NavGraphBuilder, Unit> {

    public final String url;
    public final DownloadViewModel settings;
    public final WebViewNavigator navigator;
    public final Function0 onBack;
    public final Function2 onNavigate;
    public final Function1 onItem;
    public final SnackbarHostState state;
    public final WebReportHolder pool;

    public WebViewRouteBuilder(
            String url,
            DownloadViewModel settings,
            WebViewNavigator navigator,
            Function0 onBack,
            Function2 onNavigate,
            Function1 onItem,
            SnackbarHostState state,
            WebReportHolder pool
    ) {
        this.url = url;
        this.settings = settings;
        this.navigator = navigator;
        this.onBack = onBack;
        this.onNavigate = onNavigate;
        this.onItem = onItem;
        this.state = state;
        this.pool = pool;
    }

    @Override
    public final Unit invoke(NavGraphBuilder graphBuilder) {
        Intrinsics.checkNotNullParameter(graphBuilder, "$this$NavHost");

        String url = this.url;
        WebViewNavigator navigator = this.navigator;
        SnackbarHostState state = this.state;
        WebReportHolder pool = this.pool;
        DownloadViewModel settings = this.settings;
        Function0 onBack = this.onBack;
        Function2 onNavigate = this.onNavigate;
        Function1 onItem = this.onItem;
        // The content object receives the field values captured at construction, not values from
        // later recompositions.
        WebRouteContent routeContent = new WebRouteContent(url, settings, navigator, onBack, onNavigate, onItem, state, pool);
        Function4 content = routeContent.getContent();
        // The route pattern web_view_route/{url} matches a path whose last segment fills url, so a
        // URL containing slashes must be encoded to fit that one segment. No arguments or deep
        // links are declared, and the five nulls leave transitions to the NavHost defaults.
        NavGraphBuilderKt.composable(graphBuilder, "web_view_route/{url}", Collections.emptyList(), Collections.emptyList(), null, null, null, null, null, content);
        return Unit.INSTANCE;
    }
}
