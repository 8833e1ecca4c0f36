/*
 * Restart lambda that redraws LockSettingsKt.LockSettingsScreen. It holds every argument of the
 * original call: a modifier, an enabled flag, four callbacks, the browser, proxy and download view
 * models, and two ints. Each time Compose invokes it with a Composer, the same screen call is
 * repeated with these stored values, and the int argument is unboxed and ignored.
 */
package app.lockscreen;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.browser.home.BrowserViewModel;
import app.download.ui.DownloadViewModel;

import com.daldaro.browser.vm.ProxyViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class SetupAction implements Function2 {
    public SetupAction(Modifier composeModifier, boolean z, Function0 function0, Function0 function02, Function0 function03, Function0 function04, BrowserViewModel browserViewModel, ProxyViewModel proxyViewModel, DownloadViewModel downloadViewModel, int i, int i2) {
        this.scope = composeModifier;
        this.enabled = z;
        // The four callbacks keep their constructor order when forwarded: onStart, onStop, onSkip
        // and onFinish fill the third to sixth parameters of LockSettingsScreen.
        this.onStart = function0;
        this.onStop = function02;
        this.onSkip = function03;
        this.onFinish = function04;
        this.viewModel = browserViewModel;
        this.proxyModel = proxyViewModel;
        this.config = downloadViewModel;
        this.flags = i;
        this.mode = i2;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // flags gains its lowest bit, so 4 becomes 5 before updateChangedFlags, while mode is
        // passed through unchanged as the final argument.
        LockSettingsKt.LockSettingsScreen(this.scope, this.enabled, this.onStart, this.onStop, this.onSkip, this.onFinish, this.viewModel, this.proxyModel, this.config, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.mode);
        return Unit.INSTANCE;
    }

    public final Modifier scope;
    public final boolean enabled;
    public final Function0 onStart;
    public final Function0 onStop;
    public final Function0 onSkip;
    public final Function0 onFinish;
    public final BrowserViewModel viewModel;
    public final ProxyViewModel proxyModel;
    public final DownloadViewModel config;
    public final int flags;
    public final int mode;
}
