/*
 * Back-navigation action with two modes chosen by kind. Kind 0 launches a back step on a
 * WebViewNavigator's own scope and, alongside it, a coroutine that hides a sheet. Any other kind
 * drives a WebView directly: it goes back in the view's history when it can; otherwise it pops a
 * URL from the shared WebViewPool and navigates to it, calling onBack only when none is left. The
 * pool's titles and urls are shared with WebViewPageHandler, which fills titles.
 */
package app.web.screen;

import androidx.compose.material3.SheetState;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import android.webkit.WebView;

import com.daldaro.browser.ui.web.NavigateBackRunner;
import com.daldaro.browser.ui.web.WebViewNavigator;

import java.lang.ref.WeakReference;
import kotlin.text.StringsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import logging.AppLogger;

public final class NavigateBackAction implements Function0 {

    public final int kind;
    public final Object target;
    public final Object navigator;
    public final Object chainedAction;

    /**
     * What each field holds depends on kind: for kind 0, navigator holds a CoroutineScope and
     * chainedAction a SheetState.
     */
    public NavigateBackAction(Object target, Object navigator, Object chainedAction, int kind) {
        this.kind = kind;
        this.target = target;
        this.navigator = navigator;
        this.chainedAction = chainedAction;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                WebViewNavigator webViewNavigator = (WebViewNavigator) this.target;
                NavigateBackRunner navigatorJob = new NavigateBackRunner(webViewNavigator, null);
                // Both launches return immediately, so the back step and the sheet hide run
                // concurrently with no fixed order between them.
                BuildersKt.launch(webViewNavigator.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, navigatorJob);
                HideSheetEffect stateEffect = new HideSheetEffect((SheetState) this.chainedAction, null);
                BuildersKt.launch((CoroutineScope) this.navigator, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, stateEffect);
                return Unit.INSTANCE;
            }
            default:
                WebView webView = (WebView) this.target;
                Function1 onNavigate = (Function1) this.navigator;
                Function0 onBack = (Function0) this.chainedAction;
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    // Lazily create the shared pool.
                    WebViewPool webViewPool = WebViewPool.instance;
                    // Double-checked creation: the second read inside the lock stops two threads
                    // from each installing a new pool.
                    if (webViewPool == null) {
                        synchronized (WebViewPool.class) {
                            webViewPool = WebViewPool.instance;
                            if (webViewPool == null) {
                                webViewPool = new WebViewPool();
                                WebViewPool.instance = webViewPool;
                            }
                        }
                    }
                    String previousUrl;
                    try {
                        // removeLast throws on an empty collection, and the catch turns that into
                        // an empty URL. On success, the current page's URL is recorded in urls,
                        // which WebViewPageHandler checks before adding a URL to titles again.
                        previousUrl = webViewPool.titles.removeLast();
                        webViewPool.urls.addLast(String.valueOf(webView.getOriginalUrl()));
                    } catch (Exception e) {
                        AppLogger.e(WebViewPool.class.getName(), String.valueOf(e.getMessage()));
                        // On failure, the pool's activeView is pointed at this WebView.
                        // WebViewPageHandler later compares against it to decide whether to
                        // destroy and refill the pool.
                        webViewPool.activeView = new WeakReference<>(webView);
                        previousUrl = "";
                    }

                    // Blank covers the empty string from the failure path, so exhausted history
                    // falls back to onBack.
                    if (!StringsKt.isBlank(previousUrl)) {
                        onNavigate.invoke(previousUrl);
                    } else {
                        onBack.invoke();
                    }
                }

                return Unit.INSTANCE;
        }
    }
}
