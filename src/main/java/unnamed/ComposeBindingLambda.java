/*
 * Captures the arguments of one ProxySwitch.showProgressBar call as a two-argument function, so
 * the call can be repeated later with whatever Composer is passed in.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import app.home.flow.ProxyToggleHandler;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final class ComposeBindingLambda implements Function2 {
    public final Modifier composition;
    public final float minX;
    public final float minY;
    public final float size;
    public final boolean visible;
    public final ProxyToggleHandler onClick;
    public final int flags;

    public ComposeBindingLambda(Modifier composition, float minX, float minY, float size, boolean visible, ProxyToggleHandler onClick, int flags) {
        this.composition = composition;
        this.minX = minX;
        this.minY = minY;
        this.size = size;
        this.visible = visible;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer second argument is unboxed and discarded; the flags captured at construction
        // are used instead.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit is set on the captured flags before updateChangedFlags converts them for
        // the composable call.
        ProxySwitch.showProgressBar(this.composition, this.minX, this.minY, this.size, this.visible, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
