/*
 * Starts a new PagerOffsetCoroutine in the captured scope on every call, giving it the second
 * argument and the player holder.
 */
package app.browser.ui;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerCoroutineAction implements Function2 {
    public final h7.c_2 scope;
    public final V.m0_2 playerHolder;

    public PlayerCoroutineAction(h7.c_2 scope, V.m0_2 playerHolder) {
        this.scope = scope;
        this.playerHolder = playerHolder;
    }

    @Override
    public final Object invoke(Object playerArg, Object infoArg) {
        ExoPlayer exoPlayer = (ExoPlayer) playerArg;
        n0.c_2 playerInfo = (n0.c_2) infoArg;
        // The player argument is only checked for null and plays no other part in the launched
        // work.
        Intrinsics.checkNotNullParameter(exoPlayer, "<unused var>");
        PagerOffsetCoroutine pagerOffsetCoroutine = new PagerOffsetCoroutine(playerInfo, this.playerHolder, null);
        c7.f_2.b(this.scope, null, null, pagerOffsetCoroutine, 3);
        return Unit.INSTANCE;
    }
}
