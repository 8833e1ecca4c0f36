/*
 * Registers the player it receives under this pager index in the shared map. It then applies the
 * current mute state to that player, 0 when muted and 1 otherwise, and finally reports the bound
 * video through onReady.
 */
package app.browser.ui;

import androidx.media3.exoplayer.ExoPlayer;

import com.daldaro.browser.data.ShortsVideoModel;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerBindAction implements Function1 {
    public final HashMap players;
    public final int index;
    public final V.m0_2 mutedState;
    public final Function1 onReady;
    public final ShortsVideoModel video;

    public PlayerBindAction(HashMap players, int index, V.m0_2 mutedState, Function1 onReady, ShortsVideoModel video) {
        this.players = players;
        this.index = index;
        this.mutedState = mutedState;
        this.onReady = onReady;
        this.video = video;
    }

    @Override
    public final Object invoke(Object obj) {
        Y1.w_2 exoPlayer = (ExoPlayer) obj;
        Intrinsics.checkNotNullParameter(exoPlayer, "player");
        Integer valueOf = this.index;
        // Other actions in this package read and clear entries keyed by the same index, so the key
        // used here must match theirs.
        this.players.put(valueOf, exoPlayer);
        exoPlayer.D(((Boolean) this.mutedState.getValue()).booleanValue() ? 0.0f : 1.0f);
        this.onReady.invoke(this.video);
        return Unit.INSTANCE;
    }
}
