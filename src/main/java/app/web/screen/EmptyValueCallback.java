package app.web.screen;

import android.webkit.ValueCallback;

public final class EmptyValueCallback implements ValueCallback {
    @Override
    public final void onReceiveValue(Object value) {
        String result = (String) value;
        int stable = WebPageState.stable;
    }
}
