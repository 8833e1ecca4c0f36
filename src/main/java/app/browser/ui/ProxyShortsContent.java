/*
 * Re-invokes the ProxyScaffold composable with the captured modifier, view model and action
 * callback; it is the restart lambda that Compose calls when this scope must recompose.
 */
package app.browser.ui;

import com.daldaro.browser.vm.ProxyViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProxyShortsContent implements Function2 {
    public final Modifier modifier;
    public final ProxyViewModel viewModel;
    public final Function1 onAction;
    public final int changed;

    public ProxyShortsContent(Modifier modifier, ProxyViewModel viewModel, Function1 onAction, int changed) {
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object changedArg) {
        Composer composer = (Composer) obj;
        ((Integer) changedArg).intValue();
        // The incoming int is ignored; the saved changed flags get bit 0 set and pass through
        // updateChangedFlags, which marks the replay as a forced recomposition.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ProxyLineScreens.ProxyScaffold(this.modifier, this.viewModel, this.onAction, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
