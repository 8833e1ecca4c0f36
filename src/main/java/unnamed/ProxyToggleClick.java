/*
 * Click handler that passes the inverse of the captured flag to the toggle handler, e.g. a flag of
 * true calls onProxyToggled(false).
 */
package unnamed;

import kotlin.Unit;

import app.home.flow.ProxyToggleHandler;

import kotlin.jvm.functions.Function0;

public final class ProxyToggleClick implements Function0<Unit> {
    public final ProxyToggleHandler callback;
    public final boolean flag;

    public ProxyToggleClick(ProxyToggleHandler callback, boolean flag) {
        this.callback = callback;
        this.flag = flag;
    }

    @Override
    public final Unit invoke() {
        this.callback.onProxyToggled(!this.flag);
        return Unit.INSTANCE;
    }
}
