/*
 * Composable restart lambda for WebPageScreen. It holds every argument of an earlier call and,
 * when the runtime invokes it with a composer, calls WebPageScreen again with the same values.
 * flags and mask are passed through G before they are reused.
 */
package app.web.screen;

import S.w2_2;

import app.download.ui.DownloadViewModel;
import com.daldaro.browser.ui.web.WebViewNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentInvoker implements Function2 {

    public final String url;
    public final DownloadViewModel settings;
    public final WebViewNavigator navigator;
    public final h0.h_2 state;
    public final Function1 onBack;
    public final Function1 onNavigate;
    public final Function0 onAction;
    public final Function2 onItem;
    public final Function1 onDownload;
    public final Function1 onRetry;
    public final w2_2 modifier;
    public final int flags;
    public final int mask;

    /**
     * All values are captured once, so a re-invocation uses the arguments as they were at capture
     * time, not newer ones.
     */
    public ScreenContentInvoker(
            String url,
            DownloadViewModel settings,
            WebViewNavigator navigator,
            h0.h_2 state,
            Function1 onBack,
            Function1 onNavigate,
            Function0 onAction,
            Function2 onItem,
            Function1 onDownload,
            Function1 onRetry,
            w2_2 modifier,
            int flags,
            int mask
    ) {
        this.url = url;
        this.settings = settings;
        this.navigator = navigator;
        this.state = state;
        this.onBack = onBack;
        this.onNavigate = onNavigate;
        this.onAction = onAction;
        this.onItem = onItem;
        this.onDownload = onDownload;
        this.onRetry = onRetry;
        this.modifier = modifier;
        this.flags = flags;
        this.mask = mask;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // The composer arrives as an Object and must be a V.j_2. The changed value is only
        // null-checked; its number is not used.
        V.j_2 composer = (V.j_2) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 1 is ORed into flags before G, while mask goes through G without it.
        int updatedFlags = D6.g_2.G(flags | 1);
        int updatedMask = D6.g_2.G(mask);
        WebPageScreenKt.WebPageScreen(url, settings, navigator, state, onBack, onNavigate, onAction, onItem, onDownload, onRetry, modifier, composer, updatedFlags, updatedMask);
        return Unit.INSTANCE;
    }
}
