/*
 * Single-argument callback with six behaviours chosen by variant. They cover an empty layout
 * placement, a null check on a text field value, two request-path setups, a null check on
 * navigation options, and the setup of a string navigation argument. Variants 2 and 3 set only the
 * path and add no parameters.
 */
package app.ui.screen;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import http.RequestBuilder;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.layout.Placeable;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.NavType;

import androidx.compose.ui.text.input.TextFieldValue;

public final class RouteConfigLambda implements Function1 {
    public final int variant;

    public RouteConfigLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                // Places nothing, so any measured content under this scope is not positioned by
                // it.
                return Unit.INSTANCE;
            }
            case 1:
                // The only effect is to throw if the value is null; the text is otherwise ignored.
                Intrinsics.checkNotNullParameter((TextFieldValue) obj, "it");
                return Unit.INSTANCE;
            case 2: {
                RequestBuilder builder = (RequestBuilder) obj;
                builder.path = "/app/api/v1/config/apiUrl";
                return Unit.INSTANCE;
            }
            case 3: {
                RequestBuilder builder = (RequestBuilder) obj;
                builder.path = "/app/api/v1/okm/getFlow";
                return Unit.INSTANCE;
            }
            case 4:
                // Navigation options are checked for null and left at their defaults.
                Intrinsics.checkNotNullParameter((NavOptionsBuilder) obj, "$this$navigate");
                return Unit.INSTANCE;
            default: {
                NavArgumentBuilder argumentBuilder = (NavArgumentBuilder) obj;
                Intrinsics.checkNotNullParameter(argumentBuilder, "$this$navArgument");
                argumentBuilder.setType(NavType.StringType);
                // The argument is a string with an empty default, so a route that omits it still
                // resolves.
                argumentBuilder.setDefaultValue("");
                return Unit.INSTANCE;
            }
        }
    }
}
