package app.web.screen;

import S.c2_2;

import android.webkit.WebView;

import com.daldaro.browser.ui.web.NavigatorJob;
import com.daldaro.browser.ui.web.WebViewNavigator;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import logging.AppLog;

public final class NavigateBackAction implements Function0 {

    public final int kind;
    public final Object target;
    public final Object navigator;
    public final Object chainedAction;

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
                NavigatorJob navigatorJob = new NavigatorJob(webViewNavigator, null);
                c7.f_2.b(webViewNavigator.coroutineScope, null, null, navigatorJob, 3);
                WebScreenStateEffect stateEffect = new WebScreenStateEffect((c2_2) this.chainedAction, null);
                c7.f_2.b((h7.c_2) this.navigator, null, null, stateEffect, 3);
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
                        previousUrl = webViewPool.titles.removeLast();
                        webViewPool.urls.addLast(String.valueOf(webView.getOriginalUrl()));
                    } catch (Exception e) {
                        AppLog.error(WebViewPool.class.getName(), String.valueOf(e.getMessage()));
                        webViewPool.activeView = new WeakReference<>(webView);
                        previousUrl = "";
                    }

                    if (!a7.p_2.L(previousUrl)) {
                        onNavigate.invoke(previousUrl);
                    } else {
                        onBack.invoke();
                    }
                }

                return Unit.INSTANCE;
        }
    }
}
