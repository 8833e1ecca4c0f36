/*
 * Idle handler that builds one spare WebView for the pool on the application context, wrapped in a
 * MutableContextWrapper, and appends it to pendingViews.
 */
package app.web.screen;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.os.MessageQueue;

public final class WebViewPoolIdleHandler implements MessageQueue.IdleHandler {

    public final WebViewPool pool;
    public final Context context;

    public WebViewPoolIdleHandler(WebViewPool pool, Context context) {
        this.pool = pool;
        this.context = context;
    }

    @Override
    public final boolean queueIdle() {
        // Using the application context keeps the spare view from holding an Activity; the
        // wrapper's base can later be swapped with setBaseContext.
        Context appContext = this.context.getApplicationContext();
        pool.pendingViews.addLast(WebViewPool.createWebView(new MutableContextWrapper(appContext)));
        // Returning false removes the handler after this single run.
        return false;
    }
}
