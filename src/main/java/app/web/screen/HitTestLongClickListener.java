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

        // 5 is IMAGE_TYPE, 8 is SRC_IMAGE_ANCHOR_TYPE.
        switch (hitTestResult.getType()) {
            case 5:
            case 8:
                String extra = hitTestResult.getExtra();
                this.extraState.setValue(extra);
                this.typeState.setValue(true);
                return true;
            default:
                return false;
        }
    }
}
