package app.web.screen;

import S.w2_2;

import app.download.ui.DownloadViewModel;
import com.daldaro.browser.ui.web.WebViewNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewRouteBuilder implements Function1 {

    public final String url;
    public final DownloadViewModel settings;
    public final WebViewNavigator navigator;
    public final Function0 onBack;
    public final Function2 onNavigate;
    public final Function1 onItem;
    public final w2_2 state;
    public final WebReportHolder pool;

    public WebViewRouteBuilder(
            String url,
            DownloadViewModel settings,
            WebViewNavigator navigator,
            Function0 onBack,
            Function2 onNavigate,
            Function1 onItem,
            w2_2 state,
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
    public final Object invoke(Object graphArg) {
        l3.C_2 graphBuilder = (l3.C_2) graphArg;
        Intrinsics.checkNotNullParameter(graphBuilder, "$this$NavHost");

        String url = this.url;
        WebViewNavigator navigator = this.navigator;
        w2_2 state = this.state;
        WebReportHolder pool = this.pool;
        DownloadViewModel settings = this.settings;
        Function0 onBack = this.onBack;
        Function2 onNavigate = this.onNavigate;
        Function1 onItem = this.onItem;
        RestartableFlow routeContent = new RestartableFlow(url, settings, navigator, onBack, onNavigate, onItem, state, pool);
        d0.a_2 content = new d0.a_2(181547661, true, routeContent);
        m3.s_2.a(graphBuilder, "web_view_route/{url}", null, content, 254);
        return Unit.INSTANCE;
    }
}
