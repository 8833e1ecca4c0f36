package app.browser.ui;

import com.daldaro.browser.vm.ProxyViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProxyShortsContent implements Function2 {
    public final h0.h_2 modifier;
    public final ProxyViewModel viewModel;
    public final Function1 onAction;
    public final int changed;

    public ProxyShortsContent(h0.h_2 modifier, ProxyViewModel viewModel, Function1 onAction, int changed) {
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object changedArg) {
        V.j_2 composer = (V.j_2) obj;
        ((Integer) changedArg).intValue();
        int updateChangedFlags = D6.g_2.G(this.changed | 1);
        ProxyLineScreens.ProxyScaffold(this.modifier, this.viewModel, this.onAction, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
