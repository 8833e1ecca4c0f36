/*
 * A ValueCallback for strings that ignores every value it is given.
 */
package app.web.screen;

import android.webkit.ValueCallback;

public final class EmptyValueCallback implements ValueCallback<String> {
    @Override
    public final void onReceiveValue(String value) {
    }
}
