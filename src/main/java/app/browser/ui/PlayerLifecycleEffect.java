/*
 * Serves as the body of a disposable effect that ties a player to the current lifecycle owner. It
 * builds a PlayerLifecycleObserver from the player and the readyState holder and registers it on
 * the owner's lifecycle. It then returns a disposal object that holds the observer and the owner
 * state.
 */
package app.browser.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerLifecycleEffect implements Function1 {
    public final ExoPlayer player;
    public final V.m0_2 readyState;
    public final V.m0_2 lifecycleOwnerState;

    public PlayerLifecycleEffect(ExoPlayer player, V.m0_2 readyState, V.m0_2 lifecycleOwnerState) {
        this.player = player;
        this.readyState = readyState;
        this.lifecycleOwnerState = lifecycleOwnerState;
    }

    @Override
    public final Object invoke(Object obj) {
        V.M_2 disposableEffectScope = (V.M_2) obj;
        Intrinsics.checkNotNullParameter(disposableEffectScope, "$this$DisposableEffect");
        PlayerLifecycleObserver playerLifecycleObserver = new PlayerLifecycleObserver(this.player, this.readyState);
        V.l1_2 ownerState = this.lifecycleOwnerState;
        ((LifecycleOwner) ownerState.getValue()).getLifecycle().addObserver(playerLifecycleObserver);
        // The returned object carries the same observer and the same owner state, so whatever
        // disposes it can reach the registration made just above.
        return new H0.U_2(playerLifecycleObserver, 1, ownerState);
    }
}
