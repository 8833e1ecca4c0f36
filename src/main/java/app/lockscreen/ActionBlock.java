/*
 * Configures one Compose or Navigation builder, with the branch chosen by the mode given to the
 * constructor. Mode 0 sets a fixed content description on a semantics receiver, and mode 1 returns
 * the result of NavTransitions.slideOut for a NavHost transition scope. Mode 2 declares an integer
 * navigation argument that defaults to 0, and any other mode accepts a NavOptionsBuilder and
 * returns without changing it. The argument must match the cast for its mode, or invoke throws
 * ClassCastException.
 */
package app.lockscreen;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.navigation.NavArgumentBuilder;
import app.browser.home.NavTransitions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.NavType;

public final class ActionBlock implements Function1 {
    public ActionBlock(int i) {
        this.mode = i;
    }

    @Override
    public Object invoke(Object obj) {
        // The mode is fixed at construction, so every call on one instance takes the same branch.
        switch (this.mode) {
            case 0:
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semantics, "\u5f00\u542f\u5bc6\u7801");
                return Unit.INSTANCE;
            case 1:
                AnimatedContentTransitionScope navGraph = (AnimatedContentTransitionScope) obj;
                Intrinsics.checkNotNullParameter(navGraph, "$this$NavHost");
                return NavTransitions.slideOut(navGraph, 0, 350);
            case 2:
                NavArgumentBuilder navArgumentScope = (NavArgumentBuilder) obj;
                Intrinsics.checkNotNullParameter(navArgumentScope, "$this$navArgument");
                // With IntType and a default of 0, a destination reached without this argument
                // receives 0.
                NavType navType = NavType.IntType;
                navArgumentScope.setType(navType);
                Integer defaultValue = 0;
                navArgumentScope.getClass();
                navArgumentScope.setDefaultValue(defaultValue);
                return Unit.INSTANCE;
            default:
                // The builder is cast but left as received.
                NavOptionsBuilder navOptions = (NavOptionsBuilder) obj;
                return Unit.INSTANCE;
        }
    }

    public final int mode;
}
