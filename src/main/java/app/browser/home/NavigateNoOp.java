/*
 * A navigate options block that checks its NavOptionsBuilder receiver is non-null and sets nothing
 * on it; SettingRouteHandler uses it for setting_route.
 */
package app.browser.home;

import androidx.navigation.NavOptionsBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NavigateNoOp implements Function1<Object, Unit> {
    public NavigateNoOp() {
    }

    @Override
    public final Unit invoke(Object obj) {
        Intrinsics.checkNotNullParameter((NavOptionsBuilder) obj, "$this$navigate");
        return Unit.INSTANCE;
    }
}
