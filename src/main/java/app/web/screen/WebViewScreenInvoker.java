/*
 * Composable restart lambda for WebScreen. It stores the arguments of an earlier call and, when
 * invoked with a composer and a changed value, calls WebScreen again with the same arguments.
 * Unlike ScreenContentInvoker, it carries a single flags value and no mask.
 */
package app.web.screen;

import S.w2_2;

import app.download.ui.DownloadViewModel;
import com.daldaro.browser.ui.web.WebViewNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WebViewScreenInvoker implements Function2 {

    public final String url;
    public final DownloadViewModel settings;
    public final h0.h_2 hostState;
    public final Function1 onItem;
    public final Function2 onNavigate;
    public final WebViewNavigator navigator;
    public final Function0 onBack;
    public final w2_2 state;
    public final int flags;

    public WebViewScreenInvoker(
            String url,
            DownloadViewModel settings,
            h0.h_2 hostState,
            Function1 onItem,
            Function2 onNavigate,
            WebViewNavigator navigator,
            Function0 onBack,
            w2_2 state,
            int flags
    ) {
        this.url = url;
        this.settings = settings;
        this.hostState = hostState;
        this.onItem = onItem;
        this.onNavigate = onNavigate;
        this.navigator = navigator;
        this.onBack = onBack;
        this.state = state;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        V.j_2 composer = (V.j_2) composerArg;
        ((Integer) changedArg).getClass();

        // Bit 1 is ORed into the stored flags and the result passed through G. The changed
        // argument itself is only null-checked and otherwise ignored.
        int updatedFlags = D6.g_2.G(this.flags | 1);
        // The argument order differs from the field order: hostState comes third and navigator
        // sixth, so any change to WebScreen's signature must be mirrored here.
        WebScreenKt.WebScreen(
                url,
                settings,
                hostState,
                onItem,
                onNavigate,
                navigator,
                onBack,
                state,
                composer,
                updatedFlags
        );
        return Unit.INSTANCE;
    }
}
