/*
 * A Function1 with two modes chosen by kind. Kind 0 takes a WebView, detaches it from its parent
 * and updates the shared WebViewPool. A view other than the pool's activeView has its URL queued
 * into titles for later back navigation. The active view instead causes the pool to be destroyed
 * and a replacement WebView to be built when the thread is idle. Other kinds only null-check a
 * String.
 */
package app.web.screen;

import android.content.Context;
import android.os.Looper;
import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import logging.AppLogger;

public final class WebViewPageHandler implements Function1 {

    public final int kind;

    public WebViewPageHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                WebView view = (WebView) arg;
                Intrinsics.checkNotNullParameter(view, "it");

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

                try {
                    WebViewPool.detachFromParent(view);
                    // String.valueOf turns a null original URL into "null", which is then stored
                    // like any other URL.
                    String originalUrl = String.valueOf(view.getOriginalUrl());

                    if (!Intrinsics.areEqual(webViewPool.activeView.get(), view)) {
                        // URLs that NavigateBackAction has already recorded in urls are not added
                        // again, so a page left through back navigation is not offered twice.
                        if (!webViewPool.urls.contains(originalUrl)) {
                            webViewPool.titles.addLast(originalUrl);
                        }
                    } else {
                        webViewPool.destroyAll();
                        Context context = view.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                        // Refill the pool once the main thread is idle.
                        if (webViewPool.pendingViews.isEmpty()) {
                            // No refill is scheduled while a spare view is already waiting.
                            // myQueue belongs to the calling thread, which must have a Looper.
                            Looper.myQueue().addIdleHandler(new WebViewPoolIdleHandler(webViewPool, context));
                        }
                    }
                } catch (Exception e) {
                    // Errors, including a null activeView reference, are only logged, and the pool
                    // may be left partly updated.
                    AppLogger.e(WebViewPool.class.getName(), String.valueOf(e.getMessage()));
                }

                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter((String) arg, "it");
                return Unit.INSTANCE;
        }
    }
}
