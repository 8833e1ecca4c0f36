/*
 * Long-click listener for a WebView. When the press lands on an image, it publishes the hit's
 * extra data into Compose state and consumes the event; other targets fall through to default
 * handling.
 */
package app.web.screen;

import androidx.compose.runtime.MutableState;

import android.view.View;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;

public final class HitTestLongClickListener implements View.OnLongClickListener {

    public final WebView webView;
    public final MutableState extraState;
    public final MutableState typeState;

    public HitTestLongClickListener(WebView webView, MutableState extraState, MutableState typeState) {
        this.webView = webView;
        this.extraState = extraState;
        this.typeState = typeState;
    }

    @Override
    public final boolean onLongClick(View view) {
        WebView.HitTestResult hitTestResult = this.webView.getHitTestResult();
        Intrinsics.checkNotNullExpressionValue(hitTestResult, "getHitTestResult(...)");

        // For IMAGE_TYPE and SRC_IMAGE_ANCHOR_TYPE the platform puts the image source URL in
        // getExtra. extraState is written before typeState flips to true, so anything reacting to
        // the flag already sees the URL.
        switch (hitTestResult.getType()) {
            case WebView.HitTestResult.IMAGE_TYPE:
            case WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE:
                String extra = hitTestResult.getExtra();
                this.extraState.setValue(extra);
                this.typeState.setValue(true);
                return true;
            default:
                // Returning false leaves the long press to the WebView's own handling, such as
                // text selection.
                return false;
        }
    }
}
